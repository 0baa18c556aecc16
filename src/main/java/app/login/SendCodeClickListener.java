/*
 * One listener type serves two unrelated buttons, and the constructor used sets the mode: the
 * EditText constructor sets mode 0 and the fragment constructor sets mode 1. target and extra hold
 * different types per mode and are cast back in onClick. Mode 0 trims the phone field and, if it
 * is non-empty, launches SendCodeCoroutine in the activity's scope with the button. Mode 1
 * launches AuthorFollowToggle unless the fragment's busy flag is set.
 */
package app.login;

import androidx.lifecycle.LifecycleOwnerKt;
import app.gts.AuthorFollowToggle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.button.MaterialButton;
import com.zalvenia.guantoushu.LoginActivity;
import com.zalvenia.guantoushu.gts.GtsAuthorFragment;

/**
 * 按钮点击。
 * mode=0：找回密码对话框中的"获取验证码"按钮。
 * mode=1：作者页按钮，未在请求中时发起请求。
 */
public final class SendCodeClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it, so one field can
     * hold the LoginActivity or the author page view.
     */
    public final KeyEvent.Callback extra;
    public final MaterialButton button;

    public SendCodeClickListener(EditText phoneEdt, LoginActivity activity, MaterialButton sendCodeBtn) {
        this.mode = 0;
        this.target = phoneEdt;
        this.extra = activity;
        this.button = sendCodeBtn;
    }

    public SendCodeClickListener(GtsAuthorFragment fragment, MaterialButton button, View view) {
        this.mode = 1;
        this.target = fragment;
        this.extra = view;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        MaterialButton btn = button;
        KeyEvent.Callback ref = extra;
        Object owner = target;
        int i = mode;
        switch (i) {
            case 0:
                LoginActivity activity = (LoginActivity) ref;
                EditText phoneEdt = (EditText) owner;
                Editable phoneEditable = phoneEdt.getText();
                String phone = phoneEditable != null ? StringsKt.trim(phoneEditable.toString()).toString() : null;
                if (phone == null) {
                    phone = "";
                }
                if (phone.length() == 0) {
                    Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The phone is checked only for being non-empty before the send-code coroutine
                    // starts.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendCodeCoroutine(phone, activity, btn, null));
                    return;
                }
            default:
                GtsAuthorFragment fragment = (GtsAuthorFragment) owner;
                View view = (View) ref;
                // A click while busy is set is dropped with no feedback.
                if (fragment.busy) return;
                // Uses the fragment's view lifecycle scope, so the toggle is cancelled when the
                // fragment's view is destroyed even if the fragment itself survives.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthorFollowToggle(fragment, btn, view, null));
                break;
        }
    }
}
