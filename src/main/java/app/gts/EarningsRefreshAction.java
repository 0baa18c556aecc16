package app.gts;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsEarningsFragment;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refresh callback that hands its captured views, adapter and formatter to
 * GtsEarningsFragment.refreshEarnings.
 */
public final class EarningsRefreshAction implements SwipeRefreshLayout.OnRefreshListener {
    public final EarningsAdapter $adapter;
    public final SimpleDateFormat $fmt;
    public final TextView $total;
    public final GtsEarningsFragment this$0;

    /**
     * The first TextView becomes $total and the second $empty. Both have the same type, so
     * swapping them still compiles.
     */
    public EarningsRefreshAction(SwipeRefreshLayout swipeRefreshLayout, TextView textView, GtsEarningsFragment gtsEarningsFragment, TextView textView2, EarningsAdapter earningsAdapter, SimpleDateFormat simpleDateFormat) {
        this.$refresh = swipeRefreshLayout;
        this.$total = textView;
        this.this$0 = gtsEarningsFragment;
        this.$empty = textView2;
        this.$adapter = earningsAdapter;
        this.$fmt = simpleDateFormat;
    }
    public final SwipeRefreshLayout $refresh;
    public final TextView $empty;

    @Override
    public final void onRefresh() {
        GtsEarningsFragment gtsEarningsFragment = this.this$0;
        Intrinsics.checkNotNullParameter(gtsEarningsFragment, "this$0");
        EarningsAdapter earningsAdapter = this.$adapter;
        Intrinsics.checkNotNullParameter(earningsAdapter, "$adapter");
        SimpleDateFormat simpleDateFormat = this.$fmt;
        Intrinsics.checkNotNullParameter(simpleDateFormat, "$fmt");
        // The arguments follow the constructor's parameter order.
        GtsEarningsFragment.refreshEarnings(this.$refresh, this.$total, gtsEarningsFragment, this.$empty, earningsAdapter, simpleDateFormat);
    }
}
