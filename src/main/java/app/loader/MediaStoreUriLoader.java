package app.loader;

import D0.j_2;

import J0.q_2;
import J0.r_2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaStoreUriLoader implements r_2 {

    public final Class dataClass;

    public final Context appContext;

    public final r_2 fileLoader;

    public final r_2 uriLoader;

    public MediaStoreUriLoader(Context context, r_2 fileLoader, r_2 uriLoader, Class dataClass) {
        // Keeps the application context so that the loader does not hold on to an activity.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean a(Object model) {
        Uri uri = (Uri) model;
        // Accepts only URIs that pass the check, and only on API 29 and up. All other URIs are
        // declined.
        return Build.VERSION.SDK_INT >= 29 && com.bumptech.glide.d_2.I(uri);
    }

    @Override
    public final q_2 b(Object model, int width, int height, j_2 options) {
        Uri uri = (Uri) model;
        // The cache key is the URI itself. The fetcher receives both delegates plus the requested
        // size and options.
        return new q_2(new Y0.d_2(uri), new MediaStoreUriFetcher(appContext, fileLoader, uriLoader, uri, width, height, options, dataClass));
    }
}
