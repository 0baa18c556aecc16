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
    public static final int NO_FLAGS = 0;
    public long lastSmsTime;
    public EditText handleInput;
    public EditText passwordInput;
    public TextView agreementText;
    public Button loginButton;
    public ImageButton qqLoginButton;
    public TextView registerText;
    public TextView forgotText;
    public CheckBox agreeCheckBox;
    public ProgressBar progressBar;
    public CountDownTimer countDownTimer;
    public String cachedHandle;
    public String cachedPassword;

    public final void setLoading(boolean z) {
        ProgressBar progressBarVar = this.progressBar;
        if (progressBarVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            throw null;
        }
        progressBarVar.setVisibility(z ? View.VISIBLE : View.GONE);
        Button loginButtonVar = this.loginButton;
        if (loginButtonVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnLogin");
            throw null;
        }
        boolean enabled = !z;
        loginButtonVar.setEnabled(enabled);
        ImageButton qqLoginButtonVar = this.qqLoginButton;
        if (qqLoginButtonVar != null) {
            qqLoginButtonVar.setEnabled(enabled);
        }
    }

    public final void submitLogin() {
        EditText handleVar = this.handleInput;
        if (handleVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etHandle");
            throw null;
        }
        Editable textVar = handleVar.getText();
        CharSequence charSequenceTrim = textVar != null ? textVar.toString() : null;
        if (charSequenceTrim == null) {
            charSequenceTrim = "";
        }
        String string = StringsKt.trim(charSequenceTrim).toString();
        EditText passwordVar = this.passwordInput;
        if (passwordVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPassword");
            throw null;
        }
        Editable textVar2 = passwordVar.getText();
        CharSequence charSequenceTrim2 = textVar2 != null ? textVar2.toString() : null;
        if (charSequenceTrim2 == null) {
            charSequenceTrim2 = "";
        }
        String string2 = StringsKt.trim(charSequenceTrim2).toString();
        CheckBox checkBoxVar = this.agreeCheckBox;
        if (checkBoxVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agreeChk");
            throw null;
        }
        if (!checkBoxVar.isChecked()) {
            Toast.makeText(this, "请先阅读并勾选《用户服务协议与行为准则》", Toast.LENGTH_SHORT).show();
            return;
        }
        if (string.length() == 0 || string2.length() == 0) {
            Toast.makeText(this, "请输入账号与密码", Toast.LENGTH_SHORT).show();
            return;
        }
        setLoading(true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindLoginCoroutine(string, string2, this, null));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // The QQ SDK consumes its own login results first
        if (!(QqLoginState.tencent != null ? Tencent.onActivityResultData(i, i2, intent, QqLoginState.pendingListener) : false)) {
            super.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        View viewById = findViewById(R.id.etHandle);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.handleInput = (EditText) viewById;
        View viewById2 = findViewById(R.id.etPassword);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.passwordInput = (EditText) viewById2;
        View viewById3 = findViewById(R.id.btnLogin);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.loginButton = (Button) viewById3;
        View viewById4 = findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.progressBar = (ProgressBar) viewById4;
        View viewById5 = findViewById(R.id.agreeChk);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.agreeCheckBox = (CheckBox) viewById5;
        View viewById6 = findViewById(R.id.tvAgreement);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        this.agreementText = (TextView) viewById6;
        View viewById7 = findViewById(R.id.btnQQ);
        Intrinsics.checkNotNullExpressionValue(viewById7, "findViewById(...)");
        this.qqLoginButton = (ImageButton) viewById7;
        View viewById8 = findViewById(R.id.tvGoRegister);
        Intrinsics.checkNotNullExpressionValue(viewById8, "findViewById(...)");
        this.registerText = (TextView) viewById8;
        View viewById9 = findViewById(R.id.tvForgot);
        Intrinsics.checkNotNullExpressionValue(viewById9, "findViewById(...)");
        this.forgotText = (TextView) viewById9;
        if (!PrivacyAgreement.isAccepted(this)) {
            PrivacyAgreement.show(this, ErrorCodeSupplier.DEFAULT);
        }
        TextView textView = this.agreementText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvAgreement");
            throw null;
        }
        PrivacyAgreement.bindLink(textView, this);
        EditText editText = this.passwordInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPassword");
            throw null;
        }
        editText.setInputType(129);
        EditText editText2 = this.passwordInput;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etPassword");
            throw null;
        }
        editText2.setOnEditorActionListener(new EditorActionListener(this, 0));
        Button loginButton = this.loginButton;
        if (loginButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnLogin");
            throw null;
        }
        loginButton.setOnClickListener(new LoginClickListener(this, 0));
        ImageButton imageButton = this.qqLoginButton;
        if (imageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnQQ");
            throw null;
        }
        imageButton.setOnClickListener(new LoginClickListener(this, 1));
        TextView textView2 = this.registerText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGoRegister");
            throw null;
        }
        textView2.setOnClickListener(new LoginClickListener(this, 2));
        TextView textView3 = this.forgotText;
        if (textView3 != null) {
            textView3.setOnClickListener(new LoginClickListener(this, 3));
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
        this.countDownTimer = null;
        super.onDestroy();
    }

    public final void openIcp(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn/")));
        } catch (Exception unused) {
            Toast.makeText(this, "无法打开备案网站", Toast.LENGTH_SHORT).show();
        }
    }
}
