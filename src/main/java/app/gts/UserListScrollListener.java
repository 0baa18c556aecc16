/*
 * Pages a linear user list. On a downward scroll, when the fragment has more items and is not
 * loading, it calls loadPage(false) once five or fewer items remain past the last visible row.
 */
package app.gts;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvenia.guantoushu.gts.GtsUserListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UserListScrollListener extends RecyclerView.OnScrollListener {
    public final GtsUserListFragment fragment;
    public final LinearLayoutManager layoutManager;

    public UserListScrollListener(GtsUserListFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Upward scrolls and a dy of zero never trigger loading.
        if (dy <= 0) {
            return;
        }
        GtsUserListFragment fragment = this.fragment;
        // Load the next page when close to the end of the list
        if (fragment.hasMore && !fragment.loading) {
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            MultiTypeAdapter adapter = fragment.adapter;
            // Example: 30 items with last visible 25 leaves 5, which loads; last visible 24 leaves
            // 6, which does not. The grid listeners use a threshold of 6.
            if ((adapter != null ? adapter.items.size() : 0) - lastVisible <= 5) {
                fragment.loadPage(false);
            }
        }
    }
}
