// Stands for com.bumptech.glide.load.engine.DiskCacheStrategy (glide 4.12); d = RESOURCE (the 4th of
// its statics).
package F0;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class o extends DiskCacheStrategy {
    public static final DiskCacheStrategy d = DiskCacheStrategy.RESOURCE;
}
