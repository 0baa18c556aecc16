package app.gts;

import java.io.IOException;

import android.text.TextUtils;
import kotlinx.coroutines.CoroutineScope;
import network.HttpCalls;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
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
 * Coroutine body that GETs a user's profile and follow metrics and whether the current user
 * follows them.
 */
public final class FetchUserProfile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String userId;

    public FetchUserProfile(String str, Continuation continuation) {
        super(2, continuation);
        this.userId = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUserProfile) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchUserProfile(userId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Response execute;
            Request RequestBody;
            ResultKt.throwOnFailure(obj);
            String baseUrl = GtsRepository.BASE_URL;
            String str = baseUrl + "/api/gts/users/" + userId;
            Intrinsics.checkNotNullParameter(str, "<this>");
            HttpUrl parse = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                parser.parse$okhttp(null, str);
                parse = parser.build();
            } catch (IllegalArgumentException e) {
            }
            // parse stays null when the URL is malformed, and that failure is raised here.
            Intrinsics.checkNotNull(parse);
            RequestBuilder RequestBody2 = new RequestBuilder();
            // The parsed URL is rebuilt unchanged; no query parameters are added.
            RequestBody2.url = parse.newBuilder().build();
            RequestBody2.get();
            RequestBody2.header("Accept", "application/json");
            RequestBody = RequestBody2.build();
            OkHttpClient client = GtsRepository.client;
            execute = HttpCalls.execute(client, client, RequestBody);

            GtsUserProfileResult RequestBody3;
            try {
                ResponseBody responseBody = execute.body();
                // The body is parsed before the status check so the server's "message" can go into
                // the error. A non-JSON body throws JSONException here instead.
                JSONObject optJSONObject = new JSONObject(responseBody != null ? responseBody.string() : "{}");
                if (!execute.isSuccessful()) {
                    throw new IOException("user " + execute.code() + ": " + optJSONObject.optString("message"));
                }
                JSONObject optJSONObject2 = optJSONObject.optJSONObject("profile");
                // Missing "profile" or "metrics" objects become empty, so every field below takes
                // its default.
                if (optJSONObject2 == null) {
                    optJSONObject2 = new JSONObject();
                }
                JSONObject optJSONObject3 = optJSONObject.optJSONObject("metrics");
                if (optJSONObject3 == null) {
                    optJSONObject3 = new JSONObject();
                }
                String optString = optJSONObject2.optString("avatar", null);
                if (optString != null && !TextUtils.isEmpty(optString)) {
                    // data: URIs and http(s) URLs are kept. "a.png" and "/a.png" both become
                    // baseUrl + "/a.png", and a missing or empty avatar gives null.
                    if (!StringsKt.startsWith(optString, "data:", false) && !StringsKt.startsWith(optString, "http://", false) && !StringsKt.startsWith(optString, "https://", false)) {
                        if (StringsKt.startsWith(optString, "/", false)) {
                            optString = baseUrl + optString;
                        } else {
                            optString = baseUrl + "/" + optString;
                        }
                    }
                } else {
                    optString = null;
                }
                // id and name fall back to the requested userId, and bio falls back to "".
                String optString2 = optJSONObject2.optString("id", this.userId);
                Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                String optString3 = optJSONObject2.optString("name", this.userId);
                Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                String optString4 = optJSONObject2.optString("bio", "");
                Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");
                GtsUserProfile gtsUserProfile = new GtsUserProfile(optString2, optString3, optString, optString4);
                // Both counts default to 0 when absent.
                GtsUserMetrics gtsUserMetrics = new GtsUserMetrics(optJSONObject3.optInt("following"), optJSONObject3.optInt("fans"));
                // A missing isFollowing reads as not following.
                boolean isFollowing = optJSONObject.optBoolean("isFollowing", false);
                RequestBody3 = new GtsUserProfileResult(gtsUserProfile, gtsUserMetrics, isFollowing);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(execute, th);
                }
            }
            CloseableKt.closeFinally(execute, null);
            return RequestBody3;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
