/*
 * Swipe-to-refresh listener that reloads either the ledger screen or the orders screen, chosen by
 * kind. onRefresh casts owner and adapter to the types the chosen screen needs and hands layout,
 * text view, fragment, adapter and date format to that fragment's static loader.
 */
package app.gts;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsLedgerFragment;
import com.zalvenia.guantoushu.gts.GtsOrdersFragment;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshAction implements SwipeRefreshLayout.OnRefreshListener {
    // 0 reloads the ledger, anything else reloads the orders.
    public final int kind;
    /**
     * Passed unchanged to the loader along with the text view.
     */
    public final SwipeRefreshLayout layout;
    public final TextView view;
    public final Fragment owner;
    /**
     * Declared as ConcatListAdapter but cast to EarningsAdapter in both branches, so an instance
     * built with any other adapter throws ClassCastException on refresh.
     */
    public final ConcatListAdapter adapter;
    public final SimpleDateFormat format;

    /**
     * kind is the last constructor argument; 0 selects the ledger and any other value the orders.
     */
    public RefreshAction(SwipeRefreshLayout layout, TextView view, Fragment owner, ConcatListAdapter adapter, SimpleDateFormat format, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.view = view;
        this.owner = owner;
        this.adapter = adapter;
        this.format = format;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires a GtsLedgerFragment owner, or the cast throws.
                GtsLedgerFragment gtsLedgerFragment = (GtsLedgerFragment) this.owner;
                // Each captured value is checked for null before the loader runs, so a null owner,
                // adapter or format fails here.
                Intrinsics.checkNotNullParameter(gtsLedgerFragment, "this$0");
                EarningsAdapter ledgerAdapter = (EarningsAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(ledgerAdapter, "$adapter");
                SimpleDateFormat ledgerFormat = this.format;
                Intrinsics.checkNotNullParameter(ledgerFormat, "$fmt");
                GtsLedgerFragment.loadLedger(this.layout, this.view, gtsLedgerFragment, ledgerAdapter, ledgerFormat);
                return;
            default:
                // Any kind other than 0, such as 1 or -1, reaches this branch and requires a
                // GtsOrdersFragment owner.
                GtsOrdersFragment gtsOrdersFragment = (GtsOrdersFragment) this.owner;
                Intrinsics.checkNotNullParameter(gtsOrdersFragment, "this$0");
                EarningsAdapter ordersAdapter = (EarningsAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(ordersAdapter, "$adapter");
                SimpleDateFormat ordersFormat = this.format;
                Intrinsics.checkNotNullParameter(ordersFormat, "$fmt");
                GtsOrdersFragment.loadOrders(this.layout, this.view, gtsOrdersFragment, ordersAdapter, ordersFormat);
                return;
        }
    }
}
