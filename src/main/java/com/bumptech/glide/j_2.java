// Stands for com.bumptech.glide.Registry (glide 4.12); wraps the one Glide hands to
// module.ResponseCloser.registerComponents. j(factory) = replace(GlideUrl.class, InputStream.class,
// factory): R8 removed the two Class arguments as constants.
package com.bumptech.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

public final class j_2 {
    private final Registry registry;

    public j_2(Registry registry) {
        this.registry = registry;
    }

    public Registry j(ModelLoaderFactory<GlideUrl, InputStream> factory) {
        return registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
