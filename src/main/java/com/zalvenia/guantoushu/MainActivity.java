/*
 * Hosts the shop site in one full-screen WebView and keeps its session across runs. onCreate
 * configures cookies, settings, the AndroidBridge JavaScript interface, the page clients and
 * downloads, then restores saved history or loads the last remembered URL, falling back to the
 * home URL. onPause and onStop persist cookies, onPause also remembers the current URL, and
 * onResume restores cookies and starts MainInitCoroutine. The static helpers take the activity and
 * a URL and report whether they took it over: external app schemes, the gts-frame page and the
 * site's login page, the last guarded by the redirecting and loginLaunched flags.
 */
package com.zalvenia.guantoushu;

import app.common.ValueHelpers;
import app.login.DownloadStartListener;
import app.login.JsBridge;
import app.login.JsResultCallback;
import app.login.LoginRedirectCoroutine;
import app.login.MainInitCoroutine;
import app.login.MarketChromeClient;
import app.login.MarketWebViewClient;
import app.login.SessionCookies;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.login.PermissionCallback;
import app.login.FileChooserResultCallback;

import com.zalvenia.guantoushu.gts.GtsActivity;

import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivity extends AppCompatActivity {
    public WebView webView;
    public ActivityResultLauncher filePickerLauncher;
    public ValueCallback fileChooserCallback;
    /**
     * Set on the first intercepted login page; once true, checkLoginRedirect lets later login URLs
     * load normally. Nothing in this class clears it.
     */
    public boolean redirecting;
    /**
     * Ensures the automatic login coroutine starts at most once per activity instance.
     */
    public boolean loginLaunched;
    /**
     * SharedPreferences file and key that hold the last visited URL between runs.
     */
    public final String prefsName = "main_webview_state";
    public final String lastUrlKey = "last_url";

    public static String getHomeUrl() {
        return ValueHelpers.concat(StringsKt.trimEnd("https://shop.example", '/'), "/");
    }

    // Remembers the last visited page, but never a login page
    public final void saveUrl(String urlString) {
        try {
            // Blank URLs are ignored so they never overwrite a stored page.
            if (StringsKt.isBlank(urlString)) {
                return;
            }
            try {
                String encodedPath = Uri.parse(urlString).getEncodedPath();
                if (encodedPath == null) {
                    encodedPath = "/";
                }
                String lowerPath = encodedPath.toLowerCase(Locale.ROOT);
                if (StringsKt.endsWith(lowerPath, "/login.html", false) || lowerPath.equals("/login") || StringsKt.contains(lowerPath, "/users/login", false)) {
                    return;
                }
            } catch (Exception unused) {
            }
            // If parsing the URL fails, the inner catch falls through and the URL is still stored;
            // apply() writes asynchronously and any preferences failure is swallowed.
            getSharedPreferences(this.prefsName, MODE_PRIVATE).edit().putString(this.lastUrlKey, urlString).apply();
        } catch (Exception unused2) {
        }
    }

    /**
     * Returns the stored URL trimmed, or an empty string when nothing is stored, the value is
     * blank or reading fails; onCreate treats empty as a request for the home URL.
     */
    public final String getSavedUrl() {
        try {
            String saved = getSharedPreferences(this.prefsName, MODE_PRIVATE).getString(this.lastUrlKey, "");
            CharSequence trimmed = saved != null ? StringsKt.trim(saved).toString() : null;
            if (trimmed == null) {
                trimmed = "";
            }
            return trimmed.length() == 0 ? "" : (String) trimmed;
        } catch (Exception unused) {
            return "";
        }
    }

    public final void openLoginScreen() {
        try {
            WebView view = this.webView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            // Loading is stopped first, and a failure here is ignored so the switch to the login
            // screen still happens.
            view.stopLoading();
        } catch (Exception unused) {
        }
        Intent intent = new Intent(this, (Class<?>) LoginActivity.class);
        intent.addFlags(335544320);
        startActivity(intent);
        // finish() removes this activity, so back from the login screen doesn't return to the
        // WebView.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        this.webView = webView;
        setContentView(webView, new ViewGroup.LayoutParams(-1, -1));
        // Remote WebView debugging is turned on only in debuggable builds.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Both launchers are registered during onCreate, as the activity result API requires
        // registration before the activity starts.
        this.filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FileChooserResultCallback(1, this));
        ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionCallback(1));
        // Below API 33 the legacy storage permission is requested; from API 33 on, the three media
        // permissions replace it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            permissionLauncher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"});
        }
        try {
            // Runs before any page loads so whatever SessionCookies restores is in place for the
            // first request; a failure just continues without it.
            SessionCookies.restore(this, getHomeUrl());
        } catch (Exception unused) {
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        WebView cookieView = this.webView;
        if (cookieView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        cookieManager.setAcceptThirdPartyCookies(cookieView, true);
        WebView settingsView = this.webView;
        if (settingsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        WebSettings settings = settingsView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Appends an app marker to the default user agent rather than replacing it, so pages can
        // tell this WebView from a browser while keeping the usual agent.
        settings.setUserAgentString(settings.getUserAgentString() + " GuantoushuApp/Android");
        WebView bridgeView = this.webView;
        if (bridgeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // Page scripts reach JsBridge as window.AndroidBridge; the bridge is given both this
        // activity and the WebView.
        bridgeView.addJavascriptInterface(new JsBridge(this, bridgeView), "AndroidBridge");
        WebView clientView = this.webView;
        if (clientView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        clientView.setWebViewClient(new MarketWebViewClient(0, this));
        WebView chromeView = this.webView;
        if (chromeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        chromeView.setWebChromeClient(new MarketChromeClient(0, this));
        WebView downloadView = this.webView;
        if (downloadView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        downloadView.setDownloadListener(new DownloadStartListener(0, this));
        // After recreation the saved history is restored and the method returns, so the remembered
        // URL doesn't replace the restored page.
        if (savedInstanceState != null) {
            WebView restoredView = this.webView;
            if (restoredView != null) {
                restoredView.restoreState(savedInstanceState);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
        }
        String savedUrl = getSavedUrl();
        WebView startView = this.webView;
        if (startView != null) {
            // With nothing stored, getSavedUrl returns "" and the home URL loads; otherwise the
            // last page from a previous session reopens.
            startView.loadUrl(StringsKt.isBlank(savedUrl) ? getHomeUrl() : savedUrl);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
    }

    @Override
    public final void onBackPressed() {
        // Without a WebView there is nothing to navigate, so back just finishes.
        if (this.webView == null) {
            finish();
            return;
        }
        try {
            WebView view = this.webView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            // Lets the page close an open market detail view before navigating back
            view.evaluateJavascript("(function(){try{return !!(window.__inMarketDetail&&typeof closeDetailPage==='function');}catch(e){return false}})();", new JsResultCallback(0, this));
        } catch (Exception unused) {
            // If evaluating the script throws, back falls back to WebView history and finishes
            // only when there is none; super.onBackPressed is not called anywhere here.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Cookies are restored on every resume, not only at creation, before MainInitCoroutine
            // runs in the lifecycle scope.
            SessionCookies.restore(this, getHomeUrl());
        } catch (Exception unused) {
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainInitCoroutine(this, null));
    }

    // Hands payment and app schemes to other apps; falls back to the store page when none can open them
    public static final boolean openExternalScheme(MainActivity mainActivity, String url) {
        boolean handled = false;
        // Only these five prefixes are handled, and every other URL returns false untouched. Once
        // matched, the method returns true even when neither the target app nor a store page could
        // be opened.
        if (StringsKt.startsWith(url, "weixin://", false) || StringsKt.startsWith(url, "alipays://", false)
                || StringsKt.startsWith(url, "alipayqr://", false) || StringsKt.startsWith(url, "mqqapi://", false)
                || StringsKt.startsWith(url, "intent://", false)) {
            try {
                Intent intent;
                if (StringsKt.startsWith(url, "intent://", false)) {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                } else {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                }
                // NEW_TASK opens the target app in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
            } catch (Exception unused) {
                try {
                    String packageName;
                    if (StringsKt.contains(url, "weixin://", false)) {
                        packageName = "com.tencent.mm";
                    } else if (StringsKt.contains(url, "alipay", false)) {
                        packageName = "com.eg.android.AlipayGphone";
                    } else if (StringsKt.contains(url, "mqqapi://", false)) {
                        packageName = "com.tencent.mobileqq";
                    } else {
                        packageName = null;
                    }
                    if (packageName != null) {
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=".concat(packageName))));
                    }
                } catch (Exception unused2) {
                }
            }
            handled = true;
        }
        return handled;
    }

    // Opens the site's gts-frame page in GtsActivity instead of the WebView
    public static final boolean openGtsFrameIfMatch(MainActivity mainActivity, String url) {
        boolean opened = false;
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // A URL without a host, such as a relative or opaque one, never matches.
            if (host != null) {
                String encodedPath = uri.getEncodedPath();
                if (encodedPath == null) {
                    encodedPath = "/";
                }
                String lowerPath = encodedPath.toLowerCase(Locale.ROOT);
                String siteHost = null;
                try {
                    siteHost = Uri.parse("https://shop.example").getHost();
                } catch (Exception unused) {
                }
                // Same-site means the host equals the site host or ends with a dot plus it:
                // "m.shop.example" matches, "othershop.example" doesn't. If the site host can't be
                // read, a plain suffix test is used instead.
                boolean sameSite = siteHost != null && !StringsKt.isBlank(siteHost)
                        ? host.equals(siteHost) || StringsKt.endsWith(host, "." + siteHost, false)
                        : StringsKt.endsWith(host, "shop.example", false);
                // The path is lowercased and any path containing gts-frame.html matches, for
                // example "/GTS-Frame.html"; the query string is not part of the path.
                if (sameSite && (StringsKt.endsWith(lowerPath, "/gts-frame.html", false) || StringsKt.contains(lowerPath, "gts-frame.html", false))) {
                    mainActivity.startActivity(new Intent(mainActivity, (Class<?>) GtsActivity.class));
                    opened = true;
                }
            }
        } catch (Exception unused2) {
        }
        // Returns true only after GtsActivity was started; any parsing or start error yields
        // false.
        return opened;
    }

    // Intercepts the site's login page once: either opens the native login screen or starts the automatic login
    public static final boolean checkLoginRedirect(MainActivity mainActivity, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        boolean handled = false;
        if (host != null) {
            String encodedPath = uri.getEncodedPath();
            if (encodedPath == null) {
                encodedPath = "/";
            }
            String lowerPath = encodedPath.toLowerCase(Locale.ROOT);
            String siteHost = null;
            try {
                siteHost = Uri.parse("https://shop.example").getHost();
            } catch (Exception unused) {
            }
            boolean sameSite = siteHost != null && !StringsKt.isBlank(siteHost)
                    ? host.equals(siteHost) || StringsKt.endsWith(host, "." + siteHost, false)
                    : StringsKt.endsWith(host, "shop.example", false);
            // Uses the same login-path test as saveUrl, so pages this intercepts are also never
            // remembered.
            boolean loginPage = StringsKt.endsWith(lowerPath, "/login.html", false) || lowerPath.equals("/login") || StringsKt.contains(lowerPath, "/users/login", false);
            // Only the exact value "true" counts: "?noauto=true" opens the native login screen,
            // while "?noauto=1" or no parameter starts the automatic login.
            boolean noAuto = Intrinsics.areEqual(uri.getQueryParameter("noauto"), "true");
            // The first matching login URL sets redirecting and returns true; any later one
            // returns false and is left to load.
            if (!mainActivity.redirecting && sameSite && loginPage) {
                mainActivity.redirecting = true;
                if (noAuto) {
                    mainActivity.openLoginScreen();
                } else if (!mainActivity.loginLaunched) {
                    mainActivity.loginLaunched = true;
                    // Loading stops and cookies are restored before LoginRedirectCoroutine starts,
                    // and each failure is ignored so the coroutine still launches.
                    try {
                        WebView view = mainActivity.webView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                        view.stopLoading();
                    } catch (Exception unused2) {
                    }
                    try {
                        SessionCookies.restore(mainActivity, getHomeUrl());
                    } catch (Exception unused3) {
                    }
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginRedirectCoroutine(mainActivity, null));
                }
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The URL is read before saving, and each following step has its own try so a failure in
        // one doesn't skip the rest.
        String url = null;
        try {
            WebView view = this.webView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            url = view.getUrl();
        } catch (Exception unused) {
        }
        try {
            if (url != null && !StringsKt.isBlank(url)) {
                saveUrl(url);
            }
        } catch (Exception unused2) {
        }
        try {
            // flush() writes the WebView's in-memory cookies to persistent storage before
            // SessionCookies.save runs.
            CookieManager.getInstance().flush();
        } catch (Exception unused3) {
        }
        try {
            SessionCookies.save(this, getHomeUrl());
        } catch (Exception unused4) {
        }
    }

    @Override
    public final void onDestroy() {
        WebView view = this.webView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // The WebView is detached from its parent before destroy(), as the platform expects a
        // WebView to be out of the view tree when destroyed.
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            WebView webView = this.webView;
            if (webView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            viewGroup.removeView(webView);
        }
        WebView toDestroy = this.webView;
        if (toDestroy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        toDestroy.destroy();
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Stores the WebView's back/forward history in the bundle; onCreate restores it and skips
        // loading the saved URL.
        WebView webView = this.webView;
        if (webView != null) {
            webView.saveState(outState);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        // Repeats onPause's cookie persistence, so cookies are stored again once the activity is
        // no longer visible.
        super.onStop();
        try {
            CookieManager.getInstance().flush();
        } catch (Exception unused) {
        }
        try {
            SessionCookies.save(this, getHomeUrl());
        } catch (Exception unused2) {
        }
    }
}
