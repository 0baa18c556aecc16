// Stands for several classes R8 merged under one name. As a type (U): the base of
// androidx.core.view.WindowInsetsControllerCompat's Impl classes (N.C0_2, N.D0_2, N.F0_2), with
// P = setAppearanceLightStatusBars. Static members are added in their own sections by their owners.
package com.bumptech.glide;

public abstract class e_2 {
    // ---- WindowInsetsControllerCompat.Impl (U)

    /** setAppearanceLightStatusBars(isLight) */
    public abstract void P(boolean isLight);

    // ---- g/k (N)

    /** okhttp3.Headers.Companion.checkName(name) (private there): Headers.Builder.add validates it. */
    public static void g(String name) {
        new okhttp3.Headers.Builder().add(name, "");
    }

    /** okhttp3.Headers.Companion.checkValue(value, name) (private there): Headers.Builder.add validates it. */
    public static void k(String value, String name) {
        new okhttp3.Headers.Builder().add(name, value);
    }
}
