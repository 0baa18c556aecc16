/*
 * Wraps the market, GTS and membership HTTP endpoints under a single base URL. The read calls
 * switch to the IO dispatcher and hand their work to separate loader classes, casting each untyped
 * result to the expected type. The write calls build a JSON body and send it through `postJson`,
 * which runs one blocking OkHttp POST on the IO dispatcher and parses the reply as a JSON object.
 * Most of the write calls count a reply as successful when `success` is true or when `message`
 * contains a fixed marker text.
 */
package app.gts

import android.webkit.CookieManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HttpClientProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

object GtsRepository {
    /**
     * Trailing slashes are trimmed so that a path starting with "/" joins the base with exactly
     * one slash.
     */
    @JvmField val BASE_URL: String = "https://app.example".trimEnd('/')

    init {
        // The CookieManager instance is obtained the first time this object is initialised.
        CookieManager.getInstance()
    }

    /**
     * This shared client is the one `postJson` uses for every write call.
     */
    @JvmField val client = HttpClientProvider.client

    /** The CSRF token for POSTs to BASE_URL (body: CsrfTokenFetch, GET /csrf-token). */
    @JvmStatic
    suspend fun loadOnIoDispatcher(): String = withContext(Dispatchers.IO) {
        CsrfTokenFetch(null).invokeSuspend(Unit) as String
    }

    /**
     * One page of market items, GET /api/market/items (body: MarketItemsLoader). Blank keyword and
     * category are left out of the query.
     */
    suspend fun fetchItems(
        type: String,
        page: Int,
        pageSize: Int,
        sort: String,
        keyword: String? = null,
        category: String? = null,
        order: String = "desc",
    ): GtsPage = withContext(Dispatchers.IO) {
        // The arguments are passed in a different order from the parameters: `order` comes before
        // `keyword` and `category` here.
        MarketItemsLoader(type, page, pageSize, sort, order, keyword, category, null).invokeSuspend(Unit) as GtsPage
    }

    /** The categories of a type, GET /api/market/categories (body: CategoryListFetcher). */
    suspend fun fetchCategories(type: String): List<GtsCategory> = withContext(Dispatchers.IO) {
        CategoryListFetcher(type)
    }

    /** GET /api/market/detail in the edit shape (body: ItemDetailLoader). */
    suspend fun fetchItemDetail(type: String, itemKey: String): GtsItemDetailForEdit = withContext(Dispatchers.IO) {
        ItemDetailLoader(type, itemKey, null).invokeSuspend(Unit) as GtsItemDetailForEdit
    }

