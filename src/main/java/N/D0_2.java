// Stands for androidx.core.view.WindowInsetsControllerCompat.Impl26 (core): the same as N.C0_2
// (Impl20), which it extends.
package N;

import android.view.Window;

public final class D0_2 extends C0_2 {
    public D0_2(Window window, A.b_2 keyboard) {
        super(window, keyboard);
    }
}
