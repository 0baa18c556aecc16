/*
 * Marks all inbox messages read on an IO thread, then reloads the inbox. The reload sits in
 * finally, so it runs even when marking fails.
 */
package app.gts

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvenia.guantoushu.gts.GtsInboxFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun inboxRefreshContinuation(
    layout: SwipeRefreshLayout,
    statusView: TextView,
    fragment: GtsInboxFragment,
    adapter: MultiTypeAdapter
) {
    try {
        withContext(Dispatchers.IO) { MarkAllReadRequest() }
    } catch (_: Exception) {
    } finally {
        GtsInboxFragment.loadInbox(adapter, statusView, layout, fragment)
    }
}
