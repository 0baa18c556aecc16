package app.gts

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvenia.guantoushu.R
import com.zalvenia.guantoushu.gts.GtsSearchFragment
import kotlinx.coroutines.delay

/**
 * Restarts the search from the first page, waiting 400 ms first unless [immediate].
 * The refresh indicator is shown while the load is started and cleared afterwards.
 */
internal suspend fun GtsSearchFragment.delayedRefreshCoroutine(immediate: Boolean) {
    if (!immediate) {
        delay(400L)
    }
    val sw = this.view?.findViewById<SwipeRefreshLayout>(R.id.sw)
    try {
        sw?.setRefreshing(true)
        // Resetting page and hasMore before startLoading(true) makes the refresh begin again from
        // the first page.
        page = 1
        hasMore = true
        GtsSearchFragment.startLoading(this, true)
    } catch (e: Exception) {
        // A failed start only ends the refresh indicator below.
    } finally {
        sw?.setRefreshing(false)
    }
}
