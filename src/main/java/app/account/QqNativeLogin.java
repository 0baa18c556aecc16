/*
 * Posts openId, accessToken and expiresIn as JSON to the native-login path with the csrfToken
 * header and returns the parsed reply. The reply is parsed before its status is checked, so the
 * server's "error" field can be quoted in the IOException for a non-2xx status. Both paths close
 * the response, and sneakyThrow lets checked exceptions leave invokeSuspend undeclared.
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

public final class QqNativeLogin extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String csrfToken;
    public final String openId;
    public final String accessToken;
    /**
     * Serialized as a JSON number; e.g. 3600 is written as "expiresIn":3600.
     */
    public final long expiresIn;

    public QqNativeLogin(String csrfToken, String openId, String accessToken, long expiresIn, Continuation continuation) {
        super(2, continuation);
        this.csrfToken = csrfToken;
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call makes a new instance for the given continuation and starts it with Unit.
        return ((QqNativeLogin) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QqNativeLogin(this.csrfToken, this.openId, this.accessToken, this.expiresIn, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failure handed in as the result is rethrown before the payload is built.
            ResultKt.throwOnFailure(obj);
            JSONObject payload = new JSONObject();
            payload.put("openId", this.openId);
            payload.put("accessToken", this.accessToken);
            payload.put("expiresIn", this.expiresIn);
            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            RequestBuilder builder = new RequestBuilder();
            ProfileInfo profileInfo = ProfileInfo.instance;
            builder.url("https://backend.example/qq/native-login");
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
                // With a null body the text "{}" parses to an empty object, so the steps below run
                // the same way.
                String bodyText = body != null ? body.string() : "{}";
                // Parsing runs before the status check, so a non-JSON error page throws
                // JSONException rather than the IOException below.
                result = new JSONObject(bodyText);
                if (!response.isSuccessful()) {
                    // E.g. status 500 with {"error":"down"} yields "qq native login 500: down".
                    throw new IOException("qq native login " + response.code() + ": " + result.optString("error"));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the response and records a failing close as suppressed
                    // on th, leaving th as the rethrown exception.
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
        // The erased cast throws the original throwable unchanged; the declared RuntimeException
        // return exists only so call sites can use throw.
        throw (T) thrown;
    }
}
