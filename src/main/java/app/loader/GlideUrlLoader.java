package app.loader;

import D0.i;
import D0.j_2;

import J0.h;
import J0.o;
import J0.p_2;
import J0.q_2;
import J0.r_2;

import Z0.l_2;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

/**
 * Turns a URL model into an HTTP fetch, reusing an equal URL instance from the model cache when
 * one is stored.
 */
public final class GlideUrlLoader implements r_2 {
    public static final i TIMEOUT = i.a("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final A.b_2 modelCache;

    public GlideUrlLoader(A.b_2 cache) {
        this.modelCache = cache;
    }

    @Override
    public final boolean a(Object model) {
        // Every model is accepted.
        return true;
    }

    @Override
    public final q_2 b(Object model, int width, int height, j_2 options) {
        h url = (h) model;

        if (modelCache != null) {
            // The lookup key comes from a shared pool and is offered back right after the lookup,
            // so it must not be used after that.
            p_2 cacheKey = p_2.a(url);
            l_2 cache = (o) modelCache.b;
            Object cached = cache.a(cacheKey);
            // Return the key to the shared pool
            ArrayDeque arrayDeque = p_2.d;
            synchronized (arrayDeque) {
                arrayDeque.offer(cacheKey);
            }
            h cachedUrl = (h) cached;
            if (cachedUrl == null) {
                // A fresh key is built for storing because the lookup key has already gone back to
                // the pool.
                cache.d(p_2.a(url), url);
            } else {
                url = cachedUrl;
            }
        }

        // Fetch timeout read from the options, 2500 unless a request sets another value.
        int timeout = ((Integer) options.c(TIMEOUT)).intValue();

        return new q_2(url, new HttpUrlFetcher(url, timeout));
    }
}
