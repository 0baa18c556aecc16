// Stands for androidx.recyclerview.widget.RecyclerView.Adapter (recyclerview); the obfuscated members hand on to it.
// The root of the adapter names (o0.G_2, recycler.RecyclerAdapter, widgets.RecyclerAdapter, recycler.ItemAdapter).
package shared;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** Field {@code a} = the adapter's private mObservable: {@code a.d(p)}. */
    public final Observable a = new Observable(this);

    /** notifyDataSetChanged() */
    public final void f() {
        notifyDataSetChanged();
    }

    /** notifyItemRangeInserted(positionStart, itemCount) */
    public final void h(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    // Stands for RecyclerView.AdapterDataObservable (the adapter's mObservable).
    public static final class Observable {
        private final RecyclerView.Adapter<?> adapter;

        Observable(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        /** notifyItemRangeChanged(position, 1, null), i.e. notifyItemChanged(position) */
        public void d(int position) {
            adapter.notifyItemChanged(position);
        }
    }
}
