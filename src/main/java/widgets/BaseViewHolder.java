// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder (recyclerview); see recycler.BaseViewHolder.
package widgets;

import android.view.View;

public class BaseViewHolder extends support.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
