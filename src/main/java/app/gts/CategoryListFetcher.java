/*
 * Fetches the market category list for one type and turns the JSON reply into GtsCategory objects.
 * invokeSuspend builds a GET URL from GtsRepository.BASE_URL with type as a query parameter and
 * sends it through HttpCalls.execute with GtsRepository.client. It then reads the "categories"
 * array and closes the response on both the success and failure paths. A non-success status or
 * malformed JSON leaves invokeSuspend as an exception, while a missing body or a missing array
 * gives an empty list.
 */
package app.gts;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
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

/**
 * Coroutine body that fetches the categories for type. create makes a fresh instance per
 * continuation and invoke runs it with the unit value.
 */
public final class CategoryListFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Sent as the "type" query parameter; create copies it into each new instance so the same
     * request is repeated.
     */
    public final String type;

    public CategoryListFetcher(String type, Continuation continuation) {
        super(2, continuation);
        this.type = type;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CategoryListFetcher(this.type, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CategoryListFetcher) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows when the resumed value carries a failure; invoke passes Unit, so the first
            // run always gets past it.
            ResultKt.throwOnFailure(result);
            // The type is not spliced into this string but added below with addQueryParameter,
            // which percent-encodes it, so a type such as "a b" cannot change the path.
            String endpoint = GtsRepository.BASE_URL + "/api/market/categories";
            Intrinsics.checkNotNullParameter(endpoint, "<this>");
            HttpUrl parse = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                // An IllegalArgumentException here leaves parse null, so the request is never
                // built and invokeSuspend fails before any network call.
                parser.parse$okhttp(null, endpoint);
                parse = parser.build();
            } catch (IllegalArgumentException ignored) {
            }
            Intrinsics.checkNotNull(parse);
            HttpUrl.Builder urlBuilder = parse.newBuilder();
            urlBuilder.addQueryParameter("type", this.type);
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = urlBuilder.build();
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            // From here the response is open and must be closed on every path, which the
            // closeFinally calls in the failure handler and after the try block do.
            Response response = HttpCalls.execute(client, client, request);
            Object categoryList;
            try {
                // A false isSuccessful() becomes an IOException and goes through the failure path below.
                if (!response.isSuccessful()) {
                    throw new IOException("categories " + response.code());
                }
                ResponseBody body = response.body();
                if (body != null) {
                    String json = body.string();
                    // new JSONObject throws JSONException on a body that is not a JSON object; a
                    // missing or non-array "categories" value gives null and is replaced by an
                    // empty array, so the result is an empty list.
                    JSONArray entries = new JSONObject(json).optJSONArray("categories");
                    if (entries == null) {
                        entries = new JSONArray();
                    }
                    // Sized to the raw entry count, but entries that are not objects are skipped,
                    // so [{"name":"a","count":2}, 5] yields a single category.
                    ArrayList categories = new ArrayList<>(entries.length());
                    categoryList = categories;
                    int length = entries.length();
                    for (int index = 0; index < length; index++) {
                        JSONObject entry = entries.optJSONObject(index);
                        if (entry != null) {
                            // A missing name reads as "" and a missing or non-numeric count as 0,
                            // so {"name":"x"} becomes GtsCategory("x", 0).
                            String name = entry.optString("name");
                            Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                            int count = entry.optInt("count");
                            categories.add(new GtsCategory(name, count));
                        }
                    }
                } else {
                    // A null body yields the shared empty list instead of failing.
                    categoryList = EmptyList.INSTANCE;
                }
            } catch (Throwable failure) {
                // Rethrowing inside try/finally lets closeFinally close the response with the
                // failure as cause, so an exception from close is added as suppressed and the
                // original failure is what propagates.
                try {
                    throw failure;
                } finally {
                    CloseableKt.closeFinally(response, failure);
                }
            }
            // On success there is no cause, so an exception thrown by close itself propagates.
            CloseableKt.closeFinally(response, null);
            return categoryList;
        } catch (Throwable thrown) {
            // Checked exceptions (e.g. IOException) leave invokeSuspend unwrapped despite no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same Throwable object is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
