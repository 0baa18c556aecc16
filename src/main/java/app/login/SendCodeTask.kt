/*
 * Sends an SMS code for registration or for a password reset. Both tasks share one helper that
 * fetches a ticket, calls SendSmsCode on the IO dispatcher and turns any exception into a message.
 * Each task either toasts that message and stops, or disables its button, stores the started
 * countdown on the activity and confirms with a toast.
 */
package app.login

import android.widget.Toast
import app.account.CsrfToken
import app.account.SendSmsCode
import com.zalvenia.guantoushu.LoginActivity
import com.zalvenia.guantoushu.RegisterActivity
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** 发送短信验证码（scene 为 "register" 或 "reset"），返回失败时的提示；成功时为 null。 */
private suspend fun sendSmsCode(scene: String, phone: String): String? = try {
    val ticket = CsrfToken.fetch()
    // The task's result is ignored, so only a thrown exception counts as a failure.
    withContext(Dispatchers.IO) { SendSmsCode(ticket, scene, phone, null, null).invokeSuspend(Unit) }
    null
} catch (e: Exception) {
    // A message containing rate_limited, such as "429 rate_limited", gets the fixed too-frequent
    // text. A null message matches nothing and shows as "发送失败: null".
    if ("rate_limited" in (e.message ?: "")) "操作太频繁，请稍后再试" else "发送失败: ${e.message}"
}

/** 注册页"获取验证码"：发送 register 短信，成功后按钮进入 60 秒倒计时。 */
class SendCodeTask(
    private val phone: String,
    private val activity: RegisterActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val error = sendSmsCode("register", phone)
        if (error != null) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
            return
        }
        // The button is disabled only after a successful send, so a failed send can be retried at
        // once.
        activity.btnSendCode.isEnabled = false
        activity.countDownTimer = SendCodeCountdownTimer(activity).start()
        Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show()
    }
}

/** 找回密码对话框"获取验证码"：发送 reset 短信，成功后按钮进入 60 秒倒计时。 */
class SendCodeCoroutine(
    private val phone: String,
    private val activity: LoginActivity,
    private val button: MaterialButton,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val error = sendSmsCode("reset", phone)
        if (error != null) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
            return
        }
        button.isEnabled = false
        activity.countDownTimer = SmsCountdownTimer(button, activity).start()
        Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show()
    }
}
