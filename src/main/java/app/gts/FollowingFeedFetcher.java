/*
 * Fetches one page of the following feed over HTTP and turns the JSON reply into a GtsPage of
 * GtsItem entries. As a coroutine body, invoke builds a fresh copy through create and runs
 * invokeSuspend, which does the whole request and parse in one pass without suspending. The URL
 * carries page and pageSize as query parameters. The reply is parsed even on error so its message
 * can go into the IOException, and the response is closed on both the success and failure paths.
 * Any failure, checked or not, leaves invokeSuspend unchanged through rethrow.
 */
package app.gts;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import network.HttpCalls;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import network.RequestBuilder;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Loads one page of the feed of followed users from the GTS API. */
public final class FollowingFeedFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Requested page number; it is sent as a query parameter and used as the page value when the
     * reply omits one.
     */
    public final int page;
    /**
     * Requested page size; it is sent with the request and used when the reply has no pageSize.
     */
    public final int pageSize;

    public FollowingFeedFetcher(int page, int pageSize, Continuation continuation) {
        super(2, continuation);
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call runs on a new instance bound to the given completion, so one fetcher can be
        // invoked several times; the scope argument is passed along but never read.
        return ((FollowingFeedFetcher) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FollowingFeedFetcher(page, pageSize, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Throws straight away if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure(result);
            String address = GtsRepository.BASE_URL + "/api/gts/following/feed";
            // An address that cannot be parsed leaves the URL null.
            HttpUrl parsedUrl = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                parser.parse$okhttp(null, address);
                parsedUrl = parser.build();
            } catch (IllegalArgumentException ignored) {
            }
            HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
            urlBuilder.addQueryParameter("page", String.valueOf(page));
            urlBuilder.addQueryParameter("pageSize", String.valueOf(pageSize));
            HttpUrl requestUrl = urlBuilder.build();
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = requestUrl;
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            GtsPage gtsPage;
            try {
                ResponseBody body = response.body();
                // A reply without a body is treated as an empty JSON object, so the parse below
                // still succeeds and every field takes its default.
                String bodyText = body != null ? body.string() : "{}";
                JSONObject json = new JSONObject(bodyText);
                // The status check comes after the parse so the server's message field can go into
                // the exception; a non-JSON error body makes the JSONObject constructor throw
                // first instead.
                if (!response.isSuccessful()) {
                    throw new IOException("following " + response.code() + ": " + json.optString("message"));
                }
                JSONArray arr = json.optJSONArray("items");
                // A missing or non-array items field yields an empty page rather than an error.
                if (arr == null) {
                    arr = new JSONArray();
                }
                ArrayList<GtsItem> feedItems = new ArrayList<>(arr.length());
                int length = arr.length();
                for (int i = 0; i < length; i++) {
                    JSONObject itemJson = arr.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so the list can be shorter
                    // than the array.
                    if (itemJson != null) {
                        String image = itemJson.optString("image", null);
                        // Blank or absent images become null; "covers/a.png" becomes BASE_URL +
                        // "/covers/a.png", while "/covers/a.png" gets no extra slash.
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
                            image = null;
                        }
                        String type = itemJson.optString("type");
                        // The display name falls back to itemKey, and to an empty string when both
                        // are absent.
                        String name = itemJson.optString("name", itemJson.optString("itemKey"));
                        String author = itemJson.optString("author");
                        int likeCount = itemJson.optInt("likeCount");
                        int downloadCount = itemJson.optInt("downloadCount");
                        double ratingAvg = itemJson.optDouble("ratingAvg");
                        // optDouble gives NaN for a missing or non-numeric ratingAvg, which maps
                        // to a null rating; absent counts and updatedAt come back as 0.
                        Double rating = Double.isNaN(ratingAvg) ? null : Double.valueOf(ratingAvg);
                        long updatedAt = itemJson.optLong("updatedAt");
                        feedItems.add(new GtsItem(type, name, image, author, likeCount, downloadCount, rating, updatedAt));
                    }
                }
                // total defaults to 0, while page and pageSize fall back to the values that were
                // requested.
                gtsPage = new GtsPage(json.optInt("total"), json.optInt("page", page), json.optInt("pageSize", pageSize), feedItems);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the response and attaches any close failure to th as
                    // suppressed, so the original error is the one that propagates.
                    CloseableKt.closeFinally(response, th);
                }
            }
            // On success the response is closed here, and a failure while closing propagates on
            // its own.
            CloseableKt.closeFinally(response, null);
            return gtsPage;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only lets the compiler see that this branch
            // ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
