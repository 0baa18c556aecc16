/*
 * Logs in with handle and password, then, if a QQ open id and access token are pending on the
 * activity, links QQ before opening MainActivity. A failed link only changes the toast; a failed
 * login keeps the user on the login screen.
 */
package app.login

import android.content.Intent
import android.widget.Toast
import app.account.CsrfToken
import app.account.LoginWithPassword
import app.account.qqNativeLink
import com.zalvenia.guantoushu.LoginActivity
import com.zalvenia.guantoushu.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * 账号密码登录；QQ 授权待绑定时（QqBindDialogListener 暂存在 activity 上）登录后绑定 QQ，然后进入商城。
 */
class BindLoginCoroutine(
    private val handle: String,
    private val password: String,
    private val activity: LoginActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val ticket = CsrfToken.fetch()
            // An exception here skips the QQ step and the navigation and reaches the outer catch.
            withContext(Dispatchers.IO) { LoginWithPassword(ticket, handle, password, null).invokeSuspend(Unit) }
            val openId = activity.qqOpenId
            val accessToken = activity.qqAccessToken
            // Both values must be non-empty; otherwise the login goes straight on to the shop.
            if (!openId.isNullOrEmpty() && !accessToken.isNullOrEmpty()) {
                try {
                    // The link request gets its own freshly fetched token.
                    val csrfForLink = CsrfToken.fetch()
                    withContext(Dispatchers.IO) {
                        qqNativeLink(csrfForLink, openId, accessToken, activity.qqExpiresIn)
                    }
                    Toast.makeText(activity, "登录并绑定成功", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // This inner catch keeps a link failure from undoing the login, so navigation
                    // still follows.
                    Toast.makeText(activity, "登录成功，但绑定失败: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        } catch (e: Exception) {
            Toast.makeText(activity, "登录失败: ${e.message}", Toast.LENGTH_LONG).show()
        } finally {
            // Clears the loading state on every path, including failure.
            activity.setLoading(false)
        }
    }
}
