/*
 * Lists earnings records with a total line and an empty-state text, and reloads them on
 * pull-to-refresh. onViewCreated builds the list, a single adapter and a single date format. It
 * hands the same objects to the refresh action and to loadEarnings, then triggers the first load
 * at once, so both paths fill the same views.
 */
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

public final class GtsEarningsFragment extends Fragment {
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recyclerView);
        TextView emptyView = (TextView) view.findViewById(R.id.tvEmpty);
        TextView totalView = (TextView) view.findViewById(R.id.tvTotal);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        ArrayList items = new ArrayList();
        EarningsAdapter adapter = new EarningsAdapter(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        list.setLayoutManager(layoutManager);
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        // The formatter uses the pattern yyyy-MM-dd HH:mm in the device's default locale, and this
        // one instance goes to every load.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        refresh.setOnRefreshListener(new EarningsRefreshAction(refresh, emptyView, this, totalView, adapter, sdf));
        loadEarnings(refresh, emptyView, this, totalView, adapter, sdf);
    }

    /**
     * Shows the spinner and hides the empty view (R.id.tvEmpty) before the load starts; the loader
     * fills the total line (R.id.tvTotal) and the list.
     */
    public static final void loadEarnings(SwipeRefreshLayout refresh, TextView emptyView, GtsEarningsFragment fragment, TextView totalView, EarningsAdapter adapter, SimpleDateFormat dateFormat) {
        refresh.setRefreshing(true);
        emptyView.setVisibility(View.GONE);
        // The loader runs on the view lifecycle scope, so it is cancelled when the view is
        // destroyed. It receives the total view, adapter, refresh layout, formatter and empty
        // view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettlementSummaryLoader(totalView, adapter, refresh, dateFormat, emptyView, null));
    }

    public GtsEarningsFragment() {
        super(R.layout.fragment_gts_earnings);
    }
}
