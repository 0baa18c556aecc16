/*
 * Routes two WebChromeClient callbacks to the owner that mode selects: a MainActivity when mode is
 * 0, a GtsWebFragment for any other value. The target is cast each time a callback runs.
 * New-window requests are answered by handing the owner's existing WebView back through the
 * message's WebViewTransport, so popups load into that same view. File-chooser requests store the
 * WebView's callback on the owner, build or default a picker intent, and start it through the
 * owner's launcher. mode and target are fixed at construction, so a target of the wrong type fails
 * with a ClassCastException only when a callback fires.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Same two-owner scheme as the WebViewClient: mode 0 casts target to MainActivity,
 * otherwise to GtsWebFragment.
 */
public final class MarketChromeClient extends android.webkit.WebChromeClient {
    /** 0: the owner is a MainActivity; any other value: the owner is a GtsWebFragment. */
    public final int mode;
    /**
     * Nothing here checks this against mode; the casts in each callback assume they match.
     */
    public final java.lang.Object target;

    public MarketChromeClient(int mode, java.lang.Object object) {
        this.mode = mode;
        this.target = object;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onCreateWindow(android.webkit.WebView webView, boolean isDialog, boolean isUserGesture, android.os.Message message) {
        java.lang.Object obj;
        android.webkit.WebView.WebViewTransport fragmentTransport;
        android.webkit.WebView.WebViewTransport activityTransport;
        int mode = this.mode;
        java.lang.Object owner = this.target;
        // Both branches run the same steps and differ only in the owner type and its field names.
        switch (mode) {
            case 0:
                // A null message, or one whose obj is not a WebViewTransport, yields false, which
                // tells the WebView that no window was created.
                if (message != null) {
                    obj = message.obj;
                } else {
                    obj = null;
                }
                if (obj instanceof android.webkit.WebView.WebViewTransport) {
                    activityTransport = (android.webkit.WebView.WebViewTransport) obj;
                } else {
                    activityTransport = null;
                }
                if (activityTransport == null) {
                    return false;
                }
                // The owner's view must already be assigned; a null field throws Kotlin's
                // uninitialized-property exception rather than returning false.
                android.webkit.WebView activityView = ((com.zalvenia.guantoushu.MainActivity) owner).webView;
                if (activityView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                activityTransport.setWebView(activityView);
                // sendToTarget delivers the filled transport back to the WebView, which completes
                // the new-window request that true reports as handled.
                message.sendToTarget();
                return true;
            default:
                if (message != null) {
                    obj = message.obj;
                } else {
                    obj = null;
                }
                if (obj instanceof android.webkit.WebView.WebViewTransport) {
                    fragmentTransport = (android.webkit.WebView.WebViewTransport) obj;
                } else {
                    fragmentTransport = null;
                }
                if (fragmentTransport != null) {
                    android.webkit.WebView fragmentView = ((com.zalvenia.guantoushu.gts.GtsWebFragment) owner).webView;
                    if (fragmentView != null) {
                        fragmentTransport.setWebView(fragmentView);
                        message.sendToTarget();
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                return false;
        }
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(android.webkit.WebView webView, android.webkit.ValueCallback<android.net.Uri[]> valueCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        int mode = this.mode;
        java.lang.Object owner = this.target;
        boolean handled = false;
        switch (mode) {
            case 0:
                com.zalvenia.guantoushu.MainActivity activity = (com.zalvenia.guantoushu.MainActivity) owner;
                // The callback is stored before launching and replaced on each call, so the
                // activity keeps only the latest chooser's callback.
                activity.fileChooserCallback = valueCallback;
                // createIntent may yield null. The fallback intent then asks for a single openable
                // file of any MIME type, since ALLOW_MULTIPLE is false.
                android.content.Intent createIntent = fileChooserParams != null ? fileChooserParams.createIntent() : null;
                if (createIntent == null) {
                    android.content.Intent intent = new android.content.Intent("android.intent.action.GET_CONTENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                    createIntent = intent;
                }
                try {
                    // Only ActivityNotFoundException is caught; an unset launcher throws the
                    // uninitialized-property exception out of this method.
                    ActivityResultLauncher launcher = activity.filePickerLauncher;
                    if (launcher != null) {
                        launcher.launch(createIntent);
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("fileChooserLauncher");
                    throw null;
                } catch (android.content.ActivityNotFoundException e) {
                    // Clearing the stored callback and returning false leaves the request to the
                    // WebView's default handling, so no callback is held for a picker that never
                    // started.
                    activity.fileChooserCallback = null;
                    return false;
                }
            default:
                // Same flow as the activity branch, using the fragment's filePathCallback and
                // fileChooserLauncher fields.
                com.zalvenia.guantoushu.gts.GtsWebFragment fragment = (com.zalvenia.guantoushu.gts.GtsWebFragment) owner;
                fragment.filePathCallback = valueCallback;
                android.content.Intent createIntent2 = fileChooserParams != null ? fileChooserParams.createIntent() : null;
                if (createIntent2 == null) {
                    android.content.Intent intent2 = new android.content.Intent("android.intent.action.GET_CONTENT");
                    intent2.addCategory("android.intent.category.OPENABLE");
                    intent2.setType("*/*");
                    intent2.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                    createIntent2 = intent2;
                }
                try {
                    ActivityResultLauncher launcher2 = fragment.fileChooserLauncher;
                    if (launcher2 != null) {
                        launcher2.launch(createIntent2);
                        handled = true;
                        return handled;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("fileChooserLauncher");
                    throw null;
                } catch (android.content.ActivityNotFoundException ignored) {
                    fragment.filePathCallback = null;
                    return handled;
                }
        }
    }
}
