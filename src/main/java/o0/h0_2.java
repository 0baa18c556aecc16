// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder (recyclerview); field a = itemView.
package o0;

import android.view.View;

public class h0_2 extends widgets.BaseViewHolder {
    /** itemView */
    public final View a;

    public h0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
