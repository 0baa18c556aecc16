/*
 * Posts scene and phone, plus countryCode when it is non-blank, to the SMS send path with the
 * csrfToken header, and returns the JSON reply as a JSONObject. The reply is parsed first and the
 * status checked after, so a non-2xx status turns into an IOException quoting the "error" field.
 * The response is closed on both paths, and sneakyThrow lets checked exceptions leave
 * invokeSuspend undeclared.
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

public final class SendSmsCode extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String csrfToken;
    /**
     * Passed through as the "scene" field; its allowed values are not checked here.
     */
    public final String scene;
    public final String phone;
    public final String countryCode;

    public SendSmsCode(String csrfToken, String scene, String phone, String countryCode, Continuation continuation) {
        super(2, continuation);
        this.csrfToken = csrfToken;
        this.scene = scene;
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendSmsCode) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance with the same four strings for the given continuation.
        return new SendSmsCode(this.csrfToken, this.scene, this.phone, this.countryCode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failed result is rethrown before the payload is built.
            ResultKt.throwOnFailure(obj);
            JSONObject payload = new JSONObject();
            payload.put("scene", this.scene);
            // phone is put as given; a null phone makes JSONObject.put drop the key rather than
            // throw.
            payload.put("phone", this.phone);
            String countryCode = this.countryCode;
            // countryCode is included only when it is non-null and isBlank rejects it; otherwise
            // the key is left out.
            if (countryCode != null && !StringsKt.isBlank(countryCode)) {
                payload.put("countryCode", countryCode);
            }
            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            RequestBuilder builder = new RequestBuilder();
            ProfileInfo profileInfo = ProfileInfo.instance;
            builder.url("https://backend.example/api/sms/send");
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
                // A null body is read as "{}", i.e. an empty result object.
                String bodyText = body != null ? body.string() : "{}";
                // Parsing precedes the status check, so a non-JSON body throws JSONException and
                // the IOException below is not reached.
                result = new JSONObject(bodyText);
                if (!response.isSuccessful()) {
                    // E.g. a 429 with {"error":"too frequent"} gives "sms send 429: too frequent".
                    throw new IOException("sms send " + response.code() + ": " + result.optString("error"));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // Closes the response, keeping th as the thrown exception and any close
                    // failure as suppressed.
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
        // The erased cast rethrows the throwable unchanged without a throws clause for checked
        // types.
        throw (T) thrown;
    }
}
