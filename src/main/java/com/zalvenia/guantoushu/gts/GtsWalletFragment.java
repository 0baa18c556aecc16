/*
 * Shows a balance text that is loaded when the view is created and again on each pull-to-refresh.
 * Both paths go through loadWallet, which shows the spinner and launches a loader coroutine in the
 * view lifecycle scope. The spinner and the text view are handed to that coroutine.
 */
package com.zalvenia.guantoushu.gts;

import app.gts.WalletRefreshAction;
import app.gts.FansCountLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GtsWalletFragment extends Fragment {

    public GtsWalletFragment() {
        super(R.layout.fragment_gts_wallet);
    }

    /**
     * No in-flight flag guards this, so each refresh launches its own coroutine. The view
     * lifecycle scope cancels any that are still running when the view is destroyed.
     */
    public static final void loadWallet(SwipeRefreshLayout refresh, GtsWalletFragment fragment, TextView balanceView) {
        refresh.setRefreshing(true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FansCountLoader(refresh, balanceView, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView tvBalance = (TextView) view.findViewById(R.id.tvBalance);
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        SwipeRefreshLayout.OnRefreshListener walletRefreshAction = new WalletRefreshAction(swipeRefresh, this, tvBalance);
        swipeRefresh.setOnRefreshListener(walletRefreshAction);
        loadWallet(swipeRefresh, this, tvBalance);
    }
}
