// Stands for androidx.recyclerview.widget.RecyclerView.ItemDecoration (recyclerview); f = getItemOffsets.
package o0;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class M_2 extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        f(outRect, view, parent, new d0_2(state));
    }

    /** getItemOffsets(outRect, view, parent, state) */
    public void f(Rect outRect, View view, RecyclerView parent, d0_2 state) {
        super.getItemOffsets(outRect, view, parent, state.state);
    }
}
