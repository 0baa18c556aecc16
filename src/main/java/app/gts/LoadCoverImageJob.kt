package app.gts

import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCoverImageJob(
    private val imageView: ImageView
) {
    suspend fun run() {
        try {
            // Loaded on the IO dispatcher; the image calls below run back on the caller's context.
            val summary = withContext(Dispatchers.IO) {
                ProfileSummaryLoader()
            }
            val cover = summary.profile.coverUrl
            // A null or blank cover falls back to the built-in icon, as does any exception.
            if (!cover.isNullOrBlank()) {
                Glide.with(imageView.context)
                    .load(cover)
                    .t(android.R.drawable.ic_menu_myplaces)
                    .i()
                    .d()
                    .into(imageView)
            } else {
                imageView.setImageResource(android.R.drawable.ic_menu_myplaces)
            }
        } catch (_: Exception) {
            imageView.setImageResource(android.R.drawable.ic_menu_myplaces)
        }
    }
}
