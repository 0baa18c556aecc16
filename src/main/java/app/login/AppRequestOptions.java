package app.login;

import android.content.res.Resources;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Overrides the chaining calls so they return AppRequestOptions. Each override delegates unchanged
 * to the superclass unless noted.
 */
public final class AppRequestOptions extends V0.e_2 {
    @Override
    public final BaseRequestOptions A(Resources.Theme theme) {
        return (AppRequestOptions) super.A(theme);
    }

    @Override
    public final BaseRequestOptions C(Transformation transitionFactory) {
        // Calls B with true instead of going through the superclass C.
        return (AppRequestOptions) B(transitionFactory, true);
    }

    @Override
    public final BaseRequestOptions F() {
        return (AppRequestOptions) super.F();
    }

    /**
     * Public merge used by AppRequestManager to copy options of another type into this class.
     */
    public final AppRequestOptions applyOptions(BaseRequestOptions options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public final BaseRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final AppRequestOptions clone() {
        // clone goes through e_3, so both produce the same kind of copy.
        return (AppRequestOptions) super.e_3();
    }

    @Override
    public final BaseRequestOptions e_3() {
        return (AppRequestOptions) super.e_3();
    }

    @Override
    public final BaseRequestOptions f(Class cls) {
        return (AppRequestOptions) super.f(cls);
    }

    @Override
    public final BaseRequestOptions g(DiskCacheStrategy value) {
        return (AppRequestOptions) super.g(value);
    }

    @Override
    public final BaseRequestOptions h(DownsampleStrategy transformation) {
        // Stores the transformation as the value of the DownsampleStrategy.OPTION option.
        return (AppRequestOptions) x(DownsampleStrategy.OPTION, transformation);
    }

    @Override
    public final BaseRequestOptions i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public final BaseRequestOptions j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public final BaseRequestOptions k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final BaseRequestOptions n() {
        // Only sets t and returns this. It makes no copy and makes no superclass call.
        t = true;
        return this;
    }

    @Override
    public final BaseRequestOptions o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final BaseRequestOptions p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final BaseRequestOptions q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public final BaseRequestOptions s(int i, int i2) {
        return (AppRequestOptions) super.s(i, i2);
    }

    @Override
    public final BaseRequestOptions t(int i) {
        return (AppRequestOptions) super.t(i);
    }

    @Override
    public final BaseRequestOptions u() {
        return (AppRequestOptions) super.u();
    }

    @Override
    public final BaseRequestOptions x(Option i, Object obj) {
        return (AppRequestOptions) super.x(i, obj);
    }

    @Override
    public final BaseRequestOptions y(Key transformation) {
        return (AppRequestOptions) super.y(transformation);
    }

    @Override
    public final BaseRequestOptions z() {
        return (AppRequestOptions) super.z();
    }
}
