/*
 * Item decoration for a two-column grid. It gives the first row top spacing and every item bottom
 * spacing, and splits the side spacing so the outer edges and the middle gap are equal.
 */
package app.gts;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int leadingCount;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
        // leadingCount is fixed at 0 here, so the full-width leading branch below is never taken
        // for instances made with this constructor.
        this.leadingCount = 0;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
        // NO_POSITION (-1) gets zero offsets on all sides.
        if (position == -1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spacing = this.spacing;
        int leadingCount = this.leadingCount;
        if (position < leadingCount) {
            outRect.set(0, 0, 0, spacing);
            return;
        }
        // Two-column grid: split the spacing between the left and right edges.
        int column = (position - leadingCount) % 2;
        // With spacing 16, column 0 gets left 16 and right 8, and column 1 gets left 8 and right
        // 16, so the middle gap is 8 + 8 = 16. With spacing 15 the two halves are 7 and 8, which
        // still sum to 15.
        int left = spacing - column * spacing / 2;
        int right = ((column + 1) * spacing) / 2;
        outRect.left = left;
        outRect.right = right;
        if (position - leadingCount < 2) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
        outRect.bottom = spacing;
    }
}
