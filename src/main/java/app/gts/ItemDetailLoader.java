/*
 * Loads one market item by type and key and maps it into the GtsItemDetailForEdit model used for
 * editing. create copies the type and key into a new instance for the given continuation, and
 * invoke runs it at once. invokeSuspend does the whole request in one step without suspending. The
 * request goes through the shared GtsRepository client, and the response is closed whether parsing
 * succeeds or throws. Image and gallery paths are made absolute against BASE_URL, and pricing,
 * name and type get fallbacks when fields are missing.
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

public final class ItemDetailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String itemKey;
    public final String type;

    public ItemDetailLoader(String type, String itemKey, Continuation continuation) {
        super(2, continuation);
        this.type = type;
        this.itemKey = itemKey;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ItemDetailLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ItemDetailLoader(this.type, this.itemKey, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows a failure carried in from a previous step; on the first run the result is
            // Unit.
            ResultKt.throwOnFailure(result);
            String baseUrl = GtsRepository.BASE_URL;
            String url = baseUrl + "/api/market/detail";
            Intrinsics.checkNotNullParameter(url, "<this>");
            HttpUrl parsedUrl = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                parser.parse$okhttp(null, url);
                parsedUrl = parser.build();
            } catch (IllegalArgumentException ignored) {
            }
            // A BASE_URL that fails to parse is swallowed above and fails here as a null check
            // instead.
            Intrinsics.checkNotNull(parsedUrl);
            HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
            // Both values go in as encoded query parameters, so a key containing spaces or an
            // ampersand still reaches the server as a single value.
            urlBuilder.addQueryParameter("type", this.type);
            urlBuilder.addQueryParameter("itemKey", this.itemKey);
            HttpUrl requestUrl = urlBuilder.build();
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = requestUrl;
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            GtsItemDetailForEdit detail;
            try {
                // Unlike the follower list, the status is checked before the body is read, so an
                // error reply carries only the code, e.g. "detail 404".
                if (!response.isSuccessful()) {
                    throw new IOException("detail " + response.code());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty detail body");
                }
                // The item must sit under an "item" key; a reply without it is treated as a
                // failure rather than as an empty item.
                JSONObject item = new JSONObject(body.string()).optJSONObject("item");
                if (item == null) {
                    throw new IOException("missing item");
                }
                // Relative image paths are resolved against the API base URL.
                String image = item.optString("image", null);
                if (image == null || StringsKt.isBlank(image)) {
                    image = null;
                } else if (!StringsKt.startsWith(image, "http://", false) && !StringsKt.startsWith(image, "https://", false)) {
                    if (StringsKt.startsWith(image, "/", false)) {
                        image = baseUrl + image;
                    } else {
                        image = baseUrl + "/" + image;
                    }
                }
                String imageUrl = image;
                // A missing gallery counts as empty. Entries rejected by the isBlank check are dropped,
                // and the rest are resolved like the image.
                JSONArray gallery = item.optJSONArray("gallery");
                if (gallery == null) {
                    gallery = new JSONArray();
                }
                ArrayList galleryUrls = new ArrayList(gallery.length());
                int length = gallery.length();
                for (int i = 0; i < length; i++) {
                    String entry = gallery.optString(i, "");
                    Intrinsics.checkNotNull(entry);
                    if (!StringsKt.isBlank(entry)) {
                        if (!StringsKt.startsWith(entry, "http://", false) && !StringsKt.startsWith(entry, "https://", false)) {
                            if (StringsKt.startsWith(entry, "/", false)) {
                                entry = GtsRepository.BASE_URL + entry;
                            } else {
                                entry = GtsRepository.BASE_URL + "/" + entry;
                            }
                        }
                        galleryUrls.add(entry);
                    }
                }
                JSONObject pricing = item.optJSONObject("pricing");
                // A missing pricing object and a missing mode both give "free".
                String mode = pricing != null ? pricing.optString("mode", "free") : null;
                String pricingMode = mode == null ? "free" : mode;
                Integer priceCans = null;
                // The price is read only in paid mode, and a missing or zero priceCans becomes
                // null: {"mode":"paid","priceCans":30} gives 30, {"mode":"paid"} gives null, and a
                // free item always has null.
                if (pricingMode.equals("paid") && pricing != null) {
                    int cans = pricing.optInt("priceCans");
                    priceCans = cans == 0 ? null : new Integer(cans);
                }
                // Type and name fall back to the type and key the request was made with, while
                // description and category fall back to empty strings.
                String type = item.optString("type", this.type);
                Intrinsics.checkNotNullExpressionValue(type, "optString(...)");
                String name = item.optString("name", this.itemKey);
                Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                String description = item.optString("description", "");
                Intrinsics.checkNotNullExpressionValue(description, "optString(...)");
                String category = item.optString("category", "");
                Intrinsics.checkNotNullExpressionValue(category, "optString(...)");
                // These two stay null when absent.
                String primaryFile = item.optString("primaryFile", null);
                String primaryUrl = item.optString("primaryUrl", null);
                detail = new GtsItemDetailForEdit(type, name, description, category, pricingMode, priceCans, imageUrl, galleryUrls, primaryFile, primaryUrl);
            } catch (Throwable failure) {
                // closeFinally closes the response and adds any close error to the original
                // failure as suppressed before that failure is rethrown.
                CloseableKt.closeFinally(response, failure);
                throw failure;
            }
            CloseableKt.closeFinally(response, null);
            return detail;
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
