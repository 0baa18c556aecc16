package app.gts

import app.dialog.Dialog2
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.zalvenia.guantoushu.gts.GtsDetailFragment

// Sends a tip, reports the result and always re-enables the tip button.
private suspend fun tipSubmitCoroutine(
    productId: String,
    amount: Long,
    fragment: GtsDetailFragment,
    dialog: Dialog2,
    donateButton: MaterialButton
) {
    // The dialog is dismissed only after a successful tip; a failure leaves it open.
    try {
        GtsRepository.tipUser(productId, amount)
        Snackbar.make(fragment.requireView(), "打赏成功", Snackbar.LENGTH_SHORT).show()
        dialog.dismiss()
    } catch (e: Exception) {
        Snackbar.make(fragment.requireView(), "打赏失败: ${e.message}", Snackbar.LENGTH_SHORT).show()
    } finally {
        // Runs on success and failure alike, so the button and the submitting flag are always
        // reset.
        donateButton.isEnabled = true
        donateButton.text = "打赏"
        fragment.submitting = false
    }
}
