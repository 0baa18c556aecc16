/*
 * Runs the publish in order: reads the main file and optional cover, posts the item, then uploads
 * the gallery under the new item key, and reports the outcome in a snackbar. The publishing flag,
 * progress bar and button that the launching click changed are always restored at the end.
 */
package app.gts

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.zalvenia.guantoushu.gts.GtsPublishFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Publishes what GtsPublishSubmitClick checked: the main [file] and the fragment's cover (coverUri)
 * as Base64, then the gallery images (the selected one as primary). Java launches it with
 * launch(...) and a trailing continuation (unused).
 */
class GtsPublishSubmitTask(
    private val fragment: GtsPublishFragment,
    private val file: Uri,
    private val type: String,
    private val name: String,
    private val description: String,
    private val pricing: GtsPricing?,
    private val fileName: String,
    private val view: View,
    private val button: MaterialButton,
    private val progress: ProgressBar,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        try {
            // Each read suspends until GtsPublishFragment.publish resumes the continuation with
            // the Base64 text; anything thrown here lands in the catch below.
            val fileData = fragment.readBase64(file)
            val coverData = fragment.coverUri?.let { fragment.readBase64(it) }
            // A missing category is sent as an empty string; coverData stays null when no cover
            // was chosen.
            val result = GtsRepository.publishItem(
                type, name, fragment.category ?: "", description, pricing, fileName, fileData, fragment.coverName, coverData)
            // Stays true when there are no gallery images, so a publish without them reports plain
            // success.
            var galleryOk = true
            val adapter = fragment.galleryAdapter
            // toList copies the adapter's items, so the loop works on a snapshot.
            val images = adapter?.items?.toList().orEmpty()
            if (adapter != null && images.isNotEmpty()) {
                val gallery = ArrayList<Pair<String, String>>()
                images.forEachIndexed { i, image ->
                    val uri = image as Uri
                    // A file without a name gets an indexed default, e.g. the third image becomes
                    // gallery_2.jpg.
                    gallery.add(Pair(fragment.getFileName(uri) ?: "gallery_$i.jpg", fragment.readBase64(uri)))
                }
                val order = gallery.map { it.first }
                // The order is the file names in adapter order; the primary is the name at
                // selectedIndex, or null when that index is out of range, e.g. -1.
                galleryOk = GtsRepository.updateGallery(type, result.itemKey, gallery, order, order.getOrNull(adapter.selectedIndex))
            }
            Snackbar.make(view, if (galleryOk) "发布成功" else "发布成功，图片上传失败", Snackbar.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // A failure in any read or in publishItem skips the gallery step and shows the
            // exception message.
            Snackbar.make(view, "发布失败：${e.message}", Snackbar.LENGTH_LONG).show()
        } finally {
            // Runs on success and failure alike, so the user can always submit again.
            fragment.publishing = false
            progress.visibility = View.GONE
            button.isEnabled = true
            button.text = "发布"
        }
    }
}

/** GtsPublishFragment.publish(uri) as a suspend call: the content at [uri] as Base64, read on IO. */
private suspend fun GtsPublishFragment.readBase64(uri: Uri): String =
    suspendCoroutineUninterceptedOrReturn<String> { GtsPublishFragment.publish(this, uri, it) }
