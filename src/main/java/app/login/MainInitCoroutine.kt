/*
 * A coroutine body that hands one session task to the IO dispatcher; neither constructor argument
 * is kept.
 */
package app.login

import com.zalvenia.guantoushu.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * MainActivity 每次恢复时的会话检查：ping 会话（?extend=1 同时续期）。
 * 会话失效时由站点的登录页触发 LoginRedirectCoroutine。
 */
class MainInitCoroutine(
    @Suppress("UNUSED_PARAMETER") activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The caller suspends until the task returns, and its result is discarded.
        withContext(Dispatchers.IO) { SessionPingTask(null).invokeSuspend(Unit) }
    }
}
