/*
 * Flips the author fragment's follow state: the current fragment.following picks the unfollow or
 * follow call, which runs on Dispatchers.IO, and its result is stored back on the fragment before
 * the button is relabelled. The fragment's busy flag and the disabled button cover the whole
 * request, and both are reset in finally whether the call succeeds or throws.
 */
package app.gts

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.zalvenia.guantoushu.gts.GtsAuthorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AuthorFollowToggle(
        private val fragment: GtsAuthorFragment,
        private val followButton: MaterialButton,
        private val hostView: View
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(fragment: GtsAuthorFragment, followButton: MaterialButton, hostView: View, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment, followButton, hostView)

    override suspend fun invoke(scope: CoroutineScope) = toggle()


    suspend fun toggle() {
        try {
            fragment.busy = true
            followButton.isEnabled = false
            // The value returned by the chosen call becomes the new state, rather than simply
            // negating the old one.
            val newFollowingState = if (fragment.following) {
                withContext(Dispatchers.IO) {
                    UnfollowCoroutine(fragment.username)
                }
            } else {
                withContext(Dispatchers.IO) {
                    FollowUserRequest(fragment.username)
                }
            }
            fragment.following = newFollowingState
            followButton.text = if (fragment.following) "已关注" else "关注"
        } catch (e: Exception) {
            // On failure fragment.following and the button label keep their previous values.
            Snackbar.make(hostView, "操作失败: ${e.message}", Snackbar.LENGTH_SHORT).show()
        } finally {
            followButton.isEnabled = true
            fragment.busy = false
        }
    }
}
