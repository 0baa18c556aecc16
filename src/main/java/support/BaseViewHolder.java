// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder (recyclerview); see recycler.BaseViewHolder.
package support;

import android.view.View;

public class BaseViewHolder extends recycler.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
