package app.gts

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.zalvenia.guantoushu.gts.GtsAuthorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthorInfoBinder(
        private val fragment: GtsAuthorFragment,
        private val nameText: TextView,
        private val descText: TextView,
        private val statsText: TextView,
        private val followButton: MaterialButton,
        private val avatarView: ImageView
) {

    suspend fun bind() {
        try {
            val result = withContext(Dispatchers.IO) {
                FetchUserProfile(fragment.username)
            }
            val p = result.profile
            var usernameActual = p.id
            var name = p.name
            // A blank name falls back to the id, and a blank id to the requested username.
            // Example: name "Ann" with id "ann01" shows "Ann（ann01）", while a blank name with id
            // "ann01" shows "ann01".
            if (name.isBlank()) name = usernameActual
            if (usernameActual.isBlank()) usernameActual = fragment.username
            nameText.text = if (name == usernameActual) name else "$name（$usernameActual）"
            descText.text = p.bio
            statsText.text = "关注 ${result.metrics.following} · 粉丝 ${result.metrics.fans}"
            fragment.following = result.isFollowing
            followButton.text = if (fragment.following) "已关注" else "关注"
            Glide.with(avatarView.context)
                    .load(p.avatar)
                    .t(android.R.drawable.ic_menu_myplaces)
                    .i()
                    .j()
                    .d()
                    .into(avatarView)
        } catch (e: Exception) {
            // On failure only the name is set. The following state and button label are left
            // unchanged.
            nameText.text = fragment.username
        } finally {
            // Called on every path, including failure.
            fragment.finishLoading()
        }
    }
}
