/*
 * Hosts a web page in a WebView, keeps its session cookies across stops, and connects it to native
 * code through a JavaScript bridge, custom clients and a back-press handler. onCreate registers
 * the file chooser result launcher. onViewCreated restores cookies, configures the WebView, and
 * either loads the frame page or restores saved state; onStop saves the cookies again.
 * handleExternalUrl passes app-scheme links to other apps, and injectPageScript runs a script
 * chosen from the fragment arguments inside the loaded page. onDestroyView detaches and destroys
 * the WebView.
 */
package com.zalvenia.guantoushu.gts;

import app.gts.GtsRefreshListener;

import app.common.ValueHelpers;
import app.login.JsBridge;
import app.login.MarketWebViewClient;
import app.login.MarketChromeClient;
import app.login.SessionCookies;

import app.gts.BackPressHandler;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalvenia.guantoushu.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class GtsWebFragment extends Fragment {

    /**
     * Assigned in onViewCreated. Every read below throws if it was never assigned, so those paths
     * are only valid once the view exists.
     */
    public WebView webView;

    public ActivityResultLauncher fileChooserLauncher;

    public ValueCallback filePathCallback;

    public boolean isPageReady;

    public GtsWebFragment() {
        super(R.layout.fragment_gts_web);
    }

    /**
     * Returns true for the weixin, alipays, alipayqr, mqqapi and intent schemes, whether or not an
     * app was launched, and false for every other URL, http and https included. Prefix matching is
     * case-sensitive. A weixin URL becomes a plain VIEW intent, while an intent URL is parsed
     * together with its extras.
     */
    public static final boolean handleExternalUrl(GtsWebFragment fragment, String url) {
        boolean isWeixinUrl;
        fragment.getClass();
        isWeixinUrl = StringsKt.startsWith(url, "weixin://", false);
        if (isWeixinUrl || StringsKt.startsWith(url, "alipays://", false) || StringsKt.startsWith(url, "alipayqr://", false) || StringsKt.startsWith(url, "mqqapi://", false) || StringsKt.startsWith(url, "intent://", false)) {
            try {
                Intent intent;
                if (StringsKt.startsWith(url, "intent://", false)) {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Keep intent:// links from targeting arbitrary components
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                } else {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                }
                // NEW_TASK lets the target app start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
            } catch (Exception unused) {
            }
            return true;
        }
        return false;
    }

    // Runs the "js" argument if given, otherwise opens the requested page once its JS entry point exists
    public static final void injectPageScript(GtsWebFragment fragment) {
        String page;
        BaseBundle arguments = fragment.getArguments();
        // Defaults to home when there are no arguments or no page key; home matches no case below,
        // so it gets the fallback script.
        if (arguments == null || (page = arguments.getString("page")) == null) {
            page = "home";
        }
        BaseBundle jsArguments = fragment.getArguments();
        String jsArgument;
        String script;
        // The js argument is trimmed, so a value of only whitespace counts as absent and the page
        // mapping is used instead.
        if (jsArguments != null && (jsArgument = jsArguments.getString("js")) != null) {
            script = StringsKt.trim(jsArgument).toString();
        } else {
            script = null;
        }
        if (script == null) {
            script = "";
        }
        // A non-blank script is run as given and ends the method, so page is ignored whenever js
        // is set.
        if (!StringsKt.isBlank(script)) {
            WebView webView = fragment.webView;
            if (webView != null) {
                webView.evaluateJavascript(script, null);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
        }
        // The hash only narrows the choice and equals confirms the match, so a different name with
        // the same hash still ends with null. Example: page me selects openGtsMe.
        switch (page.hashCode()) {
            case -838595071:
                if (page.equals("upload")) {
                    script = "openGtsUpload";
                    break;
                }
                script = null;
                break;
            case -462094004:
                if (page.equals("messages")) {
                    script = "openGtsMessages";
                    break;
                }
                script = null;
                break;
            case 3480:
                if (page.equals("me")) {
                    script = "openGtsMe";
                    break;
                }
                script = null;
                break;
            case 765915793:
                if (page.equals("following")) {
                    script = "openGtsFollowing";
                    break;
                }
                script = null;
                break;
            default:
                script = null;
                break;
        }
        // With no function name, the fallback calls forceShowBookMarket if the page defines it.
        // Otherwise the script polls every 120 ms for the named window function, calls it once
        // when it appears, and stops. It gives up once tries passes 40, on the 41st tick, about
        // 4.9 seconds in. Errors are caught inside the page, so nothing reaches
        // evaluateJavascript.
        String pageScript = script == null || StringsKt.isBlank(script) ? "(function(){try{if(window.forceShowBookMarket)window.forceShowBookMarket();}catch(e){}})();" : ValueHelpers.concat("(function(){try{var fn='", script, "';var tries=0;var timer=setInterval(function(){tries++;try{if(window[fn]){window[fn]();clearInterval(timer);}else if(tries>40){clearInterval(timer);}}catch(e){if(tries>40)clearInterval(timer);}},120);}catch(e){}})();");
        WebView pageView = fragment.webView;
        if (pageView != null) {
            pageView.evaluateJavascript(pageScript, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // State is saved only if the WebView was assigned, and any failure while saving is
        // ignored.
        try {
            WebView webView = this.webView;
            if (webView != null) {
                webView.saveState(outState);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            // Persists the portal cookies each time the fragment stops, pairing with the restore
            // in onViewCreated; failures are ignored.
            SessionCookies.save(requireContext(), "https://portal.example");
        } catch (Exception e) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View foundView = view.findViewById(R.id.webView);
        Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(...)");
        this.webView = (WebView) foundView;
        try {
            // Runs before any page load so restored cookies are in place for the first request; a
            // failure leaves the cookie store as it is.
            SessionCookies.restore(requireContext(), "https://portal.example");
        } catch (Exception e) {
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        WebView cookieView = this.webView;
        if (cookieView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // Third-party cookies are a per-WebView setting, so this call needs the WebView instance.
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
        // Compatibility mode lets an HTTPS page load some insecure subresources, such as images,
        // while still blocking others.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Appends a marker to the default user agent instead of replacing it, so the page sees the
        // stock WebView string plus the app tag.
        settings.setUserAgentString(settings.getUserAgentString() + " PortalApp/Android");
        WebView bridgeView = this.webView;
        if (bridgeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        FragmentActivity hostActivity = requireActivity();
        WebView bridgeTarget = this.webView;
        if (bridgeTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // Exposes the bridge object to page scripts as window.AndroidBridge; the bridge is given
        // the host activity and this same WebView.
        bridgeView.addJavascriptInterface(new JsBridge(hostActivity, bridgeTarget), "AndroidBridge");
        WebView clientView = this.webView;
        if (clientView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        clientView.setWebViewClient(new MarketWebViewClient(1, this));
        WebView chromeView = this.webView;
        if (chromeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        chromeView.setWebChromeClient(new MarketChromeClient(1, this));
        WebView downloadView = this.webView;
        if (downloadView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        downloadView.setDownloadListener(new app.login.DownloadStartListener(1, this));
        BackPressHandler onBackCallback = new BackPressHandler(this);
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and added again with each new view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackCallback);
        WebView pageView = this.webView;
        // A fresh start loads the frame page and returns. After recreation, the page and its
        // history are restored from the saved bundle instead of reloading.
        if (savedInstanceState == null) {
            if (pageView != null) {
                pageView.loadUrl("https://portal.example/gts-frame.html");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
        }
        if (pageView != null) {
            pageView.restoreState(savedInstanceState);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because an activity result launcher must be registered before the
        // fragment reaches STARTED. Results go to a GtsRefreshListener built for this fragment.
        this.fileChooserLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GtsRefreshListener(10, this));
    }

    @Override
    public final void onDestroyView() {
        ViewGroup viewGroup;
        try {
            // The WebView is removed from its parent before it is destroyed, since destroy is
            // meant for a detached WebView. Any failure is ignored, so super.onDestroyView still
            // runs.
            if (this.webView != null) {
                WebView view = this.webView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                } else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    WebView child = this.webView;
                    if (child == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    viewGroup.removeView(child);
                }
                WebView toDestroy = this.webView;
                if (toDestroy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                toDestroy.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }
}
