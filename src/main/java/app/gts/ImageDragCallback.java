/*
 * Lets the user reorder the publish fragment's gallery by dragging. On each move it moves the item
 * within the gallery adapter's list, notifies the adapter, and shifts the adapter's selected index
 * so it keeps pointing at the same item.
 */
package app.gts;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvenia.guantoushu.gts.GtsPublishFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDragCallback extends ItemTouchHelper.Callback {
    public final GtsPublishFragment fragment;

    public ImageDragCallback(GtsPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Horizontal drag only, swiping disabled.
        return 786444;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        GtsPublishFragment fragment = this.fragment;
        MediaAdapter mediaAdapter = fragment.galleryAdapter;
        // When the fragment has no gallery adapter, or either position is outside the list (for
        // example -1 for a holder that is no longer bound), nothing moves, yet true is still
        // returned.
        if (mediaAdapter != null) {
            if (from >= 0) {
                List list = mediaAdapter.items;
                if (from < list.size() && to >= 0 && to < list.size()) {
                    Object moved = list.remove(from);
                    list.add(to, moved);
                    mediaAdapter.notifyItemMoved(from, to);
                    // Remove-then-insert shifts every item between the two positions by one.
                    // Example: with selected 2, a move from 1 to 3 leaves the selected item at 1;
                    // with selected 2, a move from 4 to 1 pushes it to 3.
                    int selected = mediaAdapter.selectedIndex;
                    if (selected == from) {
                        mediaAdapter.selectedIndex = to;
                    } else if (from < selected && to >= selected) {
                        mediaAdapter.selectedIndex = selected - 1;
                    } else if (from > selected && to <= selected) {
                        mediaAdapter.selectedIndex = selected + 1;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
