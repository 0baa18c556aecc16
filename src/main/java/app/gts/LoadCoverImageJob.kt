/*
 * Fetches a profile summary on Dispatchers.IO and shows its avatar in the given ImageView, loaded
 * and circle-cropped by Glide. A null or blank avatar, or any exception during the fetch, leaves
 * the built-in myplaces icon instead.
 */
package app.gts

import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadCoverImageJob(
    private val imageView: ImageView
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(imageView: ImageView, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(imageView)

    /**
     * Coroutine entry point: the scope argument is ignored and all work goes through run().
     */
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        try {
            // Only the fetch runs on the IO dispatcher; withContext then returns to the caller's
            // context, so the view calls below run there.
            val summary = withContext(Dispatchers.IO) {
                ProfileSummaryLoader()
            }
            val cover = summary.profile.avatar
            // isNullOrBlank treats both a null and a whitespace-only avatar as missing.
            if (!cover.isNullOrBlank()) {
                Glide.with(imageView.context)
                    .load(cover)
                    .placeholder(android.R.drawable.ic_menu_myplaces)
                    .error(android.R.drawable.ic_menu_myplaces)
                    .circleCrop()
                    .into(imageView)
            } else {
                imageView.setImageResource(android.R.drawable.ic_menu_myplaces)
            }
        } catch (_: Exception) {
            // Any failure in the fetch or in starting the Glide request ends with the same
            // fallback icon and is not rethrown.
            imageView.setImageResource(android.R.drawable.ic_menu_myplaces)
        }
    }
}
