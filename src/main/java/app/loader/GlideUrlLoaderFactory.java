/*
 * Builds Glide model loaders that turn a URL model into an InputStream by wrapping the
 * GlideUrl-to-InputStream loader that the multi-factory supplies.
 */
package app.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UrlUriLoader;

import java.io.InputStream;

public final class GlideUrlLoaderFactory implements ModelLoaderFactory {
    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new UrlUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    /**
     * The factory holds no state between builds, so teardown has nothing to release.
     */
    @Override
    public final void teardown() {
    }
}
