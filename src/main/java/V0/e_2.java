// Stands for com.bumptech.glide.request.RequestOptions (glide 4.12); each obfuscated member hands on
// to the real method (letters: map-net.md §3). app.login.AppRequestOptions (Glide's generated
// GlideOptions) extends it.
package V0;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class e_2 extends RequestOptions {
    /** BaseRequestOptions.isLocked, private there: the generated n() writes it; nothing reads it. */
    public boolean t;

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

    public BaseRequestOptions a(BaseRequestOptions options) {
        return apply(options);
    }

    public BaseRequestOptions b() {
        return autoClone();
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

    /** format(DecodeFormat); R8 removed the value as a constant, PREFER_RGB_565 is a guess (map-net.md §3). */
    public BaseRequestOptions k() {
        return format(DecodeFormat.PREFER_RGB_565);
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
