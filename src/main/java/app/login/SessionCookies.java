package app.login;

import android.content.Context;
import android.webkit.CookieManager;

import network.HttpClientProvider;

/**
 * Keeps the WebView's session cookie across restarts: save stores it for a URL, restore puts it
 * back when the WebView's cookie store has none for that URL.
 */
public final class SessionCookies {
    private SessionCookies() {
    }

    /** Puts the saved session cookie back into the WebView's cookie store for url, when it has none. */
    public static void restore(Context context, String url) {
        String target = HttpClientProvider.resolve(url);
        CookieManager cookies = CookieManager.getInstance();
        String current = cookies.getCookie(target);
        if (current != null && !current.isEmpty()) {
            return;
        }
        String saved = context.getSharedPreferences("session_cookie_store", Context.MODE_PRIVATE).getString("cookie", null);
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

    /** Saves the WebView's session cookie for url, for restore to put back. */
    public static void save(Context context, String url) {
        String cookie = CookieManager.getInstance().getCookie(HttpClientProvider.resolve(url));
        if (cookie != null && !cookie.isEmpty()) {
            context.getSharedPreferences("session_cookie_store", Context.MODE_PRIVATE).edit().putString("cookie", cookie).apply();
        }
    }
}
