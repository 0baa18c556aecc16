/*
 * Registers a phone account through server steps that share one CSRF ticket. It first verifies the
 * SMS code for the "register" purpose, then trades the returned token for the new account. If qq
 * credentials are stored, it then links them using a fresh ticket. Network calls run on
 * Dispatchers.IO, while toasts and navigation run back on the caller's dispatcher. Any failure
 * before linking becomes one toast chosen by substring, and the loading state is cleared in every
 * case.
 */
package app.login

import android.content.Intent
import android.widget.Toast
import app.account.CsrfToken
import app.account.qqNativeLink
import app.account.registerPhone
import app.account.verifySmsCode
import com.zalvenia.guantoushu.MainActivity
import com.zalvenia.guantoushu.RegisterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RegisterActivity.registerFlow(
    handle: String, password: String, inviteCode: String?, code: String, phone: String?
) {
    try {
        val ticket = CsrfToken.fetch()
        val verifyResult = withContext(Dispatchers.IO) {
            verifySmsCode(ticket, "register", phone, code, null)
        }
        val token = verifyResult.optString("token")
        // A missing token becomes an exception so it reaches the error mapping below;
        // "verify_failed" matches no case there and shows the generic failure text.
        if (token.isNullOrEmpty()) throw RuntimeException("verify_failed")

        withContext(Dispatchers.IO) { registerPhone(ticket, token, handle, password, inviteCode) }

        // 有 QQ OAuth 则注册后自动绑定
        val openId = qqOpenId
        val accessToken = qqAccessToken
        val expiresIn = qqExpiresIn
        // Linking needs both openId and accessToken to be present, and expiresIn is passed through
        // without a check.
        if (!openId.isNullOrEmpty() && !accessToken.isNullOrEmpty()) {
            try {
                val csrfForLink = CsrfToken.fetch()
                withContext(Dispatchers.IO) {
                    qqNativeLink(csrfForLink, openId, accessToken, expiresIn)
                }
                Toast.makeText(this, "注册并绑定成功", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(this, "注册成功，但绑定失败: ${e.message}", Toast.LENGTH_LONG).show()
            } finally {
                // Navigation sits in finally, so a failed link only changes the toast and the user
                // still moves on to MainActivity.
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        } else {
            Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    } catch (e: Exception) {
        val msg = e.message ?: ""
        // The first matching substring wins. For example, a message containing both
        // "incorrect_code" and "rate_limited" shows the incorrect-code text.
        val friendly = when {
            "incorrect_code" in msg -> "验证码错误"
            "code_expired" in msg -> "验证码已过期"
            "handle_taken" in msg -> "该账号已被占用"
            "phone_taken" in msg -> "手机号已被使用"
            "bad_handle" in msg -> "账号不合法"
            "weak_password" in msg -> "密码过于简单"
            "rate_limited" in msg -> "操作太频繁，请稍后再试"
            else -> "注册失败: ${e.message}"
        }
        Toast.makeText(this, friendly, Toast.LENGTH_LONG).show()
    } finally {
        // Runs after both success and failure, so the loading state never stays on.
        setLoading(false)
    }
}
