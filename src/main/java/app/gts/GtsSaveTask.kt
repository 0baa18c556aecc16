package app.gts

import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.snackbar.Snackbar
import com.zalvenia.guantoushu.gts.GtsEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Encodes the gallery changes, saves the item and reports the result in a snackbar.
 * The save button is enabled again on every path.
 */
internal suspend fun GtsEditFragment.gtsSaveTask() {
    // The save button is re-enabled in the finally block, so every exit from this block, including
    // an exception, restores it.
    try {
        val desc = etDesc.text.toString()
        val category = this.getSelectedCategory()
        val pricePair = GtsEditFragment.resolveTypeAndPrice(this)
        val type = pricePair.first
        val price = pricePair.second

        // Images are encoded off the main thread; failures are reported on the main thread.
        val snapshot = withContext(Dispatchers.IO) {
            // LinkedHashMap keeps entries in the same order as the source collections.
            val modifiedMap = LinkedHashMap<String, String>()
            val addImageMap = LinkedHashMap<String, String>()
            for ((key, value) in galleryItems.replaced) {
                try {
                    val b64 = encodeImage(value)
                    modifiedMap[key] = b64
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        gtsEditImageFailureTask(key)
                    }
                }
            }
            // Address of each uploaded image -> its upload name.
            val uploadNames = LinkedHashMap<String, String>()
            galleryItems.added.forEachIndexed { index, uri ->
                // Only images still on the screen (in order) are uploaded.
                if (uri.toString() !in galleryItems.order) return@forEachIndexed
                try {
                    val b64 = encodeImage(uri)
                    // The index keeps names in one batch distinct even if two images are encoded
                    // in the same millisecond.
                    val name = "gallery_${System.currentTimeMillis()}_$index.jpg"
                    addImageMap[name] = b64
                    uploadNames[uri.toString()] = name
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        gtsEditImageErrorTask()
                    }
                }
            }
            // removed is copied into a new list; order and primary name each new image by its
            // upload name.
            GalleryOpsSnapshot(
                galleryItems.order.map { uploadNames[it] ?: it },
                galleryItems.removed.toMutableList(),
                modifiedMap,
                addImageMap,
                // primary holds a file name: the part of the address after its last slash.
                galleryItems.primary?.let { p ->
                    uploadNames.entries.firstOrNull { it.key.substringAfterLast('/') == p }?.value ?: p
                }
            )
        }
        // A replaced cover is sent as publishItem sends one, encoded as the gallery images are.
        val coverData = galleryItems.replacedCover?.let { withContext(Dispatchers.IO) { encodeImage(it) } }

        // this.type is the fragment's own type; the local type from resolveTypeAndPrice is passed
        // separately.
        val ok = GtsRepository.updateGalleryOps(
            this.type, this.itemKey, desc,
            category, type,
            price, snapshot,
            coverData?.let { "cover_${System.currentTimeMillis()}.jpg" }, coverData)

        if (ok) {
            Snackbar.make(this.requireView(), "保存成功", Snackbar.LENGTH_SHORT).show()
            NavHostFragment.findNavController(this).navigateUp()
        } else {
            Snackbar.make(this.requireView(), "保存失败", Snackbar.LENGTH_LONG).show()
        }
    } catch (e: Exception) {
        // Leaving the screen cancels the save, which then ends here: its view is gone.
        currentCoroutineContext().ensureActive()
        Snackbar.make(this.requireView(), "保存失败：${e.message}", Snackbar.LENGTH_LONG).show()
    } finally {
        resetSaveButton()
    }
}

private fun GtsEditFragment.resetSaveButton() {
    btnSave.isEnabled = true
    btnSave.text = "保存"
}

/** Starts gtsSaveTask; Java launches it with launch(...) and a trailing continuation (unused). */
class GtsSaveTask(
    private val fragment: GtsEditFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = fragment.gtsSaveTask()
}

/** The Java static GtsEditFragment.encodeImage(fragment, uri), called on the fragment. */
private fun GtsEditFragment.encodeImage(uri: android.net.Uri): String = GtsEditFragment.encodeImage(this, uri)
