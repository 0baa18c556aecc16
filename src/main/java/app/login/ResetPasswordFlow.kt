/*
 * Resets a password by fetching a CSRF ticket, verifying the SMS code for the "reset" purpose, and
 * sending the returned token with the new password. The same ticket is used for both calls. Errors
 * are mapped to a toast by message substring, and loading is cleared in every case. On success
 * only a toast is shown and the activity stays open. ResetPasswordFlow wraps the call as a
 * suspend-function object.
 */
package app.login

import android.widget.Toast
import app.account.CsrfToken
import app.account.recoverPhonePassword
import app.account.verifySmsCode
import com.zalvenia.guantoushu.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginActivity.resetPasswordFlow(
    handle: String, code: String, newPassword: String
) {
    try {
        val ticket = CsrfToken.fetch()
        val verifyResult = withContext(Dispatchers.IO) {
            // handle is sent in the phone position of verifySmsCode.
            verifySmsCode(ticket, "reset", handle, code, null)
        }
        val token = verifyResult.optString("token")
        // A missing token ends in the generic reset-failure branch, because "verify_failed"
        // matches none of the listed codes.
        if (token.isNullOrEmpty()) throw RuntimeException("verify_failed")

        withContext(Dispatchers.IO) { recoverPhonePassword(ticket, token, newPassword) }
        Toast.makeText(this, "已重置，请使用新密码登录", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        val msg = e.message ?: ""
        val friendly = when {
            "incorrect_code" in msg -> "验证码错误"
            "code_expired" in msg -> "验证码已过期"
            "rate_limited" in msg -> "操作太频繁，请稍后再试"
            else -> "重置失败: ${e.message}"
        }
        Toast.makeText(this, friendly, Toast.LENGTH_LONG).show()
    } finally {
        setLoading(false)
    }
}

/** Starts resetPasswordFlow; Java launches it with launch(...) and a trailing continuation (unused). */
class ResetPasswordFlow(
    private val phone: String,
    private val code: String,
    private val newPassword: String,
    private val activity: LoginActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the phone field is passed as the handle.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = activity.resetPasswordFlow(phone, code, newPassword)
}
