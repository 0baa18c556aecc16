/*
 * A Runnable for a failed QQ login: it clears LoginActivity's loading state, then shows a short
 * toast with the stored message.
 */
package app.login;

import android.widget.Toast;

import com.zalvenia.guantoushu.LoginActivity;

/**
 * QQ 登录失败（kind 2）：在主线程结束加载状态并提示错误。
 */
public final class QqLoginFailureTask implements Runnable {
    public final LoginActivity activity;
    public final String message;

    /**
     * kind is accepted but not stored.
     */
    public QqLoginFailureTask(LoginActivity activity, int kind, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.setLoading(false);
        Toast.makeText(activity, "QQ登录失败: " + message, Toast.LENGTH_SHORT).show();
    }
}
