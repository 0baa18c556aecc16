/*
 * Loads pending earnings off the main thread and shows the pending total. Each entry becomes a
 * two-line record stamped with the page's date, and the records replace the adapter's list.
 * Afterwards the task stops the refresh spinner and toggles the empty message by what the adapter
 * holds.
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

/** 待结算总览页的异步任务。 */
class SettlementSummaryLoader(
    private val summaryView: TextView,
    private val resultHolder: EarningsAdapter,
    private val refreshLayout: SwipeRefreshLayout,
    private val dateFormat: SimpleDateFormat,
    private val emptyView: TextView,
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(summaryView: TextView, resultHolder: EarningsAdapter, refreshLayout: SwipeRefreshLayout, dateFormat: SimpleDateFormat, emptyView: TextView, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(summaryView, resultHolder, refreshLayout, dateFormat, emptyView)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        try {
            val page = withContext(Dispatchers.IO) { GtsRepository.fetchPendingEarnings() }
            // Set before mapping, so if building the records throws, the total is updated while
            // the list keeps its old rows.
            summaryView.text = "待结算：${page.totalPending}"
            val items = page.items.map { e ->
                val time = if (e.ts > 0) dateFormat.format(Date(e.ts)) else ""
                // A blank meta kind falls back to the entry id; id 42 with amount 3 gives a first
                // line of "42  +3".
                val firstLine1 = if (e.metaKind.isBlank()) e.id else e.metaKind
                RecordItem(
                    firstLine = firstLine1 + "  +" + e.amount,
                    secondLine = "日期:${page.date}  时间:$time"
                )
            }
            resultHolder.replaceItems(items)
        } catch (_: Exception) {
        } finally {
            // Done in finally so the spinner stops on success or failure; the empty check reads
            // the adapter after the replace attempt.
            refreshLayout.isRefreshing = false
            emptyView.visibility = if (resultHolder.source.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
