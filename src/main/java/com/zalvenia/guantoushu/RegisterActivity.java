/*
 * Collects registration input, checks it locally, and hands the values to a coroutine together
 * with the activity. onCreate binds every view and stores any QQ credentials passed in the intent.
 * It shows the privacy agreement if it is not yet accepted, masks the password fields, and wires
 * listeners that are each given the activity. submitRegister validates in a fixed order and stops
 * at the first failure with a toast. Only when every check passes does it call setLoading(true)
 * and launch RegisterTask on the lifecycle scope. setLoading and onDestroy share countDownTimer;
 * while it is non-null, the send-code button stays off.
 */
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

public final class RegisterActivity extends AppCompatActivity {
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
    /**
     * onCreate fills these three from the intent extras, and each String is null when its extra is
     * absent.
     */
    public String qqOpenId;
    public String qqAccessToken;
    /**
     * Defaults to 0 when the intent carries no qq_expires_in extra.
     */
    public long qqExpiresIn;
    /**
     * onDestroy cancels and clears this, so the timer is stopped before the activity goes away.
     */
    public CountDownTimer countDownTimer;

    /**
     * Toggles the spinner and both buttons together. Each view field is checked first, and a null
     * one throws the uninitialized-property exception naming it, so this must run only after
     * onCreate has bound the views.
     */
    public final void setLoading(boolean loading) {
        View progressView = this.progress;
        if (progressView != null) {
            progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
            View registerButton = this.btnRegister;
            if (registerButton != null) {
                // Register stays disabled the whole time loading is true, which blocks a second
                // submit.
                registerButton.setEnabled(!loading);
                View sendCodeButton = this.btnSendCode;
                if (sendCodeButton != null) {
                    // The send-code button stays disabled while the countdown runs
                    sendCodeButton.setEnabled(!loading && this.countDownTimer == null);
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
     * Reads all six inputs, then validates them. handle and name become null when they are empty
     * after trimming. password, confirm, phone and code fall back to an empty string when the
     * field has no text.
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
            // Because the text is trimmed first, a handle made only of spaces counts as absent.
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
        // The password is trimmed too, so surrounding spaces neither count toward the length rule
        // nor reach the task.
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
        CheckBox agreeBox = this.agreeChk;
        if (agreeBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agreeChk");
            throw null;
        }
        // The checks run in this order, and the first failure shows its toast and returns, so
        // later fields are not reported: agreement, password length, confirmation, handle format,
        // phone, code.
        if (!agreeBox.isChecked()) {
            Toast.makeText(this, "请先阅读并勾选《用户服务协议与行为准则》", Toast.LENGTH_SHORT).show();
            return;
        }
        // Length is counted on the trimmed text. For example, " abc12 " trims to "abc12" (5 chars)
        // and is rejected, while "abc123" passes.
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
            // Example: "user_01" matches, "ab" is too short, and "User1" fails on the capital
            // letter.
            Pattern pattern = Pattern.compile("^[a-z0-9_]{3,20}$");
            if (!pattern.matcher(handle).matches()) {
                Toast.makeText(this, "账号仅限小写字母/数字/下划线(3-20位)", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Phone and code are only checked for being non-empty; no format check is done here.
        if (phone.length() == 0) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (code.length() == 0) {
            Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Loading is switched on before the launch, so both buttons are already disabled while the
        // task runs. Nothing in this method switches it off again.
        setLoading(true);
        // The job runs on the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed. It receives the validated values, a null handle or name when those were left
        // empty, and the activity itself.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterTask(phone, code, password, handle, name, this, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Each findViewById result is null-checked before the cast, so a layout missing one of
        // these ids fails here rather than later.
        View handleView = findViewById(R.id.etHandle);
        Intrinsics.checkNotNullExpressionValue(handleView, "findViewById(...)");
        this.etHandle = (EditText) handleView;
        View nameView = findViewById(R.id.etName);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.etName = (EditText) nameView;
        View passwordView = findViewById(R.id.etPassword);
        Intrinsics.checkNotNullExpressionValue(passwordView, "findViewById(...)");
        this.etPassword = (EditText) passwordView;
        View confirmView = findViewById(R.id.etConfirm);
        Intrinsics.checkNotNullExpressionValue(confirmView, "findViewById(...)");
        this.etConfirm = (EditText) confirmView;
        View phoneView = findViewById(R.id.etPhone);
        Intrinsics.checkNotNullExpressionValue(phoneView, "findViewById(...)");
        this.etPhone = (EditText) phoneView;
        View codeView = findViewById(R.id.etCode);
        Intrinsics.checkNotNullExpressionValue(codeView, "findViewById(...)");
        this.etCode = (EditText) codeView;
        View registerView = findViewById(R.id.btnRegister);
        Intrinsics.checkNotNullExpressionValue(registerView, "findViewById(...)");
        this.btnRegister = (Button) registerView;
        View sendCodeView = findViewById(R.id.btnSendCode);
        Intrinsics.checkNotNullExpressionValue(sendCodeView, "findViewById(...)");
        this.btnSendCode = (Button) sendCodeView;
        View progressView = findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
        this.progress = (ProgressBar) progressView;
        View agreeView = findViewById(R.id.agreeChk);
        Intrinsics.checkNotNullExpressionValue(agreeView, "findViewById(...)");
        this.agreeChk = (CheckBox) agreeView;
        View agreementView = findViewById(R.id.tvAgreement);
        Intrinsics.checkNotNullExpressionValue(agreementView, "findViewById(...)");
        this.tvAgreement = (TextView) agreementView;
        this.qqOpenId = getIntent().getStringExtra("qq_open_id");
        this.qqAccessToken = getIntent().getStringExtra("qq_access_token");
        this.qqExpiresIn = getIntent().getLongExtra("qq_expires_in", 0L);
        // The agreement dialog is shown only when it has not been accepted yet, and the rest of
        // setup continues either way.
        if (!PrivacyAgreement.isAccepted(this)) {
            PrivacyAgreement.show(this, ErrorCodeSupplier.FALLBACK);
        }
        TextView agreementText = this.tvAgreement;
        if (agreementText != null) {
            PrivacyAgreement.bindLink(agreementText, this);
            EditText passwordInput = this.etPassword;
            if (passwordInput != null) {
                // 129 is InputType TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD
                // (128), so both password fields mask their text.
                passwordInput.setInputType(129);
                EditText confirmInput = this.etConfirm;
                if (confirmInput != null) {
                    confirmInput.setInputType(129);
                    EditText confirmSubmitInput = this.etConfirm;
                    if (confirmSubmitInput != null) {
                        // The confirm field gets an editor-action listener and each button gets a
                        // click listener. Each listener is built with the activity and an int, and
                        // the two buttons share one listener class with 0 and 1.
                        confirmSubmitInput.setOnEditorActionListener(new EditorActionListener(this, 1));
                        Button registerButton = this.btnRegister;
                        if (registerButton != null) {
                            registerButton.setOnClickListener(new RegisterClickListener(this, 0));
                            Button sendCodeButton = this.btnSendCode;
                            if (sendCodeButton != null) {
                                sendCodeButton.setOnClickListener(new RegisterClickListener(this, 1));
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
        // The timer is cancelled and cleared before super.onDestroy, so it is stopped before the
        // activity is torn down.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        super.onDestroy();
    }
}
