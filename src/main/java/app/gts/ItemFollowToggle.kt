/*
 * Toggles following for one row of a user list: the row's item.following picks the unfollow or
 * follow call, which runs on Dispatchers.IO with the item's id. A copy of the item carrying the
 * returned state replaces that row in the fragment's adapter, and only that position is redrawn.
 * fragment.loading stays true for the whole request and is cleared in finally.
 */
package app.gts

import com.google.android.material.snackbar.Snackbar
import com.zalvenia.guantoushu.gts.GtsUserListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ItemFollowToggle(
        private val fragment: GtsUserListFragment,
        private val item: GtsUserListItem,
        private val position: Int
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(fragment: GtsUserListFragment, item: GtsUserListItem, position: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment, item, position)

    override suspend fun invoke(p1: CoroutineScope) = toggle()


    suspend fun toggle() {
        try {
            fragment.loading = true
            val newFollowingState = if (item.following) {
                withContext(Dispatchers.IO) {
                    UnfollowCoroutine(item.id)
                }
            } else {
                withContext(Dispatchers.IO) {
                    FollowUserRequest(item.id)
                }
            }
            val updated = GtsUserListItem.withFollowing(item, newFollowingState)
            fragment.adapter?.let {
                // A position outside the adapter's current items, or a null adapter, skips the
                // update, so nothing is written out of range.
                if (position >= 0 && position < it.items.size) {
                    it.items[position] = updated
                    it.notifyItemChanged(position)
                }
            }
        } catch (e: Exception) {
            fragment.view?.let { Snackbar.make(it, "操作失败: ${e.message}", Snackbar.LENGTH_SHORT).show() }
        } finally {
            fragment.loading = false
        }
    }
}
