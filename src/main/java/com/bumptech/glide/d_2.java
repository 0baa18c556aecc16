// Stands for statics that R8 merged into one class: kotlin.ResultKt.throwOnFailure (e0),
// NavHostFragment.findNavController (p), and the app's own session-cookie (U, V) and
// privacy-agreement (F, a0, b) helpers.
package com.bumptech.glide;

public final class d_2 {
    private d_2() {
    }

    // ---- kotlin (K)

    /** kotlin.ResultKt.throwOnFailure(Object) (kotlin-stdlib). */
    public static void e0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    // ---- navigation (U)

    /** NavHostFragment.findNavController(fragment), wrapped as j0.z_2 (NavController). */
    public static j0.z_2 p(androidx.fragment.app.Fragment fragment) {
        return new j0.z_2(androidx.navigation.fragment.NavHostFragment.findNavController(fragment));
    }

    // ---- app: session cookie and privacy agreement (lead)

    /** Puts the saved session cookie back into the WebView's cookie store for url, when it has none. */
    public static void U(android.content.Context context, String url) {
        String target = network.HttpClientProvider.resolve(url);
        android.webkit.CookieManager cookies = android.webkit.CookieManager.getInstance();
        String current = cookies.getCookie(target);
        if (current != null && !current.isEmpty()) {
            return;
        }
        String saved = context.getSharedPreferences("session_cookie_store", 0).getString("cookie", null);
        if (saved == null || saved.isEmpty()) {
            return;
        }
        for (String pair : saved.split(";")) {
            if (!pair.trim().isEmpty()) {
                cookies.setCookie(target, pair.trim());
            }
        }
        cookies.flush();
    }

    /** Saves the WebView's session cookie for url, for U to put back. */
    public static void V(android.content.Context context, String url) {
        String cookie = android.webkit.CookieManager.getInstance().getCookie(network.HttpClientProvider.resolve(url));
        if (cookie != null && !cookie.isEmpty()) {
            context.getSharedPreferences("session_cookie_store", 0).edit().putString("cookie", cookie).apply();
        }
    }

    /** Whether the user has agreed to the privacy agreement (DialogClickListener kind 1 records it). */
    public static boolean F(android.app.Activity activity) {
        return activity.getSharedPreferences("privacy_prefs", 0).getBoolean("privacy_agreed", false);
    }

    /** Shows the agreement; agreeing records it and runs onAgreed. */
    public static void a0(android.app.Activity activity, kotlin.jvm.functions.Function0 onAgreed) {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle("用户服务协议与行为准则")
                .setMessage("请阅读并同意《用户服务协议与行为准则》后继续使用。")
                .setCancelable(false)
                .setPositiveButton("同意", new app.gts.DialogClickListener(activity, 1, onAgreed))
                .setNegativeButton("不同意", new app.login.DismissDialogListener(0))
                .show();
    }

    /** The agreement line under the check box; its title opens the agreement. */
    public static void b(android.widget.TextView textView, final android.app.Activity activity) {
        String title = "《用户服务协议与行为准则》";
        android.text.SpannableString text = new android.text.SpannableString("我已阅读并同意" + title);
        text.setSpan(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(android.view.View widget) {
                a0(activity, app.login.ErrorCodeSupplier.DEFAULT);
            }
        }, text.length() - title.length(), text.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }
}
