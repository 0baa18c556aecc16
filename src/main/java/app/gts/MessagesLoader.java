/*
 * Fetches the first page of system messages, up to 50, and returns a Pair of the server's total
 * count and a list of GtsMessage. kind, page and pageSize are fixed by the constructor, so create
 * rebuilds a copy from the continuation alone. The body is read and parsed before the status
 * check, so a failure can quote the server's message.
 */
package app.gts;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import network.HttpCalls;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import network.RequestBuilder;

public final class MessagesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String kind;
    public final int page;
    public final int pageSize;

    public MessagesLoader(Continuation continuation) {
        super(2, continuation);
        this.kind = "system";
        this.page = 1;
        this.pageSize = 50;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope, and the copy runs invokeSuspend with Unit.
        return ((MessagesLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MessagesLoader(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            String url = GtsRepository.BASE_URL + "/api/gts/messages";
            Intrinsics.checkNotNullParameter(url, "<this>");
            HttpUrl baseUrl = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                parser.parse$okhttp(null, url);
                baseUrl = parser.build();
            } catch (IllegalArgumentException e) {
                // An unparseable URL leaves baseUrl null.
            }
            // A null baseUrl from a malformed BASE_URL makes this throw NullPointerException.
            Intrinsics.checkNotNull(baseUrl);
            HttpUrl.Builder urlBuilder = baseUrl.newBuilder();
            urlBuilder.addQueryParameter("kind", this.kind);
            urlBuilder.addQueryParameter("page", String.valueOf(this.page));
            urlBuilder.addQueryParameter("pageSize", String.valueOf(this.pageSize));
            // For example, this yields BASE_URL +
            // "/api/gts/messages?kind=system&page=1&pageSize=50".
            HttpUrl pageUrl = urlBuilder.build();
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = pageUrl;
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            Pair messages;
            try {
                ResponseBody body = response.body();
                // A missing body is treated as an empty JSON object, so a successful response then
                // gives a total of 0 and an empty list.
                String text = body != null ? body.string() : "{}";
                JSONObject json = new JSONObject(text);
                if (!response.isSuccessful()) {
                    // optString returns "" when message is absent, giving for example "messages
                    // 500: ". A non-JSON error body throws JSONException at the parse above
                    // instead of this IOException.
                    String message = "messages " + response.code() + ": " + json.optString("message");
                    throw new IOException(message);
                }
                // A missing or non-numeric total becomes 0; it is not checked against the number
                // of items.
                int total = json.optInt("total");
                JSONArray items = json.optJSONArray("items");
                if (items == null) {
                    items = new JSONArray();
                }
                ArrayList<GtsMessage> list = new ArrayList<>(items.length());
                int length = items.length();
                for (int i = 0; i < length; i++) {
                    JSONObject item = items.optJSONObject(i);
                    // Entries that are not objects are skipped, so the list can be shorter than
                    // the array.
                    if (item != null) {
                        String id = item.optString("id");
                        Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                        long ts = item.optLong("ts");
                        String title = item.optString("title");
                        Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
                        String content = item.optString("content");
                        Intrinsics.checkNotNullExpressionValue(content, "optString(...)");
                        // A message counts as unread unless read is present and true; ts is 0 when
                        // missing.
                        boolean read = item.optBoolean("read", false);
                        list.add(new GtsMessage(id, ts, title, content, read));
                    }
                }
                // total is boxed, so the Pair holds an Integer and the ArrayList.
                messages = new Pair(Integer.valueOf(total), list);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // The response goes to closeFinally exactly once on every path: with the failure
                    // here, and with null after success.
                    CloseableKt.closeFinally(response, e);
                }
            }
            CloseableKt.closeFinally(response, null);
            return messages;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions such as IOException unwrapped through
            // invokeSuspend, which declares none.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
