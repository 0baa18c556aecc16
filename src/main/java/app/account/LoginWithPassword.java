/*
 * Posts a JSON object with handle and password to the login path, carrying csrfToken in an
 * X-CSRF-Token header and asking for JSON back. The response body is never read: success is only
 * the status check, and a non-2xx status becomes an IOException whose message is "login " plus the
 * code, e.g. "login 401". The response is closed on both paths, checked exceptions escape
 * unchecked via sneakyThrow, and invokeSuspend returns Unit.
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
import org.json.JSONObject;
import network.RequestBuilder;

public final class LoginWithPassword extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Sent only as the header value, never in the JSON body.
     */
    public final String csrfToken;
    public final String handle;
    public final String password;

    public LoginWithPassword(String csrfToken, String handle, String password, Continuation continuation) {
        super(2, continuation);
        this.csrfToken = csrfToken;
        this.handle = handle;
        this.password = password;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoginWithPassword loginWithPassword = (LoginWithPassword) create((CoroutineScope) scope, (Continuation) continuation);
        Object unit = Unit.INSTANCE;
        // invokeSuspend's return value is dropped, and invoke hands back the unit value instead.
        loginWithPassword.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the three captured strings into a new instance so each run has its own
        // continuation.
        return new LoginWithPassword(this.csrfToken, this.handle, this.password, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failure result passed in is rethrown here, so no request is sent.
            ResultKt.throwOnFailure(obj);
            JSONObject payload = new JSONObject();
            payload.put("handle", this.handle);
            payload.put("password", this.password);
            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            RequestBuilder builder = new RequestBuilder();
            ProfileInfo profileInfo = ProfileInfo.instance;
            builder.url("https://backend.example/api/users/login");
            String json = payload.toString();
            // RequestBody.create encodes json with the charset named in mediaType, here UTF-8.
            builder.method("POST", RequestBody.create(json, mediaType));
            builder.header("X-CSRF-Token", this.csrfToken);
            builder.header("Accept", "application/json");
            Request request = builder.build();
            OkHttpClient client = ProfileInfo.client;
            Response response = HttpCalls.execute(client, client, request);
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("login " + response.code());
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the response and records any close failure as suppressed
                    // on th, which is then what propagates.
                    CloseableKt.closeFinally(response, th);
                }
            }
            CloseableKt.closeFinally(response, null);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
