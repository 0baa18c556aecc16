// Stands for androidx.recyclerview.widget.ItemTouchHelper.Callback (recyclerview), with the app's
// overrides taking widgets.BaseViewHolder; it hands on through support.ItemTouchCallback.
package widgets;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TouchCallback extends support.ItemTouchCallback {
    public abstract int getMovementFlags(RecyclerView recyclerView, BaseViewHolder viewHolder);

    public abstract boolean onMove(RecyclerView recyclerView, BaseViewHolder viewHolder, BaseViewHolder target);

    public abstract void onSwiped(BaseViewHolder viewHolder);

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, support.BaseViewHolder viewHolder) {
        return getMovementFlags(recyclerView, (BaseViewHolder) viewHolder);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, support.BaseViewHolder viewHolder, support.BaseViewHolder target) {
        return onMove(recyclerView, (BaseViewHolder) viewHolder, (BaseViewHolder) target);
    }

    @Override
    public final void onSwiped(support.BaseViewHolder viewHolder) {
        onSwiped((BaseViewHolder) viewHolder);
    }
}
