/*
 * Posts scene, phone and code, plus countryCode when non-blank, to the SMS verify path with the
 * csrfToken header and returns the parsed JSON reply. Because the body is parsed before the status
 * is tested, a non-2xx status becomes an IOException that quotes the reply's "error" field, while
 * a 2xx returns the JSONObject itself. The response is closed on both paths, and checked
 * exceptions escape unchecked via sneakyThrow.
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

public final class VerifySmsCode extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String csrfToken;
    public final String scene;
    public final String phone;
    /**
     * Sent as given under the "code" key.
     */
    public final String code;
    public final String countryCode;

    public VerifySmsCode(String csrfToken, String scene, String phone, String code, String countryCode, Continuation continuation) {
        super(2, continuation);
        this.csrfToken = csrfToken;
        this.scene = scene;
        this.phone = phone;
        this.code = code;
        this.countryCode = countryCode;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each time invoke runs, a new instance for the given continuation is made and started
        // with Unit.
        return ((VerifySmsCode) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VerifySmsCode(this.csrfToken, this.scene, this.phone, this.code, this.countryCode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failed incoming result is rethrown before any request is built.
            ResultKt.throwOnFailure(obj);
            JSONObject payload = new JSONObject();
            payload.put("scene", this.scene);
            payload.put("phone", this.phone);
            // Null values for scene, phone or code make put drop the key instead of throwing.
            payload.put("code", this.code);
            String countryCode = this.countryCode;
            // The optional countryCode is added only when it is non-null and isBlank rejects it.
            if (countryCode != null && !StringsKt.isBlank(countryCode)) {
                payload.put("countryCode", countryCode);
            }
            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            RequestBuilder builder = new RequestBuilder();
            ProfileInfo profileInfo = ProfileInfo.instance;
            builder.url("https://backend.example/api/sms/verify");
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
                // A null body is parsed as "{}", leaving result empty.
                String bodyText = body != null ? body.string() : "{}";
                // A body that is not a JSON object throws JSONException here, ahead of the status
                // check.
                result = new JSONObject(bodyText);
                if (!response.isSuccessful()) {
                    // E.g. a 400 with {"error":"wrong code"} gives "sms verify 400: wrong code";
                    // without an error key the message stops after the colon.
                    throw new IOException("sms verify " + response.code() + ": " + result.optString("error"));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the response and adds any close failure to th as
                    // suppressed, so th is what propagates.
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
        // The unchecked cast is erased, so the same throwable is thrown; the RuntimeException
        // return type is only for throw at call sites.
        throw (T) thrown;
    }
}
