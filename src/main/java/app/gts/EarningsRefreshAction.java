/*
 * Passes a swipe-to-refresh gesture on to the earnings fragment's static loader, giving it the six
 * values captured when the listener was built. It keeps no state beyond those final fields and
 * does nothing besides this delegation.
 */
package app.gts;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsEarningsFragment;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refresh callback that hands its captured views, adapter and formatter to
 * GtsEarningsFragment.loadEarnings.
 */
public final class EarningsRefreshAction implements SwipeRefreshLayout.OnRefreshListener {
    public final EarningsAdapter adapter;
    public final SimpleDateFormat dateFormat;
    public final TextView emptyView;
    public final GtsEarningsFragment fragment;

    /**
     * The first TextView becomes emptyView and the second summaryView. Both have the same type, so
     * swapping them still compiles.
     */
    public EarningsRefreshAction(SwipeRefreshLayout refresh, TextView emptyView, GtsEarningsFragment fragment, TextView summaryView, EarningsAdapter adapter, SimpleDateFormat dateFormat) {
        this.refresh = refresh;
        this.emptyView = emptyView;
        this.fragment = fragment;
        this.summaryView = summaryView;
        this.adapter = adapter;
        this.dateFormat = dateFormat;
    }
    public final SwipeRefreshLayout refresh;
    public final TextView summaryView;

    @Override
    public final void onRefresh() {
        GtsEarningsFragment fragment = this.fragment;
        // Each captured reference that the loader needs non-null is checked here, so a null
        // fragment, adapter or formatter fails on the refresh itself rather than inside
        // loadEarnings. The refresh layout and the two TextViews pass through unchecked.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EarningsAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        SimpleDateFormat dateFormat = this.dateFormat;
        Intrinsics.checkNotNullParameter(dateFormat, "$fmt");
        GtsEarningsFragment.loadEarnings(this.refresh, this.emptyView, fragment, this.summaryView, adapter, dateFormat);
    }
}
