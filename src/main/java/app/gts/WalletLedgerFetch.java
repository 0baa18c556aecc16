/*
 * Downloads wallet ledger entries as a coroutine body and returns them as an ArrayList of
 * WalletLedgerEntry. It builds the ledger URL from BASE_URL with a limit query parameter and sends
 * one GET that asks for JSON. A non-2xx status fails with an IOException. Otherwise each object in
 * the reply's items array is mapped to an entry, with defaults for missing fields, and the
 * response is closed on both the success and the failure path.
 */
package app.gts;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import network.HttpCalls;
import network.RequestBuilder;

public final class WalletLedgerFetch extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set to 200 by the constructor, which create also uses, so every request sends limit=200.
     */
    public final int limit;

    public WalletLedgerFetch(Continuation continuation) {
        super(2, continuation);
        this.limit = 200;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WalletLedgerFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WalletLedgerFetch(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            ArrayList entries;
            StringBuilder urlText = new StringBuilder();
            urlText.append(GtsRepository.BASE_URL);
            urlText.append("/api/membership/wallet/ledger");
            String address = urlText.toString();
            Intrinsics.checkNotNullParameter(address, "<this>");
            HttpUrl parsedUrl = null;
            try {
                HttpUrl.Builder urlParser = new HttpUrl.Builder();
                // An address OkHttp cannot parse throws IllegalArgumentException here, which
                // leaves parsedUrl null.
                urlParser.parse$okhttp(null, address);
                parsedUrl = urlParser.build();
            } catch (IllegalArgumentException e) {
                // an invalid URL leaves parsedUrl null
            }
            // A null parsedUrl ends the call with NullPointerException before any request is sent.
            Intrinsics.checkNotNull(parsedUrl);
            HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
            // The builder encodes the parameter, so the final URL ends in
            // /api/membership/wallet/ledger?limit=200.
            urlBuilder.addQueryParameter("limit", String.valueOf(this.limit));
            HttpUrl ledgerUrl = urlBuilder.build();
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = ledgerUrl;
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("wallet ledger " + response.code());
                }
                ResponseBody body = response.body();
                // A missing body parses as {}, which has no items and gives an empty list.
                String text = body != null ? body.string() : "{}";
                JSONArray items = new JSONObject(text).optJSONArray("items");
                if (items == null) {
                    items = new JSONArray();
                }
                // Sized to the array length; skipped entries only leave capacity unused.
                ArrayList list = new ArrayList(items.length());
                int length = items.length();
                for (int i = 0; i < length; i++) {
                    JSONObject item = items.optJSONObject(i);
                    // Entries that are not JSON objects, such as numbers or null, are skipped
                    // rather than failing the whole list.
                    if (item == null) {
                        continue;
                    }
                    JSONObject meta = item.optJSONObject("meta");
                    // kind is read from the nested meta object; without meta it becomes empty.
                    if (meta == null) {
                        meta = new JSONObject();
                    }
                    String id = item.optString("id", "");
                    Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                    // Missing numbers become 0 and missing strings become empty, so an item
                    // {"id":"a","amount":5} yields id a, ts 0, empty type, amount 5, balanceAfter
                    // 0 and empty kind.
                    long ts = item.optLong("ts", 0L);
                    String type = item.optString("type", "");
                    Intrinsics.checkNotNullExpressionValue(type, "optString(...)");
                    long amount = item.optLong("amount", 0L);
                    long balanceAfter = item.optLong("balanceAfter", 0L);
                    String kind = meta.optString("kind", "");
                    Intrinsics.checkNotNullExpressionValue(kind, "optString(...)");
                    list.add(new WalletLedgerEntry(id, ts, type, amount, balanceAfter, kind));
                }
                entries = list;
            } catch (Throwable failure) {
                try {
                    throw failure;
                } finally {
                    // Closes the response on failure and attaches any error from closing as
                    // suppressed.
                    CloseableKt.closeFinally(response, failure);
                }
            }
            CloseableKt.closeFinally(response, null);
            return entries;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
