// Stands for a static that R8 merged into this class: kotlin.ResultKt.throwOnFailure (e0).
package com.bumptech.glide;

public final class d_2 {
    private d_2() {
    }

    // ---- kotlin (K)

    /** kotlin.ResultKt.throwOnFailure(Object) (kotlin-stdlib). */
    public static void e0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
