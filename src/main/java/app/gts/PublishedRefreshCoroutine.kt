/*
 * Loads one page of published items on the IO dispatcher, then replaces or appends them in the
 * fragment's adapter and moves its paging forward. The function reads and writes the fragment's
 * page, pageSize, hasMore and loading fields, and the class wraps it as a suspend lambda so it can
 * be launched.
 */
package app.gts

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvenia.guantoushu.gts.GtsMyPublishedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads one page of published items and updates the list, paging and empty state.
private suspend fun publishedRefreshCoroutine(publishedFragment: GtsMyPublishedFragment, isRefresh: Boolean) {
    try {
        val result = withContext(Dispatchers.IO) {
            FetchPublishedItems(publishedFragment.type, publishedFragment.page, publishedFragment.pageSize)
        }
        if (isRefresh) {
            publishedFragment.adapter?.replaceItems(result.items)
        } else {
            publishedFragment.adapter?.appendItems(result.items)
        }
        // For example, page 2 and pageSize 20 give 40 loaded; with a total of 45, hasMore is true
        // and page becomes 3.
        val loaded = publishedFragment.page * publishedFragment.pageSize
        publishedFragment.hasMore = loaded < result.total
        if (publishedFragment.hasMore) publishedFragment.page++
    } catch (e: Exception) {
        // Failures leave the current list unchanged.
    } finally {
        // This block runs on success, failure and cancellation, so the spinner always stops and
        // loading is cleared.
        publishedFragment.view?.findViewById<SwipeRefreshLayout>(com.zalvenia.guantoushu.R.id.gts_detail_swipe_refresh)?.isRefreshing = false
        publishedFragment.loading = false
        // A null adapter counts as empty, so the empty text shows.
        val isEmpty = (publishedFragment.adapter?.items?.size ?: 0) == 0
        publishedFragment.view?.findViewById<TextView>(com.zalvenia.guantoushu.R.id.gts_detail_empty)?.visibility =
            if (isEmpty) android.view.View.VISIBLE else android.view.View.GONE
    }
}

/** Starts publishedRefreshCoroutine; Java launches it with launch(...) and a trailing continuation (unused). */
class PublishedRefreshCoroutine(
    private val publishedFragment: GtsMyPublishedFragment,
    private val isRefresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = publishedRefreshCoroutine(publishedFragment, isRefresh)
}
