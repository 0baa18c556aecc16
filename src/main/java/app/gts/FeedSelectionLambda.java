/*
 * One-argument callback for the feed fragment. Kinds 0 and 1 take a GtsItem and open its detail
 * screen with a type and the item's name as itemKey, and they drop any exception. Any other kind
 * takes a sort string; when it differs from the current one, the callback stores it, pushes sort
 * and category into the grid adapter, and refreshes the feed.
 */
package app.gts;

import com.zalvenia.guantoushu.R;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvenia.guantoushu.gts.GtsFeedFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FeedSelectionLambda extends Lambda implements Function1 {
    public final int kind;
    public final GtsFeedFragment fragment;

    public FeedSelectionLambda(GtsFeedFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 share one branch, so they behave identically.
        switch (this.kind) {
            case 0:
            case 1:
                GtsItem marketItem = (GtsItem) obj;
                Intrinsics.checkNotNullParameter(marketItem, "item");
                GtsFeedFragment feedFragment = this.fragment;
                try {
                    String category = feedFragment.category;
                    // Uses the fragment's category unless isBlank holds for it, otherwise the item's
                    // type; if isBlank also holds for that, "characters" is used.
                    String type = !StringsKt.isBlank(category) ? feedFragment.category : marketItem.type;
                    if (StringsKt.isBlank(type)) {
                        type = "characters";
                    }
                    NavController navController = NavHostFragment.findNavController(feedFragment);
                    String itemKey = marketItem.name;
                    Intrinsics.checkNotNullParameter(type, "type");
                    Intrinsics.checkNotNullParameter(itemKey, "itemKey");
                    // The detail screen gets exactly two keys, type and itemKey; no sort or
                    // category is passed.
                    navController.navigate(R.id.gtsDetailFragment, BundleKt.bundleOf(new Pair[]{new Pair("type", type), new Pair("itemKey", itemKey)}));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            default:
                String sort = (String) obj;
                Intrinsics.checkNotNullParameter(sort, "sort");
                GtsFeedFragment fragment = this.fragment;
                // Picking the sort already in effect returns at once, with no adapter update and
                // no refresh.
                if (!sort.equals(fragment.sort)) {
                    fragment.sort = sort;
                    HomeSectionAdapter homeSectionAdapter = fragment.gridAdapter;
                    // With no grid adapter yet, only the fragment's sort changes before refresh.
                    if (homeSectionAdapter != null) {
                        // The grid adapter's category comes from categoryFilter, not from the
                        // fragment's category.
                        String category = fragment.categoryFilter;
                        homeSectionAdapter.sort = sort;
                        homeSectionAdapter.category = category;
                        // Only position 0 is rebound, so only that holder sees the new sort and
                        // category.
                        homeSectionAdapter.notifyItemChanged(0);
                    }
                    // refresh runs after fragment.sort is set, so it sees the new value.
                    fragment.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
