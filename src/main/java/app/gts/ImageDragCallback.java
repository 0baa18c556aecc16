package app.gts;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvenia.guantoushu.gts.GtsPublishFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the user reorder the publish fragment's media list by dragging.
 */
public final class ImageDragCallback extends ItemTouchHelper.Callback {
    public final GtsPublishFragment fragment;

    public ImageDragCallback(GtsPublishFragment gtsPublishFragment) {
        this.fragment = gtsPublishFragment;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder baseViewHolder) {
        // Horizontal drag only, swiping disabled.
        return 786444;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder baseViewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
        // A position can be -1 while the holder is not bound. The bounds check below then skips
        // the move.
        int from = baseViewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        GtsPublishFragment gtsPublishFragment = this.fragment;
        MediaAdapter mediaAdapter = gtsPublishFragment.typeAdapter;
        if (mediaAdapter != null) {
            if (from >= 0) {
                List list = mediaAdapter.items;
                if (from < list.size() && to >= 0 && to < list.size()) {
                    // Removing before inserting gives the target the final index. For example,
                    // [A,B,C] moved from 0 to 2 gives [B,C,A].
                    Object remove = list.remove(from);
                    list.add(to, remove);
                    mediaAdapter.notifyItemMoved(from, to);
                    // Keeps selectedIndex on the same item. With [A,B,C,D], B selected at 1,
                    // moving 0 to 2 shifts B to 0. With C selected at 2, moving 3 to 1 shifts C to
                    // 3.
                    int i = mediaAdapter.selectedIndex;
                    if (i == from) {
                        mediaAdapter.selectedIndex = to;
                    } else if (from < i && to >= i) {
                        mediaAdapter.selectedIndex = i - 1;
                    } else if (from > i && to <= i) {
                        mediaAdapter.selectedIndex = i + 1;
                    }
                }
            }
        }
        // Returns true even when no move was made.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder baseViewHolder, int direction) {
        // Swipe results are ignored on purpose.
        Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
    }
}
