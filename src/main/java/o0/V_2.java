// Stands for androidx.recyclerview.widget.RecyclerView.OnScrollListener (recyclerview); b = onScrolled.
package o0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class V_2 extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }

    /** onScrolled(recyclerView, dx, dy) */
    public void b(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
