// Stands for com.bumptech.glide.RequestBuilder (glide 4.12); each obfuscated member hands on to the
// real method (letters: map-net.md §2-§3). app.login.AppRequestBuilder (Glide's generated
// GlideRequest) extends it; RequestManagerShim.l builds it, so every builder the app gets is one.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

public class l_2<TranscodeType> extends RequestBuilder<TranscodeType> implements V0.a_2 {
    /** BaseRequestOptions.isLocked, private there: the generated n() writes it; nothing reads it. */
    public boolean t;

    protected l_2(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public V0.a_2 A(Resources.Theme theme) {
        return (V0.a_2) theme(theme);
    }

    /** transform(Transformation, isRequired), package-private in glide; transform/optionalTransform call it with true/false. */
    public V0.a_2 B(Transformation<Bitmap> transformation, boolean isRequired) {
        return (V0.a_2) (isRequired ? transform(transformation) : optionalTransform(transformation));
    }

    public V0.a_2 C(M0.e_2 transformation) {
        return (V0.a_2) transform(transformation);
    }

    /** One of useAnimationPool(true) / useUnlimitedSourceGeneratorsPool(true); no app code calls it. */
    public V0.a_2 F() {
        return (V0.a_2) useAnimationPool(true);
    }

    public RequestBuilder G() {
        return getDownloadOnlyRequest();
    }

    public RequestBuilder H_3(V0.a_2 options) {
        return apply((BaseRequestOptions<?>) options);
    }

    public RequestBuilder J_4() {
        return super.clone();
    }

    public ViewTarget<ImageView, TranscodeType> L(ImageView view) {
        return into(view);
    }

    public RequestBuilder M(Object model) {
        return load(model);
    }

    public RequestBuilder N(Uri uri) {
        return load(uri);
    }

    public RequestBuilder O(String string) {
        return load(string);
    }

    /** loadGeneric(Object), private in glide; load(Object) is that call. */
    public RequestBuilder P(Object model) {
        return load(model);
    }

    public V0.a_2 a(V0.a_2 options) {
        return (V0.a_2) apply((BaseRequestOptions<?>) options);
    }

    public V0.a_2 c() {
        return (V0.a_2) centerCrop();
    }

    public V0.a_2 d() {
        return (V0.a_2) circleCrop();
    }

    public V0.a_2 e_3() {
        return (V0.a_2) super.clone();
    }

    public V0.a_2 f(Class resourceClass) {
        return (V0.a_2) decode(resourceClass);
    }

    public V0.a_2 g(F0.o strategy) {
        return (V0.a_2) diskCacheStrategy(strategy);
    }

    public V0.a_2 h(M0.o strategy) {
        return (V0.a_2) downsample(strategy);
    }

    /** error(int); R8 removed the drawable id as a constant (map-net.md §3). */
    public V0.a_2 i() {
        return (V0.a_2) error(android.R.drawable.ic_menu_myplaces);
    }

    /** fallback(int); R8 removed the drawable id as a constant (map-net.md §3). */
    public V0.a_2 j() {
        return (V0.a_2) fallback(android.R.drawable.ic_menu_myplaces);
    }

    public V0.a_2 n() {
        return (V0.a_2) lock();
    }

    public V0.a_2 o() {
        return (V0.a_2) optionalCenterCrop();
    }

    public V0.a_2 p() {
        return (V0.a_2) optionalCenterInside();
    }

    public V0.a_2 q() {
        return (V0.a_2) optionalFitCenter();
    }

    public V0.a_2 s(int width, int height) {
        return (V0.a_2) override(width, height);
    }

    public V0.a_2 t(int resourceId) {
        return (V0.a_2) placeholder(resourceId);
    }

    /** priority(Priority.LOW); R8 removed the constant. */
    public V0.a_2 u() {
        return (V0.a_2) priority(Priority.LOW);
    }

    @SuppressWarnings("unchecked")
    public V0.a_2 x(D0.i option, Object value) {
        return (V0.a_2) set((Option<Object>) option.option, value);
    }

    public V0.a_2 y(D0.g_2 signature) {
        return (V0.a_2) signature(signature);
    }

    /** skipMemoryCache(true); R8 removed the constant. */
    public V0.a_2 z() {
        return (V0.a_2) skipMemoryCache(true);
    }
}
