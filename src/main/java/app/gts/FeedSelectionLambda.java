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

    public FeedSelectionLambda(GtsFeedFragment gtsFeedFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = gtsFeedFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 both open an item; any other kind handles a sort change.
        switch (this.kind) {
            case 0:
            case 1:
                GtsItem marketItem = (GtsItem) obj;
                Intrinsics.checkNotNullParameter(marketItem, "item");
                GtsFeedFragment gtsFeedFragment = this.fragment;
                try {
                    String str = gtsFeedFragment.category;
                    // Uses the fragment's category unless isBlank holds for it, otherwise the item's
                    // type; if isBlank also holds for that, "characters" is used.
                    String str2 = StringsKt.isBlank(str) ^ true ? gtsFeedFragment.category : marketItem.type;
                    if (StringsKt.isBlank(str2)) {
                        str2 = "characters";
                    }
                    NavController navControllerP = NavHostFragment.findNavController(gtsFeedFragment);
                    String str3 = marketItem.name;
                    Intrinsics.checkNotNullParameter(str2, "type");
                    Intrinsics.checkNotNullParameter(str3, "itemKey");
                    navControllerP.navigate(R.id.gtsDetailFragment, BundleKt.bundleOf(new Pair[]{new Pair("type", str2), new Pair("itemKey", str3)}));
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            default:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "sort");
                GtsFeedFragment gtsFeedFragment2 = this.fragment;
                // Picking the sort already in effect changes nothing and skips the refresh.
                if (!str4.equals(gtsFeedFragment2.sort)) {
                    gtsFeedFragment2.sort = str4;
                    HomeSectionAdapter homeSectionAdapter = gtsFeedFragment2.gridAdapter;
                    if (homeSectionAdapter != null) {
                        // The grid adapter's category comes from unusedLabel, not from the
                        // fragment's category.
                        String str5 = gtsFeedFragment2.unusedLabel;
                        homeSectionAdapter.sort = str4;
                        homeSectionAdapter.category = str5;
                        homeSectionAdapter.notifyItemChanged(0);
                    }
                    // Refresh runs even when the grid adapter is null.
                    gtsFeedFragment2.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
