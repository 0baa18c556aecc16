/*
 * Fetches the server's CSRF token as a coroutine body and returns the token string as the
 * coroutine result. invoke makes a fresh instance through create and runs invokeSuspend with Unit.
 * That call sends one GET to the csrf-token endpoint, checks the status and the body, and reads
 * the token from the JSON reply. There is no suspension point, so the whole request runs in that
 * single call on whatever thread runs the coroutine, and any failure propagates as the original
 * exception.
 */
package app.gts;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import network.HttpCalls;
import network.RequestBuilder;

public final class CsrfTokenFetch extends SuspendLambda implements Function2<Object, Object, Object> {

    public CsrfTokenFetch(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CsrfTokenFetch) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CsrfTokenFetch(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if the coroutine was started with a failure result, before any request is
            // built.
            ResultKt.throwOnFailure(result);
            RequestBuilder builder = new RequestBuilder();
            builder.url(GtsRepository.BASE_URL + "/csrf-token");
            builder.get();
            builder.header("Accept", "application/json");
            Request request = builder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            String csrfToken;
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("csrf " + response.code());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty csrf body");
                }
                String bodyText = body.string();
                // optString returns an empty string when the token key is absent, so a 200 reply
                // without it still succeeds rather than failing.
                String token = new JSONObject(bodyText).optString("token");
                csrfToken = token;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // Closes the response on the failure path too; closeFinally adds any error
                    // from closing as suppressed to the original exception.
                    CloseableKt.closeFinally(response, th);
                }
            }
            CloseableKt.closeFinally(response, null);
            return csrfToken;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
