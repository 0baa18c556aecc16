/*
 * Suspend block that sends an HTTP DELETE for the given user id to the follow endpoint and returns
 * the isFollowing flag from the JSON reply. invoke builds a fresh instance through create and runs
 * it at once, so each call issues one request. The response is closed on both success and failure,
 * and any failure, checked or not, propagates to the caller.
 */
package app.gts;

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
import okhttp3.internal.Util;
import org.json.JSONObject;
import network.RequestBuilder;

public final class UnfollowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String userId;

    public UnfollowCoroutine(String userId, Continuation continuation) {
        super(2, continuation);
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UnfollowCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new UnfollowCoroutine(this.userId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            RequestBuilder requestBuilder = new RequestBuilder();
            // userId is appended to the path as given; for example, "42" yields BASE_URL +
            // "/api/gts/follow/42".
            requestBuilder.url(GtsRepository.BASE_URL + "/api/gts/follow/" + this.userId);
            requestBuilder.method("DELETE", Util.EMPTY_REQUEST);
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            Boolean following;
            try {
                ResponseBody body = response.body();
                // The body is parsed before the status check so that an error can quote its
                // message. A missing body counts as "{}", and a body that isn't a JSON object
                // throws JSONException instead.
                JSONObject json = new JSONObject(body != null ? body.string() : "{}");
                if (!response.isSuccessful()) {
                    // Example: status 404 with {"message":"gone"} throws IOException "unfollow
                    // 404: gone".
                    throw new IOException("unfollow " + response.code() + ": " + json.optString("message"));
                }
                // A missing isFollowing key yields false.
                following = Boolean.valueOf(json.optBoolean("isFollowing", false));
            } catch (Throwable failure) {
                CloseableKt.closeFinally(response, failure);
                throw failure;
            }
            CloseableKt.closeFinally(response, null);
            return following;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
