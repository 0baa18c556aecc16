/*
 * No-argument action that opens the filter screen from the feed fragment, passing its current
 * type, sort and optional category in a Bundle. Both kind branches run the same steps with the
 * same keys, so kind has no effect on the outcome. Any exception while building the arguments or
 * navigating is caught and dropped, and the action always returns Unit.
 */
package app.gts;

import com.zalvenia.guantoushu.R;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvenia.guantoushu.gts.GtsFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FeedArgsLambda extends Lambda implements Function0 {
    public final int kind;
    public final GtsFeedFragment fragment;

    public FeedArgsLambda(GtsFeedFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is singled out; every other kind takes the default branch.
        switch (this.kind) {
            case 0:
                GtsFeedFragment fragment = this.fragment;
                try {
                    // findNavController throws when no NavController can be found for the
                    // fragment; the catch below absorbs it, so the click does nothing.
                    NavController navController = NavHostFragment.findNavController(fragment);
                    String type = fragment.category;
                    String sort = fragment.sort;
                    // The bundle's "type" is the fragment's category, while its "category" comes
                    // from categoryFilter.
                    String category = fragment.categoryFilter;
                    // These checks throw if category or sort is null, and the catch below turns
                    // that into no navigation.
                    Intrinsics.checkNotNullParameter(type, "type");
                    Intrinsics.checkNotNullParameter(sort, "sort");
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("sort", sort);
                    // "category" is added only when categoryFilter is non-null and isBlank does not hold
                    // for it; otherwise the key is absent.
                    if (category != null && !StringsKt.isBlank(category)) {
                        bundle.putString("category", category);
                    }
                    // Example: category "characters", sort "hot" and categoryFilter "  " give a
                    // bundle with only type and sort.
                    navController.navigate(R.id.gtsFilterFragment, bundle);
                } catch (Exception ignored) {
                }
                // Unit is returned whether or not navigation happened, so the caller can't tell a
                // failed open.
                return Unit.INSTANCE;
            default:
                GtsFeedFragment feedFragment = this.fragment;
                try {
                    NavController controller = NavHostFragment.findNavController(feedFragment);
                    String feedType = feedFragment.category;
                    String feedSort = feedFragment.sort;
                    String feedCategory = feedFragment.categoryFilter;
                    Intrinsics.checkNotNullParameter(feedType, "type");
                    Intrinsics.checkNotNullParameter(feedSort, "sort");
                    Bundle args = new Bundle();
                    args.putString("type", feedType);
                    args.putString("sort", feedSort);
                    if (feedCategory != null && !StringsKt.isBlank(feedCategory)) {
                        args.putString("category", feedCategory);
                    }
                    controller.navigate(R.id.gtsFilterFragment, args);
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
        }
    }
}
