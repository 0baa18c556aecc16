/*
 * A keyboard action listener shared by the login and register screens. Type 0 treats the target as
 * a LoginActivity and submits the login; any other type treats it as a RegisterActivity and
 * submits the registration.
 */
package app.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalvenia.guantoushu.LoginActivity;
import com.zalvenia.guantoushu.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final AppCompatActivity target;

    public EditorActionListener(AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        AppCompatActivity target = this.target;
        // The cast follows type, so pairing type 0 with a RegisterActivity, or any other type with
        // a LoginActivity, throws ClassCastException.
        switch (type) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Only Done is consumed; returning false for other actions, such as Next, leaves
                // them to default handling.
                if (actionId != EditorInfo.IME_ACTION_DONE) { return false; }
                loginActivity.submitLogin();
                return true;
            default:
                RegisterActivity registerActivity = (RegisterActivity) target;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                if (actionId != EditorInfo.IME_ACTION_DONE) { return false; }
                registerActivity.submitRegister();
                return true;
        }
    }
}
