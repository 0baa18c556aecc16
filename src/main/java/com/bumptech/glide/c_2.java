// Stands for com.bumptech.glide.Glide's statics (glide 4.12): e = with(Context), f = with(View),
// b = getRetriever(Context) (private there; Glide.get(c).getRequestManagerRetriever() is its public
// form) whose d(Fragment) = RequestManagerRetriever.get(Fragment). Glide builds every RequestManager
// through GeneratedAppGlideModuleImpl's factory, so each one is a RequestManagerShim.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class c_2 {
    private c_2() {
    }

    public static RequestManagerShim e(Context context) {
        return (RequestManagerShim) Glide.with(context);
    }

    public static RequestManagerShim f(View view) {
        return (RequestManagerShim) Glide.with(view);
    }

    public static Retriever b(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** Stands for com.bumptech.glide.manager.RequestManagerRetriever; wraps the one Glide made. */
    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public RequestManagerShim d(Fragment fragment) {
            return (RequestManagerShim) retriever.get(fragment);
        }
    }
}
