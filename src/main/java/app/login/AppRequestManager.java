package app.login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.l_2;

/**
 * Hands out AppRequestBuilder instances and stores its options as AppRequestOptions.
 */
public final class AppRequestManager extends com.bumptech.glide.RequestManagerShim {

    public AppRequestManager(Glide glide, S0.g_2 lifecycle, B1.e_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final l_2 l(Class resourceClass) {
        return new AppRequestBuilder(a, this, resourceClass, b);
    }

    @Override
    public final l_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final l_2 n() {
        // Drawable requests go through l, so they also get an AppRequestBuilder.
        return (AppRequestBuilder) l(Drawable.class);
    }

    @Override
    public final l_2 p(Uri uri) {
        return (AppRequestBuilder) super.p(uri);
    }

    @Override
    public final l_2 q(String str) {
        return (AppRequestBuilder) super.q(str);
    }

    @Override
    public final void t(V0.e_2 options) {
        // Options of any other type are first copied into a new AppRequestOptions, so the stored
        // options always have this type.
        if (options instanceof AppRequestOptions) {
            super.t((AppRequestOptions) options);
        } else {
            super.t(new AppRequestOptions().applyOptions(options));
        }
    }
}
