package app.login;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Request builder whose chaining calls return AppRequestBuilder. Each override only narrows the
 * return type unless noted.
 */
public final class AppRequestBuilder extends com.bumptech.glide.l_2 {

    @Override
    public final BaseRequestOptions A(Resources.Theme theme) {
        return (AppRequestBuilder) super.A(theme);
    }

    @Override
    public final BaseRequestOptions C(Transformation transitionFactory) {
        // Calls B with true, the same as AppRequestOptions.C.
        return (AppRequestBuilder) B(transitionFactory, true);
    }

    @Override
    public final BaseRequestOptions F() {
        return (AppRequestBuilder) super.F();
    }

    @Override
    public final RequestBuilder G() {
        return (AppRequestBuilder) super.G();
    }

    @Override
    public final RequestBuilder H_3(BaseRequestOptions requestOptions) {
        return (AppRequestBuilder) super.H_3(requestOptions);
    }

    @Override
    public final RequestBuilder J_4() {
        return (AppRequestBuilder) super.J_4();
    }

    @Override
    public final RequestBuilder M(Object model) {
        // Models of any type (R8 had narrowed this parameter to one class, B0.d_2) and String both go through P.
        return (AppRequestBuilder) P(model);
    }

    @Override
    public final RequestBuilder N(Uri uri) {
        return (AppRequestBuilder) super.N(uri);
    }

    @Override
    public final RequestBuilder O(String str) {
        return (AppRequestBuilder) P(str);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions options) {
        // a delegates to H_3, so merging options and applying request options behave the same.
        return (AppRequestBuilder) super.H_3(options);
    }

    @Override
    public final BaseRequestOptions c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    public final RequestBuilder clone() {
        // clone and e_3 both copy through J_4.
        return (AppRequestBuilder) super.J_4();
    }

    @Override
    public final BaseRequestOptions d() {
        return (AppRequestBuilder) super.d();
    }

    @Override
    public final BaseRequestOptions e_3() {
        return (AppRequestBuilder) super.J_4();
    }

    @Override
    public final BaseRequestOptions f(Class cls) {
        return (AppRequestBuilder) super.f(cls);
    }

    @Override
    public final BaseRequestOptions g(DiskCacheStrategy value) {
        return (AppRequestBuilder) super.g(value);
    }

    @Override
    public final BaseRequestOptions h(DownsampleStrategy transformation) {
        // Stores the transformation as the value of the DownsampleStrategy.OPTION option.
        return (AppRequestBuilder) x(DownsampleStrategy.OPTION, transformation);
    }

    @Override
    public final BaseRequestOptions i() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    public final BaseRequestOptions j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final BaseRequestOptions n() {
        // Sets t directly and returns this without copying.
        t = true;
        return this;
    }

    @Override
    public final BaseRequestOptions o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public final BaseRequestOptions p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    public final BaseRequestOptions q() {
        return (AppRequestBuilder) super.q();
    }

    @Override
    public final BaseRequestOptions s(int i, int i2) {
        return (AppRequestBuilder) super.s(i, i2);
    }

    @Override
    public final BaseRequestOptions t(int i) {
        return (AppRequestBuilder) super.t(i);
    }

    @Override
    public final BaseRequestOptions u() {
        return (AppRequestBuilder) super.u();
    }

    @Override
    public final BaseRequestOptions x(Option i, Object obj) {
        return (AppRequestBuilder) super.x(i, obj);
    }

    @Override
    public final BaseRequestOptions y(Key transformation) {
        return (AppRequestBuilder) super.y(transformation);
    }

    @Override
    public final BaseRequestOptions z() {
        return (AppRequestBuilder) super.z();
    }

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class clazz, Context context) {
        super(glide, requestManager, clazz, context);
    }
}
