package app.gts;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvenia.guantoushu.gts.GtsEditFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drag-to-reorder for the edit screen's image grid. It keeps galleryAdapter.items and
 * galleryItems.order in step.
 */
public final class EditListReorderCallback extends ItemTouchHelper.Callback {
    public final GtsEditFragment fragment;

    public EditListReorderCallback(GtsEditFragment gtsEditFragment) {
        this.fragment = gtsEditFragment;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
        // packed movement flags: dragging enabled, swiping disabled
        return 786444;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder baseViewHolder, int direction) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder baseViewHolder, RecyclerView.ViewHolder baseViewHolder2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");

        int absoluteAdapterPosition = baseViewHolder.getAdapterPosition();
        int absoluteAdapterPosition2 = baseViewHolder2.getAdapterPosition();
        GtsEditFragment gtsEditFragment = this.fragment;
        ImageListAdapter imageGridAdapter = gtsEditFragment.galleryAdapter;
        // Without an adapter the move is refused.
        if (imageGridAdapter == null) {
            return false;
        }
        List list = imageGridAdapter.items;
        // Remove, then insert at the target. Moving 0 to 2 in [a, b, c] gives [b, c, a].
        list.add(absoluteAdapterPosition2, (String) list.remove(absoluteAdapterPosition));
        imageGridAdapter.notifyItemMoved(absoluteAdapterPosition, absoluteAdapterPosition2);

        GalleryEdits gtsDraft = gtsEditFragment.galleryItems;
        // order is moved only when both positions lie within it. A shorter order list is left
        // untouched, after which the two lists can differ.
        if (absoluteAdapterPosition < gtsDraft.order.size() && absoluteAdapterPosition2 < gtsDraft.order.size()) {
            String moved = (String) gtsDraft.order.remove(absoluteAdapterPosition);
            gtsDraft.order.add(absoluteAdapterPosition2, moved);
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
