package com.zalvenia.guantoushu.gts;

import app.gts.WalletRefreshAction;
import app.gts.FansCountLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.O_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.R;

import d0.u_2;

import k2.w_2;

import kotlin.jvm.internal.Intrinsics;

public final class GtsWalletFragment extends u_2 {

    public GtsWalletFragment() {
        super(R.layout.fragment_gts_wallet);
    }

    public static final void loadWallet(SwipeRefreshLayout swipeRefreshLayout, GtsWalletFragment gtsWalletFragment, TextView textView) {
        swipeRefreshLayout.setRefreshing(true);
        w_2.i(O_2.f(gtsWalletFragment.m()), null, new FansCountLoader(swipeRefreshLayout, textView, null), 3);
    }

    @Override
    public final void E(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView tvBalance = (TextView) view.findViewById(R.id.tvBalance);
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        SwipeRefreshLayout.OnRefreshListener walletRefreshAction = new WalletRefreshAction(swipeRefresh, this, tvBalance);
        swipeRefresh.setOnRefreshListener(walletRefreshAction);
        loadWallet(swipeRefresh, this, tvBalance);
    }
}
