/*
 * Sends a follow request for one user id as a coroutine body and returns the server's resulting
 * follow state as a Boolean. create copies userId into the new instance that invoke runs. Each run
 * posts an empty body to the follow path for that id and reads the JSON reply. A non-2xx status
 * becomes an IOException that carries the server's message.
 */
package app.gts;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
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

public final class FollowUserRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Appended as-is to the request path, with no encoding applied here.
     */
    public final String userId;

    public FollowUserRequest(String userId, Continuation continuation) {
        super(2, continuation);
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FollowUserRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FollowUserRequest(this.userId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            RequestBuilder builder = new RequestBuilder();
            builder.url(GtsRepository.BASE_URL + "/api/gts/follow/" + this.userId);
            // OkHttp requires a body for POST, so an empty one with no media type is sent; the id
            // travels only in the path.
            builder.method("POST", RequestBody.create("", null));
            builder.header("Accept", "application/json");
            Request request = builder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            Boolean isFollowing;
            try {
                ResponseBody body = response.body();
                // The body is read before the status check so that error replies can supply their
                // message. A missing body parses as {}, and a non-JSON body throws JSONException
                // even on an error status.
                JSONObject json = new JSONObject(body != null ? body.string() : "{}");
                if (!response.isSuccessful()) {
                    throw new IOException("follow " + response.code() + ": " + json.optString("message"));
                }
                // A successful reply that lacks isFollowing counts as following.
                isFollowing = json.optBoolean("isFollowing", true);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(response, th);
                }
            }
            CloseableKt.closeFinally(response, null);
            return isFollowing;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
