// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder (recyclerview). The holder names form
// one line (recycler.BaseViewHolder <- support.BaseViewHolder <- widgets.BaseViewHolder <- o0.h0_2), so
// a holder made under any of them can be handed to code written against a more general one.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
