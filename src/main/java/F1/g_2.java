// Stands for com.google.android.material.tabs.TabLayout.Tab (material), which the library makes: holds
// the library's tab; a = select(), b = setText(text); d = position (getPosition()) and e = view (the
// tab's view), read when wrapped.
package F1;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class g_2 {
    public final TabLayout.Tab tab;
    /** getPosition() */
    public final int d;
    /** view */
    public final View e;

    public g_2(TabLayout.Tab tab) {
        this.tab = tab;
        this.d = tab.getPosition();
        this.e = tab.view;
    }

    /** Wraps a tab the library hands out (getTabAt, newTab); null stays null. */
    public static g_2 of(TabLayout.Tab tab) {
        return tab != null ? new g_2(tab) : null;
    }

    /** select() */
    public final void a() {
        tab.select();
    }

    /** setText(text) */
    public final g_2 b(CharSequence text) {
        tab.setText(text);
        return this;
    }
}
