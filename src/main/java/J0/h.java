// Stands for com.bumptech.glide.load.model.GlideUrl (glide 4.12). Used as h.class: Glide's loader
// registry matches a subclass of GlideUrl to the loaders registered for GlideUrl.
package J0;

import com.bumptech.glide.load.model.GlideUrl;

public class h extends GlideUrl {
    public h(String url) {
        super(url);
    }
}
