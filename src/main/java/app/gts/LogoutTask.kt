package app.gts

import app.account.CsrfToken
import app.login.JsResultCallback
import com.zalvenia.guantoushu.gts.GtsProfileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 退出登录的异步任务。
 * 调用后端退出 -> 清 WebView Cookie -> 清会话 Cookie 存储 -> 跳回登录页。
 * 任一步骤异常都会被吞掉。
 */
class LogoutTask(private val profileFragment: GtsProfileFragment) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(profileFragment: GtsProfileFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(profileFragment)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        // A failed server logout must not block local cleanup, so each step has its own catch.
        try {
            // If the token fetch throws, Logout is skipped and cleanup still runs.
            val csrf = CsrfToken.fetch()
            withContext(Dispatchers.IO) {
                app.account.logout(csrf)
            }
        } catch (_: Exception) {
            // ignore, continue to clear local session
        }

        // Clear WebView cookies, waiting up to 1s for completion
        try {
            var cookieManager = android.webkit.CookieManager.getInstance()
            val latch = java.util.concurrent.CountDownLatch(1)
            @Suppress("UNCHECKED_CAST") cookieManager.removeAllCookies(JsResultCallback(1, latch) as android.webkit.ValueCallback<Boolean>)
            try {
                // Blocks the current thread for at most 1000 ms. A timeout result is ignored and
                // the flush still happens.
                latch.await(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
            } catch (_: Exception) {
            }
            // Persists the cookie removal to storage.
            cookieManager.flush()
        } catch (_: Exception) {
        }

        // Clear locally persisted cookie/session storage
        try {
            // requireActivity throws when detached. The catch lets navigation still be attempted.
            val prefs = profileFragment.requireActivity().getSharedPreferences("session_cookie_store", android.content.Context.MODE_PRIVATE)
            // apply writes asynchronously, so the file may update after navigation starts.
            prefs.edit().remove("cookie").apply()
        } catch (_: Exception) {
        }

        // Navigate back to LoginActivity and clear activity backstack
        try {
            val intent = android.content.Intent(profileFragment.requireActivity(), com.zalvenia.guantoushu.LoginActivity::class.java)
            // CLEAR_TASK needs NEW_TASK. Together they drop the existing task so Back cannot
            // return to the profile.
            intent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            profileFragment.startActivity(intent)
        } catch (e: Exception) {
            // This is the only step whose failure is logged.
            android.util.Log.e("GtsProfileFragment", "Logout navigation failed", e)
        }
    }
}
