package app.login;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.gts.DialogClickListener;

import kotlin.jvm.functions.Function0;

/** The user agreement: whether it was accepted, the dialog that asks for it, and its link text. */
public final class PrivacyAgreement {
    private PrivacyAgreement() {
    }

    /** Whether the user has agreed to the privacy agreement (DialogClickListener kind 1 records it). */
    public static boolean isAccepted(Activity activity) {
        return activity.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE).getBoolean("privacy_agreed", false);
    }

    /** Shows the agreement; agreeing records it and runs onAgreed. */
    public static void show(Activity activity, Function0 onAgreed) {
        new AlertDialog.Builder(activity)
                .setTitle("用户服务协议与行为准则")
                .setMessage("请阅读并同意《用户服务协议与行为准则》后继续使用。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogClickListener(activity, 1, onAgreed))
                .setNegativeButton("不同意", new DismissDialogListener(0))
                .show();
    }

    /** The agreement line under the check box; its title opens the agreement. */
    public static void bindLink(TextView textView, final Activity activity) {
        String title = "《用户服务协议与行为准则》";
        SpannableString text = new SpannableString("我已阅读并同意" + title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                show(activity, ErrorCodeSupplier.DEFAULT);
            }
        }, text.length() - title.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
