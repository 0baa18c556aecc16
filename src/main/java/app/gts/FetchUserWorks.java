/*
 * Coroutine body that requests one page of a user's works, optionally limited to one type, and
 * turns the JSON reply into a GtsPage of GtsItem entries. It builds the works path from the user
 * id and adds page, pageSize and, when one is given, type as query parameters. It sends a GET
 * through the shared GtsRepository client and closes the response on every path. Each entry is
 * parsed as in the published listing, except that an item with no type gets an empty one.
 * Exceptions reach the caller through sneakyThrow.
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

public final class FetchUserWorks extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String userId;
    public final int page;
    public final int pageSize;
    /**
     * Optional filter: null or empty asks for works of every type.
     */
    public final String type;

    public FetchUserWorks(String userId, int page, int pageSize, String type, Continuation continuation) {
        super(2, continuation);
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
        this.type = type;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchUserWorks) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies all four request values into the new instance, so each invocation asks for the
        // same page.
        return new FetchUserWorks(this.userId, this.page, this.pageSize, this.type, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Response response;
            Request request;
            GtsPage pageResult;
            ResultKt.throwOnFailure(result);
            // The user id is joined into the path before parsing. A URL that cannot be parsed
            // leaves parse null, and checkNotNull then throws.
            String url = GtsRepository.BASE_URL + "/api/gts/users/" + this.userId + "/works";
            Intrinsics.checkNotNullParameter(url, "<this>");
            HttpUrl parse = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                parser.parse$okhttp(null, url);
                parse = parser.build();
            } catch (IllegalArgumentException ignored) {
            }
            Intrinsics.checkNotNull(parse);
            HttpUrl.Builder urlBuilder = parse.newBuilder();
            urlBuilder.addQueryParameter("page", String.valueOf(this.page));
            urlBuilder.addQueryParameter("pageSize", String.valueOf(this.pageSize));
            String requestedType = this.type;
            // TextUtils.isEmpty treats null and "" alike, so in both cases the type parameter is
            // left out.
            if (!TextUtils.isEmpty(requestedType)) {
                urlBuilder.addQueryParameter("type", requestedType);
            }
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = urlBuilder.build();
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            response = HttpCalls.execute(client, client, request);

            try {
                ResponseBody responseBody = response.body();
                // Parsed before the status check so that an error reply's message can be quoted. A
                // body that is not a JSON object throws JSONException here instead of the
                // IOException.
                JSONObject json = new JSONObject(responseBody != null ? responseBody.string() : "{}");
                if (!response.isSuccessful()) {
                    StringBuilder message = new StringBuilder("works " + response.code() + ": ");
                    message.append(json.optString("message"));
                    // The message has the form "works 403: " plus the reply's message, or nothing
                    // after the colon when the reply has none.
                    throw new IOException(message.toString());
                }
                JSONArray items = json.optJSONArray("items");
                if (items == null) {
                    items = new JSONArray();
                }
                // A reply without an items array yields an empty page, and entries that are not
                // objects are skipped.
                ArrayList pageItems = new ArrayList(items.length());
                int i = 0;
                for (int length = items.length(); i < length; length = length) {
                    JSONObject entry = items.optJSONObject(i);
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
                        // Unlike the published listing, the requested type is not the fallback
                        // here, so an item with no type gets "".
                        String itemType = entry.optString("type");
                        Intrinsics.checkNotNullExpressionValue(itemType, "optString(...)");
                        // A missing name falls back to itemKey, and then to an empty string.
                        String name = entry.optString("name", entry.optString("itemKey"));
                        Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                        String author = entry.optString("author");
                        Intrinsics.checkNotNullExpressionValue(author, "optString(...)");
                        // A missing or non-numeric ratingAvg gives NaN and is stored as a null
                        // rating. A missing updatedAt and missing counts become 0.
                        GtsItem item = new GtsItem(itemType, name, image, author, entry.optInt("likeCount"), entry.optInt("downloadCount"), Double.isNaN(entry.optDouble("ratingAvg")) ? null : Double.valueOf(entry.optDouble("ratingAvg")), entry.optLong("updatedAt"));
                        pageItems.add(item);
                    }
                    i++;
                }
                // total defaults to 0, and page and pageSize fall back to the requested values.
                GtsPage worksPage = new GtsPage(json.optInt("total"), json.optInt("page", this.page), json.optInt("pageSize", this.pageSize), pageItems);
                pageResult = worksPage;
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
