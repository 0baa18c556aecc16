/*
 * Toggles a like on one item: based on the liked value captured at construction, it calls the
 * repository to like or unlike, then updates the fragment's liked flag and count and rebinds the
 * count view and button label. The finally block re-enables the button and clears the fragment's
 * likeInProgress flag whatever happens.
 */
package app.gts

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.zalvenia.guantoushu.gts.GtsDetailFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LikeToggleJob(
    private val liked: Boolean,
    private val type: String,
    private val itemKey: String,
    private val detailFragment: GtsDetailFragment,
    private val rootView: View,
    private val likeButton: MaterialButton,
    private val likeCountView: TextView
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(liked: Boolean, type: String, itemKey: String, detailFragment: GtsDetailFragment, rootView: View, likeButton: MaterialButton, likeCountView: TextView, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(liked, type, itemKey, detailFragment, rootView, likeButton, likeCountView)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        try {
            // Fragment state changes only after the repository call returns, so if it throws,
            // liked and likeCount are left as they were.
            if (liked) {
                GtsRepository.unlikeItem(type, itemKey)
                detailFragment.liked = false
                // Clamped at zero: a count of 0 stays 0 instead of becoming -1.
                detailFragment.likeCount = maxOf(0, detailFragment.likeCount - 1)
            } else {
                GtsRepository.likeItem(type, itemKey)
                detailFragment.liked = true
                detailFragment.likeCount++
            }
            GtsDetailFragment.bindStats(likeCountView, detailFragment)
            likeButton.text = if (detailFragment.liked) "已点赞" else "点赞"
        } catch (e: Exception) {
            Snackbar.make(rootView, "操作失败: ${e.message}", Snackbar.LENGTH_SHORT).show()
        } finally {
            likeButton.isEnabled = true
            detailFragment.likeInProgress = false
        }
    }
}
