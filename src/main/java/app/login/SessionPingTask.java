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
        return ((SessionPingTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionPingTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean valid;
        String str;
        String BASE;
        Response pingResponse;
        ResultKt.throwOnFailure(obj);
        // If building the base URL throws, the task yields false without sending any request.
        try {
            BASE = StringsKt.trimEnd("https://service.example", '/');
        } catch (Exception unused) {
            return Boolean.FALSE;
        }
        // Any failure here leaves the token empty, as does an unsuccessful csrfResponse or a body
        // without a token field. The ping is still sent.
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url(BASE + "/csrf-token");
            builder.get();
            builder.header("Accept", "application/json");
            Request request = builder.build();
            OkHttpClient value = network.HttpClientProvider.lazyClient.getValue();
            value.getClass();
            Response csrfResponse = value.newCall(request).execute();
            try {
                if (!csrfResponse.isSuccessful()) {
                    str = "";
                } else {
                    ResponseBody body = csrfResponse.body();
                    String strP = body != null ? body.string() : "{}";
                    str = new JSONObject(strP).optString("token", "");
                }
            } catch (Throwable t) {
                CloseableKt.closeFinally(csrfResponse, t);
                throw t;
            }
            CloseableKt.closeFinally(csrfResponse, null);
        } catch (Exception unused) {
            str = "";
        }
        try {
            RequestBuilder builder2 = new RequestBuilder();
            builder2.url(BASE + "/api/ping?extend=1");
            builder2.method("POST", RequestBody.create("", null));
            builder2.header("Accept", "application/json");
            Intrinsics.checkNotNull(str);
            // The header is added only when isBlank rejects the token string.
            if (!StringsKt.isBlank(str)) {
                builder2.header("X-CSRF-Token", str);
            }
            Request request2 = builder2.build();
            OkHttpClient value2 = network.HttpClientProvider.lazyClient.getValue();
            value2.getClass();
            pingResponse = value2.newCall(request2).execute();
        } catch (Exception unused) {
            // A failure building or sending the ping yields false.
            return Boolean.FALSE;
        }
        try {
            try {
                int code = pingResponse.code();
                // Only 401 and 403 count as invalid; any other status, such as 500, yields true.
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
