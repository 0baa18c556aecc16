package app.account

import org.json.JSONObject

/*
 * The account requests under the names the Kotlin flows call. Each runs its Java body blocking,
 * as the callers already switch to Dispatchers.IO.
 */

/** POST /api/users/logout; true on 2xx or 204, false on any failure (body: Logout). */
fun logout(csrf: String): Boolean = Logout(csrf, null).invokeSuspend(Unit) as Boolean

/** POST /api/sms/verify; the reply carries the SMS ticket in "token" (body: VerifySmsCode). */
fun verifySmsCode(csrf: String, scene: String, phone: String?, code: String, countryCode: String?): JSONObject =
    VerifySmsCode(csrf, scene, phone, code, countryCode, null).invokeSuspend(Unit) as JSONObject

/**
 * POST /api/users/register/phone (body: RegisterPhone). Takes handle before password, as
 * registerFlow passes them, and hands them on in RegisterPhone's order (password, handle); the
 * last argument is the display name ("name").
 */
fun registerPhone(csrf: String, token: String, handle: String?, password: String, name: String?): JSONObject =
    RegisterPhone(csrf, token, password, handle, name, null).invokeSuspend(Unit) as JSONObject

/** POST /qq/native-link for the logged-in user (body: QqNativeLink). */
fun qqNativeLink(csrf: String, openId: String, accessToken: String, expiresIn: Long): JSONObject =
    QqNativeLink(csrf, openId, accessToken, expiresIn, null).invokeSuspend(Unit) as JSONObject

/** POST /api/users/recover/phone (body: RecoverPhonePassword). */
fun recoverPhonePassword(csrf: String, token: String, newPassword: String): JSONObject =
    RecoverPhonePassword(csrf, token, newPassword, null).invokeSuspend(Unit) as JSONObject
