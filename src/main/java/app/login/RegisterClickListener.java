/*
 * A click listener for the register screen. Type 0 submits the registration form; any other type
 * reads the phone number and launches a verification-code request for it.
 */
package app.login;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.zalvenia.guantoushu.RegisterActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegisterClickListener implements View.OnClickListener {
    public final int type;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        RegisterActivity activity = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.submitRegister();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditText etPhone = activity.etPhone;
                // etPhone must be initialized before a click, or the Kotlin helper throws an
                // uninitialized-property exception.
                if (etPhone == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etPhone");
                    throw null;
                }
                Editable text = etPhone.getText();
                String s;
                // The text is trimmed, and a null Editable yields an empty string, so input of
                // only spaces counts as empty.
                String phone = (text == null || (s = text.toString()) == null || (s = StringsKt.trim(s).toString()) == null) ? "" : s;
                if (phone.length() == 0) {
                    // A short toast asks the user to enter a phone number, and no request is sent.
                    Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The request runs as a coroutine in the activity's lifecycle scope, so it is
                    // cancelled when the activity is destroyed. SendCodeTask receives the trimmed
                    // phone number and the activity.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendCodeTask(phone, activity, null));
                    return;
                }
        }
    }
}
