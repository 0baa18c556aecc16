// Stands for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (glide 4.12);
// g = DownsampleStrategy.OPTION.
package M0;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public abstract class o extends DownsampleStrategy {
    public static final D0.i g = new D0.i(DownsampleStrategy.OPTION);
}
