/*
 * Shows a list of title-and-subtitle rows in a RecyclerView, with each row inflated from one
 * record layout and filled from the TwoLineRow at its position. Every override switches on mode,
 * and the constructor fixes mode at 0. Only mode 0 has real behaviour: any other mode reports zero
 * rows and throws when a holder is requested. The row list is shared by reference with whoever
 * built the adapter, and replaceItems rewrites it in place before asking the view to redraw.
 */
package app.gts;

import com.zalvenia.guantoushu.R;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ConcatListAdapter extends RecyclerView.Adapter {
    public final int mode;
    /**
     * Backing rows, stored as the caller's own list rather than a copy, so edits made through
     * either reference show up in the other.
     */
    public final List source;

    /**
     * Always sets mode 0, and rows must contain only TwoLineRow items, because binding casts each
     * element.
     */
    public ConcatListAdapter(ArrayList rows) {
        this.mode = 0;
        this.source = rows;
    }



    @Override
    public final int getItemCount() {
        // Zero is the count for any mode other than 0, which keeps such an adapter empty.
        int i = 0;
        Iterator it;
        switch (this.mode) {
            case 0:
                return ((List) this.source).size();
            default:
                return i;
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // Both casts throw ClassCastException if the row is not a TwoLineRow or if the
                // holder did not come from the mode 0 branch of onCreateViewHolder.
                TwoLineRow twoLineRow = (TwoLineRow) ((List) this.source).get(position);
                titleViewHolder.titleView.setText(twoLineRow.title);
                titleViewHolder.subtitleView.setText(twoLineRow.subtitle);
                return;
            default:
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The view type argument is ignored, so every row uses the same layout;
                // attachToRoot is false because RecyclerView attaches the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gts_record, parent, false);
                Intrinsics.checkNotNull(view);
                return new TitleViewHolder(view);
            default:
                // No mode besides 0 has a layout, so requesting a holder fails at once and puts
                // the offending mode in the message.
                throw new IllegalStateException("mode " + this.mode);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            default:
                return super.onFailedToRecycleView(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            default:
                return;
        }
    }

    /**
     * Clears first and then copies, so the source ends up holding exactly the elements of list, in
     * order; because the source is shared, the constructor's caller sees the same change.
     */
    public void replaceItems(List list) {
        ((List) this.source).clear();
        ((List) this.source).addAll(list);
        // A full refresh: no change ranges are known, so every visible row rebinds.
        notifyDataSetChanged();
    }
}
