/*
 * Loads one item's detail off the main thread, stores it on the edit fragment and binds it into
 * the form. On failure it reports the error and leaves the screen. Whatever the outcome, it hides
 * the progress indicator and re-enables saving.
 */
package app.gts

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zalvenia.guantoushu.gts.GtsEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import androidx.navigation.fragment.NavHostFragment

/** 编辑页的「加载资料 + 绑定」异步任务。 */
class EditDataLoader(private val editFragment: GtsEditFragment) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(editFragment: GtsEditFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(editFragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val detail = withContext(Dispatchers.IO) {
                GtsRepository.fetchItemDetail(editFragment.type, editFragment.itemKey)
            }
            // Stored before binding, so the fragment keeps the fetched item even if binding
            // throws.
            editFragment.item = detail
            GtsEditFragment.bindItem(editFragment, detail)
        } catch (e: Exception) {
            // Leaving the screen cancels the load, which then ends here: its view is gone.
            currentCoroutineContext().ensureActive()
            // Reached only when the load was not cancelled; errors thrown while binding land here
            // too and also close the screen.
            Snackbar.make(editFragment.requireView(), "加载失败：${e.message}", Snackbar.LENGTH_SHORT).show()
            NavHostFragment.findNavController(editFragment).navigateUp()
        } finally {
            // Runs after cancellation as well, because the CancellationException from ensureActive
            // still passes through finally.
            editFragment.progress.visibility = View.GONE
            editFragment.btnSave.isEnabled = true
        }
    }
}
