/*
 * Sends a POST to the mark-all-read messages endpoint with the JSON body {"kind":"system"} and an
 * Accept header for JSON, as a coroutine body that never suspends. It returns whether the HTTP
 * status was successful and never reads the response body. The response is closed on both the
 * normal and the failing path.
 */
package app.gts;

import network.HttpCalls;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import network.RequestBuilder;

public final class MarkAllReadRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String kind;

    public MarkAllReadRequest(Continuation continuation) {
        super(2, continuation);
        // The kind is fixed here, so every instance, including those made by create, sends the
        // same body.
        this.kind = "system";
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores its first argument because the instance captures nothing but the fixed
        // kind.
        return new MarkAllReadRequest(continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((MarkAllReadRequest) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url(GtsRepository.BASE_URL + "/api/gts/messages/mark-all-read");
            JSONObject body = new JSONObject();
            body.put("kind", this.kind);
            String json = body.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            // RequestBody.create encodes the JSON string under the application/json media type.
            requestBuilder.method("POST", RequestBody.create(json, MediaType.get("application/json")));
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            Boolean successful;
            try {
                // Only the status decides the result: any 2xx code gives true and anything else
                // gives false. Network errors are thrown rather than returned as false.
                successful = response.isSuccessful();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(response, e);
                }
            }
            CloseableKt.closeFinally(response, null);
            return successful;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
