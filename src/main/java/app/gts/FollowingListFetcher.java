/*
 * Fetches one page of the users a given user follows and maps the JSON reply into a
 * GtsUserListPage of GtsUserListItem entries. invoke creates a fresh instance through create and
 * runs invokeSuspend. That method builds the URL with the user id in the path and page and
 * pageSize as query parameters, sends a GET asking for JSON, and parses the reply. Parsing happens
 * before the status check so an error's message can go into the IOException, and the response is
 * closed whether parsing succeeds or throws.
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

/** Loads one page of the users that a user follows from the GTS API. */
public final class FollowingListFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Placed into the address text as given, before that text is parsed into a URL.
     */
    public final String userId;
    public final int page;
    public final int pageSize;

    public FollowingListFetcher(String userId, int page, int pageSize, Continuation continuation) {
        super(2, continuation);
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance handles each call, so no run shares fields with another; the scope
        // argument is not read.
        return ((FollowingListFetcher) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int page = this.page;
        int pageSize = this.pageSize;
        return new FollowingListFetcher(userId, page, pageSize, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows right away if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure(result);
            String address = GtsRepository.BASE_URL + "/api/gts/users/" + this.userId + "/following";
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
            GtsUserListPage userListPage;
            try {
                ResponseBody body = response.body();
                // A missing body counts as an empty object, so every field below takes its
                // default.
                String bodyText = body != null ? body.string() : "{}";
                JSONObject json = new JSONObject(bodyText);
                // A non-2xx status throws an IOException with the code and the server's message,
                // which is empty when the reply has none.
                if (!response.isSuccessful()) {
                    throw new IOException("following list " + response.code() + ": " + json.optString("message"));
                }
                JSONArray itemsJson = json.optJSONArray("items");
                // Absent or non-array items give an empty list rather than an error.
                if (itemsJson == null) {
                    itemsJson = new JSONArray();
                }
                JSONArray arr = itemsJson;
                ArrayList<GtsUserListItem> users = new ArrayList<>(arr.length());
                int length = arr.length();
                for (int i = 0; i < length; i++) {
                    JSONObject userJson = arr.optJSONObject(i);
                    // Entries that are not JSON objects are skipped.
                    if (userJson != null) {
                        String avatarPath = userJson.optString("avatar", null);
                        // Relative avatar paths are resolved against the API base URL.
                        String avatar = avatarPath != null && !StringsKt.isBlank(avatarPath) ? (StringsKt.startsWith(avatarPath, "data:", false) || StringsKt.startsWith(avatarPath, "http://", false) || StringsKt.startsWith(avatarPath, "https://", false)) ? avatarPath : StringsKt.startsWith(avatarPath, "/", false) ? GtsRepository.BASE_URL + avatarPath : GtsRepository.BASE_URL + "/" + avatarPath : null;
                        String id = userJson.optString("id");
                        String name = userJson.optString("name");
                        // bio defaults to an empty string and the two flags to false, while a
                        // missing id or name becomes an empty string.
                        String bio = userJson.optString("bio", "");
                        users.add(new GtsUserListItem(id, name, avatar, bio, userJson.optBoolean("isFollowing", false), userJson.optBoolean("isMutual", false)));
                    }
                }
                // total defaults to 0; page and pageSize fall back to the requested values.
                userListPage = new GtsUserListPage(json.optInt("total"), json.optInt("page", page), json.optInt("pageSize", pageSize), users);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // The response is closed and any close failure is added as suppressed to th,
                    // which keeps propagating.
                    CloseableKt.closeFinally(response, th);
                }
            }
            // The response is closed on the success path before the page is returned.
            CloseableKt.closeFinally(response, null);
            return userListPage;
        } catch (Throwable thrown) {
            // Passes the failure on unchanged, checked exceptions included; rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
