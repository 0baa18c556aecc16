package com.zalvenia.guantoushu.gts;

import app.gts.EarningsAdapter;
import app.gts.EarningsRefreshAction;
import app.gts.SettlementSummaryLoader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Earnings list. The pull-to-refresh and the first load both go through loadEarnings, so they
 * reset the same views.
 */
public final class GtsEarningsFragment extends Fragment {
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView earnings_list = (RecyclerView) view.findViewById(R.id.recyclerView);
        TextView earnings_total = (TextView) view.findViewById(R.id.tvEmpty);
        TextView earnings_empty = (TextView) view.findViewById(R.id.tvTotal);
        SwipeRefreshLayout settlement_refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        ArrayList items = new ArrayList();
        EarningsAdapter adapter = new EarningsAdapter(items);
        requireContext();
        LinearLayoutManager earnings_layout = new LinearLayoutManager(requireContext());
        earnings_list.setLayoutManager(earnings_layout);
        earnings_list.setItemAnimator(null);
        earnings_list.setAdapter(adapter);
        // Uses the device's default locale. It is created once and shared by every refresh and
        // load.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        settlement_refresh.setOnRefreshListener(new EarningsRefreshAction(settlement_refresh, earnings_total, this, earnings_empty, adapter, sdf));
        loadEarnings(settlement_refresh, earnings_total, this, earnings_empty, adapter, sdf);
    }

    /**
     * Shows the spinner and hides hiddenView (8 is GONE) before the load starts. hiddenView is the
     * empty-state view 2131231371 and summaryView the total line 2131231398 (whatever the caller's
     * local names say), the order the loader takes them in.
     */
    public static final void loadEarnings(SwipeRefreshLayout swipeRefreshLayout, TextView hiddenView, GtsEarningsFragment fragment, TextView summaryView, EarningsAdapter adapter, SimpleDateFormat dateFormat) {
        swipeRefreshLayout.setRefreshing(true);
        hiddenView.setVisibility(View.GONE);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettlementSummaryLoader(summaryView, adapter, swipeRefreshLayout, dateFormat, hiddenView, null));
    }

    /** The swipe listener's name for loadEarnings; the adapter is the one E made. */
    public static void refreshEarnings(SwipeRefreshLayout refresh, TextView hiddenView, GtsEarningsFragment fragment, TextView summaryView, app.gts.EarningsAdapter adapter, SimpleDateFormat dateFormat) {
        loadEarnings(refresh, hiddenView, fragment, summaryView, (EarningsAdapter) adapter, dateFormat);
    }

    public GtsEarningsFragment() {
        super(R.layout.fragment_gts_earnings);
    }
}
