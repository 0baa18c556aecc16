package app.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalvenia.guantoushu.LoginActivity;
import com.zalvenia.guantoushu.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Type 0 submits login and any other type submits registration, both only on IME action 6.
 */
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
        switch (type) {
            case 0:
                int i = LoginActivity.NO_FLAGS;
                LoginActivity activity = (LoginActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // 6 is EditorInfo.IME_ACTION_DONE. Other actions return false, so the default
                // handling still runs.
                if (actionId != EditorInfo.IME_ACTION_DONE) { return false; }
                activity.submitLogin();
                return true;
            default:
                int i2 = RegisterActivity.CLASS_INIT;
                RegisterActivity activity2 = (RegisterActivity) target;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                if (actionId != EditorInfo.IME_ACTION_DONE) { return false; }
                activity2.submitRegister();
                return true;
        }
    }
}
