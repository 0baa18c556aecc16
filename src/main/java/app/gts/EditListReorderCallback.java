/*
 * Keeps two lists in step while the user drags rows of the edit gallery: the adapter's items and
 * the fragment's GalleryEdits order. ItemTouchHelper calls onMove for each slot a dragged row
 * crosses. Each call moves the entry in both lists and animates the row. clearView runs when the
 * drag ends and rebinds every row, and a swipe changes nothing.
 */
package app.gts;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvenia.guantoushu.gts.GtsEditFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditListReorderCallback extends ItemTouchHelper.Callback {
    /**
     * Read again on every callback, so galleryAdapter and galleryItems are never cached here and
     * may still be null early on.
     */
    public final GtsEditFragment fragment;

    public EditListReorderCallback(GtsEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // packed movement flags: dragging enabled, swiping disabled
        return 786444;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only checks its argument; a swipe changes neither list.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // Both positions are read before any list changes. Moving from 0 to 2 in [a, b, c] first
        // removes a, giving [b, c], then inserts it at 2, giving [b, c, a].
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        GtsEditFragment fragment = this.fragment;
        ImageListAdapter imageGridAdapter = fragment.galleryAdapter;
        // With no adapter there is nothing to move, and returning false tells the helper the move
        // did not happen.
        if (imageGridAdapter == null) {
            return false;
        }
        List list = imageGridAdapter.items;
        list.add(toPosition, (String) list.remove(fromPosition));
        imageGridAdapter.notifyItemMoved(fromPosition, toPosition);

        GalleryEdits galleryEdits = fragment.galleryItems;
        // The order list moves only when both positions fall inside it, so a shorter order list is
        // left as it is instead of raising IndexOutOfBoundsException.
        if (fromPosition < galleryEdits.order.size() && toPosition < galleryEdits.order.size()) {
            String moved = (String) galleryEdits.order.remove(fromPosition);
            galleryEdits.order.add(toPosition, moved);
        }
        return true;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        ImageListAdapter imageGridAdapter = this.fragment.galleryAdapter;
        // Once the drag ends, all rows are rebound (posted, as the helper may call this during a
        // layout): each row's click keeps the position of its last bind.
        if (imageGridAdapter != null) {
            recyclerView.post(imageGridAdapter::notifyDataSetChanged);
        }
    }
}
