/*
 * Loads one page of items for the fragment, using its page, pageSize, sort and categoryFilter. The
 * items either replace or extend feedAdapter's list, depending on reset. The fragment's hasMore
 * flag and page counter are then updated. Whatever the outcome, the swipe-refresh spinner and the
 * loading flag are cleared, and a reset load also shows the discover snackbar.
 */
package app.gts

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvenia.guantoushu.R
import com.zalvenia.guantoushu.gts.GtsFeedFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RefreshFeedJob(
    private val fragment: GtsFeedFragment,
    private val reset: Boolean
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(fragment: GtsFeedFragment, reset: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment, reset)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        try {
            val response = GtsRepository.fetchItems(
                type = fragment.category,
                page = fragment.page,
                pageSize = fragment.pageSize,
                sort = fragment.sort,
                keyword = null,
                category = fragment.categoryFilter
            )
            val adapter = fragment.feedAdapter
            // This job never sets fragment.page back itself; a reset load requests whatever page
            // the fragment already holds.
            if (reset) adapter?.replaceItems(response.items) else adapter?.appendItems(response.items)
            // Example: page 2, pageSize 20 and total 45 give 40 < 45, so hasMore is true and page
            // becomes 3; with total 40, hasMore is false and page stays 2.
            val hasMore = fragment.page * fragment.pageSize < response.total
            fragment.hasMore = hasMore
            if (hasMore) fragment.page++
        } catch (_: Exception) {
        } finally {
            // The finally block runs after both success and failure, so the spinner and the
            // loading flag are always cleared, and a reset load shows the snackbar even when the
            // fetch failed.
            fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
            fragment.loading = false

            if (reset) {
                GtsFeedFragment.showDiscoverSnackbar(fragment)
            }
        }
    }
}
