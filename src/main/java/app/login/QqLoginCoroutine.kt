/*
 * Runs the native QQ login after the user authorises. It fetches a ticket, sends the QQ
 * credentials on the IO dispatcher, and reads the JSON reply's bound flag to choose the next step.
 * Any exception becomes a long toast, and the loading state is cleared in finally.
 */
package app.login

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.account.CsrfToken
import app.account.QqNativeLogin
import com.zalvenia.guantoushu.LoginActivity
import com.zalvenia.guantoushu.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * QQ 授权后的原生登录：已绑定账号则进入商城，未绑定则让用户选择注册新账号或登录已有账号以完成绑定。
 */
class QqLoginCoroutine(
    private val openId: String,
    private val accessToken: String,
    private val expiresIn: Long,
    private val activity: LoginActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            // Runs before the dispatcher switch, and a failure here skips the login call and goes
            // to the catch.
            val ticket = CsrfToken.fetch()
            val result = withContext(Dispatchers.IO) {
                // If the task returns anything but a JSONObject, this cast throws
                // ClassCastException, which the catch below handles.
                QqNativeLogin(ticket, openId, accessToken, expiresIn, null).invokeSuspend(Unit) as JSONObject
            }
            // A missing bound key counts as false, so the bind dialog is shown.
            if (result.optBoolean("bound", false)) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            } else {
                // Both buttons carry the same credentials, and the last argument, 0 or 1, picks
                // the listener's branch.
                AlertDialog.Builder(activity)
                    .setTitle("绑定账号")
                    .setMessage("该 QQ 尚未绑定账号，请注册新账号，或登录已有账号完成绑定。")
                    .setPositiveButton("注册新账号", QqBindDialogListener(activity, openId, accessToken, expiresIn, 0))
                    .setNegativeButton("登录已有账号", QqBindDialogListener(activity, openId, accessToken, expiresIn, 1))
                    .show()
            }
        } catch (e: Exception) {
            Toast.makeText(activity, "QQ登录失败: ${e.message}", Toast.LENGTH_LONG).show()
        } finally {
            // Clears the loading state after success, after the dialog is shown, and after a
            // caught failure.
            activity.setLoading(false)
        }
    }
}
