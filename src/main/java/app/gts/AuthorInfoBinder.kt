/*
 * Loads the author's profile on Dispatchers.IO and fills the header views: display name, bio,
 * follow and fan counts, the follow button label and a circle-cropped avatar. It also seeds
 * fragment.following, which the follow toggle later reads to choose between its unfollow and
 * follow calls. Whether the load succeeds or throws, fragment.refresh() runs afterwards.
 */
package app.gts

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.zalvenia.guantoushu.gts.GtsAuthorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AuthorInfoBinder(
        private val fragment: GtsAuthorFragment,
        private val nameText: TextView,
        private val descText: TextView,
        private val statsText: TextView,
        private val followButton: MaterialButton,
        private val avatarView: ImageView
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(fragment: GtsAuthorFragment, nameText: TextView, descText: TextView, statsText: TextView, followButton: MaterialButton, avatarView: ImageView, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment, nameText, descText, statsText, followButton, avatarView)

    override suspend fun invoke(scope: CoroutineScope) = bind()


    suspend fun bind() {
        try {
            val result = withContext(Dispatchers.IO) {
                FetchUserProfile(fragment.username)
            }
            // The result carries profile, metrics and isFollowing, and only the profile's id and
            // name get fallbacks for blank values.
            val p = result.profile
            var usernameActual = p.id
            var name = p.name
            // A blank id falls back to the requested username, and a blank name to the id.
            // Example: name "Ann" with id "ann01" shows "Ann（ann01）", while a blank name with id
            // "ann01" shows "ann01".
            if (usernameActual.isBlank()) usernameActual = fragment.username
            if (name.isBlank()) name = usernameActual
            nameText.text = if (name == usernameActual) name else "$name（$usernameActual）"
            descText.text = p.bio
            statsText.text = "关注 ${result.metrics.following} · 粉丝 ${result.metrics.fans}"
            // This is set before the label, so the label reflects the loaded state.
            fragment.following = result.isFollowing
            followButton.text = if (fragment.following) "已关注" else "关注"
            // One drawable serves as the placeholder while loading, the error image when loading
            // fails, and the fallback when p.avatar is null.
            Glide.with(avatarView.context)
                    .load(p.avatar)
                    .placeholder(android.R.drawable.ic_menu_myplaces)
                    .error(android.R.drawable.ic_menu_myplaces)
                    .fallback(android.R.drawable.ic_menu_myplaces)
                    .circleCrop()
                    .into(avatarView)
        } catch (e: Exception) {
            // On any exception the name text falls back to the requested username, and the other
            // views keep whatever was already set.
            nameText.text = fragment.username
        } finally {
            fragment.refresh()
        }
    }
}
