/*
 * Robolectric tests of the main WebView screen, each run against a fresh stub backend. start()
 * builds MainActivity and waits until every coroutine in its lifecycle scope has ended, so the
 * session check (GET /csrf-token, then POST /api/ping) is over before assertions run. Shadow
 * WebViews load no pages, so the tests call the installed WebViewClient, download listener and
 * JavaScript bridge directly. Results are read from the last loaded URL, started intents and the
 * stub's log. Two tests log in beforehand by calling the account coroutines' invokeSuspend
 * directly, so the session cookie is already in CookieManager when the activity starts.
 */
package com.zalvenia.guantoushu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleOwnerKt;

import app.login.JsBridge;

import com.zalvenia.guantoushu.gts.GtsActivity;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts MainActivity and waits until the session check that its start sends (GET /csrf-token, then POST /api/ping) has ended. */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this wait, the session check's result could land in the middle of a later
        // assertion.
        awaitJobs(activity);
        return activity;
    }

    /** Waits until the coroutines that the activity has launched (session checks, the bridge's logout) have ended. */
    private static void awaitJobs(MainActivity activity) {
        // getJob returns the lifecycle scope's Job. Its children are the coroutines the activity
        // launched there, and a child leaves that sequence when it completes.
        Job jobs = JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(activity).getCoroutineContext());
        // waitFor idles the main looper between checks, so coroutines that post back from
        // Dispatchers.IO can finish.
        Backend.waitFor(() -> !SequencesKt.any(jobs.getChildren()));
    }

    private static WebViewClient client(MainActivity activity) {
        // This is the client the activity set on its WebView, so calls made on it run the
        // activity's own URL handling.
        return shadowOf(activity.webView).getWebViewClient();
    }

    @Test
    public void opensHomeThenTheLastPageButNeverSavesALoginPage() {
        MainActivity first = start();
        assertEquals("https://shop.example/", shadowOf(first.webView).getLastLoadedUrl());
        // With no login yet, the session ping is answered 401.
        Backend.waitFor(() -> backend.logged("POST /api/ping 401"));

        // A login URL must never be saved, so getSavedUrl stays empty. The next finished page,
        // item/42, is saved.
        client(first).onPageFinished(first.webView, "https://shop.example/users/login?next=%2F");
        assertEquals("", first.getSavedUrl());
        client(first).onPageFinished(first.webView, "https://shop.example/item/42");

        // A second activity in the same test reopens item/42, so the saved URL outlives the first
        // instance.
        assertEquals("https://shop.example/item/42", shadowOf(start().webView).getLastLoadedUrl());
    }

    @Test
    public void payAndAppSchemesGoToAnotherAppOrItsStorePage() {
        MainActivity activity = start();
        WebView webView = activity.webView;
        // Returning false lets the WebView load ordinary https pages itself.
        assertFalse(client(activity).shouldOverrideUrlLoading(webView, "https://shop.example/item/1"));

        // A non-http scheme is handled by the app, which starts an ACTION_VIEW intent carrying the
        // same URL.
        assertTrue(client(activity).shouldOverrideUrlLoading(webView, "weixin://dl/business/?t=1"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("weixin://dl/business/?t=1", opened.getDataString());

        // With checkActivities on, starting an intent that no activity resolves throws. This gives
        // the pay scheme no handler and forces the fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.eg.android.AlipayGphone"));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store";
        storeApp.activityInfo.name = "Store";
        // Only the store intent is made resolvable, so the assert proves the fallback opened the
        // store page for the package named in the market URI.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        assertTrue(client(activity).shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp?appId=1"));
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void theJsBridgeDoesItsWork() throws Exception {
        MainActivity activity = start();
        // The activity registers the bridge under the name AndroidBridge, the name page scripts
        // use.
        JsBridge bridge = (JsBridge) shadowOf(activity.webView).getJavascriptInterface("AndroidBridge");
        assertEquals("1.0", bridge.version());

        CookieManager.getInstance().removeAllCookies(null);
        assertFalse(new JSONObject(bridge.getAuthState()).getBoolean("loggedIn"));
        // The cookie is set under the stub's base URL, where *.example URLs point while the
        // backend property is set.
        CookieManager.getInstance().setCookie(backend.server.baseUrl(), "sid=abc");
        assertTrue(new JSONObject(bridge.getAuthState()).getBoolean("loggedIn"));
        // The state reports only whether a session exists and never carries the cookie value.
        assertFalse(bridge.getAuthState().contains("sid=abc"));   // HttpOnly: page scripts get no cookie

        assertTrue(bridge.copy("罐头"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("罐头", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertTrue(bridge.openExternal("https://example.org/a"));
        assertEquals("https://example.org/a", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(bridge.openWeixinUrl("weixin://dl/chat"));
        assertEquals("weixin://dl/chat", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(bridge.openNativeGts());
        assertEquals(GtsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bridge.shareText("看看这个", null));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // shareText wraps the share intent in a chooser, and the text is read from the inner
        // intent in EXTRA_INTENT.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("看看这个", shared.getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(bridge.toast("你好"));
        assertTrue(bridge.setStatusBar("#FF112233", "light"));
        // The toast and the status-bar colour are applied through posts to the main thread, so the
        // looper is idled before either is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // "#FF112233" is parsed as ARGB, giving 0xFF112233.
        assertEquals(0xFF112233, activity.getWindow().getStatusBarColor());

        assertTrue(bridge.logout());
        Backend.waitFor(() -> backend.logged("POST /api/users/logout 200"));
        // The coroutine that posts the logout also starts the login screen when it ends, so the
        // test waits for it before reading the intent.
        awaitJobs(activity);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK with NEW_TASK leaves the login screen as the only activity in its task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
    }

    @Test
    public void theSitesLoginPageLeadsToTheLoginScreen() {
        MainActivity activity = start();
        // With noauto=true the client skips the session check, opens the login screen at once and
        // finishes this activity.
        assertTrue(client(activity).shouldOverrideUrlLoading(activity.webView, "https://shop.example/login.html?noauto=true"));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Without noauto the app checks the session first: none here, so the login screen again.
        MainActivity second = start();
        // Without noauto, the session is checked first. There is none here, so the activity
        // finishes once the check answers.
        client(second).onPageStarted(second.webView, "https://shop.example/users/login", null);
        Backend.waitFor(() -> second.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aValidSessionOnTheLoginPageReloadsHome() throws Exception {
        // This logs alice in before the activity exists, so the session cookie is in CookieManager
        // when the page check runs.
        String csrf = (String) new app.account.FetchCsrfToken(null).invokeSuspend(kotlin.Unit.INSTANCE);
        new app.account.LoginWithPassword(csrf, "alice", "alice123", null).invokeSuspend(kotlin.Unit.INSTANCE);
        MainActivity activity = start();
        // Loading item/1 first means that a later last-loaded URL of home can only come from the
        // reload.
        activity.webView.loadUrl("https://shop.example/item/1");
        client(activity).onPageStarted(activity.webView, "https://shop.example/login", null);
        Backend.waitFor(() -> "https://shop.example/".equals(shadowOf(activity.webView).getLastLoadedUrl()));
        assertFalse(activity.isFinishing());
        // This drains every started intent and checks that none opened LoginActivity; a valid
        // session must never send the user to log in.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null || !LoginActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void aDownloadGoesToTheBackendWithTheSessionCookie() throws Exception {
        String csrf = (String) new app.account.FetchCsrfToken(null).invokeSuspend(kotlin.Unit.INSTANCE);
        new app.account.LoginWithPassword(csrf, "alice", "alice123", null).invokeSuspend(kotlin.Unit.INSTANCE);
        String session = CookieManager.getInstance().getCookie(backend.server.baseUrl());
        // The cookie string is passed as the failure message, so a missing sid shows what was
        // stored instead.
        assertTrue(session, session.contains("sid="));
        MainActivity activity = start();
        shadowOf(activity.webView).getDownloadListener()
                .onDownloadStart("https://shop.example/files/card.png", "UA", "attachment", "image/png", 10);
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        // The download URL on the *.example host is rewritten to the stub's base URL, the same
        // mapping HttpClientProvider.resolve applies.
        assertEquals(backend.server.baseUrl() + "/files/card.png", request.getUri().toString());
        // The request must carry the whole cookie string that CookieManager holds for the backend,
        // so the download uses the logged-in session.
        assertTrue(request.getRequestHeaders().contains(new Pair<>("Cookie", session)));
    }

    @Test
    public void backAsksThePageFirst() {
        MainActivity activity = start();
        activity.onBackPressed();
        // Back first asks the page, by script, whether a market detail view is open.
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().contains("__inMarketDetail"));
        // When the page answers "true", back closes the detail page by script and the activity
        // stays.
        shadowOf(activity.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        assertEquals("closeDetailPage();", shadowOf(activity.webView).getLastEvaluatedJavascript());
        assertFalse(activity.isFinishing());

        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        shadowOf(activity.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        // When the page answers "false" and the WebView has history, back goes back exactly one
        // page.
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());

        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        shadowOf(activity.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        // With no history and no detail open, back finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
