/*
 * Presents the account-and-password login screen. onCreate binds the views, shows the privacy
 * agreement if it hasn't been accepted, links the agreement text and attaches listeners.
 * submitLogin checks the agreement box and the trimmed inputs, switches the screen into its
 * loading state and starts BindLoginCoroutine in the lifecycle scope. Activity results go to the
 * QQ SDK before the default handling, and onDestroy cancels any countdown timer.
 */
package com.zalvenia.guantoushu;

import app.login.BindLoginCoroutine;
import app.login.EditorActionListener;
import app.login.ErrorCodeSupplier;
import app.login.LoginClickListener;
import app.login.PrivacyAgreement;
import app.login.QqLoginState;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.tencent.tauth.Tencent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginActivity extends AppCompatActivity {
    public long qqExpiresIn;
    public EditText handleInput;
    public EditText passwordInput;
    public TextView agreementText;
    public Button loginButton;
    public ImageButton qqLoginButton;
    public TextView registerText;
    public TextView forgotText;
    public CheckBox agreeCheckBox;
    public ProgressBar progressBar;
    /**
     * Cancelled and cleared in onDestroy so a running countdown stops with the activity.
     */
    public CountDownTimer countDownTimer;
    public String qqOpenId;
    public String qqAccessToken;

    /**
     * Passing true shows the progress bar and disables the login and QQ buttons, and false
     * reverses both. An unset progress or login field throws with the view's id, while a missing
     * QQ button is skipped.
     */
    public final void setLoading(boolean loading) {
        ProgressBar progress = this.progressBar;
        if (progress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            throw null;
        }
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        Button loginButton = this.loginButton;
        if (loginButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnLogin");
            throw null;
        }
        boolean enabled = !loading;
        loginButton.setEnabled(enabled);
        ImageButton qqLoginButton = this.qqLoginButton;
        if (qqLoginButton != null) {
            qqLoginButton.setEnabled(enabled);
        }
    }

    public final void submitLogin() {
        EditText handleInput = this.handleInput;
        if (handleInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etHandle");
            throw null;
        }
        Editable handleText = handleInput.getText();
        // A null Editable becomes an empty string, so the emptiness check below covers it.
        CharSequence handleChars = handleText != null ? handleText.toString() : null;
        if (handleChars == null) {
            handleChars = "";
        }
        String handle = StringsKt.trim(handleChars).toString();
        EditText passwordInput = this.passwordInput;
        if (passwordInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPassword");
            throw null;
        }
        Editable passwordText = passwordInput.getText();
        CharSequence passwordChars = passwordText != null ? passwordText.toString() : null;
        if (passwordChars == null) {
            passwordChars = "";
        }
        // Both fields are trimmed, so "  alice  " is sent as "alice" and a password made only of
        // spaces becomes empty and is rejected.
        String password = StringsKt.trim(passwordChars).toString();
        CheckBox agreeBox = this.agreeCheckBox;
        if (agreeBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agreeChk");
            throw null;
        }
        // The agreement check runs first, so with the box unticked and both fields empty only the
        // agreement toast appears and nothing is sent.
        if (!agreeBox.isChecked()) {
            Toast.makeText(this, "请先阅读并勾选《用户服务协议与行为准则》", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty handle or password after trimming shows a toast and returns before any loading
        // state is set.
        if (handle.length() == 0 || password.length() == 0) {
            Toast.makeText(this, "请输入账号与密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Loading starts before the coroutine launches, so the buttons are already disabled while
        // it runs; the lifecycle scope cancels the coroutine if the activity is destroyed.
        setLoading(true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindLoginCoroutine(handle, password, this, null));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The QQ SDK consumes its own login results first
        if (!(QqLoginState.tencent != null ? Tencent.onActivityResultData(requestCode, resultCode, intent, QqLoginState.pendingListener) : false)) {
            // Reached when no QQ SDK instance exists or the SDK did not claim the result.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each findViewById result is checked for null and cast, so a layout missing one of these
        // ids fails here instead of on first use.
        setContentView(R.layout.activity_login);
        View handleView = findViewById(R.id.etHandle);
        Intrinsics.checkNotNullExpressionValue(handleView, "findViewById(...)");
        this.handleInput = (EditText) handleView;
        View passwordView = findViewById(R.id.etPassword);
        Intrinsics.checkNotNullExpressionValue(passwordView, "findViewById(...)");
        this.passwordInput = (EditText) passwordView;
        View loginView = findViewById(R.id.btnLogin);
        Intrinsics.checkNotNullExpressionValue(loginView, "findViewById(...)");
        this.loginButton = (Button) loginView;
        View progressView = findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
        this.progressBar = (ProgressBar) progressView;
        View agreeView = findViewById(R.id.agreeChk);
        Intrinsics.checkNotNullExpressionValue(agreeView, "findViewById(...)");
        this.agreeCheckBox = (CheckBox) agreeView;
        View agreementView = findViewById(R.id.tvAgreement);
        Intrinsics.checkNotNullExpressionValue(agreementView, "findViewById(...)");
        this.agreementText = (TextView) agreementView;
        View qqView = findViewById(R.id.btnQQ);
        Intrinsics.checkNotNullExpressionValue(qqView, "findViewById(...)");
        this.qqLoginButton = (ImageButton) qqView;
        View registerView = findViewById(R.id.tvGoRegister);
        Intrinsics.checkNotNullExpressionValue(registerView, "findViewById(...)");
        this.registerText = (TextView) registerView;
        View forgotView = findViewById(R.id.tvForgot);
        Intrinsics.checkNotNullExpressionValue(forgotView, "findViewById(...)");
        this.forgotText = (TextView) forgotView;
        // Shows the privacy agreement only while it hasn't been accepted; views and listeners are
        // bound either way.
        if (!PrivacyAgreement.isAccepted(this)) {
            PrivacyAgreement.show(this, ErrorCodeSupplier.DEFAULT);
        }
        TextView agreementText = this.agreementText;
        if (agreementText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvAgreement");
            throw null;
        }
        PrivacyAgreement.bindLink(agreementText, this);
        EditText passwordInput = this.passwordInput;
        if (passwordInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPassword");
            throw null;
        }
        passwordInput.setInputType(129);
        EditText submitInput = this.passwordInput;
        if (submitInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPassword");
            throw null;
        }
        // The password field's keyboard action, like the four clickable views below, is handled by
        // a listener that receives this activity and an index, and each view gets its own index.
        submitInput.setOnEditorActionListener(new EditorActionListener(this, 0));
        Button loginButton = this.loginButton;
        if (loginButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnLogin");
            throw null;
        }
        loginButton.setOnClickListener(new LoginClickListener(this, 0));
        ImageButton qqLoginButton = this.qqLoginButton;
        if (qqLoginButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnQQ");
            throw null;
        }
        qqLoginButton.setOnClickListener(new LoginClickListener(this, 1));
        TextView registerText = this.registerText;
        if (registerText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGoRegister");
            throw null;
        }
        registerText.setOnClickListener(new LoginClickListener(this, 2));
        TextView forgotText = this.forgotText;
        if (forgotText != null) {
            forgotText.setOnClickListener(new LoginClickListener(this, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvForgot");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The field is nulled so the cancelled timer isn't referenced after destruction.
        this.countDownTimer = null;
        super.onDestroy();
    }

    /**
     * Opens the site below through any app that handles VIEW intents; the View parameter gives it
     * the signature a layout onClick attribute needs.
     */
    public final void openIcp(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn/")));
        } catch (Exception unused) {
            Toast.makeText(this, "无法打开备案网站", Toast.LENGTH_SHORT).show();
        }
    }
}
