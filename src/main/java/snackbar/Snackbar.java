// Stands for com.google.android.material.snackbar.Snackbar (material), which the library makes: holds the
// library's snackbar; make and show hand on. anchor stands for BaseTransientBottomBar's private anchor
// (see snackbar.SnackbarLayoutListener). ui.Snackbar, notices.Snackbar, notice.SnackNotice,
// feedback.Snackbar and D1.m_2 are the same class.
package snackbar;

import android.view.View;

public class Snackbar {
    public final com.google.android.material.snackbar.Snackbar snackbar;
    /** BaseTransientBottomBar.anchor */
    public SnackbarLayoutListener anchor;

    protected Snackbar(com.google.android.material.snackbar.Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(com.google.android.material.snackbar.Snackbar.make(view, text, duration));
    }

    public final void show() {
        snackbar.show();
    }
}
