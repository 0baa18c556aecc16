// Stands for androidx.recyclerview.widget.RecyclerView.Adapter<recycler.BaseViewHolder> (recyclerview).
package recycler;

public abstract class RecyclerAdapter extends shared.RecyclerAdapter<BaseViewHolder> {
}
