/*
 * Loads one page of a user's works on the IO dispatcher and feeds the results into the fragment's
 * adapter. When `refreshing` is true the fetched items replace the list; otherwise they are
 * appended. The task then works out whether more pages remain and moves the fragment's page
 * counter forward. Whatever the outcome, it finishes by stopping the swipe-refresh spinner and
 * clearing the fragment's `loading` flag.
 */
package app.gts

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvenia.guantoushu.R
import com.zalvenia.guantoushu.gts.GtsAuthorFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthorRefreshTask(
    val fragment: GtsAuthorFragment,
    val refreshing: Boolean,
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(fragment: GtsAuthorFragment, refreshing: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment, refreshing)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Paging inputs are read from the fragment before the IO switch, so the fetch uses the
            // values current at launch.
            val userId = fragment.userId
            val order = fragment.type
            val page = fragment.page
            val pageSize = fragment.pageSize
            val result = withContext(Dispatchers.IO) {
                AuthorDataLoader.fetchUserWorks(userId, page, pageSize, order)
            }
            if (refreshing) {
                fragment.adapter?.replaceItems(result.items)
            } else {
                fragment.adapter?.appendItems(result.items)
            }
            val currentPage = fragment.page
            // For example, with pageSize 20, page 2 and total 45, 40 < 45 sets hasMore and page
            // becomes 3; with total 40 hasMore is false and the page stays at 2.
            val hasMore = fragment.pageSize * currentPage < result.total
            fragment.hasMore = hasMore
            if (hasMore) {
                fragment.page = currentPage + 1
            }
        } catch (e: Exception) {
            // A failed load keeps the list as it is.
        } finally {
            // The finally block runs on success and on a swallowed failure, so the spinner and
            // `loading` are always reset.
            fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
            fragment.loading = false
        }
    }
}
