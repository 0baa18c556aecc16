package app.gts

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun listRefreshContinuation(
    adapter: MultiTypeAdapter,
    layout: SwipeRefreshLayout,
    emptyView: TextView
) {
    try {
        // The loader yields a pair; the list sits in its second part
        val loaded = withContext(Dispatchers.IO) { MessagesLoader() }.second
        // The whole list is replaced. If the load throws, the old items stay because the clear is
        // never reached.
        adapter.items.clear()
        adapter.items.addAll(loaded)
        adapter.notifyDataSetChanged()
    } catch (_: Exception) {
    } finally {
        layout.isRefreshing = false
        // The empty view also shows after a failed load when no items were there before.
        emptyView.visibility = if (adapter.items.size == 0) View.VISIBLE else View.GONE
    }
}

/** Starts listRefreshContinuation; Java launches it with launch(...) and a trailing continuation (unused). */
class ListRefreshContinuation(
    private val adapter: MultiTypeAdapter,
    private val layout: SwipeRefreshLayout,
    private val emptyView: TextView,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = listRefreshContinuation(adapter, layout, emptyView)
}
