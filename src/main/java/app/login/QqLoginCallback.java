/*
 * Decides whether a QQ login result is a success. Success needs errMsg to be null and both openId
 * and accessToken to be non-empty. Success launches QqLoginCoroutine in the activity's lifecycle
 * scope, so it is cancelled if the activity is destroyed. Any other combination posts
 * QqLoginFailureTask with mode 2 and errMsg to the UI thread.
 */
package app.login;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.zalvenia.guantoushu.LoginActivity;

public final class QqLoginCallback extends Lambda implements Function4 {
    public final LoginActivity activity;

    public QqLoginCallback(LoginActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object openId, Object accessToken, Object expiresIn, Object errMsg) {
        onLoginResult((String) openId, (String) accessToken, (Long) expiresIn, (String) errMsg);
        return Unit.INSTANCE;
    }

    public final void onLoginResult(String openId, String accessToken, Long expiresIn, String errMsg) {
        // Unboxing throws NullPointerException for a null expiresIn, which is why the failure
        // calls in LoginClickListener pass 0L.
        long expiresInLong = expiresIn;
        LoginActivity activity = this.activity;
        if (errMsg == null && openId != null && openId.length() != 0 && accessToken != null && accessToken.length() != 0) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QqLoginCoroutine(openId, accessToken, expiresInLong, this.activity, null));
        } else {
            activity.runOnUiThread(new QqLoginFailureTask(activity, 2, errMsg));
        }
    }
}
