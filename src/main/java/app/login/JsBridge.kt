/*
 * Exposes native actions to scripts in a WebView page through methods annotated with
 * JavascriptInterface. Each method takes one of two paths. It either does its work in place and
 * reports success as a Boolean, turning any exception into false, or it posts the work to the main
 * thread through the shared handler and returns true at once. getAuthState answers with a JSON
 * string that carries only a logged-in flag, worked out from whether a cookie exists. logout pairs
 * a background server call in the activity's lifecycle scope with a posted switch to the login
 * screen.
 */
package app.login

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * JS 桥接对象 — 为 WebView 中的 H5 页面提供原生能力
 *
 * JS 调用示例：
 *   version()                  → "1.0"
 *   getAuthState()             → JSON: { loggedIn }
 *   copy("text")               → true/false
 *   openExternal("url")        → true/false
 *   openWeixinUrl("url")       → true/false
 *   openNativeGts()            → true/false
 *   setStatusBar(a, b)         → true
 *   logout()                   → true
 *   shareText("text", subject) → true/false
 *   toast("消息")              → true
 */
class JsBridge(@JvmField val activity: Activity, private val webView: WebView) {

    /**
     * Bridge methods are called off the UI thread, so toasts and screen changes are posted to this
     * main-looper handler instead of running directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun version(): String = "1.0"

    /**
     * 获取认证状态（Cookie 本身不交给页面脚本）
     * @return JSON 字符串 { loggedIn: bool }
     */
    @JavascriptInterface
    fun getAuthState(): String {
        return try {
            val cookieManager = CookieManager.getInstance()
            // Cookies are looked up for whatever URL HttpClientProvider.resolve returns for the
            // web app address, so its result decides which cookies are checked.
            val domain = network.HttpClientProvider.resolve("https://webapp.example")
            val cookie = cookieManager.getCookie(domain) ?: ""
            // Any non-empty cookie string counts as logged in, and the cookie value itself is
            // never handed to the page.
            val loggedIn = cookie.isNotEmpty()
            JSONObject()
                .put("loggedIn", loggedIn)
                .toString()
        } catch (e: Exception) {
            // On any exception the page still gets valid JSON, with loggedIn set to false and the
            // exception message, or "unknown", under error.
            JSONObject()
                .put("loggedIn", false)
                .put("error", e.message ?: "unknown")
                .toString()
        }
    }

    /**
     * 触发退出登录
     * @return true if logout triggered
     */
    @JavascriptInterface
    fun logout(): Boolean {
        (activity as? AppCompatActivity)?.lifecycleScope?.launch {
            // This block runs only when the activity is an AppCompatActivity; otherwise no server
            // logout happens, though the login screen still opens. Failures in the token fetch or
            // the logout call are swallowed.
            try {
                val ticket = app.account.CsrfToken.fetch()
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    app.account.logout(ticket)
                }
            } catch (_: Exception) {}
        }
        // The login screen is posted at once and does not wait for the server logout above to
        // finish.
        handler.post { activity.startLoginActivity() }
        return true
    }

    /**
     * 复制文本到剪贴板
     * @return true if successful
     */
    @JavascriptInterface
    fun copy(text: String?): Boolean {
        return try {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A null argument copies an empty string rather than failing.
            val clip = ClipData.newPlainText("text", text ?: "")
            clipboard.setPrimaryClip(clip)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 在外部浏览器打开 URL
     * @return true if successful
     */
    @JavascriptInterface
    fun openExternal(url: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // The flag starts the target in a new task. If no app can handle the URL, the
                // exception is caught and false is returned.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 打开原生 GTS 页面
     * @return true if activity launched
     */
    @JavascriptInterface
    fun openNativeGts(): Boolean {
        return try {
            // Starts GtsActivity in the current task, and any failure to start it returns false.
            activity.startActivity(Intent(activity, com.zalvenia.guantoushu.gts.GtsActivity::class.java))
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 通过系统 VIEW Intent 打开微信链接
     * @return true if successful
     */
    @JavascriptInterface
    fun openWeixinUrl(url: String): Boolean {
        // Follows the same view-intent path as openExternal, so a URL that no installed app
        // accepts returns false.
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 设置状态栏样式（在主线程执行）
     * @return true
     */
    @JavascriptInterface
    fun setStatusBar(type: String?, value: String?): Boolean {
        // Returns true before the style is applied, because applyStatusBarStyle runs later on the
        // main thread.
        handler.post { applyStatusBarStyle(type, value) }
        return true
    }

    /**
     * 调用系统分享面板
     * @return true if successful
     */
    @JavascriptInterface
    fun shareText(text: String, subject: String?): Boolean {
        return try {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
                if (subject != null) putExtra(Intent.EXTRA_SUBJECT, subject)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The chooser title is the subject when one is given, otherwise a fixed default. If
            // the chooser cannot start, false is returned.
            activity.startActivity(Intent.createChooser(shareIntent, subject ?: "分享至"))
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 显示 Toast 消息
     * @return true
     */
    @JavascriptInterface
    fun toast(message: String?): Boolean {
        // Returns true before the toast appears, and a null message shows an empty toast.
        handler.post {
            Toast.makeText(activity, message ?: "", Toast.LENGTH_SHORT).show()
        }
        return true
    }
}
