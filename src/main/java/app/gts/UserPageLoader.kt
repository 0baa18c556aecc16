/*
 * Fetches one page of a user's following or follower list on Dispatchers.IO, using the fragment's
 * userId, page and pageSize, and merges it into the fragment's adapter. It then updates hasMore,
 * advances page when more entries remain, and shows or hides the empty-state text. In finally it
 * stops the swipe-refresh spinner and clears fragment.loading. Because page only moves after a
 * successful fetch, a failed load retries the same page the next time.
 */
package app.gts

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zalvenia.guantoushu.R
import com.zalvenia.guantoushu.gts.GtsUserListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * When refresh is true, load() replaces the list with the fetched page; otherwise it appends.
 * listType alone picks which list is fetched.
 */
class UserPageLoader(
        private val fragment: GtsUserListFragment,
        private val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(fragment: GtsUserListFragment, refresh: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment, refresh)

    override suspend fun invoke(p1: CoroutineScope) = load()


    suspend fun load() {
        try {
            val result = if (fragment.listType == "following") {
                withContext(Dispatchers.IO) {
                    FollowingListFetcher(fragment.userId, fragment.page, fragment.pageSize)
                }
            } else {
                withContext(Dispatchers.IO) {
                    FollowersPageLoader(fragment.userId, fragment.page, fragment.pageSize)
                }
            }

            val adapter = fragment.adapter
            if (refresh) {
                adapter?.let {
                    it.items.clear()
                    it.items.addAll(result.items)
                    it.notifyDataSetChanged()
                }
            } else {
                adapter?.let {
                    val start = it.items.size
                    it.items.addAll(result.items)
                    // start is the old size, so the notified range covers just the appended rows.
                    it.notifyItemRangeInserted(start, result.items.size)
                }
            }

            // Example: pageSize 20, page 2 and total 45 give 40 < 45, so hasMore is true and page
            // becomes 3; at page 3, 60 < 45 is false and page stays at 3.
            fragment.hasMore = fragment.pageSize * fragment.page < result.total
            if (fragment.hasMore) fragment.page++
            
            val emptyView = fragment.view?.findViewById<TextView>(R.id.tvEmpty)
            // With a null adapter, null is compared to 0, which is false, so the empty text is
            // hidden.
            emptyView?.visibility = if (fragment.adapter?.items?.size == 0) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            fragment.view?.let { Snackbar.make(it, "加载失败: ${e.message}", Snackbar.LENGTH_SHORT).show() }
        } finally {
            fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
            fragment.loading = false
        }
    }
}
