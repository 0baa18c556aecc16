/*
 * Supplies category chips for the filter screen. It reuses the fragment's cached list, or else
 * fetches categories for the fragment's type on IO and caches them. It then fills the chip group.
 */
package app.gts

import com.google.android.material.chip.ChipGroup
import com.zalvenia.guantoushu.R
import com.zalvenia.guantoushu.gts.GtsFilterFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun tagLoadContinuation(fragment: GtsFilterFragment) {
    val categories: List<GtsCategory> = try {
        val cached = fragment.items
        if (cached != null) {
            cached
        } else {
            val loaded = withContext(Dispatchers.IO) {
                CategoryListFetcher(fragment.type)
            }
            // The list is cached only after a successful fetch, so after a failure the next call
            // fetches again.
            fragment.items = loaded
            loaded
        }
    } catch (_: Exception) {
        // On a fetch failure the function returns early and leaves the chips untouched.
        return
    }
    try {
        fragment.view?.findViewById<ChipGroup>(R.id.gts_filter_category_chips)?.let { group ->
            fragment.populateCategoryChips(group, categories)
        }
    } catch (_: Exception) {
    }
}

/** Starts tagLoadContinuation; Java launches it with launch(...) and a trailing continuation (unused). */
class TagLoadContinuation(
    private val fragment: GtsFilterFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; invoke only delegates to the top-level function.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = tagLoadContinuation(fragment)
}
