// Stands for androidx.recyclerview.widget.RecyclerView.Adapter<ViewHolder> (recyclerview); c/j/k are
// getItemCount/onBindViewHolder/onCreateViewHolder under their obfuscated names.
package o0;

import android.view.ViewGroup;

public abstract class G_2 extends shared.RecyclerAdapter<h0_2> {
    @Override
    public final int getItemCount() {
        return c();
    }

    @Override
    public final void onBindViewHolder(h0_2 holder, int position) {
        j(holder, position);
    }

    @Override
    public final h0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return k(parent, viewType);
    }

    /** getItemCount() */
    public abstract int c();

    /** onBindViewHolder(holder, position) */
    public abstract void j(h0_2 holder, int position);

    /** onCreateViewHolder(parent, viewType) */
    public abstract h0_2 k(ViewGroup parent, int viewType);
}
