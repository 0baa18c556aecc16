/*
 * Reacts to tab changes on a filter screen, where each tab maps to a type string held as the first
 * element of a Pair. Selecting a tab with a new type resets the fragment's category and items,
 * empties the category chips and reloads the list. Reselecting a tab scrolls the list back to the
 * top.
 */
package app.gts;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.zalvenia.guantoushu.gts.GtsFilterFragment;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FilterTabListener implements TabLayout.OnTabSelectedListener {
    public final List tabs;
    public final GtsFilterFragment fragment;
    public final ChipGroup chipGroup;
    public final RecyclerView recyclerView;

    public FilterTabListener(List tabs, GtsFilterFragment fragment, ChipGroup chipGroup, RecyclerView recyclerView) {
        this.tabs = tabs;
        this.fragment = fragment;
        this.chipGroup = chipGroup;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        int position = tab.getPosition();
        // Positions outside the tabs list are ignored instead of being read.
        if (position >= 0 && position < this.tabs.size()) {
            String type = (String) ((Pair) this.tabs.get(position)).getFirst();
            GtsFilterFragment filterFragment = this.fragment;
            // The comparison is null-safe, and selecting a tab whose type is already current does
            // nothing.
            if (!Intrinsics.areEqual(type, filterFragment.type)) {
                // The fields are set before the chip and list calls, so those calls run with the
                // new type and with category and items already null.
                filterFragment.type = type;
                filterFragment.category = null;
                filterFragment.items = null;
                ChipGroup categoryChips = this.chipGroup;
                Intrinsics.checkNotNullExpressionValue(categoryChips, "$chipGroupCategory");
                filterFragment.populateCategoryChips(categoryChips, EmptyList.INSTANCE);
                filterFragment.refreshList();
            }
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Any exception from scrolling is swallowed, so a reselect cannot crash the screen.
        try {
            this.recyclerView.scrollToPosition(0);
        } catch (Exception ignored) {
        }
    }
}
