/*
 * Loads four lists for fragment.category from GtsRepository, one request after another: five hot
 * items for the banner, then six each sorted by hot, latest and likes. It pushes them into the
 * nested adapters of fragment.gridAdapter and copies the fragment's sort and category filter onto
 * it. Then it starts a loop, tied to the fragment's view lifecycle, that advances the banner pager
 * every four seconds. An exception before the loop starts silently skips every remaining step.
 */
package app.gts

import androidx.lifecycle.lifecycleScope
import com.zalvenia.guantoushu.gts.GtsFeedFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadFeedListsJob(
    private val fragment: GtsFeedFragment
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(fragment: GtsFeedFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        try {
            // Because the requests run in sequence, a failure in any one of them skips all UI
            // updates below, even for lists that were already fetched.
            val bannerItems = GtsRepository.fetchItems(type = fragment.category, page = 1, pageSize = 5, sort = "hot", keyword = null, category = null).items
            val hotItems = GtsRepository.fetchItems(type = fragment.category, page = 1, pageSize = 6, sort = "hot", keyword = null, category = null).items
            val latestItems = GtsRepository.fetchItems(type = fragment.category, page = 1, pageSize = 6, sort = "latest", keyword = null, category = null).items
            val likesItems = GtsRepository.fetchItems(type = fragment.category, page = 1, pageSize = 6, sort = "likes", keyword = null, category = null).items

            // When gridAdapter is null, each of these blocks is skipped and the fetched lists are
            // discarded.
            fragment.gridAdapter?.apply {
                bannerAdapter.items.clear()
                bannerAdapter.items.addAll(bannerItems)
                bannerAdapter.notifyDataSetChanged()
                // Each block re-notifies position 0 of the outer adapter, so that row rebinds with
                // the new nested data.
                notifyItemChanged(0)
            }
            fragment.gridAdapter?.apply {
                hotAdapter.replaceItems(hotItems)
                latestAdapter.replaceItems(latestItems)
                likesAdapter.replaceItems(likesItems)
                notifyItemChanged(0)
            }

            // Update current sort and category
            fragment.gridAdapter?.apply {
                this.sort = fragment.sort
                this.category = fragment.categoryFilter
                notifyItemChanged(0)
            }

            // start auto-scroll for banner
            try {
                // The previous auto-scroll loop is cancelled first, so repeated loads leave only
                // one loop running.
                fragment.loadJob?.cancel()
            } catch (_: Exception) {}
            // Because the loop runs in viewLifecycleOwner's lifecycleScope, it is cancelled when
            // the fragment's view is destroyed.
            fragment.loadJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                while (isActive) {
                    delay(4000)
                    // If the pager or its adapter is missing, this tick is skipped and the loop
                    // waits another 4000 ms.
                    val pager = fragment.gridAdapter?.pager ?: continue
                    val adapter = pager.adapter ?: continue
                    val count = adapter.itemCount
                    // With zero or one banner item there is nothing to scroll to.
                    if (count > 1) {
                        // Wraps around to the start: with count 5 and currentItem 4, next is
                        // (4+1)%5 = 0.
                        val next = (pager.currentItem + 1) % count
                        try {
                            pager.setCurrentItem(next, true)
                        } catch (_: Exception) {
                            // ignore UI problems
                        }
                    }
                }
            }

        } catch (_: Exception) {
        }
    }
}
