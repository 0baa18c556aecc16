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

/** The CSRF token the account requests send, as the login, register, reset, logout and JS-bridge flows fetch it. */
object CsrfToken {
    suspend fun fetch(): String = ProfileInfo.run()
}
