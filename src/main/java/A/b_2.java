// Stands for androidx.core.view.SoftwareKeyboardControllerCompat (core): made from the window's decor
// view in ActionRunnable and handed to N.C0_2/D0_2/F0_2 (WindowInsetsControllerCompat); C0_2/D0_2 use the view.
// (R8 also merged glide's ModelCache under this name; its only user, app.loader.GlideUrlLoader, is gone.)
package A;

import android.view.View;

public final class b_2 {
    /** The view the controller was made for (the decor view). */
    public final View view;

    public b_2(View view) {
        this.view = view;
    }
}
