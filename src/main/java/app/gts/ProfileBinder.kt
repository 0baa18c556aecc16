/*
 * Fetches the signed-in user's summary off the main thread and fills the profile screen: name and
 * handle, bio, power value, membership badge, four counters, their click targets and the round
 * avatar. The caller hands in every view and the fragment, and each run rebinds all of them and
 * replaces the click listeners. Any exception ends binding at the step where it happens, so
 * earlier views are updated and later ones keep their old state. The refresh spinner is stopped
 * whatever happens.
 */
package app.gts

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.zalvenia.guantoushu.R
import com.zalvenia.guantoushu.gts.GtsProfileFragment
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 个人页的异步加载任务。 */
class ProfileBinder(
    private val nameView: TextView,
    private val bioView: TextView,
    private val powerView: TextView,
    private val vipBadgeView: TextView,
    private val followingView: TextView,
    private val fansView: TextView,
    private val likesView: TextView,
    private val downloadsView: TextView,
    private val followingEntry: View,
    private val fansEntry: View,
    private val likesEntry: View,
    private val downloadsEntry: View,
    private val avatarView: ImageView,
    private val refreshLayout: SwipeRefreshLayout,
    private val profileFragment: GtsProfileFragment,
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(nameView: TextView, bioView: TextView, powerView: TextView, vipBadgeView: TextView, followingView: TextView, fansView: TextView, likesView: TextView, downloadsView: TextView, followingEntry: View, fansEntry: View, likesEntry: View, downloadsEntry: View, avatarView: ImageView, refreshLayout: SwipeRefreshLayout, profileFragment: GtsProfileFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(nameView, bioView, powerView, vipBadgeView, followingView, fansView, likesView, downloadsView, followingEntry, fansEntry, likesEntry, downloadsEntry, avatarView, refreshLayout, profileFragment)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        try {
            val summary = withContext(Dispatchers.IO) { GtsRepository.fetchMeSummary() }
            val p = summary.profile
            val metrics = summary.metrics
            // A blank name, including one of only whitespace, falls back to the handle.
            val name = if (p.name.isBlank()) p.handle else p.name
            val handle = p.handle
            val membership = p.membershipLevel

            // Name Ann with handle ann shows "Ann（ann）" in full-width parentheses; when the name
            // fell back to the handle, only the handle shows.
            nameView.text = if (name != handle) "$name（$handle）" else name
            bioView.text = p.bio
            powerView.text = "电力值：${p.power}"

            // Trimmed and lower-cased so that " SVIP " still matches svip below.
            val membershipLower = membership.trim().lowercase(Locale.ROOT)
            // The badge is visible in both branches; only its text, background and colour change.
            vipBadgeView.visibility = View.VISIBLE
            // Whether the badge counts as active is decided by isVip from the level and expiry; an
            // active level other than svip is labelled VIP.
            if (GtsProfileFragment.isVip(membership, p.membershipExpiresAt)) {
                vipBadgeView.text = if (membershipLower == "svip") "SVIP" else "VIP"
                vipBadgeView.setBackgroundResource(R.drawable.gts_tag_bg)
                vipBadgeView.setTextColor(Color.WHITE)
            } else {
                vipBadgeView.text = "未开通"
                vipBadgeView.setBackgroundResource(R.drawable.gts_member_tag_bg)
                vipBadgeView.setTextColor(0xFF9CA3AF.toInt())
            }

            followingView.text = metrics.following.toString()
            fansView.text = metrics.fans.toString()
            likesView.text = metrics.likesTotal.toString()
            downloadsView.text = metrics.downloadsTotal.toString()


            // The handle and the trailing integer go to the listeners unchanged; the first two
            // entries share one listener type and differ only in that integer, and the same holds
            // for the last two.
            followingEntry.setOnClickListener(FollowListClickListener(handle, profileFragment, 0))
            fansEntry.setOnClickListener(FollowListClickListener(handle, profileFragment, 1))
            likesEntry.setOnClickListener(GtsProfileClickListener(profileFragment, 8))
            downloadsEntry.setOnClickListener(GtsProfileClickListener(profileFragment, 9))
            // The same system icon is shown while loading, when loading fails and when the avatar
            // value is null.
            Glide.with(avatarView.context)
                .load(p.avatar)
                .placeholder(android.R.drawable.ic_menu_myplaces)
                .error(android.R.drawable.ic_menu_myplaces)
                .fallback(android.R.drawable.ic_menu_myplaces)
                .circleCrop()
                .into(avatarView)
        } catch (_: Exception) {
        } finally {
            // Cleared in finally so the swipe spinner stops after success, failure or
            // cancellation.
            refreshLayout.isRefreshing = false
        }
    }
}
