/*
 * Turns the QQ SDK's three callbacks into one QqLoginCallback call with (openId, accessToken,
 * expiresIn, error), where error is null only when a JSON response arrives.
 */
package app.login;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 登录结果：授权成功时把 openid、access_token、expires_in 交给回调，失败或取消时交出错误。
 */
public final class QqLoginListener implements IUiListener {
    public final QqLoginCallback callback;

    public QqLoginListener(QqLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Object response) {
        // A null or non-JSON response is reported as qq_empty_response.
        JSONObject json = response instanceof JSONObject ? (JSONObject) response : null;
        if (json == null) {
            callback.onLoginResult(null, null, 0L, "qq_empty_response");
            return;
        }
        // Missing keys arrive as null and 0 with no error, so a success can still carry null ids.
        callback.onLoginResult(json.optString("openid", null), json.optString("access_token", null),
                json.optLong("expires_in", 0L), null);
    }

    @Override
    public void onError(UiError error) {
        callback.onLoginResult(null, null, 0L, error != null && error.errorMessage != null ? error.errorMessage : "qq_error");
    }

    @Override
    public void onCancel() {
        callback.onLoginResult(null, null, 0L, "qq_cancel");
    }
}
