/*
 * Asks the market service whether a named item is among the liked items of a given type, as a
 * coroutine body that returns a Boolean. It makes a blocking GET with the type as a query
 * parameter. The items array of the JSON reply is then scanned for an entry whose name or
 * file_name matches the wanted name after trimming and lowercasing. create copies the captured
 * type and name into a fresh instance, and invoke runs that instance straight through because the
 * body never suspends.
 */
package app.gts;

import java.util.Locale;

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
import kotlinx.coroutines.CoroutineScope;
import network.RequestBuilder;

public final class LikedItemChecker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String type;
    public final String itemName;

    public LikedItemChecker(String type, String itemName, Continuation continuation) {
        super(2, continuation);
        this.type = type;
        this.itemName = itemName;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LikedItemChecker(this.type, this.itemName, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LikedItemChecker) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            String address = GtsRepository.BASE_URL + "/api/market/liked";
            Intrinsics.checkNotNullParameter(address, "<this>");
            HttpUrl parsedUrl = null;
            // If the base address does not parse, the IllegalArgumentException is swallowed,
            // parsedUrl stays null and the null check that follows throws instead.
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                parser.parse$okhttp(null, address);
                parsedUrl = parser.build();
            } catch (IllegalArgumentException ignored) {
            }
            Intrinsics.checkNotNull(parsedUrl);
            HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
            // addQueryParameter percent-encodes the value, so a type that contains spaces or
            // ampersands stays a single parameter.
            urlBuilder.addQueryParameter("type", this.type);
            HttpUrl url = urlBuilder.build();
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = url;
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            String name = this.itemName;
            Boolean liked;
            // The response is closed on both the normal and the failing path by closeFinally
            // below, so the body must be read inside this block.
            try {
                boolean successful = response.isSuccessful();
                boolean found = false;
                // A failed status or a missing body yields false without parsing; a body that is
                // not a JSON object throws JSONException, which escapes the method.
                if (successful) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        JSONArray items = new JSONObject(body.string()).optJSONArray("items");
                        if (items == null) {
                            items = new JSONArray();
                        }
                        // Both sides are trimmed and lowercased with Locale.ROOT, so the match
                        // does not depend on the device language. Example: the wanted name "
                        // Cat.PNG " becomes "cat.png" and matches an entry whose file_name is
                        // "cat.png" even if its name differs.
                        String wantedKey = StringsKt.trim(name).toString().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(wantedKey, "toLowerCase(...)");
                        int length = items.length();
                        for (int i = 0; i < length; i++) {
                            // Array entries that are not JSON objects are skipped, and a missing
                            // name or file_name is read as an empty string.
                            JSONObject item = items.optJSONObject(i);
                            if (item != null) {
                                String itemNameText = item.optString("name", "");
                                Intrinsics.checkNotNullExpressionValue(itemNameText, "optString(...)");
                                String nameKey = StringsKt.trim(itemNameText).toString().toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(nameKey, "toLowerCase(...)");
                                String fileName = item.optString("file_name", "");
                                Intrinsics.checkNotNullExpressionValue(fileName, "optString(...)");
                                String fileNameKey = StringsKt.trim(fileName).toString().toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(fileNameKey, "toLowerCase(...)");
                                if (nameKey.equals(wantedKey) || fileNameKey.equals(wantedKey)) {
                                    // The scan stops at the first match, so duplicate entries do
                                    // not change the result.
                                    found = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                liked = found;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(response, e);
                }
            }
            CloseableKt.closeFinally(response, null);
            return liked;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from the call, is rethrown unchanged to the
            // coroutine's caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
