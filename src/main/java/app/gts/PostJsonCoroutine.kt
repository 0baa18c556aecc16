package app.gts

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

/**
 * Posts [body] as JSON to [path] on the server and returns the parsed response.
 * Throws [IOException] with the server's error or message on an unsuccessful HTTP status.
 */
suspend fun postJsonCoroutine(path: String, body: JSONObject): JSONObject {
    val csrf = GtsRepository.loadOnIoDispatcher()
    val req = Request.Builder().url("${GtsRepository.BASE_URL}$path")
        .method("POST", body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
        .header("X-CSRF-Token", csrf)
        .header("Accept", "application/json")
        .build()
    return GtsRepository.client.newCall(req).execute().use { resp ->
        val json = JSONObject(resp.body?.string() ?: "{}")
        if (!resp.isSuccessful) {
            // "error" is preferred, "message" is the fallback, and the text is empty if neither is
            // present.
            throw IOException("$path ${resp.code}: ${json.optString("error", json.optString("message"))}")
        }
        // On a 2xx status the whole object is returned without checking any success field.
        json
    }
}
