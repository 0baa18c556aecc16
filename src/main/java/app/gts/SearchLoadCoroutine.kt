package app.gts

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvenia.guantoushu.R
import com.zalvenia.guantoushu.gts.GtsSearchFragment

/**
 * Loads the current page of hot characters matching the query. On refresh the adapter's
 * items are replaced, otherwise the page is appended. The page only advances while more
 * results remain. The refresh indicator and the loading flag are cleared on every path.
 */
internal suspend fun GtsSearchFragment.searchLoadCoroutine(isRefresh: Boolean) {
    try {
        val r = GtsRepository.fetchItems(
            "characters",
            this.page,
            this.pageSize,
            "hot",
            this.query,
            null
        )
        if (isRefresh) {
            this.adapter?.replaceItems(r.items)
        } else {
            this.adapter?.appendItems(r.items)
        }
        val current = page
        // With pageSize 20, page 2 and total 45, 40 < 45, so the next page is 3. With a total of
        // 40 the page stays at 2.
        hasMore = (pageSize * current) < r.total
        if (hasMore) {
            page = current + 1
        }
    } catch (e: Exception) {
        // A failed load leaves the list as it is.
    } finally {
        // The view is null once it has been destroyed; then only the loading flag is cleared.
        this.view?.findViewById<SwipeRefreshLayout>(R.id.sw)?.setRefreshing(false)
        this.loading = false
    }
}
