// Stand-in for the QQ Connect SDK's com.tencent.tauth.Tencent, which no registry serves. It opens
// nothing: login() answers at once through the listener, with cancel, unless a test staged a QQ
// result with stageLoginResult(). Only the members the app calls are here.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static JSONObject staged;

    private Tencent() {
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Makes the next login() report this QQ authorization (as the SDK's JSON answer). */
    public static synchronized void stageLoginResult(String openId, String accessToken, long expiresIn) {
        try {
            staged = new JSONObject().put("openid", openId).put("access_token", accessToken)
                    .put("expires_in", expiresIn);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject result;
        synchronized (Tencent.class) {
            result = staged;
            staged = null;
        }
        if (result == null) {
            listener.onCancel();
        } else {
            listener.onComplete(result);
        }
        return 0;
    }

    /** Nothing was started, so no result of this stand-in arrives through onActivityResult. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
