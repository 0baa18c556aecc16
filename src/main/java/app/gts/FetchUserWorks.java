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
 * Coroutine body that GETs one page of a user's works, optionally filtered by type, and returns a
 * PageResult of MarketItem entries.
 */
public final class FetchUserWorks extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String userId;
    public final int page;
    public final int pageSize;
    public final String type;

    public FetchUserWorks(String str, int i, int i2, String str2, Continuation continuation) {
        super(2, continuation);
        this.userId = str;
        this.page = i;
        this.pageSize = i2;
        this.type = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUserWorks) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchUserWorks(this.userId, this.page, this.pageSize, this.type, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Response execute;
            Request RequestBody;
            GtsPage pageResult;
            ResultKt.throwOnFailure(obj);
            String str3 = GtsRepository.BASE_URL + "/api/gts/users/" + this.userId + "/works";
            Intrinsics.checkNotNullParameter(str3, "<this>");
            HttpUrl parse = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                parser.parse$okhttp(null, str3);
                parse = parser.build();
            } catch (IllegalArgumentException unused) {
            }
            // parse stays null when the URL is malformed, so the failure surfaces here.
            Intrinsics.checkNotNull(parse);
            HttpUrl.Builder RequestBody3 = parse.newBuilder();
            RequestBody3.addQueryParameter("page", String.valueOf(this.page));
            RequestBody3.addQueryParameter("pageSize", String.valueOf(this.pageSize));
            String str4 = this.type;
            // type is sent only when non-empty, so null or "" leaves the filter off the query.
            if (!TextUtils.isEmpty(str4)) {
                RequestBody3.addQueryParameter("type", str4);
            }
            RequestBuilder RequestBody2 = new RequestBuilder();
            RequestBody2.url = RequestBody3.build();
            RequestBody2.get();
            RequestBody2.header("Accept", "application/json");
            RequestBody = RequestBody2.build();
            OkHttpClient client = GtsRepository.client;
            execute = HttpCalls.execute(client, client, RequestBody);

            try {
                ResponseBody responseBody = execute.body();
                // The body is parsed before the status check so the server's "message" can go into
                // the error. A non-JSON body throws JSONException here instead.
                JSONObject optJSONObject = new JSONObject(responseBody != null ? responseBody.string() : "{}");
                if (!execute.isSuccessful()) {
                    StringBuilder RequestBody4 = new StringBuilder("works " + execute.code() + ": ");
                    RequestBody4.append(optJSONObject.optString("message"));
                    throw new IOException(RequestBody4.toString());
                }
                JSONArray optJSONArray = optJSONObject.optJSONArray("items");
                // A missing "items" array yields an empty page rather than an error.
                if (optJSONArray == null) {
                    optJSONArray = new JSONArray();
                }
                ArrayList arrayList = new ArrayList(optJSONArray.length());
                int i = 0;
                for (int length = optJSONArray.length(); i < length; length = length) {
                    JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                    // Non-object entries are skipped, so the page can hold fewer items than the
                    // array.
                    if (optJSONObject2 != null) {
                        String optString = optJSONObject2.optString("image", null);
                        // Relative image paths are joined to baseUrl, so "a.png" and "/a.png" both
                        // become baseUrl + "/a.png". http(s) URLs are kept, and a missing or empty
                        // image gives null.
                        if (optString != null && !TextUtils.isEmpty(optString)) {
                            if (!StringsKt.startsWith(optString, "http://", false) && !StringsKt.startsWith(optString, "https://", false)) {
                                if (StringsKt.startsWith(optString, "/", false)) {
                                    StringBuilder RequestBody5 = new StringBuilder();
                                    RequestBody5.append(GtsRepository.BASE_URL);
                                    RequestBody5.append(optString);
                                    optString = RequestBody5.toString();
                                } else {
                                    StringBuilder RequestBody6 = new StringBuilder();
                                    RequestBody6.append(GtsRepository.BASE_URL);
                                    RequestBody6.append("/");
                                    RequestBody6.append(optString);
                                    optString = RequestBody6.toString();
                                }
                            }
                        } else {
                            optString = null;
                        }
                        // A missing item type becomes "" here. FetchPublishedItems uses the
                        // requested type instead.
                        String optString2 = optJSONObject2.optString("type");
                        Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                        // The name falls back to itemKey, then to "".
                        String optString3 = optJSONObject2.optString("name", optJSONObject2.optString("itemKey"));
                        Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                        String optString4 = optJSONObject2.optString("author");
                        Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");
                        // A NaN ratingAvg, whether missing or non-numeric, becomes null rather
                        // than a rating.
                        GtsItem RequestBody7 = new GtsItem(optString2, optString3, optString, optString4, optJSONObject2.optInt("likeCount"), optJSONObject2.optInt("downloadCount"), Double.isNaN(optJSONObject2.optDouble("ratingAvg")) ? null : Double.valueOf(optJSONObject2.optDouble("ratingAvg")), optJSONObject2.optLong("updatedAt"));
                        arrayList.add(RequestBody7);
                    }
                    i++;
                }
                // total defaults to 0. page and pageSize fall back to the requested values.
                GtsPage RequestBody8 = new GtsPage(optJSONObject.optInt("total"), optJSONObject.optInt("page", this.page), optJSONObject.optInt("pageSize", this.pageSize), arrayList);
                pageResult = RequestBody8;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // The response is closed on the failure path here and on the success path
                    // below.
                    CloseableKt.closeFinally(execute, th);
                }
            }
            CloseableKt.closeFinally(execute, null);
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
