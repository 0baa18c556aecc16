/*
 * Loads an item's detail on the IO dispatcher and fills the detail screen: title, author,
 * description, edit action, follow button, stats, image pager and like button. The author is
 * resolved in two steps: the trimmed author string first, then, if the profile fetch succeeds, the
 * profile's id and display name replace it in the shared holders the fragment reads later. The
 * profile, its extras and the like state each fail on their own without stopping the rest. Any
 * other failure shows a snackbar, and the progress bar is hidden in every case.
 */
package app.gts

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.zalvenia.guantoushu.gts.GtsDetailFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class GtsDetailLoader(
    private val type: String,
    private val itemKey: String,
    private val titleView: TextView,
    private val authorHolder: Ref.ObjectRef<String>,
    private val nameHolder: Ref.ObjectRef<String>,
    private val authorView: TextView,
    private val subtitleView: TextView,
    private val actionView: MaterialButton,
    private val followButton: MaterialButton,
    private val hintView: TextView,
    private val followState: Ref.BooleanRef,
    private val avatarView: ImageView,
    private val fragment: GtsDetailFragment,
    private val adapter: FeedItemAdapter,
    private val tabLayout: TabLayout,
    private val rootView: View,
    private val progressBar: ProgressBar,
    private val countView: TextView,
    private val tagHolder: Ref.ObjectRef<Any?>,
    private val viewPager: ViewPager2,
    private val likeButton: MaterialButton
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(type: String, itemKey: String, titleView: TextView, authorHolder: Ref.ObjectRef<String>, nameHolder: Ref.ObjectRef<String>, authorView: TextView, subtitleView: TextView, actionView: MaterialButton, followButton: MaterialButton, hintView: TextView, followState: Ref.BooleanRef, avatarView: ImageView, fragment: GtsDetailFragment, adapter: FeedItemAdapter, tabLayout: TabLayout, rootView: View, progressBar: ProgressBar, countView: TextView, tagHolder: Ref.ObjectRef<Any?>, viewPager: ViewPager2, likeButton: MaterialButton, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(type, itemKey, titleView, authorHolder, nameHolder, authorView, subtitleView, actionView, followButton, hintView, followState, avatarView, fragment, adapter, tabLayout, rootView, progressBar, countView, tagHolder, viewPager, likeButton)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val detail = withContext(Dispatchers.IO) {
                ItemDetailFetcher(type, itemKey)
            }
            titleView.text = detail.name
            // A null author becomes an empty string, so the blank checks below treat missing and
            // whitespace-only authors alike.
            authorHolder.element = detail.author?.trim().orEmpty()
            // The name holder starts as the raw author and is replaced only if the profile
            // supplies a name or id.
            nameHolder.element = authorHolder.element
            authorView.text = if (authorHolder.element.isBlank()) "未知作者" else nameHolder.element
            subtitleView.text = detail.description ?: ""
            // Only an explicit true shows the edit action; null capabilities or a null canEdit
            // hide it.
            if (detail.capabilities?.canEdit == true) {
                actionView.visibility = View.VISIBLE
                actionView.setOnClickListener(
                    GtsActionListener(
                        fragment,
                        rootView,
                        type,
                        itemKey
                    )
                )
            } else {
                actionView.visibility = View.GONE
            }

            // With no author there is nothing to follow, so the button is hidden and the hint
            // cleared without any profile request.
            if (authorHolder.element.isBlank()) {
                followButton.visibility = View.GONE
                hintView.text = ""
            } else {
                followButton.visibility = View.VISIBLE
                try {
                    val profileResult = withContext(Dispatchers.IO) {
                        FetchUserProfile(authorHolder.element)
                    }
                    val creator = profileResult.profile
                    // A blank profile id keeps the author string, so the holder always has a
                    // non-blank key after a successful profile fetch.
                    authorHolder.element =
                        if (creator.id.isNullOrBlank()) authorHolder.element else creator.id
                    followState.element = profileResult.isFollowing
                    followButton.text = if (followState.element) "已关注" else "关注"
                    // the profile extras are optional; their failures are ignored
                    try {
                        hintView.text = creator.bio
                    } catch (e: Exception) {
                    }
                    try {
                        // If the name is null or blank the id is shown instead, even when the id
                        // is blank too.
                        var displayName = creator.name
                        if (displayName.isNullOrBlank()) {
                            displayName = creator.id
                        }
                        nameHolder.element = displayName
                        authorView.text = displayName
                        // The same system icon stands in while loading, on error and when the
                        // avatar value is null; the image is cropped to a circle.
                        Glide.with(avatarView.context)
                            .load(creator.avatar)
                            .placeholder(android.R.drawable.ic_menu_myplaces)
                            .error(android.R.drawable.ic_menu_myplaces)
                            .fallback(android.R.drawable.ic_menu_myplaces)
                            .circleCrop()
                            .into(avatarView)
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                    // the profile could not be loaded: show the last known follow state
                    followButton.text = if (followState.element) "已关注" else "关注"
                }
            }

            // Missing counts default to 0, while the rating average is passed on as it is, null
            // included.
            fragment.likeCount = detail.likeCount ?: 0
            fragment.downloads = detail.downloadCount ?: 0
            fragment.rating = detail.ratingAvg

            // Called after the three fields are set, since it is given the fragment that holds
            // them.
            GtsDetailFragment.bindStats(countView, fragment)

            // The main image comes first, then gallery entries in order, skipping blanks and
            // duplicates; e.g. image "a" with gallery ["a", "", "b"] gives ["a", "b"].
            val urls = ArrayList<String>()
            val image = detail.image
            if (image != null && !image.isBlank()) {
                urls.add(image)
            }
            for (g in detail.gallery) {
                if (!g.isNullOrBlank() && !urls.contains(g)) {
                    urls.add(g)
                }
            }
            // A single empty entry keeps one page in the pager when the item has no images at all.
            if (urls.isEmpty()) {
                urls.add("")
            }
            // The adapter's list is replaced in place and the whole data set is reported as
            // changed.
            adapter.items.clear()
            adapter.items.addAll(urls)
            adapter.notifyDataSetChanged()
            // Tabs are shown only for two or more pages, e.g. one image hides them.
            tabLayout.visibility =
                if (urls.size > 1) View.VISIBLE else View.GONE

            GtsDetailFragment.attachTabs(tagHolder, tabLayout, viewPager)
            // A failed like-state fetch falls back to not liked instead of aborting the rest of
            // the load.
            fragment.liked = try {
                withContext(Dispatchers.IO) {
                    LikeStateFetcher(type, itemKey)
                }
            } catch (e: Exception) {
                false
            }
            likeButton.text = if (fragment.liked) "已点赞" else "点赞"
        } catch (e: Exception) {
            Snackbar.make(rootView, "加载失败: ${e.message}", Snackbar.LENGTH_SHORT)
                .show()
        } finally {
            progressBar.visibility = View.GONE
        }
    }
}
