/*
 * Posts a registration to the phone register path: token and password always, plus handle and name
 * when they carry non-blank text, with csrfToken as the X-CSRF-Token header. The reply body is
 * parsed before the status check, so a non-2xx status throws an IOException quoting the server's
 * "error" field, and a 2xx returns the parsed JSONObject. The response is closed on success and on
 * failure, and checked exceptions escape unchecked through sneakyThrow.
 */
package app.account;

import java.io.IOException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import network.HttpCalls;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import network.RequestBuilder;

public final class RegisterPhone extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String csrfToken;
    public final String token;
    public final String password;
    /**
     * handle and name are optional: null or blank values are left out of the payload.
     */
    public final String handle;
    public final String name;

    public RegisterPhone(String csrfToken, String token, String password, String handle, String name, Continuation continuation) {
        super(2, continuation);
        this.csrfToken = csrfToken;
        this.token = token;
        this.password = password;
        this.handle = handle;
        this.name = name;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RegisterPhone) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all five captured values into a new instance bound to the given continuation.
        return new RegisterPhone(this.csrfToken, this.token, this.password, this.handle, this.name, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failure result passed in is rethrown here, so nothing is sent.
            ResultKt.throwOnFailure(obj);
            JSONObject payload = new JSONObject();
            payload.put("token", this.token);
            payload.put("password", this.password);
            String handle = this.handle;
            // The handle is sent only when it is non-null and isBlank rejects it; otherwise the key
            // is absent, not empty.
            if (handle != null && !StringsKt.isBlank(handle)) {
                payload.put("handle", handle);
            }
            String name = this.name;
            // name follows the same rule as handle: null or whitespace-only is dropped, while any
            // other text is sent unchanged, surrounding spaces included.
            if (name != null && !StringsKt.isBlank(name)) {
                payload.put("name", name);
            }
            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            RequestBuilder builder = new RequestBuilder();
            ProfileInfo profileInfo = ProfileInfo.instance;
            builder.url("https://backend.example/api/users/register/phone");
            String json = payload.toString();
            builder.method("POST", RequestBody.create(json, mediaType));
            builder.header("X-CSRF-Token", this.csrfToken);
            builder.header("Accept", "application/json");
            Request request = builder.build();
            OkHttpClient client = ProfileInfo.client;
            Response response = HttpCalls.execute(client, client, request);
            JSONObject result;
            try {
                ResponseBody body = response.body();
                // A null body becomes "{}", so result is an empty object.
                String bodyText = body != null ? body.string() : "{}";
                result = new JSONObject(bodyText);
                if (!response.isSuccessful()) {
                    // E.g. a 409 with {"error":"taken"} gives "register phone 409: taken"; a
                    // non-JSON body would already have thrown JSONException above.
                    throw new IOException("register phone " + response.code() + ": " + result.optString("error"));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the response and adds any close failure as suppressed on
                    // th, which then propagates.
                    CloseableKt.closeFinally(response, th);
                }
            }
            CloseableKt.closeFinally(response, null);
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable escapes as is; the RuntimeException return
        // only lets callers write throw.
        throw (T) thrown;
    }
}
