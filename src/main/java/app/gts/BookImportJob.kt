/*
 * Runs one book import as a coroutine body: the import call runs on the IO dispatcher, and the
 * button, snackbar and progress bar are updated after it returns. Whatever the outcome, the
 * finally block hides the progress bar and clears the fragment's importing flag.
 */
package app.gts

import android.view.View
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.zalvenia.guantoushu.gts.GtsDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BookImportJob(
    private val type: String,
    private val itemKey: String,
    private val rootView: View,
    private val importButton: MaterialButton,
    private val progressBar: ProgressBar,
    private val detailFragment: GtsDetailFragment
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(type: String, itemKey: String, rootView: View, importButton: MaterialButton, progressBar: ProgressBar, detailFragment: GtsDetailFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(type, itemKey, rootView, importButton, progressBar, detailFragment)

    /**
     * Launching this object calls run; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // A false result and a thrown exception both reset and re-enable the button;
            // CancellationException is an Exception, so cancellation also reaches catch.
            val success = withContext(Dispatchers.IO) {
                importBookCoroutine(type, itemKey)
            }
            if (success) {
                Snackbar.make(rootView, "导入成功", Snackbar.LENGTH_SHORT).show()
                // Only this path leaves isEnabled untouched, so the button keeps whatever enabled
                // state it had.
                importButton.text = "已导入"
            } else {
                importButton.text = "导入"
                importButton.isEnabled = true
                Snackbar.make(rootView, "导入失败", Snackbar.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            importButton.text = "导入"
            importButton.isEnabled = true
            Snackbar.make(rootView, "导入失败: ${e.message}", Snackbar.LENGTH_SHORT).show()
        } finally {
            progressBar.visibility = View.GONE
            detailFragment.importing = false
        }
    }
}
