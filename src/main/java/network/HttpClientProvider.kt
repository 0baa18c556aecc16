package network

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * The app's one OkHttp client (GtsRepository.client, ProfileInfo.client and the session ping all
 * use it; Glide builds on it).
 *
 * Cookies live in the WebView's CookieManager, so the native calls and the WebViews share one
 * session.
 *
 * The backend setting: when the system property `guantoushu.backend` holds a base URL (for example
 * `http://127.0.0.1:8080`), every request for a host the code names (`*.example`) goes to that
 * scheme, host and port instead; [resolve] gives the same mapping for cookie lookups. Unset, the
 * code's own URLs stand.
 */
object HttpClientProvider {
    const val BACKEND_PROPERTY = "guantoushu.backend"

    /** Java reads this Lazy (`lazyClient.getValue()`); Kotlin reads [client]. */
    @JvmField
    val lazyClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .cookieJar(WebViewCookieJar)
            .addInterceptor(BackendInterceptor)
            .build()
    }

    val client: OkHttpClient
        get() = lazyClient.value

    /** The URL a request for [url] goes to: the backend for a `*.example` host when set, else [url]. */
    @JvmStatic
    fun resolve(url: String): String {
        val parsed = url.toHttpUrlOrNull() ?: return url
        return toBackend(parsed)?.toString() ?: url
    }

    private fun toBackend(url: HttpUrl): HttpUrl? {
        val backend = System.getProperty(BACKEND_PROPERTY)?.trim()?.toHttpUrlOrNull() ?: return null
        if (!url.host.endsWith(".example")) return null
        return url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
    }

    /** Application interceptor: sends requests for `*.example` hosts to the backend when it is set. */
    private object BackendInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val target = toBackend(request.url) ?: return chain.proceed(request)
            return chain.proceed(request.newBuilder().url(target).build())
        }
    }

    /** Cookies are read from and written to android.webkit.CookieManager under the request's URL. */
    private object WebViewCookieJar : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val header = CookieManager.getInstance().getCookie(url.toString()) ?: return emptyList()
            return header.split(';').mapNotNull { Cookie.parse(url, it.trim()) }
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            if (cookies.isEmpty()) return
            val manager = CookieManager.getInstance()
            for (cookie in cookies) {
                manager.setCookie(url.toString(), cookie.toString())
            }
            manager.flush()
        }
    }
}
