/*
 * Shows ledger entries in a vertical list with pull-to-refresh. onViewCreated builds an
 * EarningsAdapter over an empty list and one date format. It passes both, with the views, to
 * RefreshAction (given 0) and to loadLedger. loadLedger shows the spinner, hides the empty text
 * and launches BalanceHistoryLoader in the view's lifecycle scope.
 */
package com.zalvenia.guantoushu.gts;

import app.gts.BalanceHistoryLoader;
import app.gts.EarningsAdapter;
import app.gts.RefreshAction;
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

/**
 * 流水记录列表
 */
public final class GtsLedgerFragment extends Fragment {
    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        RecyclerView rv = v.findViewById(R.id.gts_detail_recycler);
        TextView emptyView = v.findViewById(R.id.gts_detail_empty);
        SwipeRefreshLayout refresh = v.findViewById(R.id.gts_detail_swipe_refresh);
        ArrayList<Object> items = new ArrayList<>();
        EarningsAdapter adapter = new EarningsAdapter(items);
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv.setItemAnimator(null);
        rv.setAdapter(adapter);
        // Minute-precision pattern in 24-hour time, using the device's default locale; one
        // instance per view is shared by the refresh action and the loader.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        refresh.setOnRefreshListener(new RefreshAction(refresh, emptyView, this, adapter, sdf, 0));
        loadLedger(refresh, emptyView, this, adapter, sdf);
    }

    /**
     * Turns the spinner on and hides the empty text before launch. The loader gets the same
     * format, so every load of this view uses one pattern, and it is cancelled with the view.
     */
    public static final void loadLedger(SwipeRefreshLayout refresh, TextView emptyView, GtsLedgerFragment fragment, EarningsAdapter adapter, SimpleDateFormat sdf) {
        refresh.setRefreshing(true); emptyView.setVisibility(View.GONE);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BalanceHistoryLoader(adapter, refresh, sdf, emptyView, null));
    }

    public GtsLedgerFragment() {
        super(R.layout.fragment_gts_ledger);
    }
}
