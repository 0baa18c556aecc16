/*
 * Posts an empty body to the logout path with the csrfToken header and reports the outcome as a
 * Boolean instead of throwing. It calls client.newCall(request).execute() directly rather than
 * HttpCalls.execute. Any Exception from building, executing or closing is swallowed and yields
 * false, but a failure result passed to invokeSuspend is still rethrown, since throwOnFailure sits
 * before the try.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import network.RequestBuilder;

public final class Logout extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String csrfToken;

    public Logout(String csrfToken, Continuation continuation) {
        super(2, continuation);
        this.csrfToken = csrfToken;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike LoginWithPassword, invoke returns whatever invokeSuspend returns, here the boxed
        // Boolean.
        return ((Logout) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new Logout(this.csrfToken, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean success = false;
        try {
            RequestBuilder builder = new RequestBuilder();
            ProfileInfo profileInfo = ProfileInfo.instance;
            builder.url("https://backend.example/api/users/logout");
            // An empty string with a null media type gives a zero-length body sent without a
            // Content-Type.
            builder.method("POST", RequestBody.create("", null));
            builder.header("X-CSRF-Token", this.csrfToken);
            builder.header("Accept", "application/json");
            Request request = builder.build();
            OkHttpClient client = ProfileInfo.client;
            Response response = client.newCall(request).execute();
            boolean ok;
            try {
                // 204 No Content also counts as a successful logout
                ok = response.isSuccessful() || response.code() == 204;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(response, th);
                }
            }
            CloseableKt.closeFinally(response, null);
            success = ok;
        } catch (Exception ignored) {
        }
        return success;
    }
}
