package app.gts

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FansCountLoader(
        private val layout: SwipeRefreshLayout,
        private val countView: TextView
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(layout: SwipeRefreshLayout, countView: TextView, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(layout, countView)

    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        try {
            val balance = withContext(Dispatchers.IO) {
                WalletBalanceCoroutine()
            }
            // toLong() drops any fractional part, so 12.9 would show as 12.
            countView.text = balance.toLong().toString()
        } catch (e: Exception) {
            // on failure the previously shown value is kept
        } finally {
            // Stops the spinner whether or not the fetch succeeded.
            layout.isRefreshing = false
        }
    }
}
