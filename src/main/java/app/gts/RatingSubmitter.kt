/*
 * Sends a rating for an item and reports the outcome: on success it shows a confirmation,
 * dismisses the bottom sheet and passes the returned average to the callback; on failure it shows
 * the error message and leaves the dialog open. Either way the submit button is re-enabled, its
 * label reset and the fragment's submitting flag cleared, so a new submission can start.
 */
package app.gts

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.zalvenia.guantoushu.gts.GtsDetailFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Receives the new average after a rating (null when the server sends none). */
internal typealias ScoreHost = (Double?) -> Any?

internal class RatingSubmitter(
    private val type: String,
    private val itemKey: String,
    private val rating: Int,
    private val fragment: GtsDetailFragment,
    private val dialog: BottomSheetDialog,
    private val callback: ScoreHost,
    private val submitButton: MaterialButton
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(type: String, itemKey: String, rating: Int, fragment: GtsDetailFragment, dialog: BottomSheetDialog, callback: ScoreHost, submitButton: MaterialButton, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(type, itemKey, rating, fragment, dialog, callback, submitButton)

    override suspend fun invoke(p1: CoroutineScope) = submit()

    suspend fun submit() {
        try {
            // rateItem is called without switching dispatcher, so it runs in whatever context
            // launched this task.
            val average = GtsRepository.rateItem(type, itemKey, rating)
            Snackbar.make(fragment.requireView(), "评分成功", Snackbar.LENGTH_SHORT)
                .show()
            dialog.dismiss()
            // The callback runs last, after the dialog has been dismissed.
            callback(average)
        } catch (e: Exception) {
            Snackbar.make(
                fragment.requireView(),
                "评分失败: ${e.message}",
                Snackbar.LENGTH_SHORT
            ).show()
        } finally {
            submitButton.isEnabled = true
            submitButton.text = "提交"
            fragment.ratingSubmitting = false
        }
    }
}
