// Stands for com.bumptech.glide.RequestManager (glide 4.12) under the obfuscated member names that
// app.login.AppRequestManager (Glide's generated GlideRequests) overrides and the app calls:
// l = as(Class), m = asBitmap(), n = asDrawable(), p = load(Uri), q = load(String),
// t = setRequestOptions(RequestOptions); fields a = glide, b = context. as() calls l(), so the
// generated manager hands out its own builders (com.bumptech.glide.l_2).
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class RequestManagerShim extends RequestManager {
    protected final Glide a;
    protected final Context b;

    public RequestManagerShim(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        this.a = glide;
        this.b = context;
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return l(resourceClass);
    }

    /** RequestManager.as(Class): a new builder for this manager. */
    public l_2 l(Class resourceClass) {
        return new l_2(glide, this, resourceClass, context);
    }

    public l_2 m() {
        return (l_2) super.asBitmap();
    }

    public l_2 n() {
        return (l_2) super.asDrawable();
    }

    public l_2 p(Uri uri) {
        return (l_2) super.load(uri);
    }

    public l_2 q(String string) {
        return (l_2) super.load(string);
    }

    public void t(V0.e_2 options) {
        super.setRequestOptions(options);
    }
}
