/*
 * Toggles a follow relationship for one user: it reads the follow state, runs the follow or
 * unfollow call on the IO dispatcher, and writes that call's result into the same Ref box the
 * caller holds. The finally block re-enables the button and clears the shared loading flag on
 * every outcome.
 */
package app.gts

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FollowToggleJob(
    private val followState: Ref.BooleanRef,
    private val userId: String,
    private val snackbarView: View,
    private val followButton: MaterialButton,
    private val loadingFlag: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(followState: Ref.BooleanRef, userId: String, snackbarView: View, followButton: MaterialButton, loadingFlag: Ref.BooleanRef, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(followState, userId, snackbarView, followButton, loadingFlag)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val wasFollowing = followState.element
            val isNowFollowing = if (wasFollowing) {
                withContext(Dispatchers.IO) { UnfollowCoroutine(userId) }
            } else {
                withContext(Dispatchers.IO) { FollowUserRequest(userId) }
            }
            // The new state is the call's return value, not a negation; for example, if
            // wasFollowing is true and the unfollow call returns true, the state stays true.
            followState.element = isNowFollowing
            followButton.text = if (followState.element) "已关注" else "关注"
        } catch (e: Exception) {
            // Here followState and the button text stay as they were.
            Snackbar.make(snackbarView, "操作失败: ${e.message}", Snackbar.LENGTH_SHORT).show()
        } finally {
            followButton.isEnabled = true
            loadingFlag.element = false
        }
    }
}
