/*
 * Coroutine body that requests one page of published items of one type and turns the JSON reply
 * into a GtsPage. invokeSuspend parses the base URL and adds type, page and pageSize as query
 * parameters. It sends a GET through the shared GtsRepository client and reads the body as a JSON
 * object. Each object in its items array becomes a GtsItem whose image is made absolute against
 * GtsRepository.BASE_URL. The response is closed on every path, and sneakyThrow passes failures to
 * the caller unchanged.
 */
package app.gts;

import java.io.IOException;
import java.util.ArrayList;

import android.text.TextUtils;
import kotlinx.coroutines.CoroutineScope;
import network.HttpCalls;
import okhttp3.HttpUrl;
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import network.RequestBuilder;

public final class FetchPublishedItems extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Sent as the type query parameter, and also the fallback type for any item whose reply
     * carries none.
     */
    public final String type;
    public final int page;
    public final int pageSize;

    public FetchPublishedItems(String type, int page, int pageSize, Continuation continuation) {
        super(2, continuation);
        this.type = type;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchPublishedItems) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the three request values, so each invocation runs its own coroutine for the same
        // page.
        return new FetchPublishedItems(this.type, this.page, this.pageSize, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            String url = GtsRepository.BASE_URL + "/api/gts/published";
            Intrinsics.checkNotNullParameter(url, "<this>");
            HttpUrl parse = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                parser.parse$okhttp(null, url);
                parse = parser.build();
            } catch (IllegalArgumentException ignored) {
            }
            // parse stays null when the URL is malformed, so a bad GtsRepository.BASE_URL fails here.
            Intrinsics.checkNotNull(parse);
            HttpUrl.Builder builder = parse.newBuilder();
            String requestedType = this.type;
            // addQueryParameter encodes each value, so a type that contains spaces or an ampersand
            // still travels as one parameter.
            builder.addQueryParameter("type", requestedType);
            builder.addQueryParameter("page", String.valueOf(this.page));
            builder.addQueryParameter("pageSize", String.valueOf(this.pageSize));
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = builder.build();
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            GtsPage pageResult;
            try {
                ResponseBody body = response.body();
                String bodyText = body != null ? body.string() : "{}";
                // The body is parsed before the status check so that an error reply can supply its
                // message. A body that is not a JSON object makes this line throw JSONException,
                // and that exception reaches the caller instead of the IOException.
                JSONObject json = new JSONObject(bodyText);

                // A failing status gives an IOException such as "published 404: not found". The
                // text after the colon is empty when the reply has no message.
                if (!response.isSuccessful()) {
                    StringBuilder message = new StringBuilder("published " + response.code() + ": ");
                    message.append(json.optString("message"));
                    throw new IOException(message.toString());
                }

                JSONArray items = json.optJSONArray("items");
                // A reply without an items array yields a page with no items.
                if (items == null) {
                    items = new JSONArray();
                }
                ArrayList pageItems = new ArrayList(items.length());
                int i = 0;
                for (int length = items.length(); i < length; length = length) {
                    JSONObject entry = items.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so pageItems can hold fewer
                    // entries than the array.
                    if (entry != null) {
                        String image = entry.optString("image", null);
                        if (image != null && !TextUtils.isEmpty(image)) {
                            if (!StringsKt.startsWith(image, "http://", false) && !StringsKt.startsWith(image, "https://", false)) {
                                if (StringsKt.startsWith(image, "/", false)) {
                                    StringBuilder imageUrl = new StringBuilder();
                                    imageUrl.append(GtsRepository.BASE_URL);
                                    imageUrl.append(image);
                                    image = imageUrl.toString();
                                } else {
                                    StringBuilder imageUrl = new StringBuilder();
                                    imageUrl.append(GtsRepository.BASE_URL);
                                    imageUrl.append("/");
                                    imageUrl.append(image);
                                    image = imageUrl.toString();
                                }
                            }
                        } else {
                            image = null;
                        }
                        // An item with no type takes the requested one. A missing name falls back
                        // to itemKey, and then to an empty string.
                        String itemType = entry.optString("type", requestedType);
                        Intrinsics.checkNotNullExpressionValue(itemType, "optString(...)");
                        String name = entry.optString("name", entry.optString("itemKey"));
                        Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                        String author = entry.optString("author");
                        Intrinsics.checkNotNullExpressionValue(author, "optString(...)");
                        int likeCount = entry.optInt("likeCount");
                        int downloadCount = entry.optInt("downloadCount");
                        // optDouble returns NaN when ratingAvg is missing or not numeric, and that
                        // NaN is passed on as a null rating. A missing updatedAt becomes 0.
                        double ratingAvg = entry.optDouble("ratingAvg");
                        pageItems.add(new GtsItem(itemType, name, image, author, likeCount, downloadCount, Double.isNaN(ratingAvg) ? null : Double.valueOf(ratingAvg), entry.optLong("updatedAt")));
                    }
                    i++;
                }
                // total defaults to 0, and page and pageSize fall back to the requested values, so
                // a reply that omits them still yields a page matching the request.
                pageResult = new GtsPage(json.optInt("total"), json.optInt("page", this.page), json.optInt("pageSize", this.pageSize), pageItems);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(response, th);
                }
            }
            CloseableKt.closeFinally(response, null);
            return pageResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
