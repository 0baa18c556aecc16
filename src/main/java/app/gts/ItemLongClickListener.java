/*
 * Routes a long press on a card to the callback held in the adapter's state field, passing the
 * card's item. It returns the callback's answer to Android as whether the long click was consumed.
 */
package app.gts;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MultiTypeAdapter adapter;
    public final GtsItem item;

    public ItemLongClickListener(MultiTypeAdapter adapter, GtsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        MultiTypeAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        GtsItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The adapter's state must hold a Function1 when this listener is attached, or the
        // cast throws.
        Function1 callback = (Function1) adapter.state;
        // With no callback set, the press is reported as not consumed.
        if (callback != null) {
            return ((Boolean) callback.invoke(item)).booleanValue();
        }
        return false;
    }
}
