package app.gts

import com.zalvenia.guantoushu.gts.GtsSearchFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Starts searchLoadCoroutine; Java launches it with launch(...); the continuation comes first here (unused). */
class SearchLoadContinuation(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: GtsSearchFragment,
    private val isRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.searchLoadCoroutine(isRefresh)
}

/** Starts delayedRefreshCoroutine; Java launches it with launch(...); the continuation comes first here (unused). */
class SearchRefreshContinuation(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: GtsSearchFragment,
    private val immediate: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.delayedRefreshCoroutine(immediate)
}
