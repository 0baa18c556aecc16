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

/**
 * Coroutine body that GETs one page of published items of the given type and returns a PageResult
 * of MarketItem entries. A non-2xx status or an unparseable body surfaces as a thrown exception.
 */
public final class FetchPublishedItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String type;
    public final int page;
    public final int pageSize;

    public FetchPublishedItems(String str, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.type = str;
        this.page = i;
        this.pageSize = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchPublishedItems) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchPublishedItems(this.type, this.page, this.pageSize, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            String url = GtsRepository.BASE_URL + "/api/gts/published";
            Intrinsics.checkNotNullParameter(url, "<this>");
            HttpUrl parse = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                parser.parse$okhttp(null, url);
                parse = parser.build();
            } catch (IllegalArgumentException unused) {
            }
            // parse stays null when the URL is malformed, so a bad GtsRepository.BASE_URL fails here.
            Intrinsics.checkNotNull(parse);
            HttpUrl.Builder builder = parse.newBuilder();
            String str = this.type;
            // type is sent unconditionally. FetchUserWorks instead leaves an empty type off the
            // query.
            builder.addQueryParameter("type", str);
            builder.addQueryParameter("page", String.valueOf(this.page));
            builder.addQueryParameter("pageSize", String.valueOf(this.pageSize));
            RequestBuilder RequestBody2 = new RequestBuilder();
            RequestBody2.url = builder.build();
            RequestBody2.get();
            RequestBody2.header("Accept", "application/json");
            Request request = RequestBody2.build();
            OkHttpClient client = GtsRepository.client;
            Response execute2 = HttpCalls.execute(client, client, request);
            GtsPage pageResult;
            try {
                ResponseBody body = execute2.body();
                // The body is parsed before the status check so the server's "message" can go into
                // the error. A non-JSON body throws JSONException here instead of the IOException.
                String string = body != null ? body.string() : "{}";
                JSONObject jSONObject = new JSONObject(string);

                if (!execute2.isSuccessful()) {
                    StringBuilder RequestBody3 = new StringBuilder("published " + execute2.code() + ": ");
                    RequestBody3.append(jSONObject.optString("message"));
                    throw new IOException(RequestBody3.toString());
                }

                JSONArray jSONArray = jSONObject.optJSONArray("items");
                // A missing "items" array yields an empty page rather than an error.
                if (jSONArray == null) {
                    jSONArray = new JSONArray();
                }
                ArrayList arrayList = new ArrayList(jSONArray.length());
                int i = 0;
                for (int length = jSONArray.length(); i < length; length = length) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    // Non-object entries are skipped, so the page can hold fewer items than the
                    // array.
                    if (optJSONObject != null) {
                        String optString = optJSONObject.optString("image", null);
                        // Relative image paths are joined to baseUrl, so "a.png" and "/a.png" both
                        // become baseUrl + "/a.png". http(s) URLs are kept as they are, and a
                        // missing or empty image gives null.
                        if (optString != null && !TextUtils.isEmpty(optString)) {
                            if (!StringsKt.startsWith(optString, "http://", false) && !StringsKt.startsWith(optString, "https://", false)) {
                                if (StringsKt.startsWith(optString, "/", false)) {
                                    StringBuilder RequestBody4 = new StringBuilder();
                                    RequestBody4.append(GtsRepository.BASE_URL);
                                    RequestBody4.append(optString);
                                    optString = RequestBody4.toString();
                                } else {
                                    StringBuilder RequestBody5 = new StringBuilder();
                                    RequestBody5.append(GtsRepository.BASE_URL);
                                    RequestBody5.append("/");
                                    RequestBody5.append(optString);
                                    optString = RequestBody5.toString();
                                }
                            }
                        } else {
                            optString = null;
                        }
                        // Entries without "type" take the requested type.
                        String optString2 = optJSONObject.optString("type", str);
                        Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                        // The name falls back to itemKey, then to "".
                        String optString3 = optJSONObject.optString("name", optJSONObject.optString("itemKey"));
                        Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                        String optString4 = optJSONObject.optString("author");
                        Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");
                        int optInt = optJSONObject.optInt("likeCount");
                        int optInt2 = optJSONObject.optInt("downloadCount");
                        double optDouble = optJSONObject.optDouble("ratingAvg");
                        // optDouble returns NaN for a missing or non-numeric ratingAvg. That maps
                        // to null, so "no rating" stays distinct from 0.0.
                        arrayList.add(new GtsItem(optString2, optString3, optString, optString4, optInt, optInt2, Double.isNaN(optDouble) ? null : Double.valueOf(optDouble), optJSONObject.optLong("updatedAt")));
                    }
                    i++;
                }
                // total defaults to 0. page and pageSize fall back to the requested values.
                pageResult = new GtsPage(jSONObject.optInt("total"), jSONObject.optInt("page", this.page), jSONObject.optInt("pageSize", this.pageSize), arrayList);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // The response is closed on the failure path here and on the success path
                    // below.
                    CloseableKt.closeFinally(execute2, th);
                }
            }
            CloseableKt.closeFinally(execute2, null);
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
