/*
 * Coroutine body that fetches the membership order history as a JSON array and returns one
 * MembershipOrder for each object in it. invoke builds a fresh instance through create and runs
 * invokeSuspend. That sends one GET through the shared GtsRepository client and parses the reply.
 * It closes the response on success and on failure, and sneakyThrow passes any exception, checked
 * or not, to the caller unchanged.
 */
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

public final class FetchOrderHistory extends SuspendLambda implements Function2<Object, Object, Object> {
    public FetchOrderHistory(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchOrderHistory) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchOrderHistory(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            List<MembershipOrder> orders;
            // A failed result handed to the coroutine is rethrown here, before any request is
            // built.
            ResultKt.throwOnFailure(result);
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url(GtsRepository.BASE_URL + "/api/membership/order-history");
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();

            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            try {
                // Any non-2xx status becomes an IOException naming the code, for example "order
                // history 500", and the body is never read.
                if (!response.isSuccessful()) {
                    throw new IOException("order history " + response.code());
                }
                ResponseBody body = response.body();
                // A missing body counts as an empty array, and text that is not a JSON array also
                // gives an empty list instead of an error.
                String bodyText = body != null ? body.string() : "[]";
                JSONArray entries;
                try {
                    entries = new JSONArray(bodyText);
                } catch (Exception e) {
                    entries = new JSONArray();
                }
                ArrayList orderList = new ArrayList(entries.length());
                int i = 0;
                for (int length = entries.length(); i < length; length = length) {
                    JSONObject entry = entries.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so the list can be shorter
                    // than the array.
                    if (entry != null) {
                        String createdAt = entry.optString("createdAt", "");
                        long createdAtMillis = -1L;
                        try {
                            // Date.parse throws IllegalArgumentException on text it cannot read.
                            // On any failure, including the empty default for a missing createdAt,
                            // the millis stay -1 while the raw string is still kept.
                            createdAtMillis = Date.parse(createdAt);
                        } catch (Exception ignored) {
                        }
                        // Missing string fields become empty strings and a missing amount becomes
                        // 0.
                        orderList.add(new MembershipOrder(entry.optString("orderId", ""), entry.optString("type", ""), entry.optString("status", ""), entry.optLong("amount", 0), entry.optString("plan", ""), createdAt, createdAtMillis));
                    }
                    i++;
                }
                orders = orderList;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(response, th);
                }
            }
            // The normal path closes the response with no pending exception, once the body has
            // been read.
            CloseableKt.closeFinally(response, null);
            return orders;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves as it came; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
