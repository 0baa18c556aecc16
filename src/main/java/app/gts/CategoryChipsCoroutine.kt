package app.gts

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zalvenia.guantoushu.gts.GtsPublishFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the categories of [type] and fills [ch] with an "全部" chip followed by one chip
 * per non-blank category; the checked chip is reported to [sel].
 * If anything fails, the group is left empty.
 */
internal suspend fun GtsPublishFragment.categoryChipsCoroutine(
    type: String,
    ch: ChipGroup,
    sel: (String) -> Unit
) {
    try {
        val categories = withContext(Dispatchers.IO) {
            GtsRepository.fetchCategories(type)
        }
        // Clearing first stops a reload from duplicating chips.
        ch.removeAllViews()
        // The empty tag makes "全部" report "", the same value as when no chip is checked.
        val allChip = createChip("全部", "")
        ch.addView(allChip)
        ch.check(allChip.id)
        for (c in categories) {
            if (!c.name.isBlank()) {
                val category = c.name
                val chip = createChip(category, category)
                ch.addView(chip)
            }
        }
        // The listener is attached after the initial check, so checking "全部" above does not call
        // sel.
        ch.setOnCheckedStateChangeListener { group, checkedIds ->
            val chip = checkedIds.firstOrNull()?.let { group.findViewById<Chip>(it) }
            sel(chip?.tag as? String ?: "")
        }
    } catch (e: Exception) {
        ch.removeAllViews()
    }
}
