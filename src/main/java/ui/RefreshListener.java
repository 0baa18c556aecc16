package ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsAuthorFragment;

/**
 * A refresh-group lambda (R8 merged the app's lambdas into one class with an int kind and the
 * captured object). Kind 3 is GtsAuthorFragment's pull-to-refresh: reload the works from page 1.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 3:
                ((GtsAuthorFragment) this.target).refresh();
                return;
            default:
                return;
        }
    }
}
