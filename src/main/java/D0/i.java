// Stands for com.bumptech.glide.load.Option (glide 4.12, a final class); wraps one.
package D0;

import com.bumptech.glide.load.Option;

public final class i {
    public final Option<?> option;

    public i(Option<?> option) {
        this.option = option;
    }
}
