/*
 * Shows order records in a vertical list with pull-to-refresh. It is built like the ledger list
 * but loads through SettlementHistoryLoader. onViewCreated creates an EarningsAdapter over an
 * empty list and one date format, then hands them with the views to RefreshAction (given 1) and to
 * loadOrders for the first load.
 */
package com.zalvenia.guantoushu.gts;

import app.gts.EarningsAdapter;
import app.gts.RefreshAction;
import app.gts.SettlementHistoryLoader;
import kotlin.coroutines.EmptyCoroutineContext;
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

/** 订单记录列表 */
public final class GtsOrdersFragment extends Fragment {
    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        RecyclerView rv = v.findViewById(R.id.gts_detail_recycler);
        TextView emptyView = v.findViewById(R.id.gts_detail_empty);
        SwipeRefreshLayout refresh = v.findViewById(R.id.gts_detail_swipe_refresh);
        ArrayList<Object> items = new ArrayList<>();
        EarningsAdapter adapter = new EarningsAdapter(items);
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A null item animator makes list updates apply without animation.
        rv.setItemAnimator(null); rv.setAdapter(adapter);
        // Minutes in 24-hour time in the default locale; created once and shared by every load of
        // this view.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        refresh.setOnRefreshListener(new RefreshAction(refresh, emptyView, this, adapter, sdf, 1));
        loadOrders(refresh, emptyView, this, adapter, sdf);
    }
    /**
     * Turns the spinner on and hides the empty text before the loader is launched in the view's
     * lifecycle scope, so the loader is cancelled with the view. getViewLifecycleOwner throws if
     * no view exists.
     */
    public static final void loadOrders(SwipeRefreshLayout refresh, TextView emptyView, GtsOrdersFragment fragment, EarningsAdapter adapter, SimpleDateFormat sdf) {
        refresh.setRefreshing(true); emptyView.setVisibility(View.GONE);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettlementHistoryLoader(adapter, refresh, sdf, emptyView, null));
    }

    public GtsOrdersFragment() {
        super(R.layout.fragment_gts_orders);
    }
}
