// Stands for com.bumptech.glide.request.RequestOptions (glide 4.12); each obfuscated member hands on
// to the real method (letters: map-net.md §3). app.login.AppRequestOptions (Glide's generated
// GlideOptions) and request.RequestOptionsBuilder extend it.
package V0;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class e_2 extends RequestOptions implements a_2 {
    /** BaseRequestOptions.isLocked, private there: the generated n() writes it; nothing reads it. */
    public boolean t;

    public a_2 A(Resources.Theme theme) {
        return (a_2) theme(theme);
    }

    /** transform(Transformation, isRequired), package-private in glide; transform/optionalTransform call it with true/false. */
    public a_2 B(Transformation<Bitmap> transformation, boolean isRequired) {
        return (a_2) (isRequired ? transform(transformation) : optionalTransform(transformation));
    }

    public a_2 C(M0.e_2 transformation) {
        return (a_2) transform(transformation);
    }

    /** One of useAnimationPool(true) / useUnlimitedSourceGeneratorsPool(true); no app code calls it. */
    public a_2 F() {
        return (a_2) useAnimationPool(true);
    }

    public a_2 a(a_2 options) {
        return (a_2) apply((BaseRequestOptions<?>) options);
    }

    public a_2 b() {
        return (a_2) autoClone();
    }

    public a_2 e_3() {
        return (a_2) super.clone();
    }

    public a_2 f(Class resourceClass) {
        return (a_2) decode(resourceClass);
    }

    public a_2 g(F0.o strategy) {
        return (a_2) diskCacheStrategy(strategy);
    }

    public a_2 h(M0.o strategy) {
        return (a_2) downsample(strategy);
    }

    /** error(int); R8 removed the drawable id as a constant (map-net.md §3). */
    public a_2 i() {
        return (a_2) error(android.R.drawable.ic_menu_myplaces);
    }

    /** fallback(int); R8 removed the drawable id as a constant (map-net.md §3). */
    public a_2 j() {
        return (a_2) fallback(android.R.drawable.ic_menu_myplaces);
    }

    /** format(DecodeFormat); R8 removed the value as a constant, PREFER_RGB_565 is a guess (map-net.md §3). */
    public a_2 k() {
        return (a_2) format(DecodeFormat.PREFER_RGB_565);
    }

    public a_2 n() {
        return (a_2) lock();
    }

    public a_2 o() {
        return (a_2) optionalCenterCrop();
    }

    public a_2 p() {
        return (a_2) optionalCenterInside();
    }

    public a_2 q() {
        return (a_2) optionalFitCenter();
    }

    public a_2 s(int width, int height) {
        return (a_2) override(width, height);
    }

    public a_2 t(int resourceId) {
        return (a_2) placeholder(resourceId);
    }

    /** priority(Priority.LOW); R8 removed the constant. */
    public a_2 u() {
        return (a_2) priority(Priority.LOW);
    }

    @SuppressWarnings("unchecked")
    public a_2 x(D0.i option, Object value) {
        return (a_2) set((Option<Object>) option.option, value);
    }

    public a_2 y(D0.g_2 signature) {
        return (a_2) signature(signature);
    }

    /** skipMemoryCache(true); R8 removed the constant. */
    public a_2 z() {
        return (a_2) skipMemoryCache(true);
    }
}
