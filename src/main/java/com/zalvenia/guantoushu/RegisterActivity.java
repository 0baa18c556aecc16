package com.zalvenia.guantoushu;

import app.login.EditorActionListener;
import app.login.ErrorCodeSupplier;
import app.login.PrivacyAgreement;
import app.login.RegisterClickListener;
import app.login.RegisterTask;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Registration screen. All view fields are bound in onCreate, and the other methods assume that
 * has already run. The qq fields come from the launching intent.
 */
public final class RegisterActivity extends AppCompatActivity {
    public static final int CLASS_INIT = 0;
    public EditText etHandle;
    public EditText etName;
    public EditText etPassword;
    public EditText etConfirm;
    public EditText etPhone;
    public EditText etCode;
    public Button btnRegister;
    public Button btnSendCode;
    public ProgressBar progress;
    public CheckBox agreeChk;
    public TextView tvAgreement;
    public String qqOpenId;
    public String qqAccessToken;
    public long qqExpiresIn;
    public CountDownTimer countDownTimer;

    /**
     * Shows the progress bar (0 is VISIBLE, 8 is GONE) and disables the buttons while a request
     * runs. Every view must already be bound, because a null field ends in throw null, which
     * raises a NullPointerException.
     */
    public final void setLoading(boolean loading) {
        View view = this.progress;
        if (view != null) {
            view.setVisibility(loading ? View.VISIBLE : View.GONE);
            View view3 = this.btnRegister;
            if (view3 != null) {
                view3.setEnabled(!loading);
                View view4 = this.btnSendCode;
                if (view4 != null) {
                    // The send-code button stays disabled while the countdown runs
                    view4.setEnabled(!loading && this.countDownTimer == null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("btnSendCode");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btnRegister");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progress");
        throw null;
    }

    /**
     * Checks run in a fixed order: agreement box, password length, password match, handle format,
     * phone, then code. The first failure shows a toast and returns, and nothing is sent. A blank
     * handle or name is passed on as null, not "". Password, confirm, phone and code fall back to
     * "" when the field has no text.
     */
    public final void submitRegister() {
        EditText handleInput = this.etHandle;
        if (handleInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etHandle");
            throw null;
        }
        Editable handleText = handleInput.getText();
        String handle = null;
        if (handleText != null) {
            String trimmed = StringsKt.trim(handleText.toString()).toString();
            if (trimmed.length() != 0) {
                handle = trimmed;
            }
        }
        EditText nameInput = this.etName;
        if (nameInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etName");
            throw null;
        }
        Editable nameText = nameInput.getText();
        String name = null;
        if (nameText != null) {
            String trimmed = StringsKt.trim(nameText.toString()).toString();
            if (trimmed.length() != 0) {
                name = trimmed;
            }
        }
        EditText passwordInput = this.etPassword;
        if (passwordInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPassword");
            throw null;
        }
        Editable passwordText = passwordInput.getText();
        String password = passwordText != null ? StringsKt.trim(passwordText.toString()).toString() : "";
        EditText confirmInput = this.etConfirm;
        if (confirmInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etConfirm");
            throw null;
        }
        Editable confirmText = confirmInput.getText();
        String confirm = confirmText != null ? StringsKt.trim(confirmText.toString()).toString() : "";
        EditText phoneInput = this.etPhone;
        if (phoneInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPhone");
            throw null;
        }
        Editable phoneText = phoneInput.getText();
        String phone = phoneText != null ? StringsKt.trim(phoneText.toString()).toString() : "";
        EditText codeInput = this.etCode;
        if (codeInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etCode");
            throw null;
        }
        Editable codeText = codeInput.getText();
        String code = codeText != null ? StringsKt.trim(codeText.toString()).toString() : "";
        CheckBox checkBox = this.agreeChk;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agreeChk");
            throw null;
        }
        if (!checkBox.isChecked()) {
            Toast.makeText(this, "请先阅读并勾选《用户服务协议与行为准则》", Toast.LENGTH_SHORT).show();
            return;
        }
        // Length counts UTF-16 chars, so "12345" is rejected and "123456" passes. This check runs
        // before the match check, so a short, mismatched pair reports the length error.
        if (password.length() < 6) {
            Toast.makeText(this, "密码至少6位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!password.equals(confirm)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // The account handle is optional, but must match the allowed format when given
        if (handle != null && !StringsKt.isBlank(handle)) {
            // For example, "ab_1" passes, while "Ab1" (uppercase), "ab" (too short) and any
            // 21-char name fail.
            Pattern pattern = Pattern.compile("^[a-z0-9_]{3,20}$");
            if (!pattern.matcher(handle).matches()) {
                Toast.makeText(this, "账号仅限小写字母/数字/下划线(3-20位)", Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (phone.length() == 0) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (code.length() == 0) {
            Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both buttons are disabled before the task starts, so a second tap cannot launch another
        // registration. Nothing in this method turns loading off again.
        setLoading(true);
        // The task takes its arguments in this order: phone, code, password, handle (may be null),
        // name (may be null), then this activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterTask(phone, code, password, handle, name, this, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        View findViewById = findViewById(R.id.etHandle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.etHandle = (EditText) findViewById;
        View findViewById2 = findViewById(R.id.etName);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.etName = (EditText) findViewById2;
        View findViewById3 = findViewById(R.id.etPassword);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.etPassword = (EditText) findViewById3;
        View findViewById4 = findViewById(R.id.etConfirm);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.etConfirm = (EditText) findViewById4;
        View findViewById5 = findViewById(R.id.etPhone);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.etPhone = (EditText) findViewById5;
        View findViewById6 = findViewById(R.id.etCode);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.etCode = (EditText) findViewById6;
        View findViewById7 = findViewById(R.id.btnRegister);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.btnRegister = (Button) findViewById7;
        View findViewById8 = findViewById(R.id.btnSendCode);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.btnSendCode = (Button) findViewById8;
        View findViewById9 = findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.progress = (ProgressBar) findViewById9;
        View findViewById10 = findViewById(R.id.agreeChk);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.agreeChk = (CheckBox) findViewById10;
        View findViewById11 = findViewById(R.id.tvAgreement);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.tvAgreement = (TextView) findViewById11;
        // A missing string extra gives null, and a missing expiry gives 0.
        this.qqOpenId = getIntent().getStringExtra("qq_open_id");
        this.qqAccessToken = getIntent().getStringExtra("qq_access_token");
        this.qqExpiresIn = getIntent().getLongExtra("qq_expires_in", 0L);
        if (!PrivacyAgreement.isAccepted(this)) {
            PrivacyAgreement.show(this, ErrorCodeSupplier.FALLBACK);
        }
        TextView textView = this.tvAgreement;
        if (textView != null) {
            PrivacyAgreement.bindLink(textView, this);
            EditText editText = this.etPassword;
            if (editText != null) {
                // 129 is TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (0x80), so
                // the input is masked. The confirm field gets the same value.
                editText.setInputType(129);
                EditText editText2 = this.etConfirm;
                if (editText2 != null) {
                    editText2.setInputType(129);
                    EditText editText3 = this.etConfirm;
                    if (editText3 != null) {
                        editText3.setOnEditorActionListener(new EditorActionListener(this, 1));
                        Button button = this.btnRegister;
                        if (button != null) {
                            button.setOnClickListener(new RegisterClickListener(this, 0));
                            Button button2 = this.btnSendCode;
                            if (button2 != null) {
                                button2.setOnClickListener(new RegisterClickListener(this, 1));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("btnSendCode");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("btnRegister");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("etConfirm");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etConfirm");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etPassword");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvAgreement");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling here stops the countdown from ticking after the activity is gone. Setting the
        // field to null afterwards means the timer counts as no longer running.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        super.onDestroy();
    }
}
