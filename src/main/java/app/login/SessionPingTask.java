/*
 * Runs as a two-argument suspend lambda that makes two blocking OkHttp calls in sequence and
 * yields a Boolean for whether the session still looks valid. It first GETs a token from the
 * csrf-token path under the base address. It then POSTs an empty body to the ping path, adding the
 * token as a header when one was obtained. Both requests use the shared, lazily created client.
 * Only a 401 or 403 ping answer, or an exception while building the base, sending the ping or
 * reading its response, gives false.
 */
package app.login;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;
import network.RequestBuilder;

/**
 * Coroutine body that fetches a CSRF token and pings the session-extend endpoint.
 * Yields false when the ping fails or the server answers 401/403.
 */
public final class SessionPingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public SessionPingTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance through create, so no state carries between
        // runs; the scope argument is only cast, never used.
        return ((SessionPingTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionPingTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean valid;
        String csrfToken;
        String base;
        Response pingResponse;
        // Per the Kotlin coroutine convention, this rethrows when the resume value is a failure.
        ResultKt.throwOnFailure(obj);
        try {
            // Stripping trailing slashes makes each appended path start with exactly one slash.
            base = StringsKt.trimEnd("https://service.example", '/');
        } catch (Exception unused) {
            return Boolean.FALSE;
        }
        // Any failure here leaves the token empty, as does an unsuccessful csrfResponse or a body
        // without a token field. The ping is still sent.
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url(base + "/csrf-token");
            builder.get();
            builder.header("Accept", "application/json");
            Request request = builder.build();
            OkHttpClient client = network.HttpClientProvider.lazyClient.getValue();
            // execute blocks the calling thread. Nothing here switches dispatcher, so the caller's
            // context decides which thread waits.
            Response csrfResponse = client.newCall(request).execute();
            try {
                if (!csrfResponse.isSuccessful()) {
                    csrfToken = "";
                } else {
                    ResponseBody body = csrfResponse.body();
                    // A missing body is parsed as an empty object, so optString falls back to the
                    // empty token.
                    String bodyText = body != null ? body.string() : "{}";
                    csrfToken = new JSONObject(bodyText).optString("token", "");
                }
            } catch (Throwable t) {
                // closeFinally closes the response while keeping the original throwable primary;
                // the outer catch then turns any Exception into an empty token.
                CloseableKt.closeFinally(csrfResponse, t);
                throw t;
            }
            CloseableKt.closeFinally(csrfResponse, null);
        } catch (Exception unused) {
            csrfToken = "";
        }
        try {
            RequestBuilder pingBuilder = new RequestBuilder();
            pingBuilder.url(base + "/api/ping?extend=1");
            // An empty body with a null media type, because OkHttp requires a body for POST.
            pingBuilder.method("POST", RequestBody.create("", null));
            pingBuilder.header("Accept", "application/json");
            Intrinsics.checkNotNull(csrfToken);
            // The header is added only when isBlank rejects the token string.
            if (!StringsKt.isBlank(csrfToken)) {
                pingBuilder.header("X-CSRF-Token", csrfToken);
            }
            Request pingRequest = pingBuilder.build();
            OkHttpClient pingClient = network.HttpClientProvider.lazyClient.getValue();
            pingResponse = pingClient.newCall(pingRequest).execute();
        } catch (Exception unused) {
            return Boolean.FALSE;
        }
        try {
            try {
                int code = pingResponse.code();
                // Any other status counts as valid, so 500 or 404 both give true; only these two
                // codes mark the session as rejected.
                valid = (code == 401 || code == 403) ? false : true;
            } catch (Throwable t) {
                CloseableKt.closeFinally(pingResponse, t);
                throw t;
            }
            CloseableKt.closeFinally(pingResponse, null);
        } catch (Exception unused) {
            return Boolean.FALSE;
        }
        return valid;
    }
}
