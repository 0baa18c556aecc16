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
    public final String username;

    public UnfollowCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.username = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once.
        return ((UnfollowCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnfollowCoroutine(this.username, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url(GtsRepository.BASE_URL + "/api/gts/follow/" + this.username);
            requestBuilder.method("DELETE", Util.EMPTY_REQUEST);
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            Boolean boolValueOf;
            try {
                ResponseBody body = response.body();
                // A missing body is parsed as an empty object, so message and isFollowing fall
                // back to their defaults.
                JSONObject jSONObject = new JSONObject(body != null ? body.string() : "{}");
                // Any non-success status throws, carrying the server's message field, which is
                // empty when absent.
                if (!response.isSuccessful()) {
                    throw new IOException("unfollow " + response.code() + ": " + jSONObject.optString("message"));
                }
                // The result is the server's isFollowing flag, false when the field is absent.
                boolValueOf = Boolean.valueOf(jSONObject.optBoolean("isFollowing", false));
            } catch (Throwable th) {
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            CloseableKt.closeFinally(response, null);
            return boolValueOf;
        } catch (Throwable th) {
            // Every failure, checked or not, leaves through sneakyThrow unwrapped, so the caller
            // sees the original exception type.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
