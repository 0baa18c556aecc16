package app.loader;

import J0.A_2;
import J0.h;
import J0.r_2;
import J0.s_2;
import J0.y_2;

import java.io.InputStream;

public final class GlideUrlLoaderFactory implements s_2 {
    @Override
    public final r_2 a(y_2 multiFactory) {
        // Wraps the loader registered for URL models that produce an InputStream.
        return new A_2(multiFactory.c(h.class, InputStream.class), 1);
    }
}
