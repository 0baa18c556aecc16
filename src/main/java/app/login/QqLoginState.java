package app.login;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/** The QQ login state that LoginClickListener starts and LoginActivity's activity result ends. */
public final class QqLoginState {
    private QqLoginState() {
    }

    /** The QQ SDK instance, made on the first QQ login click. */
    public static Tencent tencent;

    /** The listener of the QQ login in progress, for the SDK's activity result. */
    public static IUiListener pendingListener;
}
