package app.gts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * GtsRepository under the name other code reads it by: the same base URL and client, plus the
 * fetches the Kotlin screens call on it (bodies: the Java loaders named on each).
 */
object ApiConfig {
    @JvmField
    val BASE_URL: String = GtsRepository.BASE_URL

    @JvmField
    val client = GtsRepository.client

    /** GET /api/market/detail in the edit shape (body: ItemDetailLoader). */
    suspend fun fetchItemDetail(type: String, itemKey: String): GtsItemDetailForEdit = withContext(Dispatchers.IO) {
        ItemDetailLoader(type, itemKey, null).invokeSuspend(Unit) as GtsItemDetailForEdit
    }

    /** GET /api/membership/order-history (body: FetchOrderHistory). */
    suspend fun fetchOrderHistory(): List<MembershipOrder> = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        (FetchOrderHistory(null).invokeSuspend(Unit) as List<MembershipOrder>)
    }

    /** GET /api/market/categories (body: CategoryListFetcher). */
    suspend fun fetchCategoryList(type: String): List<GtsCategory> = GtsRepository.fetchCategories(type)

    /** GET /api/gts/me/summary (body: ProfileSummaryLoader). */
    suspend fun fetchMeSummary(): GtsMeSummary = withContext(Dispatchers.IO) {
        ProfileSummaryLoader()
    }

    /** GET /api/membership/earnings/pending (body: PendingEarningsLoader). */
    suspend fun fetchPendingEarnings(): EarningsPendingResult = withContext(Dispatchers.IO) {
        PendingEarningsLoader(null).invokeSuspend(Unit) as EarningsPendingResult
    }
}
