package app.loader;

import J0.r_2;
import J0.s_2;
import J0.y_2;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Builds a MediaStoreUriLoader that delegates to the loaders registered for File and for Uri.
 */
public final class MediaStoreLoaderFactory implements s_2 {
    public final Context context;
    public final Class modelClass;

    public MediaStoreLoaderFactory(Context context, Class modelClass) {
        this.context = context;
        this.modelClass = modelClass;
    }

    @Override
    public final r_2 a(y_2 multiFactory) {
        Class modelClass = this.modelClass;

        // Both delegates are looked up for the same target class, modelClass.
        r_2 fileLoader = multiFactory.c(File.class, modelClass);
        r_2 uriLoader = multiFactory.c(Uri.class, modelClass);

        Context context = this.context;

        return new MediaStoreUriLoader(context, fileLoader, uriLoader, modelClass);
    }
}
