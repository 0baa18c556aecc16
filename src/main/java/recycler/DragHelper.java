// Stands for androidx.recyclerview.widget.ItemTouchHelper (recyclerview); attach = attachToRecyclerView.
package recycler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragHelper extends ItemTouchHelper {
    public DragHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    /** attachToRecyclerView(recyclerView) */
    public final void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
