/*
 * Fetches the wallet balance on the IO dispatcher, stores it in the shared LongRef so the caller
 * can read it later, and writes it into the text view. The ref is assigned only when the fetch
 * returns, so on any exception it keeps its previous value while the view shows the failure text.
 */
package app.gts

import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class BalanceLoader(
    private val balance: Ref.LongRef,
    private val balanceView: TextView
) : suspend (CoroutineScope) -> Unit {
    // Java starts this task with launch(...) and passes a trailing continuation (unused).
    constructor(balance: Ref.LongRef, balanceView: TextView, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(balance, balanceView)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            balance.element = withContext(Dispatchers.IO) {
                WalletBalanceCoroutine()
            }
            balanceView.text = "余额：${balance.element} 罐头"
        } catch (e: Exception) {
            balanceView.text = "余额获取失败"
        }
    }
}
