/*
 * Reads the reset dialog's phone, code and password fields, trimming each and treating missing
 * text as empty. It then checks them in order: phone, then code, then password length. The first
 * failing check shows a toast and stops. Only when all three pass does it turn on the activity's
 * loading state and launch ResetPasswordFlow in the activity's lifecycle scope with the trimmed
 * values.
 */
package app.login;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.zalvenia.guantoushu.LoginActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

/**
 * 找回密码对话框"重置"按钮：校验输入后发起重置密码流程。
 */
public final class ResetPasswordListener implements DialogInterface.OnClickListener {

    public final EditText phoneEdt;
    public final EditText codeEdt;
    public final EditText pwdEdt;
    public final LoginActivity activity;

    public ResetPasswordListener(EditText phoneEdt, EditText codeEdt, EditText pwdEdt, LoginActivity activity) {
        this.phoneEdt = phoneEdt;
        this.codeEdt = codeEdt;
        this.pwdEdt = pwdEdt;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity activity = this.activity;
        Editable phoneEditable = phoneEdt.getText();
        // Trimming removes leading and trailing whitespace, so a field holding only spaces counts
        // as empty.
        String phone = phoneEditable != null ? StringsKt.trim(phoneEditable.toString()).toString() : null;
        if (phone == null) phone = "";
        Editable codeEditable = codeEdt.getText();
        String code = codeEditable != null ? StringsKt.trim(codeEditable.toString()).toString() : null;
        if (code == null) code = "";
        Editable pwdEditable = pwdEdt.getText();
        String pwd = pwdEditable != null ? StringsKt.trim(pwdEditable.toString()).toString() : null;
        if (pwd == null) pwd = "";

        if (phone.length() == 0) {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (code.length() == 0) {
            Toast.makeText(activity, "请输入短信验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Length is counted after trimming, so "  12345 " (5 characters) is rejected and "123456"
        // passes. There is no upper bound or content check here.
        if (pwd.length() < 6) {
            Toast.makeText(activity, "新密码至少6位", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.setLoading(true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordFlow(phone, code, pwd, activity, null));
    }
}