    /** GET /api/membership/order-history (body: FetchOrderHistory). */
    suspend fun fetchOrderHistory(): List<MembershipOrder> = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        (FetchOrderHistory(null).invokeSuspend(Unit) as List<MembershipOrder>)
    }

    /** GET /api/gts/me/summary (body: ProfileSummaryLoader). */
    suspend fun fetchMeSummary(): GtsMeSummary = withContext(Dispatchers.IO) {
        ProfileSummaryLoader()
    }

    /** GET /api/membership/earnings/pending (body: PendingEarningsLoader). */
    suspend fun fetchPendingEarnings(): EarningsPendingResult = withContext(Dispatchers.IO) {
        PendingEarningsLoader(null).invokeSuspend(Unit) as EarningsPendingResult
    }

    /**
     * The response status code is not checked, so any reply body is parsed as JSON. An absent body
     * becomes "", which makes the JSONObject constructor throw a JSONException. The `use` block
     * closes the response even when parsing throws.
     */
    suspend fun postJson(path: String, body: JSONObject): JSONObject = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(BASE_URL + path)
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            JSONObject(response.body?.string().orEmpty())
        }
    }

    suspend fun likeItem(type: String, itemKey: String): Boolean {
        val body = JSONObject()
        body.put("type", type)
        body.put("itemKey", itemKey)
        val response = postJson("/api/market/like", body)
        // Success is true when `success` is true or when `message` contains the fixed marker text.
        // A missing `success` defaults to false, and a missing `message` gives "", which never
        // matches. The same rule is used by unlike, tip, updateGallery and updateGalleryOps.
        return response.optBoolean("success", false) || response.optString("message").contains("\u6210\u529f")
    }

    suspend fun publishItem(
        type: String,
        itemKey: String,
        category: String,
        description: String,
        pricing: GtsPricing?,
        fileName: String,
        fileData: String,
        coverName: String?,
        coverData: String?,
    ): PublishResult {
        val meta = JSONObject()
        meta.put("category", category)
        meta.put("description", description)
        // The `pricing` object is sent only when `pricing` is non-null. `priceCans` is added only
        // for mode "paid" with a non-null price, so a mode of "free" sends just {"mode":"free"}.
        if (pricing != null) {
            val pricingJson = JSONObject()
            val mode = pricing.mode
            pricingJson.put("mode", mode)
            if (mode == "paid") {
                val priceCans = pricing.priceCans
                if (priceCans != null) {
                    pricingJson.put("priceCans", priceCans)
                }
            }
            meta.put("pricing", pricingJson)
        }
        val body = JSONObject()
        body.put("type", type)
        body.put("itemKey", itemKey)
        body.put("meta", meta)
        val file = JSONObject()
        file.put("name", fileName)
        file.put("data", fileData)
        body.put("file", file)
        // A cover is attached only when both its name and its data are non-blank; if either is
        // missing, no cover is sent.
        if (!coverName.isNullOrBlank() && !coverData.isNullOrBlank()) {
            val cover = JSONObject()
            cover.put("name", coverName)
            cover.put("data", coverData)
            body.put("cover", cover)
        }
        val response = postJson("/api/gts/publish", body)
        // Unlike the Boolean calls, a failed publish throws. The server's message is used, or
        // "publish_failed" when `message` is absent.
        if (!response.optBoolean("success", false)) {
            throw IOException(response.optString("message", "publish_failed"))
        }
        // The key returned by the server is preferred, and the requested key is the fallback.
        return PublishResult(response.optString("itemKey", itemKey))
    }

    suspend fun updateGallery(
        type: String,
        itemKey: String,
        gallery: ArrayList<Pair<String, String>>,
        order: List<String>,
        primary: String?,
    ): Boolean {
        val body = JSONObject()
        body.put("type", type)
        body.put("itemKey", itemKey)
        // An empty gallery leaves out the `gallery` key entirely, but `galleryOps.order` below is
        // always sent, even as an empty array.
        if (gallery.isNotEmpty()) {
            val galleryJson = JSONArray()
            for ((name, data) in gallery) {
                val image = JSONObject()
                image.put("name", name)
                image.put("data", data)
                galleryJson.put(image)
            }
            body.put("gallery", galleryJson)
        }
        val galleryOps = JSONObject()
        val orderJson = JSONArray()
        val iterator = order.iterator()
        while (iterator.hasNext()) {
            orderJson.put(iterator.next())
        }
        galleryOps.put("order", orderJson)
        // Like the cover fields, a blank `primary` is left out rather than sent as an empty
        // string.
        if (!primary.isNullOrBlank()) {
            galleryOps.put("primary", primary)
        }
        body.put("galleryOps", galleryOps)
        val response = postJson("/api/gts/publish/update", body)
        return response.optBoolean("success", false) || response.optString("message").contains("\u6210\u529f")
    }

    suspend fun rateItem(type: String, itemKey: String, rating: Int): Double? {
        val body = JSONObject()
        body.put("type", type)
        body.put("itemKey", itemKey)
        body.put("rating", rating)
        // A millisecond timestamp is added, so no two rating bodies are identical.
        body.put("_ts", System.currentTimeMillis())
        // optDouble returns NaN when `weightedAverage` is missing or not numeric, and that case is
        // mapped to null.
        val average = postJson("/api/market/rating", body).optDouble("weightedAverage")
        return if (average.isNaN()) null else average
    }

    suspend fun tipUser(toHandle: String, amountCans: Long): Boolean {
        val body = JSONObject()
        body.put("toHandle", toHandle)
        body.put("amountCans", amountCans)
        val response = postJson("/api/membership/wallet/tip", body)
        return response.optBoolean("success", false) || response.optString("message").contains("\u6210\u529f")
    }

    suspend fun unlikeItem(type: String, itemKey: String): Boolean {
        val body = JSONObject()
        body.put("type", type)
        body.put("itemKey", itemKey)
        val response = postJson("/api/market/unlike", body)
        return response.optBoolean("success", false) || response.optString("message").contains("\u6210\u529f")
    }

    suspend fun updateGalleryOps(
        type: String,
        itemKey: String,
        description: String,
        category: String,
        mode: String?,
        priceCans: Int?,
        galleryOpsSnapshot: GalleryOpsSnapshot,
        coverName: String?,
        coverData: String?,
    ): Boolean {
        val meta = JSONObject()
        meta.put("category", category)
        meta.put("description", description)
        // Pricing here depends on a nullable `mode` instead of a pricing object. A null mode sends
        // no pricing, and `priceCans` needs mode "paid" with a non-null value.
        if (mode != null) {
            val pricingJson = JSONObject()
            pricingJson.put("mode", mode)
            if (mode == "paid" && priceCans != null) {
                pricingJson.put("priceCans", priceCans)
            }
            meta.put("pricing", pricingJson)
        }
        val body = JSONObject()
        body.put("type", type)
        body.put("itemKey", itemKey)
        body.put("meta", meta)
        val galleryOps = JSONObject()
        val orderJson = JSONArray()
        val orderIterator = galleryOpsSnapshot.order.iterator()
        while (orderIterator.hasNext()) {
            orderJson.put(orderIterator.next())
        }
        galleryOps.put("order", orderJson)
        // `order` is always sent, while `removed`, `replaced` and `added` are included only when
        // they are non-empty.
        val removed = galleryOpsSnapshot.removed
        if (removed.isNotEmpty()) {
            val removedJson = JSONArray()
            val removedIterator = removed.iterator()
            while (removedIterator.hasNext()) {
                removedJson.put(removedIterator.next())
            }
            galleryOps.put("removed", removedJson)
        }
        val replaced = galleryOpsSnapshot.replaced
        if (replaced.isNotEmpty()) {
            val replacedJson = JSONObject()
            // Each map entry becomes one key/value property, so a repeated key in a later put
            // overwrites the earlier value in the JSON.
            for (entry in replaced.entries) {
                replacedJson.put(entry.key, entry.value)
            }
            galleryOps.put("replaced", replacedJson)
        }
        val added = galleryOpsSnapshot.added
        if (added.isNotEmpty()) {
            val addedJson = JSONObject()
            for (entry in added.entries) {
                addedJson.put(entry.key, entry.value)
            }
            galleryOps.put("added", addedJson)
        }
        val primary = galleryOpsSnapshot.primary
        if (!primary.isNullOrBlank()) {
            galleryOps.put("primary", primary)
        }
        body.put("galleryOps", galleryOps)
        if (!coverName.isNullOrBlank() && !coverData.isNullOrBlank()) {
            // JSONObject.put returns the same object, so the cover is built in one chained
            // expression.
            body.put("cover", JSONObject().put("name", coverName).put("data", coverData))
        }
        val response = postJson("/api/gts/publish/update", body)
        return response.optBoolean("success", false) || response.optString("message").contains("\u6210\u529f")
    }
}
