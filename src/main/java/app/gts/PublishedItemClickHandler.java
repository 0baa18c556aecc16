/*
 * One callback class serves two item gestures on the published-items list, and kind chooses
 * between them. For kind 0 it shows a dialog titled with the item's name, whose two choices go to
 * a DialogClickListener bound to the same item and fragment. Any other kind navigates to the
 * detail destination with the item's type and name.
 */
package app.gts;

import android.app.AlertDialog;
import android.content.Context;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvenia.guantoushu.R;
import com.zalvenia.guantoushu.gts.GtsMyPublishedFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PublishedItemClickHandler extends Lambda implements Function1 {
    // 0: long press opens the item menu, otherwise a click opens the item detail.
    public final int kind;
    public final GtsMyPublishedFragment fragment;

    public PublishedItemClickHandler(GtsMyPublishedFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        GtsItem item = (GtsItem) obj;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(item, "item");
                GtsMyPublishedFragment fragment = this.fragment;
                Context context = fragment.requireContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(item.name);
                // Shows two fixed options. The listener gets the item, the fragment and mode 0,
                // and it decides what each choice does.
                builder.setItems(new String[]{"\u67e5\u770b\u8be6\u60c5", "\u7f16\u8f91"},
                        new DialogClickListener(item, 0, fragment));
                builder.show();
                // The long-press branch returns Boolean.TRUE, while the other branch returns
                // Unit.INSTANCE.
                return Boolean.TRUE;
            }
            default:
                Intrinsics.checkNotNullParameter(item, "item");
                try {
                    String type = item.type;
                    // A type that passes the isBlank check falls back to "characters".
                    if (StringsKt.isBlank(type)) {
                        type = "characters";
                    }
                    // findNavController throws when the fragment is not hosted by a navigation
                    // host. That error, and any navigation error such as a missing destination, is
                    // caught below, so the click then does nothing.
                    NavController navController = NavHostFragment.findNavController(this.fragment);
                    // The item's name is sent as the itemKey argument, the same key name that
                    // ItemDetailLoader sends as a query parameter.
                    String itemKey = item.name;
                    Intrinsics.checkNotNullParameter(itemKey, "itemKey");
                    navController.navigate(R.id.gtsDetailFragment, BundleKt.bundleOf(new Pair[]{new Pair("type", type), new Pair("itemKey", itemKey)}));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
        }
    }
}
