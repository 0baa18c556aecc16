package app.gts;

import android.view.View;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Captures item and position at bind time; a click passes both to the owner's state field, which
 * must be a Function2 or the cast fails.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MultiTypeAdapter owner;
    public final GtsUserListItem item;
    public final int position;

    public ItemClickListener(MultiTypeAdapter owner, GtsUserListItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MultiTypeAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        GtsUserListItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        ((Function2) owner.state).invoke(item, Integer.valueOf(this.position));
    }
}
