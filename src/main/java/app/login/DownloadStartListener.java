/*
 * Turns a WebView download request into a system DownloadManager download that carries the page's
 * user agent and any cookies stored for the resolved URL, so the server sees the same session as
 * the page. The file is saved under the public Downloads folder with a completion notification. A
 * failure while building or enqueueing the request falls back to an ACTION_VIEW intent, and a
 * failure there is swallowed, so the callback never throws from inside either try.
 */
package app.login;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import androidx.core.content.ContextCompat;

import com.zalvenia.guantoushu.MainActivity;
import com.zalvenia.guantoushu.gts.GtsWebFragment;

/**
 * WebView 的下载启动回调。
 * mode=0：MainActivity 的 WebView；其他：GtsWebFragment 的 WebView。
 * 均使用 DownloadManager 排队下载，失败则尝试 ACTION_VIEW。
 */
public final class DownloadStartListener implements DownloadListener {
    /**
     * Must match host's runtime type: each branch casts host before its try block, so a mismatch
     * throws ClassCastException out of onDownloadStart instead of reaching the fallback.
     */
    public final int mode;
    public final Object host;

    public DownloadStartListener(int i, Object obj) {
        this.mode = i;
        this.host = obj;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The request and its cookie lookups go where the app's client sends this URL (the
        // backend when it is set), so the session cookie stored there goes with the download.
        url = network.HttpClientProvider.resolve(url);
        Object owner = this.host;
        int i = mode;
        switch (i) {
            case 0:
                MainActivity activity = (MainActivity) owner;
                try {
                    // Everything from parsing to enqueue sits in one try, so any exception here
                    // leads to the ACTION_VIEW fallback. One example is a URI whose scheme is not
                    // http or https, which Request rejects.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setMimeType(mimetype);
                    request.addRequestHeader("User-Agent", userAgent);
                    // getCookie returns null when nothing is stored for this URL, and then the
                    // request goes out without a Cookie header.
                    String cookies = CookieManager.getInstance().getCookie(url);
                    if (cookies != null) {
                        request.addRequestHeader("Cookie", cookies);
                    }
                    request.addRequestHeader("Accept", "*/*");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // The file name comes from Content-Disposition, the URL path or the MIME type.
                    // For example, with no disposition filename, a URL ending in /report.pdf of
                    // type application/pdf is saved as report.pdf.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                    Object systemService = ContextCompat.getSystemService(activity, DownloadManager.class);
                    // A missing DownloadManager throws nothing, so the download is silently
                    // dropped and the fallback is not tried.
                    if (systemService != null) {
                        ((DownloadManager) systemService).enqueue(request);
                    }
                    break;
                } catch (Exception e) {
                    // Hands the URL to whichever app can view it; if none can, the exception is
                    // ignored and the click has no visible effect.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception ignored) {
                        break;
                    }
                }
                break;
            default:
                // Same request as the activity branch. requireContext() throws when the fragment
                // is detached, and because that call is inside the try, a detached fragment also
                // ends in the fallback.
                GtsWebFragment fragment = (GtsWebFragment) owner;
                try {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setMimeType(mimetype);
                    request.addRequestHeader("User-Agent", userAgent);
                    String cookies = CookieManager.getInstance().getCookie(url);
                    if (cookies != null) {
                        request.addRequestHeader("Cookie", cookies);
                    }
                    request.addRequestHeader("Accept", "*/*");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                    Object systemService = ContextCompat.getSystemService(fragment.requireContext(), DownloadManager.class);
                    if (systemService != null) {
                        ((DownloadManager) systemService).enqueue(request);
                    }
                    break;
                } catch (Exception e) {
                    try {
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        break;
                    } catch (Exception ignored) {
                        break;
                    }
                }
        }
    }
}
