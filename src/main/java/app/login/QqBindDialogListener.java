/*
 * Handles the buttons of a dialog offered after QQ authorization. Both modes dismiss the dialog
 * and copy openId, accessToken and expiresIn into the LoginActivity's qq fields. Mode 0 then opens
 * RegisterActivity with those values as the extras qq_open_id, qq_access_token and qq_expires_in,
 * while any other mode only shows a long toast.
 */
package app.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.zalvenia.guantoushu.LoginActivity;
import com.zalvenia.guantoushu.RegisterActivity;

/**
 * QQ 登录后的对话框按钮：先保存 QQ 授权信息，mode=0 跳转注册页，其他提示用账号密码登录以完成绑定。
 */
public final class QqBindDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final LoginActivity activity;
    public final String openId;
    public final String accessToken;
    /**
     * Passed on unchanged, as a long, both to the activity field and to the intent extra.
     */
    public final long expiresIn;

    public QqBindDialogListener(LoginActivity activity, String openId, String accessToken, long expiresIn, int i) {
        this.mode = i;
        this.activity = activity;
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int i = mode;
        switch (i) {
            case 0:
                dialog.dismiss();
                LoginActivity activity = this.activity;
                activity.qqOpenId = openId;
                activity.qqAccessToken = accessToken;
                activity.qqExpiresIn = expiresIn;
                Intent intent = new Intent(activity, RegisterActivity.class);
                // The extras are read back from the activity fields that were just assigned, so
                // they equal this listener's own values.
                intent.putExtra("qq_open_id", activity.qqOpenId);
                intent.putExtra("qq_access_token", activity.qqAccessToken);
                intent.putExtra("qq_expires_in", activity.qqExpiresIn);
                activity.startActivity(intent);
                break;
            default:
                dialog.dismiss();
                LoginActivity activity2 = this.activity;
                activity2.qqOpenId = openId;
                activity2.qqAccessToken = accessToken;
                activity2.qqExpiresIn = expiresIn;
                Toast.makeText(activity2, "请使用账号密码登录以完成绑定", Toast.LENGTH_LONG).show();
        }
    }
}
