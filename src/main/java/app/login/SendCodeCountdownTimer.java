/*
 * Runs a 60-second countdown on the register screen's send-code button. Each tick shows the
 * remaining seconds, and at the end the original label is restored, the button is re-enabled and
 * the activity's timer reference is cleared.
 */
package app.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.zalvenia.guantoushu.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SendCodeCountdownTimer extends CountDownTimer {
    public final RegisterActivity activity;

    public SendCodeCountdownTimer(RegisterActivity activity) {
        // The countdown totals 60000 ms, with one tick every 1000 ms.
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        RegisterActivity registerActivity = activity;
        TextView textView = registerActivity.btnSendCode;
        // btnSendCode must be initialized before the timer ends, or the Kotlin helper throws.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSendCode");
            throw null;
        }
        textView.setText("获取验证码");
        View view = registerActivity.btnSendCode;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSendCode");
            throw null;
        }
        view.setEnabled(true);
        // Clearing the reference lets the activity see that no countdown is running.
        registerActivity.countDownTimer = null;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates; for example, 59850 ms shows as "59s".
        int seconds = (int) (millisUntilFinished / 1000);
        TextView textView = activity.btnSendCode;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSendCode");
            throw null;
        }
        textView.setText(seconds + "s");
    }
}
