package app.gts;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalvenia.guantoushu.gts.GtsDetailFragment;
import com.zalvenia.guantoushu.gts.GtsFeedFragment;
import com.zalvenia.guantoushu.gts.GtsPublishFragment;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One callback class serves several screens; the case that runs is chosen by kind. Each case casts
 * owner, target and the argument to its own types, so a kind must be built with the matching
 * objects or invoke throws ClassCastException.
 */
public final class GtsCallbackLambda extends Lambda implements Function1 {
    // Selects which captured callback body runs.
    public final int kind;
    public final Object owner;
    public final Object target;

    public GtsCallbackLambda(Object owner, int kind, Object target) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Double value = (Double) obj;
                GtsDetailFragment fragment = (GtsDetailFragment) this.owner;
                // A null value keeps the previous rating rather than clearing it.
                fragment.rating = value == null ? fragment.rating : value;
                GtsDetailFragment.bindStats((TextView) this.target, fragment);
                return Unit.INSTANCE;
            }
            case 1: {
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "sort");
                GtsFeedFragment feedFragment = (GtsFeedFragment) this.owner;
                // Adapter fields change only when the key differs. The scroll and refresh below
                // run even when the same key is picked again.
                if (!key.equals(feedFragment.sort)) {
                    feedFragment.sort = key;
                    HomeSectionAdapter homeSectionAdapter = feedFragment.gridAdapter;
                    if (homeSectionAdapter != null) {
                        String category = feedFragment.categoryFilter;
                        homeSectionAdapter.sort = key;
                        homeSectionAdapter.category = category;
                        homeSectionAdapter.notifyItemChanged(0);
                    }
                }
                // Any exception from scrollToPosition is swallowed, so refresh still runs.
                try {
                    ((RecyclerView) this.target).scrollToPosition(0);
                } catch (Exception ignored) {
                }
                feedFragment.refresh();
                return Unit.INSTANCE;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                GtsPublishFragment publishFragment = (GtsPublishFragment) this.owner;
                MediaAdapter mediaAdapter = publishFragment.galleryAdapter;
                // A negative or out-of-range index skips removal, but the count label below is
                // still rewritten.
                if (mediaAdapter != null && index >= 0) {
                    List list = mediaAdapter.items;
                    if (index < list.size()) {
                        list.remove(index);
                        // All rows are rebound: each row's buttons keep the index of
                        // their last bind, so later rows would miss or hit their neighbours.
                        mediaAdapter.notifyDataSetChanged();
                        int selected = mediaAdapter.selectedIndex;
                        // Keeps selectedIndex on the same element after a removal. Removing the
                        // selected row moves selection to 0, or to -1 once the list is empty.
                        // Removing an earlier row shifts it down by one, for example selected 3
                        // with row 1 removed gives 2. A later row leaves it as is.
                        if (selected == index) {
                            mediaAdapter.selectedIndex = list.isEmpty() ? -1 : 0;
                            mediaAdapter.notifyDataSetChanged();
                        } else if (selected > index) {
                            mediaAdapter.selectedIndex = selected - 1;
                            mediaAdapter.notifyDataSetChanged();
                        }
                    }
                }
                MediaAdapter currentAdapter = publishFragment.galleryAdapter;
                // The count is read from the adapter after removal, and a null adapter counts as
                // zero.
                int size = currentAdapter != null ? CollectionsKt.toList(currentAdapter.items).size() : 0;
                ((TextView) this.target).setText(size == 0 ? "未选择" : "已选 " + size + " 张");
                return Unit.INSTANCE;
            }
            case 3: {
                FilterItem item = (FilterItem) obj;
                Intrinsics.checkNotNullParameter(item, "item");
                GtsPublishFragment publishFragment = (GtsPublishFragment) this.owner;
                publishFragment.selectedType = item.key;
                publishFragment.selectedTypeLabel = item.label;
                ((MaterialButton) this.target).setEnabled(true);
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
