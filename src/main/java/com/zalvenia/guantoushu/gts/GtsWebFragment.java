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

    public WebView webView;

    public ActivityResultLauncher fileChooserLauncher;

    public ValueCallback filePathCallback;

    public boolean isPageReady;

    public GtsWebFragment() {
        super(R.layout.fragment_gts_web);
    }

    public static final boolean handleExternalUrl(GtsWebFragment gtsWebFragment, String str) {
        boolean isWeixinUrl;
        gtsWebFragment.getClass();
        isWeixinUrl = StringsKt.startsWith(str, "weixin://", false);
        if (isWeixinUrl || StringsKt.startsWith(str, "alipays://", false) || StringsKt.startsWith(str, "alipayqr://", false) || StringsKt.startsWith(str, "mqqapi://", false) || StringsKt.startsWith(str, "intent://", false)) {
            try {
                Intent intent;
                if (StringsKt.startsWith(str, "intent://", false)) {
                    intent = Intent.parseUri(str, Intent.URI_INTENT_SCHEME);
                    // Keep intent:// links from targeting arbitrary components
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                } else {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                gtsWebFragment.startActivity(intent);
            } catch (Exception unused) {
            }
            return true;
        }
        return false;
    }

    // Runs the "js" argument if given, otherwise opens the requested page once its JS entry point exists
    public static final void injectPageScript(GtsWebFragment gtsWebFragment) {
        String string;
        BaseBundle arguments = gtsWebFragment.getArguments();
        if (arguments == null || (string = arguments.getString("page")) == null) {
            string = "home";
        }
        BaseBundle arguments2 = gtsWebFragment.getArguments();
        String jsArgument;
        String script;
        if (arguments2 != null && (jsArgument = arguments2.getString("js")) != null) {
            script = StringsKt.trim(jsArgument).toString();
        } else {
            script = null;
        }
        if (script == null) {
            script = "";
        }
        if (!StringsKt.isBlank(script)) {
            WebView webView = gtsWebFragment.webView;
            if (webView != null) {
                webView.evaluateJavascript(script, null);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
        }
        switch (string.hashCode()) {
            case -838595071:
                if (string.equals("upload")) {
                    script = "openGtsUpload";
                    break;
                }
                script = null;
                break;
            case -462094004:
                if (string.equals("messages")) {
                    script = "openGtsMessages";
                    break;
                }
                script = null;
                break;
            case 3480:
                if (string.equals("me")) {
                    script = "openGtsMe";
                    break;
                }
                script = null;
                break;
            case 765915793:
                if (string.equals("following")) {
                    script = "openGtsFollowing";
                    break;
                }
                script = null;
                break;
            default:
                script = null;
                break;
        }
        String str = script == null || StringsKt.isBlank(script) ? "(function(){try{if(window.forceShowBookMarket)window.forceShowBookMarket();}catch(e){}})();" : ValueHelpers.concat("(function(){try{var fn='", script, "';var tries=0;var timer=setInterval(function(){tries++;try{if(window[fn]){window[fn]();clearInterval(timer);}else if(tries>40){clearInterval(timer);}}catch(e){if(tries>40)clearInterval(timer);}},120);}catch(e){}})();");
        WebView webView2 = gtsWebFragment.webView;
        if (webView2 != null) {
            webView2.evaluateJavascript(str, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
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
            SessionCookies.restore(requireContext(), "https://portal.example");
        } catch (Exception e) {
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        WebView webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        WebView webView2 = this.webView;
        if (webView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        WebSettings settings = webView2.getSettings();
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
        settings.setUserAgentString(settings.getUserAgentString() + " PortalApp/Android");
        WebView webView3 = this.webView;
        if (webView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        FragmentActivity hostActivity = requireActivity();
        WebView webView4 = this.webView;
        if (webView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView3.addJavascriptInterface(new JsBridge(hostActivity, webView4), "AndroidBridge");
        WebView webView5 = this.webView;
        if (webView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView5.setWebViewClient(new MarketWebViewClient(1, this));
        WebView webView6 = this.webView;
        if (webView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView6.setWebChromeClient(new MarketChromeClient(1, this));
        WebView webView7 = this.webView;
        if (webView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView7.setDownloadListener(new app.login.DownloadStartListener(1, this));
        BackPressHandler onBackCallback = new BackPressHandler(this);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackCallback);
        WebView webView8 = this.webView;
        if (savedInstanceState == null) {
            if (webView8 != null) {
                webView8.loadUrl("https://portal.example/gts-frame.html");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
        }
        if (webView8 != null) {
            webView8.restoreState(savedInstanceState);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fileChooserLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GtsRefreshListener(10, this));
    }

    @Override
    public final void onDestroyView() {
        ViewGroup viewGroup;
        try {
            if (this.webView != null) {
                WebView webView = this.webView;
                if (webView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                ViewParent parent = webView.getParent();
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                } else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    WebView webView2 = this.webView;
                    if (webView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    viewGroup.removeView(webView2);
                }
                WebView webView3 = this.webView;
                if (webView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                webView3.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }
}
