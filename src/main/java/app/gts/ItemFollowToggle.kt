package app.gts

import com.google.android.material.snackbar.Snackbar
import com.zalvenia.guantoushu.gts.GtsUserListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemFollowToggle(
        private val fragment: GtsUserListFragment,
        private val item: GtsUserListItem,
        private val position: Int
) {

    suspend fun toggle() {
        try {
            fragment.loading = true
            val newFollowingState = if (item.isFollowing) {
                withContext(Dispatchers.IO) {
                    UnfollowCoroutine(item.userId)
                }
            } else {
                withContext(Dispatchers.IO) {
                    FollowUserRequest(item.userId)
                }
            }
            val updated = item.withFollowing(newFollowingState)
            fragment.adapter?.let {
                // The list may have been replaced or shortened while the request ran. An index now
                // out of range is skipped rather than written.
                if (position >= 0 && position < it.items.size) {
                    it.items[position] = updated
                    it.notifyItemChanged(position)
                }
            }
        } catch (e: Exception) {
            fragment.view?.let { Snackbar.make(it, "操作失败: ${e.message}", Snackbar.LENGTH_SHORT).show() }
        } finally {
            // Cleared whether or not the request succeeded.
            fragment.loading = false
        }
    }
}
