/*
 * Checks the session with SessionPingTask on IO, then on the launching dispatcher either loads the
 * home URL in the web view or opens the native login screen.
 */
package app.login

import com.zalvenia.guantoushu.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * 站点登录页被拦截时的自动登录：会话仍有效则回到首页，否则打开原生登录页。
 */
class LoginRedirectCoroutine(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The blocking ping stays off the caller's thread.
        val valid = withContext(Dispatchers.IO) { SessionPingTask(null).invokeSuspend(Unit) as Boolean }
        if (valid) {
            activity.webView.loadUrl(MainActivity.getHomeUrl())
        } else {
            activity.openLoginScreen()
        }
    }
}
