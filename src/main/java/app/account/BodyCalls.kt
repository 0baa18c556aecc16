package app.account

/*
 * Kotlin calls the Java coroutine body Logout as if it were a function returning its result. This
 * function has the body's name and arguments without the trailing continuation, and runs the body
 * at once (it does not suspend; the caller's withContext decides the thread).
 */

fun Logout(csrfToken: String): Boolean = Logout(csrfToken, null).invokeSuspend(Unit) as Boolean
