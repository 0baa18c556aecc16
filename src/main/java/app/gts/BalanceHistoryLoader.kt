/*
 * Loads the wallet ledger on the IO dispatcher, turns each entry into a two-line row and replaces
 * the adapter's items with them. Invoking the object runs load, so it can be passed straight to a
 * coroutine launcher. Whether the fetch succeeds or fails, the refresh spinner is stopped and the
 * empty view is recomputed from the adapter's current items.
 */
package app.gts

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class BalanceHistoryLoader(
    private val adapter: EarningsAdapter,
    private val refreshLayout: SwipeRefreshLayout,
    private val dateFormat: SimpleDateFormat,
    private val emptyView: TextView
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(adapter: EarningsAdapter, refreshLayout: SwipeRefreshLayout, dateFormat: SimpleDateFormat, emptyView: TextView, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(adapter, refreshLayout, dateFormat, emptyView)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val ledger = withContext(Dispatchers.IO) {
                WalletLedgerFetch()
            }
            val rows = ledger.map { entry ->
                val timestamp = entry.timestamp
                val kind = entry.type
                // A timestamp of zero or below gives an empty time text instead of a formatted
                // epoch date.
                val formatted = if (timestamp > 0) dateFormat.format(Date(entry.timestamp)) else ""
                // Only a type equal to "credit" in any letter case gets "+"; every other type,
                // unknown ones included, is shown with "-".
                val sign = if (entry.type.lowercase(Locale.ROOT) == "credit") "+" else "-"
                // A non-blank metaKind wins over the type, e.g. metaKind "" with type "credit"
                // gives the title "credit".
                val title = entry.metaKind.takeIf { !it.isNullOrBlank() } ?: kind
                TwoLineRow(
                    title + "  " + sign + entry.amount,
                    "余额:" + entry.balanceAfter + "  时间:" + formatted
                )
            }
            adapter.replaceItems(rows)
        } catch (e: Exception) {
            // a failed load keeps the current list
        } finally {
            refreshLayout.isRefreshing = false
            // This also runs after a failed load, so a list kept from an earlier load still hides
            // the empty view.
            emptyView.visibility = if (adapter.items.size == 0) View.VISIBLE else View.GONE
        }
    }
}
