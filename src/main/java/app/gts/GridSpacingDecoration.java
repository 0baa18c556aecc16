package app.gts;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int leadingCount;

    public GridSpacingDecoration(int i) {
        this.spacing = i;
        this.leadingCount = 0;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // -1 means the view has no adapter position, for example while it is being removed; such
        // views get no offsets.
        int iB = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
        if (iB == -1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int i = this.spacing;
        int i2 = this.leadingCount;
        // leadingCount is always 0 here, so this branch, which gives leading items only bottom
        // spacing, never runs.
        if (iB < i2) {
            outRect.set(0, 0, 0, i);
            return;
        }
        // Two-column grid: split the spacing between the left and right edges.
        int i3 = (iB - i2) % 2;
        // Worked example with spacing 16: column 0 gets left 16, right 8; column 1 gets left 8,
        // right 16, so the gap between columns is 16.
        int i4 = i - i3 * i / 2;
        int i5 = ((i3 + 1) * i) / 2;
        outRect.left = i4;
        outRect.right = i5;
        // Only the first row gets top spacing; later rows rely on the bottom spacing of the row
        // above.
        if (iB - i2 < 2) {
            outRect.top = i;
        } else {
            outRect.top = 0;
        }
        outRect.bottom = i;
    }
}
