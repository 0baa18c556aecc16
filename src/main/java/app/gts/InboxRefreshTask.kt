/*
 * Lets Java start the inbox refresh as a coroutine block: invoke forwards the captured layout,
 * status text, fragment and adapter to inboxRefreshContinuation.
 */
package app.gts

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvenia.guantoushu.gts.GtsInboxFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Starts inboxRefreshContinuation; Java launches it with launch(...) and a trailing continuation (unused). */
class InboxRefreshTask(
    private val layout: SwipeRefreshLayout,
    private val statusView: TextView,
    private val fragment: GtsInboxFragment,
    private val adapter: MultiTypeAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the coroutine context comes from the launching scope.
     */
    override suspend fun invoke(p1: CoroutineScope) = inboxRefreshContinuation(layout, statusView, fragment, adapter)
}
