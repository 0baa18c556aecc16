// Stands for several classes R8 merged under one name. As a type (U): the base of
// androidx.core.view.WindowInsetsControllerCompat's Impl classes (N.C0_2, N.D0_2, N.F0_2), with
// P = setAppearanceLightStatusBars. Static members are added in their own sections by their owners.
package com.bumptech.glide;

public abstract class e_2 {
    // ---- WindowInsetsControllerCompat.Impl (U)

    /** setAppearanceLightStatusBars(isLight) */
    public abstract void P(boolean isLight);
}
