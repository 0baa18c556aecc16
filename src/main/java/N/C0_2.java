// Stands for androidx.core.view.WindowInsetsControllerCompat.Impl20 (core): hands on to
// WindowInsetsControllerCompat(window, view), which picks the implementation for the API level itself.
package N;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class C0_2 extends com.bumptech.glide.e_2 {
    private final WindowInsetsControllerCompat controller;

    public C0_2(Window window, A.b_2 keyboard) {
        this.controller = new WindowInsetsControllerCompat(window, keyboard.view);
    }

    /** setAppearanceLightStatusBars(isLight) */
    @Override
    public void P(boolean isLight) {
        controller.setAppearanceLightStatusBars(isLight);
    }
}
