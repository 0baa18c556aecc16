/*
 * Refreshes the wallet screen on a swipe-to-refresh pull by passing the refresh layout, the wallet
 * fragment and a TextView to GtsWalletFragment.loadWallet.
 */
package app.gts;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsWalletFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WalletRefreshAction implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Typed as KeyEvent.Callback, which every View implements, but onRefresh casts it to
     * SwipeRefreshLayout.
     */
    public final KeyEvent.Callback callback;
    public final Fragment fragment;
    /**
     * Must be a TextView, because onRefresh casts it to one.
     */
    public final Object target;

    public WalletRefreshAction(KeyEvent.Callback callback, Fragment fragment, Object target) {
        this.callback = callback;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // The fragment must be a GtsWalletFragment, or the cast fails on each refresh.
        GtsWalletFragment wallet = (GtsWalletFragment) this.fragment;
        Intrinsics.checkNotNullParameter(wallet, "this$0");
        GtsWalletFragment.loadWallet((SwipeRefreshLayout) callback, wallet, (TextView) target);
    }
}
