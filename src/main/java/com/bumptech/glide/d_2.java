// Stands for statics that R8 merged into one class: kotlin.ResultKt.throwOnFailure (e0) and
// NavHostFragment.findNavController (p).
package com.bumptech.glide;

public final class d_2 {
    private d_2() {
    }

    // ---- kotlin (K)

    /** kotlin.ResultKt.throwOnFailure(Object) (kotlin-stdlib). */
    public static void e0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    // ---- navigation (U)

    /** NavHostFragment.findNavController(fragment), wrapped as j0.z_2 (NavController). */
    public static j0.z_2 p(androidx.fragment.app.Fragment fragment) {
        return new j0.z_2(androidx.navigation.fragment.NavHostFragment.findNavController(fragment));
    }
}
