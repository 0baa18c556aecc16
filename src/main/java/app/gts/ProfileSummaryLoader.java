/*
 * Loads the summary at /api/gts/me/summary and maps it to a GtsMeSummary built from a MeProfile
 * and a MeMetrics. The body is parsed before the status check, so a failure message can quote the
 * server's message field. Absent nested objects are replaced by empty ones, so each field takes
 * its default, "" for text, 0 for numbers and null for the avatar, instead of failing. A failed
 * status or a non-JSON body throws instead of returning a summary.
 */
package app.gts;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;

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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import network.RequestBuilder;

public final class ProfileSummaryLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public ProfileSummaryLoader(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope, and the copy runs invokeSuspend with Unit.
        return ((ProfileSummaryLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProfileSummaryLoader(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            RequestBuilder requestBuilder = new RequestBuilder();
            // baseUrl is kept in a local because it is reused below to resolve relative avatar
            // paths.
            String baseUrl = GtsRepository.BASE_URL;
            requestBuilder.url(baseUrl + "/api/gts/me/summary");
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            GtsMeSummary summary;
            try {
                ResponseBody body = response.body();
                // A missing body counts as "{}", so a successful response then gives every field
                // its default.
                String text = body != null ? body.string() : "{}";
                JSONObject json = new JSONObject(text);
                if (!response.isSuccessful()) {
                    // For example, a 401 response with {"message":"x"} gives "me 401: x".
                    String message = "me " + response.code() + ": " + json.optString("message");
                    throw new IOException(message);
                }
                JSONObject profile = json.optJSONObject("profile");
                if (profile == null) {
                    // Replacing missing objects with empty ones lets every lookup below return its
                    // default instead of null.
                    profile = new JSONObject();
                }
                JSONObject metrics = json.optJSONObject("metrics");
                if (metrics == null) {
                    metrics = new JSONObject();
                }
                String avatar = profile.optString("avatar", null);
                if (avatar != null && !StringsKt.isBlank(avatar)) {
                    // Relative avatar paths are resolved against the API base URL.
                    if (!StringsKt.startsWith(avatar, "data:", false) && !StringsKt.startsWith(avatar, "http://", false)
                            && !StringsKt.startsWith(avatar, "https://", false)) {
                        if (StringsKt.startsWith(avatar, "/", false)) {
                            avatar = baseUrl + avatar;
                        } else {
                            avatar = baseUrl + "/" + avatar;
                        }
                    }
                } else {
                    // A missing or blank avatar is null, not "".
                    avatar = null;
                }
                JSONObject membership = profile.optJSONObject("membership");
                if (membership == null) {
                    membership = new JSONObject();
                }
                // level and expiresAt fall back to "", so the checkNotNull calls below never fail.
                String level = membership.optString("level", "");
                String expiresAt = membership.optString("expiresAt", "");
                JSONObject worksByType = metrics.optJSONObject("worksTotalByType");
                if (worksByType == null) {
                    worksByType = new JSONObject();
                }
                // LinkedHashMap keeps the keys in the order keys() yields them; a non-numeric
                // count is stored as 0.
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                Iterator<String> iterator = worksByType.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Intrinsics.checkNotNull(key);
                    map.put(key, Integer.valueOf(worksByType.optInt(key)));
                }
                // handle and name default to "" when missing; bio passes "" explicitly with the
                // same effect.
                String handle = profile.optString("handle");
                Intrinsics.checkNotNullExpressionValue(handle, "optString(...)");
                String name = profile.optString("name");
                Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                String bio = profile.optString("bio", "");
                Intrinsics.checkNotNullExpressionValue(bio, "optString(...)");
                // power and the metrics counts are 0 when missing or non-numeric.
                int power = profile.optInt("power");
                Intrinsics.checkNotNull(level);
                Intrinsics.checkNotNull(expiresAt);
                MeProfile profileData = new MeProfile(handle, name, avatar, bio, power, level, expiresAt);
                int following = metrics.optInt("following");
                int fans = metrics.optInt("fans");
                int likesTotal = metrics.optInt("likesTotal");
                int downloadsTotal = metrics.optInt("downloadsTotal");
                MeMetrics metricsData = new MeMetrics(following, fans, likesTotal, downloadsTotal, map);
                summary = new GtsMeSummary(profileData, metricsData);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // The response goes to closeFinally exactly once on every path: with the failure
                    // here, and with null after success.
                    CloseableKt.closeFinally(response, e);
                }
            }
            CloseableKt.closeFinally(response, null);
            return summary;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions such as IOException unwrapped through
            // invokeSuspend.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
