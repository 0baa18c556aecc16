/*
 * Fetches the detail of one market item by type and itemKey and maps the JSON "item" object into a
 * GtsItemDetail. invokeSuspend builds a GET URL from GtsRepository.BASE_URL with both keys as
 * query parameters, sends it through HttpCalls.execute with GtsRepository.client, and closes the
 * response on every path. Unlike the category fetch, a missing body or item is an IOException
 * rather than an empty result. Relative image and gallery paths become absolute URLs, and absent
 * counts and rating become null instead of zero.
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

public final class ItemDetailFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Sent as a query parameter and reused as the fallback when the reply has no "type".
     */
    public final String type;
    /**
     * Sent as a query parameter and reused as the fallback name when the reply has no "name".
     */
    public final String itemKey;

    public ItemDetailFetcher(String type, String itemKey, Continuation continuation) {
        super(2, continuation);
        this.type = type;
        this.itemKey = itemKey;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Copies both keys so the new instance repeats the same request.
        return new ItemDetailFetcher(this.type, this.itemKey, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ItemDetailFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // Read once here and used for the main image; gallery entries read the field again.
            String baseUrl = GtsRepository.BASE_URL;
            String endpoint = baseUrl + "/api/market/detail";
            Intrinsics.checkNotNullParameter(endpoint, "<this>");
            HttpUrl parse = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                // A malformed endpoint throws IllegalArgumentException, which leaves parse null so
                // the checkNotNull below throws before any request goes out.
                parser.parse$okhttp(null, endpoint);
                parse = parser.build();
            } catch (IllegalArgumentException ignored) {
            }
            Intrinsics.checkNotNull(parse);
            HttpUrl.Builder urlBuilder = parse.newBuilder();
            String type = this.type;
            urlBuilder.addQueryParameter("type", type);
            String itemKey = this.itemKey;
            // addQueryParameter percent-encodes values, so a key containing a space or '&' arrives
            // as one parameter.
            urlBuilder.addQueryParameter("itemKey", itemKey);
            HttpUrl url = urlBuilder.build();
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = url;
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            GtsItemDetail detail;
            try {
                // Any non-success status becomes an IOException carrying the code, such as "detail
                // 404", and goes through the failure handler that closes the response.
                if (!response.isSuccessful()) {
                    throw new IOException("detail " + response.code());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty detail body");
                }
                String json = body.string();
                // A missing or non-object "item" gives null here, which becomes the "missing item"
                // IOException.
                JSONObject item = new JSONObject(json).optJSONObject("item");
                if (item == null) {
                    throw new IOException("missing item");
                }
                // With a null default, an absent "image" key yields null, which then takes the
                // else branch below.
                String image = item.optString("image", null);
                // Declared before the image handling but used only as the gallery loop counter,
                // starting at 0.
                int index = 0;
                // Relative image paths are resolved against the base URL.
                if (image != null && !StringsKt.isBlank(image)) {
                    if (!StringsKt.startsWith(image, "http://", false) && !StringsKt.startsWith(image, "https://", false)) {
                        StringBuilder builder;
                        if (StringsKt.startsWith(image, "/", false)) {
                            builder = new StringBuilder();
                            builder.append(baseUrl);
                            builder.append(image);
                        } else {
                            builder = new StringBuilder();
                            builder.append(baseUrl);
                            builder.append("/");
                            builder.append(image);
                        }
                        image = builder.toString();
                    }
                } else {
                    image = null;
                }
                JSONArray gallery = item.optJSONArray("gallery");
                if (gallery == null) {
                    gallery = new JSONArray();
                }
                ArrayList galleryUrls = new ArrayList<>(gallery.length());
                int length = gallery.length();
                for (; index < length; index++) {
                    // A missing or non-string entry reads as "". Entries that isBlank matches are
                    // dropped, so galleryUrls can be shorter than gallery.
                    String entry = gallery.optString(index, "");
                    Intrinsics.checkNotNull(entry);
                    if (!StringsKt.isBlank(entry)) {
                        if (!StringsKt.startsWith(entry, "http://", false) && !StringsKt.startsWith(entry, "https://", false)) {
                            StringBuilder builder;
                            if (StringsKt.startsWith(entry, "/", false)) {
                                // Relative gallery paths read GtsRepository.BASE_URL again rather
                                // than the baseUrl captured at the start.
                                String base = GtsRepository.BASE_URL;
                                builder = new StringBuilder();
                                builder.append(base);
                                builder.append(entry);
                            } else {
                                String base = GtsRepository.BASE_URL;
                                builder = new StringBuilder();
                                builder.append(base);
                                builder.append("/");
                                builder.append(entry);
                            }
                            entry = builder.toString();
                        }
                        galleryUrls.add(entry);
                    }
                }
                JSONObject capabilitiesJson = item.optJSONObject("capabilities");
                // A missing "capabilities" object gives null rather than all-false flags; inside
                // the object each absent flag defaults to false.
                GtsCapabilities capabilities = capabilitiesJson != null
                        ? new GtsCapabilities(capabilitiesJson.optBoolean("isOwner", false), capabilitiesJson.optBoolean("isAdmin", false),
                        capabilitiesJson.optBoolean("canEdit", false), capabilitiesJson.optBoolean("canUnpublish", false),
                        capabilitiesJson.optBoolean("canDelete", false), capabilitiesJson.optBoolean("canRename", false)) : null;
                // Type and name fall back to the values requested when the reply omits them.
                String itemType = item.optString("type", type);
                Intrinsics.checkNotNullExpressionValue(itemType, "optString(...)");
                String name = item.optString("name", itemKey);
                Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                String author = item.optString("author", null);
                String description = item.optString("description", null);
                int likeCount = item.optInt("likeCount");
                // optInt returns 0 for an absent key, so has() tells a real 0 from absence:
                // {"likeCount":0} gives 0, while no key gives null.
                Integer likes = likeCount == 0 && !item.has("likeCount") ? null : new Integer(likeCount);
                int downloadCount = item.optInt("downloadCount");
                Integer downloads = downloadCount == 0 && !item.has("downloadCount") ? null : new Integer(downloadCount);
                // optDouble returns NaN when the key is absent or not a number, and NaN maps to a
                // null rating.
                double ratingAvg = item.optDouble("ratingAvg");
                Double rating = Double.isNaN(ratingAvg) ? null : new Double(ratingAvg);
                detail = new GtsItemDetail(itemType, name, image, author, description, likes, downloads, rating, galleryUrls, capabilities);
            } catch (Throwable failure) {
                // Same single-call pattern as the category fetch: closeFinally gets the failure here
                // or null on success.
                try {
                    throw failure;
                } finally {
                    CloseableKt.closeFinally(response, failure);
                }
            }
            CloseableKt.closeFinally(response, null);
            return detail;
        } catch (Throwable thrown) {
            // The IOExceptions thrown above leave invokeSuspend as checked exceptions, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original Throwable unchanged; the return type only allows the
        // throw expression at the call site.
        throw (T) thrown;
    }
}
