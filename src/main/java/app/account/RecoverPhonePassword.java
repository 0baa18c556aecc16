/*
 * Posts a token and a new password as JSON to the phone recovery path, with csrfToken as the
 * X-CSRF-Token header, and returns the parsed JSON reply. The body is parsed before the status is
 * tested, so a non-2xx reply becomes an IOException carrying its "error" field. The response is
 * closed on every path, and checked exceptions propagate unchecked via sneakyThrow.
 */
package app.account;

import java.io.IOException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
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

public final class RecoverPhonePassword extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String csrfToken;
    /**
     * Sent in the body under "token"; this class does not inspect or check it.
     */
    public final String token;
    public final String newPassword;

    public RecoverPhonePassword(String csrfToken, String token, String newPassword, Continuation continuation) {
        super(2, continuation);
        this.csrfToken = csrfToken;
        this.token = token;
        this.newPassword = newPassword;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RecoverPhonePassword) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance gets the same three strings and the given continuation.
        return new RecoverPhonePassword(this.csrfToken, this.token, this.newPassword, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows the exception of a failed result before any work is done.
            ResultKt.throwOnFailure(obj);
            JSONObject payload = new JSONObject();
            payload.put("token", this.token);
            payload.put("newPassword", this.newPassword);
            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            RequestBuilder builder = new RequestBuilder();
            ProfileInfo profileInfo = ProfileInfo.instance;
            builder.url("https://backend.example/api/users/recover/phone");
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
                // A null body falls back to "{}", giving an empty result object.
                String bodyText = body != null ? body.string() : "{}";
                // A body that is not a JSON object throws JSONException here, before the status is
                // looked at.
                result = new JSONObject(bodyText);
                if (!response.isSuccessful()) {
                    // E.g. a 400 with {"error":"invalid"} becomes "recover phone 400: invalid".
                    throw new IOException("recover phone " + response.code() + ": " + result.optString("error"));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // Closes the response; a failure while closing is added to th as suppressed
                    // rather than replacing it.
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
        // Erasure makes the cast unchecked, so the throwable is rethrown unchanged through a
        // method that declares no checked exception.
        throw (T) thrown;
    }
}
