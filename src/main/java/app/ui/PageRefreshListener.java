/*
 * One refresh listener whose kind picks the screen, with target cast to that screen's fragment. If
 * a kind is paired with the wrong fragment, the refresh throws ClassCastException. Any other kind
 * does nothing.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsMyPublishedFragment;

/** Swipe-refresh listeners of the following feed (kind 5) and my published works (kind 6) screens. */
public final class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public PageRefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 5: {
                // Following feed: reload from page 1.
                com.zalvenia.guantoushu.gts.GtsFollowingFragment fragment = (com.zalvenia.guantoushu.gts.GtsFollowingFragment) target;
                // page and hasMore are set before the load is called, so the load sees the reset
                // values. Kind 6 follows the same order.
                fragment.page = 1;
                fragment.hasMore = true;
                fragment.loadFollowing(true);
                return;
            }
            case 6: {
                // My published works: reload from page 1.
                GtsMyPublishedFragment fragment = (GtsMyPublishedFragment) target;
                fragment.page = 1;
                fragment.hasMore = true;
                fragment.loadPublished(true);
                return;
            }
            default:
                return;
        }
    }
}
