/*
 * Serves a filter fragment as both a pull-to-refresh listener and a chip group listener. A refresh
 * asks the fragment to reload its list. A chip change reads the checked chip's String tag and
 * stores it on the fragment as sort or category, depending on token. No reload is started from
 * this class when a chip changes.
 */
package app.gts;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zalvenia.guantoushu.gts.GtsFilterFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * onCheckedChanged acts by token: 1 writes the checked chip's tag into sort, and any other value
 * writes it into category.
 */
public final class ChipSelectionListener implements SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedStateChangeListener {
    public final GtsFilterFragment fragment;
    public final int token;

    public ChipSelectionListener(GtsFilterFragment fragment, int token) {
        this.token = token;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        GtsFilterFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Runs on every swipe-to-refresh gesture, and the token is not consulted here.
        fragment.refreshList();
    }

    @Override
    public void onCheckedChanged(ChipGroup chipGroup, List checkedIds) {
        int i = this.token;
        GtsFilterFragment fragment = this.fragment;
        switch (i) {
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "group");
                int checkedId = -1;
                try {
                    // getCheckedChipId returns -1 when no single chip is checked. A throw is
                    // treated the same way and leads to a null chip and tag.
                    checkedId = chipGroup.getCheckedChipId();
                } catch (Exception ignored) {
                }
                String selected = null;
                View chip;
                if (checkedId != -1) {
                    chip = (Chip) chipGroup.findViewById(checkedId);
                } else {
                    chip = null;
                }
                Object tag = chip != null ? chip.getTag() : null;
                if (tag instanceof String) {
                    selected = (String) tag;
                }
                // Sort only changes for a String tag that isBlank rejects. Otherwise the previous sort
                // stays.
                if (selected != null && !StringsKt.isBlank(selected)) {
                    fragment.sort = selected;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(chipGroup, "group");
                int checkedId = -1;
                try {
                    checkedId = chipGroup.getCheckedChipId();
                } catch (Exception ignored) {
                }
                View chip;
                if (checkedId != -1) {
                    chip = (Chip) chipGroup.findViewById(checkedId);
                } else {
                    chip = null;
                }
                Object tag = chip != null ? chip.getTag() : null;
                String selected = tag instanceof String ? (String) tag : null;
                // Unlike sort, category is cleared: a missing, non-String or blank tag sets it to
                // null. For example, a tag of "  " gives null, and a tag of x gives x.
                fragment.category = selected != null && !StringsKt.isBlank(selected) ? selected : null;
                return;
            }
        }
    }
}
