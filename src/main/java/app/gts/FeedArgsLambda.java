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

    public FeedArgsLambda(GtsFeedFragment gtsFeedFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = gtsFeedFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both kinds run the same code: they navigate to one destination with type, sort and an
        // optional category.
        switch (this.kind) {
            case 0:
                GtsFeedFragment gtsFeedFragment = this.fragment;
                try {
                    NavController navControllerP = NavHostFragment.findNavController(gtsFeedFragment);
                    String str = gtsFeedFragment.category;
                    String str2 = gtsFeedFragment.sort;
                    // The bundle's "type" is the fragment's category, while its "category" comes
                    // from unusedLabel.
                    String str3 = gtsFeedFragment.unusedLabel;
                    Intrinsics.checkNotNullParameter(str, "type");
                    Intrinsics.checkNotNullParameter(str2, "sort");
                    Bundle bundle = new Bundle();
                    bundle.putString("type", str);
                    bundle.putString("sort", str2);
                    // "category" is added only when unusedLabel is non-null and isBlank does not hold
                    // for it; otherwise the key is absent.
                    if (str3 != null && !StringsKt.isBlank(str3)) {
                        bundle.putString("category", str3);
                    }
                    // Any exception during navigation is swallowed, so a failed click leaves the
                    // screen unchanged.
                    navControllerP.navigate(R.id.gtsFilterFragment, bundle);
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            default:
                GtsFeedFragment gtsFeedFragment2 = this.fragment;
                try {
                    NavController navControllerP2 = NavHostFragment.findNavController(gtsFeedFragment2);
                    String str4 = gtsFeedFragment2.category;
                    String str5 = gtsFeedFragment2.sort;
                    String str6 = gtsFeedFragment2.unusedLabel;
                    Intrinsics.checkNotNullParameter(str4, "type");
                    Intrinsics.checkNotNullParameter(str5, "sort");
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type", str4);
                    bundle2.putString("sort", str5);
                    if (str6 != null && !StringsKt.isBlank(str6)) {
                        bundle2.putString("category", str6);
                    }
                    navControllerP2.navigate(R.id.gtsFilterFragment, bundle2);
                } catch (Exception unused2) {
                }
                return Unit.INSTANCE;
        }
    }
}
