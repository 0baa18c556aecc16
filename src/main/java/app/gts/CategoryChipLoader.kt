package app.gts

import com.google.android.material.chip.Chip
import com.zalvenia.guantoushu.gts.GtsEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 编辑页「拉取分类」的异步任务。 */
class CategoryChipLoader(
    private val type: String,
    private val editFragment: GtsEditFragment,
    private val selectedCategory: String,
) {
    suspend fun run() {
        // A failed fetch returns early and leaves the existing chips untouched.
        val categories = try {
            withContext(Dispatchers.IO) { ApiConfig.fetchCategoryList(type) }
        } catch (_: Exception) {
            return
        }
        try {
            // Clearing first keeps repeated runs from stacking duplicate chips.
            editFragment.chipCategories.removeAllViews()
            categories.forEach { c ->
                val chip = Chip(editFragment.requireActivity(), null).apply {
                    // For example "Tools (12)".
                    text = "${c.name} (${c.count})"
                    isCheckable = true
                    // Exact, case-sensitive name match. Several chips with the same name would all
                    // be checked.
                    isChecked = c.name == selectedCategory
                }
                editFragment.chipCategories.addView(chip)
            }
        } catch (_: Exception) {
        }
    }
}
