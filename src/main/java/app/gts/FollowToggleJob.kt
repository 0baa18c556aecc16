package app.gts

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowToggleJob(
    private val followState: BooleanHolder,
    private val bookId: String,
    private val snackbarView: View,
    private val followButton: MaterialButton,
    private val loadingFlag: BooleanHolder
) {
    /**
     * Must run on the main thread: only the request switches to Dispatchers.IO, and the button
     * text is set after it returns.
     */
    suspend fun run() {
        try {
            val wasFollowing = followState.value
            val isNowFollowing = if (wasFollowing) {
                withContext(Dispatchers.IO) { UnfollowCoroutine(bookId) }
            } else {
                withContext(Dispatchers.IO) { FollowUserRequest(bookId) }
            }
            // Reached only if the request returns without throwing, so a failure leaves
            // followState at its previous value.
            followState.value = isNowFollowing
            followButton.text = if (followState.value) "已关注" else "关注"
        } catch (e: Exception) {
            Snackbar.make(snackbarView, "操作失败: ${e.message}", Snackbar.LENGTH_SHORT).show()
        } finally {
            // Runs on success and on exception, so the user can always retry.
            followButton.isEnabled = true
            loadingFlag.value = false
        }
    }
}
