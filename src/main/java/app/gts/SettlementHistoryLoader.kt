/*
 * Loads the order history off the main thread and turns each entry into a two-line record. It
 * hands the whole list to the adapter, then stops the refresh spinner and shows the empty message
 * when the adapter holds nothing. A failed load is swallowed, so the adapter keeps whatever it
 * showed before.
 */
package app.gts

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 结算历史列表的异步任务。 */
class SettlementHistoryLoader(
    private val resultHolder: EarningsAdapter,
    private val refreshLayout: SwipeRefreshLayout,
    private val dateFormat: SimpleDateFormat,
    private val emptyView: TextView,
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(resultHolder: EarningsAdapter, refreshLayout: SwipeRefreshLayout, dateFormat: SimpleDateFormat, emptyView: TextView, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(resultHolder, refreshLayout, dateFormat, emptyView)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        try {
            val data = withContext(Dispatchers.IO) { GtsRepository.fetchOrderHistory() }
            val items = data.map { item ->
                val time = if (item.createdAtMs > 0) {
                    dateFormat.format(Date(item.createdAtMs))
                } else {
                    item.createdAtRaw
                }
                // For type T, status S, amount 5 and plan P the lines read "T · S" and "金额:5  计划:P
                // 时间:" followed by the time.
                RecordItem(
                    firstLine = "${item.type} · ${item.status}",
                    secondLine = "金额:${item.amount}  计划:${item.plan}  时间:$time"
                )
            }
            resultHolder.replaceItems(items)
        } catch (_: Exception) {
        } finally {
            refreshLayout.isRefreshing = false
            // Checked after the update attempt, so after a failed load the empty message reflects
            // the previous list, not the failure.
            emptyView.visibility = if (resultHolder.source.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
