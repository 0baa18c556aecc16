/*
 * Fetches a token with one GET through HttpCalls.execute on the shared ProfileInfo.client and
 * returns the "token" field of the JSON reply as a String. A non-2xx status or a null body becomes
 * an IOException, and the response is closed on both the success and the failure path. Checked
 * exceptions leave invokeSuspend unchecked via sneakyThrow, so callers see the original
 * IOException or JSONException type.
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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import network.RequestBuilder;

public final class FetchCsrfToken extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance bound to the given continuation and starts it with
        // Unit as the initial result.
        return ((FetchCsrfToken) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchCsrfToken(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // If the incoming result is a failure, its exception is thrown here before any request
            // is built.
            ResultKt.throwOnFailure(obj);
            RequestBuilder builder = new RequestBuilder();
            ProfileInfo profileInfo = ProfileInfo.instance;
            builder.url("https://backend.example/csrf-token");
            builder.get();
            Request request = builder.build();
            OkHttpClient client = ProfileInfo.client;
            Response response = HttpCalls.execute(client, client, request);
            String token;
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("csrf " + response.code());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty csrf body");
                }
                String bodyText = body.string();
                // A body that is not a JSON object throws JSONException; a missing token key does
                // not throw, since optString supplies its default.
                token = new JSONObject(bodyText).optString("token");
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the response and, if closing fails, attaches that
                    // failure to th as suppressed, so th stays the one rethrown.
                    CloseableKt.closeFinally(response, th);
                }
            }
            CloseableKt.closeFinally(response, null);
            return token;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public FetchCsrfToken(Continuation continuation) {
        super(2, continuation);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
