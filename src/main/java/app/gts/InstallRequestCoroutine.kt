package app.gts

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Posts `{type, itemKey}` to `/api/market/install`.
 * Returns true when the response has `success` set or its `message` contains "成功";
 * throws [IOException] on an unsuccessful HTTP status.
 */
internal suspend fun installRequestCoroutine(type: String, itemKey: String): Boolean {
    // The CSRF token is loaded before the request is built and sent in the X-CSRF-Token header.
    val csrf = GtsRepository.loadOnIoDispatcher()
    val payload = JSONObject()
    payload.put("type", type)
    payload.put("itemKey", itemKey)
    val reqBody = "application/json; charset=utf-8".toMediaType().let {
        payload.toString().toRequestBody(it)
    }
    val req = Request.Builder().url("${GtsRepository.BASE_URL}/api/market/install")
        .method("POST", reqBody)
        .header("X-CSRF-Token", csrf)
        .header("Accept", "application/json")
        .build()
    return GtsRepository.client.newCall(req).execute().use { resp ->
        // An error status whose body is not JSON (a gateway's page) still fails with its code.
        val json = try { JSONObject(resp.body?.string() ?: "{}") } catch (e: JSONException) { if (resp.isSuccessful) throw e else JSONObject() }
        if (!resp.isSuccessful) {
            throw IOException("install ${resp.code}: ${json.optString("error")}")
        }
        // Either signal counts as success. A 2xx response with neither returns false.
        json.optBoolean("success", false) ||
            json.optString("message").contains("成功")
    }
}
