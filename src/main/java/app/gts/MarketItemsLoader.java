/*
 * Fetches one page from the market items endpoint under GtsRepository.BASE_URL and turns the JSON
 * into GtsItem objects inside a GtsPage. As a Kotlin suspend lambda, invoke builds a fresh copy
 * through create and runs its invokeSuspend, which holds the whole request with no suspension
 * point. The query carries the type, paging and sort values, plus keyword and category when
 * present. Missing JSON fields fall back to defaults rather than failing, while HTTP errors, an
 * empty body or malformed JSON end the call with an exception.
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

/**
 * Loads one page of market items for the given filters and returns it as a GtsPage. Failures,
 * including IOException and JSONException, leave invokeSuspend() as thrown exceptions.
 */
public final class MarketItemsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String type;
    public final int page;
    public final int pageSize;
    public final String sort;
    public final String order;
    public final String keyword;
    public final String category;

    public MarketItemsLoader(String type, int page, int pageSize, String sort, String order, String keyword, String category, Continuation continuation) {
        super(2, continuation);
        this.type = type;
        this.page = page;
        this.pageSize = pageSize;
        this.sort = sort;
        this.order = order;
        this.keyword = keyword;
        this.category = category;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast; create ignores it, and the copy's invokeSuspend gets
        // Unit as its result.
        return ((MarketItemsLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every filter is copied, so each invocation starts from a fresh instance with the same
        // request.
        return new MarketItemsLoader(this.type, this.page, this.pageSize, this.sort, this.order, this.keyword, this.category, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            String url = GtsRepository.BASE_URL + "/api/market/items";
            Intrinsics.checkNotNullParameter(url, "<this>");
            HttpUrl baseUrl = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                // Same steps as OkHttp's toHttpUrlOrNull: parse, then build, catching
                // IllegalArgumentException.
                parser.parse$okhttp(null, url);
                baseUrl = parser.build();
            } catch (IllegalArgumentException e) {
                // An unparseable URL leaves baseUrl null.
            }
            // With a null baseUrl this throws NullPointerException, so a malformed BASE_URL fails
            // the load here.
            Intrinsics.checkNotNull(baseUrl);
            HttpUrl.Builder urlBuilder = baseUrl.newBuilder();
            // addQueryParameter percent-encodes each value, so keywords with spaces or reserved
            // characters are sent intact.
            urlBuilder.addQueryParameter("type", this.type);
            urlBuilder.addQueryParameter("page", String.valueOf(this.page));
            urlBuilder.addQueryParameter("pageSize", String.valueOf(this.pageSize));
            urlBuilder.addQueryParameter("sort", this.sort);
            urlBuilder.addQueryParameter("order", this.order);
            // Keyword and category are optional. When null, or when isBlank reports them, no parameter
            // is sent.
            if (this.keyword != null && !StringsKt.isBlank(this.keyword)) {
                urlBuilder.addQueryParameter("keyword", this.keyword);
            }
            if (this.category != null && !StringsKt.isBlank(this.category)) {
                urlBuilder.addQueryParameter("category", this.category);
            }
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = urlBuilder.build();
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            GtsPage page;
            try {
                if (!response.isSuccessful()) {
                    // The status check comes before the body is read, so an error response's body
                    // is never parsed; the message carries only the code, for example "items 404".
                    throw new IOException("items " + response.code());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty items body");
                }
                // body.string() reads the whole body into memory; invalid JSON throws
                // JSONException, and the catch below closes the response.
                JSONObject json = new JSONObject(body.string());
                JSONArray items = json.optJSONArray("items");
                if (items == null) {
                    // A missing or non-array items field yields an empty page rather than an
                    // error.
                    items = new JSONArray();
                }
                ArrayList<GtsItem> list = new ArrayList<>(items.length());
                int length = items.length();
                for (int i = 0; i < length; i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item == null) {
                        // Non-object entries are skipped, so the list can be shorter than the
                        // array.
                        continue;
                    }
                    String image = item.optString("image", null);
                    if (image != null && !StringsKt.isBlank(image)) {
                        // Relative image paths are resolved against the API base URL.
                        if (!StringsKt.startsWith(image, "http://", false) && !StringsKt.startsWith(image, "https://", false)) {
                            if (StringsKt.startsWith(image, "/", false)) {
                                image = GtsRepository.BASE_URL + image;
                            } else {
                                image = GtsRepository.BASE_URL + "/" + image;
                            }
                        }
                    } else {
                        // A missing or blank image becomes null, not an empty string.
                        image = null;
                    }
                    String type = item.optString("type");
                    Intrinsics.checkNotNullExpressionValue(type, "optString(...)");
                    String name = item.optString("name");
                    Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                    String author = item.optString("author");
                    Intrinsics.checkNotNullExpressionValue(author, "optString(...)");
                    // optInt and optLong return 0 when a field is missing or not numeric.
                    int likeCount = item.optInt("likeCount");
                    int downloadCount = item.optInt("downloadCount");
                    double ratingAvg = item.optDouble("ratingAvg");
                    // optDouble returns NaN for a missing or non-numeric rating, which becomes
                    // null so that no rating differs from a rating of 0.
                    Double rating = Double.isNaN(ratingAvg) ? null : Double.valueOf(ratingAvg);
                    long updatedAt = item.optLong("updatedAt");
                    list.add(new GtsItem(type, name, image, author, likeCount, downloadCount, rating, updatedAt));
                }
                // page and pageSize fall back to the requested values when the response omits
                // them, and total defaults to 0.
                page = new GtsPage(json.optInt("total"), json.optInt("page", this.page),
                        json.optInt("pageSize", this.pageSize), list);
            } catch (Throwable e) {
                // The response goes to closeFinally exactly once on every path: with the failure here,
                // and with null after success.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(response, e);
                }
            }
            CloseableKt.closeFinally(response, null);
            return page;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions such as IOException leave invokeSuspend, which
            // declares none, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
