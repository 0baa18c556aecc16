/*
 * Helpers the JS bridge calls: opening the login screen in a fresh task, and setting the status
 * bar style.
 */
package app.login

import android.app.Activity
import android.content.Intent
import com.zalvenia.guantoushu.LoginActivity

/** 打开登录页并清空任务栈（同 LogoutTask）。 */
fun Activity.startLoginActivity() {
    startActivity(Intent(this, LoginActivity::class.java).apply {
        // CLEAR_TASK takes effect only together with NEW_TASK.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    })
}

/** 状态栏颜色与明暗（ActionRunnable 的 0 号动作）。 */
fun JsBridge.applyStatusBarStyle(color: String?, style: String?) {
    ActionRunnable(this, color, style, 0).run()
}
