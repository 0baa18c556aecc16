/*
 * Loads one page of filtered items into the fragment's adapter, then updates paging state and a
 * summary line. Type, page, pageSize, sort and category are read from the fragment, and the items
 * replace the list on refresh or are appended otherwise. The fragment's page and hasMore fields
 * are shared state, and this code never resets page, so a refresh fetches whatever page the
 * fragment already holds. The class wraps the call as a coroutine block.
 */
package app.gts

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvenia.guantoushu.R
import com.zalvenia.guantoushu.gts.GtsFilterFragment

suspend fun filterLoadContinuation(fragment: GtsFilterFragment, refresh: Boolean) {
    try {
        val response = GtsRepository.fetchItems(
            fragment.type,
            fragment.page,
            fragment.pageSize,
            fragment.sort,
            keyword = null,
            category = fragment.category
        )
        if (refresh) {
            fragment.adapter?.replaceItems(response.items)
        } else {
            fragment.adapter?.appendItems(response.items)
        }
        // Example: page 2, pageSize 20, total 50 gives 40 < 50, so hasMore is true and page
        // becomes 3. With total 40, hasMore is false and page stays 2.
        fragment.hasMore = fragment.page * fragment.pageSize < response.total
        if (fragment.hasMore) fragment.page++
        try {
            // Summary errors are caught on their own so they cannot undo items already applied.
            // Unknown type or sort values are shown as their raw strings.
            fragment.view?.findViewById<TextView>(R.id.gts_filter_result_count)?.let { countView ->
                val typeLabel = when (fragment.type) {
                    "characters" -> "角色卡"
                    "presets" -> "预设"
                    "worlds" -> "世界书"
                    "themes" -> "主题"
                    "extensions" -> "插件"
                    else -> fragment.type
                }
                val sortLabel = when (fragment.sort) {
                    "latest" -> "最新上传"
                    "hot" -> "热门推荐"
                    "downloads" -> "导入最多"
                    "rating" -> "评分最高"
                    "likes" -> "点赞最多"
                    "comments" -> "评论最多"
                    else -> fragment.sort
                }
                // A null or blank category shows the fixed default label.
                val categoryLabel = fragment.category?.takeIf { it.isNotBlank() } ?: "全部"
                val summary = typeLabel + " · " + sortLabel + " · " + categoryLabel + " · 共" + response.total + "项"
                countView.text = summary
            }
        } catch (_: Exception) { }
    } catch (_: Exception) {
    } finally {
        // Runs on success and after any swallowed failure, so the spinner always stops and loading
        // is cleared. On a fetch error, items and paging are left as they were.
        fragment.view?.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.gts_detail_swipe_refresh)?.isRefreshing = false
        fragment.loading = false
    }
}

/** Starts filterLoadContinuation; Java launches it with launch(...) and a trailing continuation (unused). */
class FilterLoadContinuation(
    private val fragment: GtsFilterFragment,
    private val refresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = filterLoadContinuation(fragment, refresh)
}
