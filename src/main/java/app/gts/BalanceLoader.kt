package app.gts

import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BalanceLoader(
    private val balance: Ref.LongRef,
    private val balanceView: TextView
) {
    suspend fun load() {
        try {
            // The stored balance changes only on success. On failure the previous value is kept.
            balance.element = withContext(Dispatchers.IO) {
                WalletBalanceCoroutine()
            }
            balanceView.text = "余额：${balance.element} 罐头"
        } catch (e: Exception) {
            balanceView.text = "余额获取失败"
        }
    }
}
