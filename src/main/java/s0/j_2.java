// Stands for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener (swiperefreshlayout):
// a = onRefresh.
package s0;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
    /** onRefresh() */
    void a();

    @Override
    default void onRefresh() {
        a();
    }
}
