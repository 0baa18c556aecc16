// Stands for com.google.android.material.tabs.TabLayout.OnTabSelectedListener (material):
// a = onTabUnselected, b = onTabSelected, c = onTabReselected, each given the tab as F1.g_2.
package F1;

import com.google.android.material.tabs.TabLayout;

public interface d_2 extends TabLayout.OnTabSelectedListener {
    /** onTabUnselected(tab) */
    void a(g_2 tab);

    /** onTabSelected(tab) */
    void b(g_2 tab);

    /** onTabReselected(tab) */
    void c(g_2 tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        b(new g_2(tab));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        a(new g_2(tab));
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        c(new g_2(tab));
    }
}
