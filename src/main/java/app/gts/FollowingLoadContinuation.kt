/*
 * Loads one page of the following feed and merges it into the fragment's adapter, advancing page
 * and hasMore like the filter loader. Whatever the outcome, the finally block stops the spinner,
 * clears loading and shows or hides the two passed views.
 */
package app.gts

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvenia.guantoushu.R
import com.zalvenia.guantoushu.gts.GtsFollowingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun followingLoadContinuation(
    fragment: GtsFollowingFragment,
    refresh: Boolean,
    countView: TextView?,
    emptyView: View?
) {
    try {
        // Only the fetch runs on the IO dispatcher. The code after it resumes in the caller's
        // context, which touches the adapter and views.
        val response = withContext(Dispatchers.IO) {
            FollowingFeedFetcher(fragment.page, fragment.pageSize)
        }
        if (refresh) {
            fragment.adapter?.replaceItems(response.items)
        } else {
            fragment.adapter?.appendItems(response.items)
        }
        fragment.hasMore = fragment.page * fragment.pageSize < response.total
        if (fragment.hasMore) fragment.page++
    } catch (_: Exception) {
    } finally {
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.gts_detail_swipe_refresh)?.isRefreshing = false
        fragment.loading = false
        // A null adapter counts as empty. Both views are shown only when there are no items, and
        // hidden otherwise.
        val isEmpty = (fragment.adapter?.items?.size ?: 0) == 0
        countView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
}

/** Starts followingLoadContinuation; Java launches it with launch(...) and a trailing continuation (unused). */
class FollowingLoadContinuation(
    private val fragment: GtsFollowingFragment,
    private val refresh: Boolean,
    private val countView: TextView?,
    private val emptyView: View?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = followingLoadContinuation(fragment, refresh, countView, emptyView)
}
