/*
 * Forwards a pull-to-refresh on the inbox to GtsInboxFragment.loadInbox, passing the adapter,
 * empty-state text, layout and fragment captured at construction.
 */
package app.gts;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsInboxFragment;

/** Inbox swipe: reloads the messages (GtsInboxFragment.loadInbox). */
public final class InboxRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SwipeRefreshLayout refresh;
    private final TextView emptyView;
    private final GtsInboxFragment fragment;
    private final MultiTypeAdapter adapter;

    public InboxRefreshListener(SwipeRefreshLayout refresh, TextView emptyView, GtsInboxFragment fragment, MultiTypeAdapter adapter) {
        this.refresh = refresh;
        this.emptyView = emptyView;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onRefresh() {
        // loadInbox takes adapter, empty view, layout, fragment, an order that differs from the
        // constructor's.
        GtsInboxFragment.loadInbox(adapter, emptyView, refresh, fragment);
    }
}
