package app.gts;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import network.HttpCalls;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import network.RequestBuilder;

/**
 * Coroutine body that GETs the membership order history and returns it as a list of
 * MembershipOrder.
 */
public final class FetchOrderHistory extends SuspendLambda implements Function2<Object, Object, Object> {
    public FetchOrderHistory(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchOrderHistory) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchOrderHistory(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            List<MembershipOrder> result;
            ResultKt.throwOnFailure(obj);
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url(GtsRepository.BASE_URL + "/api/membership/order-history");
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();

            OkHttpClient client = GtsRepository.client;
            Response execute = HttpCalls.execute(client, client, request);
            try {
                // The status is checked before the body is read, so this error carries no server
                // message.
                if (!execute.isSuccessful()) {
                    throw new IOException("order history " + execute.code());
                }
                ResponseBody body = execute.body();
                String string = body != null ? body.string() : "[]";
                JSONArray jSONArray;
                try {
                    jSONArray = new JSONArray(string);
                } catch (Exception e) {
                    jSONArray = new JSONArray();
                }
                ArrayList arrayList = new ArrayList(jSONArray.length());
                int i = 0;
                for (int length = jSONArray.length(); i < length; length = length) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    // Non-object entries are skipped.
                    if (optJSONObject != null) {
                        String createdAt = optJSONObject.optString("createdAt", "");
                        // -1 marks a createdAt that is missing or that Date.parse rejects. The raw
                        // string is kept alongside it.
                        long createdAtMillis = -1L;
                        try {
                            createdAtMillis = Date.parse(createdAt);
                        } catch (Exception e) {
                        }
                        // Missing string fields default to "", and a missing amount defaults to 0.
                        arrayList.add(new MembershipOrder(optJSONObject.optString("orderId", ""), optJSONObject.optString("type", ""), optJSONObject.optString("status", ""), optJSONObject.optLong("amount", 0), optJSONObject.optString("plan", ""), createdAt, createdAtMillis));
                    }
                    i++;
                }
                result = arrayList;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // The response is closed on the failure path here and on the success path
                    // below.
                    CloseableKt.closeFinally(execute, th);
                }
            }
            CloseableKt.closeFinally(execute, null);
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
