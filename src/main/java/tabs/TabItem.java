// Stands for com.google.android.material.tabs.TabLayout.Tab (material): the same as F1.g_2, with
// position = getPosition().
package tabs;

import com.google.android.material.tabs.TabLayout;

public class TabItem extends F1.g_2 {
    /** getPosition() */
    public final int position;

    public TabItem(TabLayout.Tab tab) {
        super(tab);
        this.position = tab.getPosition();
    }
}
