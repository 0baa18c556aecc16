package app.gts;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a long press on an article item to the adapter's state callback.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MultiTypeAdapter adapter;
    public final GtsItem item;

    public ItemLongClickListener(MultiTypeAdapter multiTypeAdapter, GtsItem gtsItem) {
        this.adapter = multiTypeAdapter;
        this.item = gtsItem;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(multiTypeAdapter, "this$0");
        GtsItem gtsItem = this.item;
        Intrinsics.checkNotNullParameter(gtsItem, "$item");
        // The adapter's extraHandler must hold a Function1 when this listener is attached, or the
        // cast throws.
        Function1 queryListener = (Function1) multiTypeAdapter.extraHandler;
        if (queryListener != null) {
            // The callback's result tells Android whether the long press was consumed. With no
            // callback it returns false, so it is not consumed.
            return ((Boolean) queryListener.invoke(gtsItem)).booleanValue();
        }
        return false;
    }
}
