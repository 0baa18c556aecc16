// Stands for androidx.recyclerview.widget.RecyclerView.Adapter<widgets.BaseViewHolder> (recyclerview).
package widgets;

public abstract class RecyclerAdapter extends shared.RecyclerAdapter<BaseViewHolder> {
}
