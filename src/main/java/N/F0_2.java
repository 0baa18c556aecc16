// Stands for androidx.core.view.WindowInsetsControllerCompat.Impl30 (core): made from the window's
// platform WindowInsetsController (API 30+); j = mWindow. Hands on to WindowInsetsControllerCompat.
package N;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

public final class F0_2 extends com.bumptech.glide.e_2 {
    private final WindowInsetsControllerCompat controller;
    /** mWindow */
    public Window j;

    public F0_2(WindowInsetsController insetsController, A.b_2 keyboard) {
        this.controller = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController);
    }

    /** setAppearanceLightStatusBars(isLight) */
    @Override
    public void P(boolean isLight) {
        controller.setAppearanceLightStatusBars(isLight);
    }
}
