/*
 * Coroutine body that loads one user's profile and follow counts and returns them, together with
 * the reply's isFollowing flag, as a GtsUserProfileResult. The user id is added to the path of the
 * base URL and a GET is sent through the shared GtsRepository client. The profile and metrics
 * objects of the reply are read with a default for every missing field. The response is closed
 * whether parsing succeeds or throws, and sneakyThrow passes any exception to the caller.
 */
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

public final class FetchUserProfile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String userId;

    public FetchUserProfile(String userId, Continuation continuation) {
        super(2, continuation);
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchUserProfile) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchUserProfile(userId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Response response;
            Request request;
            ResultKt.throwOnFailure(result);
            String baseUrl = GtsRepository.BASE_URL;
            // The id is joined into the path before parsing. If the result cannot be parsed, parse
            // stays null and the checkNotNull below throws.
            String url = baseUrl + "/api/gts/users/" + userId;
            Intrinsics.checkNotNullParameter(url, "<this>");
            HttpUrl parse = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                parser.parse$okhttp(null, url);
                parse = parser.build();
            } catch (IllegalArgumentException ignored) {
            }
            Intrinsics.checkNotNull(parse);
            RequestBuilder requestBuilder = new RequestBuilder();
            // No query parameters are added, so the request goes to the parsed URL as it stands.
            requestBuilder.url = parse.newBuilder().build();
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            response = HttpCalls.execute(client, client, request);

            GtsUserProfileResult userResult;
            try {
                ResponseBody body = response.body();
                // Parsed before the status check so that an error reply's message can go into the
                // IOException. A body that is not a JSON object throws JSONException here instead.
                JSONObject json = new JSONObject(body != null ? body.string() : "{}");
                if (!response.isSuccessful()) {
                    throw new IOException("user " + response.code() + ": " + json.optString("message"));
                }
                JSONObject profileJson = json.optJSONObject("profile");
                // A missing profile or metrics object is replaced by an empty one, so every field
                // below takes its default instead of failing.
                if (profileJson == null) {
                    profileJson = new JSONObject();
                }
                JSONObject metricsJson = json.optJSONObject("metrics");
                if (metricsJson == null) {
                    metricsJson = new JSONObject();
                }
                String avatar = profileJson.optString("avatar", null);
                if (avatar != null && !TextUtils.isEmpty(avatar)) {
                    // data: URIs and http(s) URLs pass through unchanged. Any other value is made
                    // absolute against the base URL, so "u/1.png" becomes baseUrl + "/u/1.png" and
                    // "/u/1.png" gets no extra slash. A missing or empty avatar becomes null.
                    if (!StringsKt.startsWith(avatar, "data:", false) && !StringsKt.startsWith(avatar, "http://", false) && !StringsKt.startsWith(avatar, "https://", false)) {
                        if (StringsKt.startsWith(avatar, "/", false)) {
                            avatar = baseUrl + avatar;
                        } else {
                            avatar = baseUrl + "/" + avatar;
                        }
                    }
                } else {
                    avatar = null;
                }
                // A missing id or name falls back to the requested userId, so a reply without a
                // profile object still yields a named profile.
                String id = profileJson.optString("id", this.userId);
                Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                String name = profileJson.optString("name", this.userId);
                Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                String bio = profileJson.optString("bio", "");
                Intrinsics.checkNotNullExpressionValue(bio, "optString(...)");
                GtsUserProfile profile = new GtsUserProfile(id, name, avatar, bio);
                // Missing follower counts become 0, and isFollowing stays false unless the reply
                // sets it.
                GtsUserMetrics metrics = new GtsUserMetrics(metricsJson.optInt("following"), metricsJson.optInt("fans"));
                boolean isFollowing = json.optBoolean("isFollowing", false);
                userResult = new GtsUserProfileResult(profile, metrics, isFollowing);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(response, th);
                }
            }
            CloseableKt.closeFinally(response, null);
            return userResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
