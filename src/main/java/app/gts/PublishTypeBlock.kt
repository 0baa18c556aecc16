package app.gts

import com.google.android.material.chip.ChipGroup
import com.zalvenia.guantoushu.gts.GtsPublishFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts categoryChipsCoroutine; Java launches it with launch(...) and a trailing continuation
 * (unused). The selection callback is a Java Function1, hence (String) -> Any?.
 */
class PublishTypeBlock(
    private val type: String,
    private val chips: ChipGroup,
    private val fragment: GtsPublishFragment,
    private val selection: (String) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.categoryChipsCoroutine(type, chips) { value: String -> selection(value) }
}
