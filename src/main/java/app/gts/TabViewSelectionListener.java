/*
 * Keeps the selected flag of each tab's view in step with the TabLayout's selection. The three
 * callbacks set or clear View.setSelected on the tab's view and keep no state of their own between
 * calls.
 */
package app.gts;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;

/**
 * Both kinds run identical code, so kind only tells instances apart. Reselecting and selecting mark
 * the tab's view selected and unselecting clears it. A tab without a view is ignored by all three.
 */
public final class TabViewSelectionListener implements TabLayout.OnTabSelectedListener {
    /**
     * Read only by the switches, and both branches of each switch are identical, so any int gives
     * the same behaviour.
     */
    public final int kind;

    public TabViewSelectionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tabItem) {
        switch (this.kind) {
            case 0:
                // A null tab is rejected with an exception before its view is read.
                Intrinsics.checkNotNullParameter(tabItem, "tab");
                // A null view means the tab has nothing to mark, so the method returns without
                // effect.
                View view = tabItem.view;
                if (view != null) {
                    view.setSelected(true);
                    return;
                } else {
                    return;
                }
            // Any kind other than 0 lands here and runs the same code as case 0.
            default:
                Intrinsics.checkNotNullParameter(tabItem, "tab");
                View view2 = tabItem.view;
                if (view2 != null) {
                    view2.setSelected(true);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Same effect as onTabReselected, so either call leaves the view selected.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tabItem) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(tabItem, "tab");
                View view = tabItem.view;
                if (view != null) {
                    view.setSelected(true);
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(tabItem, "tab");
                View view2 = tabItem.view;
                if (view2 != null) {
                    view2.setSelected(true);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tabItem) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(tabItem, "tab");
                View view = tabItem.view;
                if (view != null) {
                    // Clearing on unselect pairs with setting on select, so after switching from
                    // tab A to tab B only B's view is left selected.
                    view.setSelected(false);
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(tabItem, "tab");
                View view2 = tabItem.view;
                if (view2 != null) {
                    view2.setSelected(false);
                    return;
                } else {
                    return;
                }
        }
    }
}
