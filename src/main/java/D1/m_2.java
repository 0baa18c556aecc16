// Stands for com.google.android.material.snackbar.Snackbar (material): g = make(view, text, duration),
// h = show(); the same as snackbar.Snackbar.
package D1;

import android.view.View;

public class m_2 extends snackbar.Snackbar {
    private m_2(com.google.android.material.snackbar.Snackbar snackbar) {
        super(snackbar);
    }

    /** make(view, text, duration) */
    public static m_2 g(View view, CharSequence text, int duration) {
        return new m_2(com.google.android.material.snackbar.Snackbar.make(view, text, duration));
    }

    /** show() */
    public final void h() {
        show();
    }
}
