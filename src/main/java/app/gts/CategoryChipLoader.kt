/*
 * Fetches the categories for one type off the main thread and rebuilds the edit screen's chip
 * group from them. The chip whose name matches the current selection is checked. Java launches it
 * as a coroutine block, and invoke just runs run.
 */
package app.gts

import com.google.android.material.chip.Chip
import com.zalvenia.guantoushu.gts.GtsEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 编辑页「拉取分类」的异步任务。 */
class CategoryChipLoader(
    private val type: String,
    private val editFragment: GtsEditFragment,
    private val selectedCategory: String,
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(type: String, editFragment: GtsEditFragment, selectedCategory: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(type, editFragment, selectedCategory)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val categories = try {
            // If the fetch throws, the task returns without touching the chip group, so the chips
            // already shown stay as they were.
            withContext(Dispatchers.IO) { GtsRepository.fetchCategories(type) }
        } catch (_: Exception) {
            return
        }
        try {
            // Clearing first means each run replaces the chips rather than appending to them; a
            // failure partway leaves only the chips added so far.
            editFragment.chipCategories.removeAllViews()
            categories.forEach { c ->
                val chip = Chip(editFragment.requireActivity(), null).apply {
                    // A category named A with count 12 reads "A (12)"; the checked state below
                    // needs an exact, case-sensitive name match.
                    text = "${c.name} (${c.count})"
                    isCheckable = true
                    isChecked = c.name == selectedCategory
                }
                editFragment.chipCategories.addView(chip)
            }
        } catch (_: Exception) {
        }
    }
}
