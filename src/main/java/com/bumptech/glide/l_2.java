// Stands for com.bumptech.glide.RequestBuilder (glide 4.12); each obfuscated member hands on to the
// real method (letters: map-net.md §2-§3). app.login.AppRequestBuilder (Glide's generated
// GlideRequest) extends it; AppRequestManager.as builds it, so every builder the app gets is one.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

public class l_2<TranscodeType> extends RequestBuilder<TranscodeType> {
    /** BaseRequestOptions.isLocked, private there: the generated n() writes it; nothing reads it. */
    public boolean t;

    protected l_2(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public BaseRequestOptions A(Resources.Theme theme) {
        return theme(theme);
    }

    /** transform(Transformation, isRequired), package-private in glide; transform/optionalTransform call it with true/false. */
    public BaseRequestOptions B(Transformation<Bitmap> transformation, boolean isRequired) {
        return (isRequired ? transform(transformation) : optionalTransform(transformation));
    }

    public BaseRequestOptions C(Transformation<Bitmap> transformation) {
        return transform(transformation);
    }

    /** One of useAnimationPool(true) / useUnlimitedSourceGeneratorsPool(true); no app code calls it. */
    public BaseRequestOptions F() {
        return useAnimationPool(true);
    }

    public RequestBuilder G() {
        return getDownloadOnlyRequest();
    }

    public RequestBuilder H_3(BaseRequestOptions options) {
        return apply(options);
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

    public BaseRequestOptions a(BaseRequestOptions options) {
        return apply(options);
    }

    public BaseRequestOptions c() {
        return centerCrop();
    }

    public BaseRequestOptions d() {
        return circleCrop();
    }

    public BaseRequestOptions e_3() {
        return super.clone();
    }

    public BaseRequestOptions f(Class resourceClass) {
        return decode(resourceClass);
    }

    public BaseRequestOptions g(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    public BaseRequestOptions h(DownsampleStrategy strategy) {
        return downsample(strategy);
    }

    /** error(int); R8 removed the drawable id as a constant (map-net.md §3). */
    public BaseRequestOptions i() {
        return error(android.R.drawable.ic_menu_myplaces);
    }

    /** fallback(int); R8 removed the drawable id as a constant (map-net.md §3). */
    public BaseRequestOptions j() {
        return fallback(android.R.drawable.ic_menu_myplaces);
    }

    public BaseRequestOptions n() {
        return lock();
    }

    public BaseRequestOptions o() {
        return optionalCenterCrop();
    }

    public BaseRequestOptions p() {
        return optionalCenterInside();
    }

    public BaseRequestOptions q() {
        return optionalFitCenter();
    }

    public BaseRequestOptions s(int width, int height) {
        return override(width, height);
    }

    public BaseRequestOptions t(int resourceId) {
        return placeholder(resourceId);
    }

    /** priority(Priority.LOW); R8 removed the constant. */
    public BaseRequestOptions u() {
        return priority(Priority.LOW);
    }

    @SuppressWarnings("unchecked")
    public BaseRequestOptions x(Option option, Object value) {
        return set((Option<Object>) option, value);
    }

    public BaseRequestOptions y(Key signature) {
        return signature(signature);
    }

    /** skipMemoryCache(true); R8 removed the constant. */
    public BaseRequestOptions z() {
        return skipMemoryCache(true);
    }
}
