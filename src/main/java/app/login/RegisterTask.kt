package app.login

import com.zalvenia.guantoushu.RegisterActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts registerFlow; Java launches it with launch(...) and a trailing continuation (unused).
 * Java passes (phone, code, password, handle, name); registerFlow takes (handle, password,
 * inviteCode, code, phone), and its third argument is the display name. A blank handle is left
 * out of the request.
 */
class RegisterTask(
    private val phone: String?,
    private val code: String,
    private val password: String,
    private val handle: String?,
    private val name: String?,
    private val activity: RegisterActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = activity.registerFlow(handle ?: "", password, name, code, phone)
}
