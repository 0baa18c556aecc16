package app.gts

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.zalvenia.guantoushu.gts.GtsDetailFragment
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

// Sends a tip, reports the result and always re-enables the tip button.
private suspend fun tipSubmitCoroutine(
    toHandle: String,
    amount: Long,
    fragment: GtsDetailFragment,
    dialog: BottomSheetDialog,
    donateButton: MaterialButton
) {
    // The dialog is dismissed only after a successful tip; a failure leaves it open.
    try {
        if (!GtsRepository.tipUser(toHandle, amount)) throw IllegalStateException("refused")
        Snackbar.make(fragment.requireView(), "打赏成功", Snackbar.LENGTH_SHORT).show()
        dialog.dismiss()
    } catch (e: Exception) {
        // Leaving the screen cancels the tip, which then ends here: its view is gone.
        currentCoroutineContext().ensureActive()
        Snackbar.make(fragment.requireView(), "打赏失败: ${e.message}", Snackbar.LENGTH_SHORT).show()
    } finally {
        // Runs on success and failure alike, so the button and the submitting flag are always
        // reset.
        donateButton.isEnabled = true
        donateButton.text = "打赏"
        fragment.submitting = false
    }
}

/** Starts tipSubmitCoroutine; Java launches it with launch(...) and a trailing continuation (unused). */
class TipSubmitCoroutine(
    private val toHandle: String,
    private val amount: Long,
    private val fragment: GtsDetailFragment,
    private val dialog: BottomSheetDialog,
    private val donateButton: MaterialButton,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) =
        tipSubmitCoroutine(toHandle, amount, fragment, dialog, donateButton)
}
