/*
 * Fetches the pending membership earnings from the API and returns them as an
 * EarningsPendingResult that holds the date, the total and one entry per item. create makes a
 * fresh instance for the given continuation, and invoke runs it straight away. invokeSuspend makes
 * one blocking call through the shared GtsRepository client without suspending. The response is
 * closed after parsing, and on failure any close error is added to the original exception before
 * it propagates.
 */
package app.gts;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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

public final class PendingEarningsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $date;

    public PendingEarningsLoader(Continuation continuation) {
        super(2, continuation);
        this.$date = null;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PendingEarningsLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new PendingEarningsLoader(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            HttpUrl parsedUrl;
            // Rethrows a failure passed in from a previous step; on first entry the result is
            // Unit.
            ResultKt.throwOnFailure(result);
            String url = GtsRepository.BASE_URL + "/api/membership/earnings/pending";
            Intrinsics.checkNotNullParameter(url, "<this>");
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                parser.parse$okhttp(null, url);
                parsedUrl = parser.build();
            } catch (IllegalArgumentException ignored) {
                parsedUrl = null;
            }
            // A URL parse failure is caught above and is reported here as a null check failure
            // instead.
            Intrinsics.checkNotNull(parsedUrl);
            HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
            String date = this.$date;
            if (date != null && !StringsKt.isBlank(date)) {
                urlBuilder.addQueryParameter("date", date);
            }
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = urlBuilder.build();
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            EarningsPendingResult earningsPage;
            try {
                // The status is checked before the body is read, so an error reply throws with
                // only the code, e.g. "earnings pending 500".
                if (!response.isSuccessful()) {
                    throw new IOException("earnings pending " + response.code());
                }
                ResponseBody body = response.body();
                // A missing body reads as an empty object, which yields an empty date, a total of
                // 0 and no entries.
                JSONObject json = new JSONObject(body != null ? body.string() : "{}");
                JSONArray items = json.optJSONArray("items");
                if (items == null) {
                    items = new JSONArray();
                }
                ArrayList earnings = new ArrayList(items.length());
                int length = items.length();
                // Array slots that are not JSON objects are skipped, so the list can be shorter
                // than the array.
                for (int i = 0; i < length; i++) {
                    JSONObject entry = items.optJSONObject(i);
                    if (entry != null) {
                        // Entries without a meta object still load, with an empty kind.
                        JSONObject meta = entry.optJSONObject("meta");
                        if (meta == null) {
                            meta = new JSONObject();
                        }
                        String id = entry.optString("id", "");
                        Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                        // Missing ts and amount default to 0, and missing id and type default to
                        // empty strings.
                        long ts = entry.optLong("ts", 0L);
                        String type = entry.optString("type", "");
                        Intrinsics.checkNotNullExpressionValue(type, "optString(...)");
                        long amount = entry.optLong("amount", 0L);
                        String kind = meta.optString("kind", "");
                        Intrinsics.checkNotNullExpressionValue(kind, "optString(...)");
                        // ts and amount are passed on as longs with no unit conversion.
                        earnings.add(new EarningsPendingEntry(id, ts, type, amount, kind));
                    }
                }
                String pageDate = json.optString("date", "");
                Intrinsics.checkNotNullExpressionValue(pageDate, "optString(...)");
                // The total is taken from the server's field as sent and is not computed from the
                // entries.
                long total = json.optLong("total", 0L);
                earningsPage = new EarningsPendingResult(pageDate, total, earnings);
            } catch (Throwable failure) {
                CloseableKt.closeFinally(response, failure);
                throw failure;
            }
            CloseableKt.closeFinally(response, null);
            return earningsPage;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
