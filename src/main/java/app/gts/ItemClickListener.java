package app.gts;

import android.view.View;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Captures item and position at bind time; a click passes both to the owner's extra field, which
 * must be a Function2 or the cast fails.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MultiTypeAdapter owner;
    public final GtsUserListItem item;
    public final int position;

    public ItemClickListener(MultiTypeAdapter multiTypeAdapter, GtsUserListItem gtsUserListItem, int i) {
        this.owner = multiTypeAdapter;
        this.item = gtsUserListItem;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MultiTypeAdapter multiTypeAdapter = this.owner;
        Intrinsics.checkNotNullParameter(multiTypeAdapter, "this$0");
        GtsUserListItem gtsUserListItem = this.item;
        Intrinsics.checkNotNullParameter(gtsUserListItem, "$item");
        ((Function2) multiTypeAdapter.extra).invoke(gtsUserListItem, Integer.valueOf(this.position));
    }
}
