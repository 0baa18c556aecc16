/*
 * Routes a WebView's page and navigation callbacks to one of two owners chosen by mode: a
 * MainActivity or a GtsWebFragment. For the activity, started, finished, failed and intercepted
 * URLs each go through checkLoginRedirect, and each finished page is saved and given a script that
 * points its market entry points at the native bridge. For the fragment, each finished page gets a
 * style that hides the web navigation, and injectPageScript runs after the first finish only,
 * guarded by isPageReady. Link overrides return true only when one of the owner's handlers claims
 * the URL, so WebView loads every other URL itself.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;

/**
 * One client serves two owners. mode picks the branch and target is cast to
 * MainActivity when it is 0, otherwise to GtsWebFragment, so a mismatched pair fails with
 * ClassCastException on the first callback that casts.
 */
public final class MarketWebViewClient extends android.webkit.WebViewClient {
    /** 0: the owner is a MainActivity; any other value: the owner is a GtsWebFragment. */
    public final int mode;
    /**
     * The owner, kept as a plain Object and cast on each callback according to mode.
     */
    public final java.lang.Object target;

    public MarketWebViewClient(int mode, java.lang.Object object) {
        this.mode = mode;
        this.target = object;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(android.webkit.WebView webView, java.lang.String url) {
        int mode = this.mode;
        java.lang.Object owner = this.target;
        switch (mode) {
            case 0:
                // super runs first, so the platform's own handling has finished before the
                // activity's checks.
                super.onPageFinished(webView, url);
                if (url != null) {
                    // The result of checkLoginRedirect is not used here, so saveUrl and the script
                    // run for every finished non-null URL, including one the check reacts to.
                    com.zalvenia.guantoushu.MainActivity activity = (com.zalvenia.guantoushu.MainActivity) owner;
                    com.zalvenia.guantoushu.MainActivity.checkLoginRedirect(activity, url);
                    activity.saveUrl(url);
                    try {
                        android.webkit.WebView activityView = activity.webView;
                        if (activityView == null) {
                            // An unset webView throws here; that exception is a RuntimeException,
                            // so the catch below turns it into skipping the script.
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                        // Route the page's book-market entry points to the native screen
                        activityView.evaluateJavascript("(function(){\n  try {\n    var _open = function(){ try{ if(window.AndroidBridge && AndroidBridge.openNativeGts){ AndroidBridge.openNativeGts(); } }catch(e){} return false; };\n    var _force = function(){ try{ if(window.AndroidBridge && AndroidBridge.openNativeGts){ AndroidBridge.openNativeGts(); return true; } }catch(e){} return false; };\n    try{ Object.defineProperty(window, 'openBookMarket', { configurable: true, enumerable: false, writable: true, value: _open }); }catch(e){}\n    try{ Object.defineProperty(window, 'forceShowBookMarket', { configurable: true, enumerable: false, writable: true, value: _force }); }catch(e){}\n    try{ window.openGtsOverlay = _open; }catch(e){}\n  } catch(e) {}\n})();", null);
                        return;
                    } catch (Exception ignored) {
                        // Script failures are ignored; the page stays loaded without the native
                        // entry points.
                        return;
                    }
                }
                return;
            default:
                // The cast comes before super, so a mode that does not match the owner fails
                // before the platform's handling runs.
                com.zalvenia.guantoushu.gts.GtsWebFragment fragment = (com.zalvenia.guantoushu.gts.GtsWebFragment) owner;
                super.onPageFinished(webView, url);
                try {
                    android.webkit.WebView fragmentView = fragment.webView;
                    if (fragmentView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    // Hide the web page's own bottom navigation and upload button
                    fragmentView.evaluateJavascript("(function(){try{var id='__gts_native_hide_nav';if(!document.getElementById(id)){var s=document.createElement('style');s.id=id;s.textContent='.market-bottom-nav,#marketUploadFab{display:none!important;}';document.head.appendChild(s);} }catch(e){}})();", null);
                } catch (Exception ignored) {
                }
                try {
                    // The flag is set before injectPageScript, so later finishes skip the
                    // injection while it stays true, even if the injection throws.
                    if (!fragment.isPageReady) {
                        fragment.isPageReady = true;
                        com.zalvenia.guantoushu.gts.GtsWebFragment.injectPageScript(fragment);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(android.webkit.WebView webView, java.lang.String url, android.graphics.Bitmap bitmap) {
        int mode = this.mode;
        java.lang.Object owner = this.target;
        switch (mode) {
            case 0:
                super.onPageStarted(webView, url, bitmap);
                // Loading is stopped only when the check returns true and a WebView was given; the
                // check still runs for any non-null URL even when webView is null.
                if (url != null && com.zalvenia.guantoushu.MainActivity.checkLoginRedirect((com.zalvenia.guantoushu.MainActivity) owner, url) && webView != null) {
                    try {
                        webView.stopLoading();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            default:
                super.onPageStarted(webView, url, bitmap);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest, android.webkit.WebResourceResponse webResourceResponse) {
        java.lang.String failedUrl;
        int statusCode;
        int mode = this.mode;
        java.lang.Object owner = this.target;
        switch (mode) {
            case 0:
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                if (webResourceResponse != null) {
                    // A missing response counts as status 0, which never matches 401 or 403.
                    statusCode = webResourceResponse.getStatusCode();
                } else {
                    statusCode = 0;
                }
                // Only main-frame 401 or 403 replies reach the login check. For example, a 403 for
                // the page itself passes its URL to checkLoginRedirect, while a 403 for an image
                // or a 404 for the page does nothing.
                if (webResourceRequest != null && webResourceRequest.isForMainFrame() && (statusCode == 401 || statusCode == 403)) {
                    android.net.Uri url = webResourceRequest.getUrl();
                    if (url != null) {
                        failedUrl = url.toString();
                    } else {
                        failedUrl = null;
                    }
                    if (failedUrl != null) {
                        com.zalvenia.guantoushu.MainActivity.checkLoginRedirect((com.zalvenia.guantoushu.MainActivity) owner, failedUrl);
                        return;
                    }
                    return;
                }
                return;
            default:
                // The fragment takes no action on HTTP errors beyond the platform's default.
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
        int mode = this.mode;
        java.lang.Object owner = this.target;
        // Stays false unless an owner handler claims the link; false lets WebView load the URL
        // normally.
        boolean handled = false;
        switch (mode) {
            case 0:
                if (webResourceRequest != null) {
                    android.net.Uri url = webResourceRequest.getUrl();
                    if (url != null) {
                        java.lang.String link = url.toString();
                        if (link != null) {
                            com.zalvenia.guantoushu.MainActivity activity = (com.zalvenia.guantoushu.MainActivity) owner;
                            // The three checks run in this order and || stops at the first true,
                            // so a login redirect wins over opening the native frame, which wins
                            // over an external scheme.
                            if (com.zalvenia.guantoushu.MainActivity.checkLoginRedirect(activity, link) || com.zalvenia.guantoushu.MainActivity.openGtsFrameIfMatch(activity, link) || com.zalvenia.guantoushu.MainActivity.openExternalScheme(activity, link)) {
                                handled = true;
                            }
                        }
                        return handled;
                    }
                    // A request without a URL is never overridden.
                    return false;
                }
                return false;
            default:
                if (webResourceRequest != null) {
                    android.net.Uri url = webResourceRequest.getUrl();
                    if (url != null) {
                        java.lang.String link = url.toString();
                        // The fragment asks only handleExternalUrl; it has no login or
                        // native-frame checks.
                        if (link != null && com.zalvenia.guantoushu.gts.GtsWebFragment.handleExternalUrl((com.zalvenia.guantoushu.gts.GtsWebFragment) owner, link)) {
                            handled = true;
                        }
                        return handled;
                    }
                    return false;
                }
                return false;
        }
    }

    /**
     * The String overload, which the platform calls on older Android releases instead of the
     * request overload, applies the same checks in the same order.
     */
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(android.webkit.WebView webView, java.lang.String url) {
        int mode = this.mode;
        java.lang.Object owner = this.target;
        boolean handled = false;
        switch (mode) {
            case 0:
                if (url != null) {
                    com.zalvenia.guantoushu.MainActivity activity = (com.zalvenia.guantoushu.MainActivity) owner;
                    if (com.zalvenia.guantoushu.MainActivity.checkLoginRedirect(activity, url) || com.zalvenia.guantoushu.MainActivity.openGtsFrameIfMatch(activity, url) || com.zalvenia.guantoushu.MainActivity.openExternalScheme(activity, url)) {
                        handled = true;
                    }
                    return handled;
                }
                return false;
            default:
                // A null URL leaves handled false, so WebView loads it as usual.
                if (url != null && com.zalvenia.guantoushu.gts.GtsWebFragment.handleExternalUrl((com.zalvenia.guantoushu.gts.GtsWebFragment) owner, url)) {
                    handled = true;
                }
                return handled;
        }
    }
}
