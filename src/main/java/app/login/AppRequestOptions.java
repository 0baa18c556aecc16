package app.login;

import android.content.res.Resources;

/**
 * Overrides the chaining calls so they return AppRequestOptions. Each override delegates unchanged
 * to the superclass unless noted.
 */
public final class AppRequestOptions extends V0.e_2 {
    @Override
    public final V0.a_2 A(Resources.Theme theme) {
        return (AppRequestOptions) super.A(theme);
    }

    @Override
    public final V0.a_2 C(M0.e_2 transitionFactory) {
        // Calls B with true instead of going through the superclass C.
        return (AppRequestOptions) B(transitionFactory, true);
    }

    @Override
    public final V0.a_2 F() {
        return (AppRequestOptions) super.F();
    }

    /**
     * Public merge used by AppRequestManager to copy options of another type into this class.
     */
    public final AppRequestOptions applyOptions(V0.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final V0.a_2 a(V0.a_2 other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public final V0.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final AppRequestOptions clone() {
        // clone goes through e_3, so both produce the same kind of copy.
        return (AppRequestOptions) super.e_3();
    }

    @Override
    public final V0.a_2 e_3() {
        return (AppRequestOptions) super.e_3();
    }

    @Override
    public final V0.a_2 f(Class cls) {
        return (AppRequestOptions) super.f(cls);
    }

    @Override
    public final V0.a_2 g(F0.o value) {
        return (AppRequestOptions) super.g(value);
    }

    @Override
    public final V0.a_2 h(M0.o transformation) {
        // Stores the transformation as the value of the M0.o.g option.
        return (AppRequestOptions) x(M0.o.g, transformation);
    }

    @Override
    public final V0.a_2 i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public final V0.a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public final V0.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final V0.a_2 n() {
        // Only sets t and returns this. It makes no copy and makes no superclass call.
        t = true;
        return this;
    }

    @Override
    public final V0.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final V0.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final V0.a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public final V0.a_2 s(int i, int i2) {
        return (AppRequestOptions) super.s(i, i2);
    }

    @Override
    public final V0.a_2 t(int i) {
        return (AppRequestOptions) super.t(i);
    }

    @Override
    public final V0.a_2 u() {
        return (AppRequestOptions) super.u();
    }

    @Override
    public final V0.a_2 x(D0.i i, Object obj) {
        return (AppRequestOptions) super.x(i, obj);
    }

    @Override
    public final V0.a_2 y(D0.g_2 transformation) {
        return (AppRequestOptions) super.y(transformation);
    }

    @Override
    public final V0.a_2 z() {
        return (AppRequestOptions) super.z();
    }
}
