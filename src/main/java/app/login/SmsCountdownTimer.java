/*
 * Counts down 60 seconds in one-second ticks, showing the remaining seconds on the button. At the
 * end it restores the label, re-enables the button and clears the activity's countDownTimer
 * reference.
 */
package app.login;

import android.os.CountDownTimer;

import com.google.android.material.button.MaterialButton;
import com.zalvenia.guantoushu.LoginActivity;

/**
 * "获取验证码"按钮的 60 秒倒计时器。
 */
public final class SmsCountdownTimer extends CountDownTimer {
    public final MaterialButton button;
    public final LoginActivity activity;

    public SmsCountdownTimer(MaterialButton button, LoginActivity activity) {
        super(60000L, 1000L);
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.button.setText("获取验证码");
        this.button.setEnabled(true);
        this.activity.countDownTimer = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59400 ms remaining shows 59s.
        this.button.setText(String.valueOf((int) (millisUntilFinished / 1000)) + "s");
    }
}
