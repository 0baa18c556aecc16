package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsFeedFragment;

/**
 * A refresh-group lambda (R8 merged the app's lambdas into one class with an int kind and the
 * captured object). Kind 4 (GtsFeedFragment's pull-to-refresh) reloads the header lists and the
 * feed from page 1.
 */
public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public FeedRefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 4:
                ((GtsFeedFragment) this.target).refresh();
                return;
            default:
                return;
        }
    }
}
