/*
 * Routes the login screen's buttons by mode. Mode 0 delegates to submitLogin and mode 2 opens
 * registration. Mode 1 and the default path share one gate: the privacy agreement must be
 * accepted, otherwise PrivacyAgreement.show receives a supplier naming the blocked action, and the
 * agreement checkbox must be ticked. Mode 1 then starts QQ login through the Tencent SDK and
 * reports every failure through the same QqLoginCallback that receives success. The default path
 * builds the SMS reset dialog and wires its send-code, cancel and reset buttons to the dialog's
 * own fields.
 */
package app.login;

import app.common.ByteUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zalvenia.guantoushu.LoginActivity;
import com.zalvenia.guantoushu.R;
import com.zalvenia.guantoushu.RegisterActivity;
import com.tencent.tauth.Tencent;

import java.security.MessageDigest;

/**
 * 登录页按钮点击。0=登录按钮，1=QQ登录按钮，2=注册入口，其他=短信找回密码。
 */
public final class LoginClickListener implements View.OnClickListener {

    /**
     * Any value other than 0, 1 or 2 reaches the SMS reset branch.
     */
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity activity = this.activity;
        int i = mode;
        switch (i) {
            case 0:
                activity.submitLogin();
                break;
            case 1:
                // Checked before the checkbox, so an unaccepted agreement returns without a toast.
                // PRIVACY_DENIED is passed here, while the reset branch passes FORGOT_PASSWORD.
                if (!PrivacyAgreement.isAccepted(activity)) {
                    PrivacyAgreement.show(activity, ErrorCodeSupplier.PRIVACY_DENIED);
                    return;
                }

                CompoundButton qqAgreeBox = activity.agreeCheckBox;
                if (!qqAgreeBox.isChecked()) {
                    Toast.makeText(activity, "请先阅读并勾选《用户服务协议与行为准则》", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Loading is switched on before any check below. Each later failure is therefore
                // reported through qqLoginCallback rather than just returning.
                activity.setLoading(true);
                final QqLoginCallback qqLoginCallback = new QqLoginCallback(activity);

                // 未安装 QQ 时直接回调失败
                try {
                    // getPackageInfo throws when the package is absent. That case is reported with
                    // null tokens, expiry 0 and error qq_not_installed.
                    activity.getPackageManager().getPackageInfo("com.tencent.mobileqq", PackageManager.GET_ACTIVITIES);
                } catch (Exception e) {
                    Log.w("QQLoginManager", "QQ未安装");
                    qqLoginCallback.onLoginResult(null, null, 0L, "qq_not_installed");
                    return;
                }
                Log.d("QQLoginManager", "开始QQ登录，APP_ID: YOUR_QQ_APP_ID");

                // 计算应用签名的 MD5，便于在 QQ 开放平台核对配置
                String signatureMd5;
                // The digest is only logged. An empty signature array or any exception leaves it
                // null, which is logged as null and does not stop the login.
                try {
                    Signature[] signatures = activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                    if (signatures.length != 0) {
                        Signature signature = signatures[0];
                        MessageDigest digest = MessageDigest.getInstance("MD5");
                        digest.update(signature.toByteArray());
                        byte[] digestBytes = digest.digest();
                        signatureMd5 = ByteUtils.toHex(digestBytes);
                    } else {
                        signatureMd5 = null;
                    }
                } catch (Exception e) {
                    Log.e("SignatureUtil", "获取签名失败", e);
                    signatureMd5 = null;
                }
                Log.i("SignatureUtil", "==========================================");
                Log.i("SignatureUtil", "应用包名: " + activity.getPackageName());
                Log.i("SignatureUtil", "应用签名(MD5): " + signatureMd5);
                Log.i("SignatureUtil", "==========================================");
                Log.i("SignatureUtil", "请将上述签名信息填写到 QQ 开放平台的应用配置中");

                Context applicationContext = activity.getApplicationContext();
                // The SDK instance is created on the first QQ click and cached in QqLoginState, so
                // later clicks reuse it.
                Tencent tencent = QqLoginState.tencent;
                if (tencent == null) {
                    tencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext);
                    QqLoginState.tencent = tencent;
                }
                QqLoginListener loginListener = new QqLoginListener(qqLoginCallback);
                // The listener is published in shared state before login starts. This method
                // clears it again only when tencent.login throws.
                QqLoginState.pendingListener = loginListener;
                try {
                    tencent.login(activity, "get_user_info", loginListener);
                } catch (Throwable e) {
                    String message = e.getMessage();
                    qqLoginCallback.onLoginResult(null, null, 0L, message == null ? "qq_invoke_error" : message);
                    QqLoginState.pendingListener = null;
                }
                break;
            case 2:
                activity.startActivity(new Intent(activity, RegisterActivity.class));
                break;
            default:
                if (!PrivacyAgreement.isAccepted(activity)) {
                    PrivacyAgreement.show(activity, ErrorCodeSupplier.FORGOT_PASSWORD);
                    return;
                }
                CompoundButton resetAgreeBox = activity.agreeCheckBox;
                if (!resetAgreeBox.isChecked()) {
                    Toast.makeText(activity, "请先阅读并勾选《用户服务协议与行为准则》", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The EditTexts are handed to the button listeners, which read them at click time,
                // so what the user types later is what gets used.
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_sms_reset, null);
                final EditText phoneEdt = (EditText) dialogView.findViewById(R.id.editTextResetPhone);
                final EditText codeEdt = (EditText) dialogView.findViewById(R.id.editTextResetSmsCode);
                final EditText pwdEdt = (EditText) dialogView.findViewById(R.id.editTextResetNewPassword);
                MaterialButton sendCodeBtn = (MaterialButton) dialogView.findViewById(R.id.btnResetSendCode);

                sendCodeBtn.setOnClickListener(new SendCodeClickListener(phoneEdt, activity, sendCodeBtn));

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle("找回密码（短信）");
                builder.setView(dialogView);
                // Buttons set through the builder close the dialog after their listener runs, so a
                // reset that fails validation still closes it.
                DismissDialogListener cancelListener = new DismissDialogListener(0);
                builder.setNegativeButton("取消", cancelListener);
                ResetPasswordListener resetListener = new ResetPasswordListener(phoneEdt, codeEdt, pwdEdt, activity);
                builder.setPositiveButton("重置", resetListener);

                builder.create().show();
                break;
        }
    }
}
