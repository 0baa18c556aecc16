package app.account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HttpClientProvider

/**
 * The account API object. Its request bodies (the Java classes in this package) post to
 * https://backend.example with [client]; [run] fetches the CSRF token they need.
 */
object ProfileInfo {
    @JvmField
    val instance: ProfileInfo = this

    @JvmField
    val client = HttpClientProvider.client

    /** The CSRF token, GET https://backend.example/csrf-token (body: FetchCsrfToken). */
    suspend fun run(): String = withContext(Dispatchers.IO) {
        FetchCsrfToken(null).invokeSuspend(Unit) as String
    }
}

/** ProfileInfo under the name LogoutTask uses. */
object AccountSession {
    suspend fun fetchCsrfToken(): String = ProfileInfo.run()
}

/** ProfileInfo under the name the register, reset and JS-bridge flows use. */
object CsrfToken {
    suspend fun fetch(): String = ProfileInfo.run()
}
