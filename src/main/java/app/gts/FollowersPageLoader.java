/*
 * Fetches one page of a user's followers from the GTS API and turns the JSON reply into a
 * GtsUserListPage. As a coroutine body, create copies the user id, page and page size into a fresh
 * instance bound to the given continuation, and invoke runs that copy's invokeSuspend at once.
 * invokeSuspend builds the URL, makes the call through the shared GtsRepository client, parses the
 * reply and closes the response whether parsing succeeds or throws. The whole call runs inside one
 * invokeSuspend step with no suspension point, so it blocks the thread that dispatches it.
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

public final class FollowersPageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int page;
    public final int pageSize;
    public final String userId;

    public FollowersPageLoader(String userId, int page, int pageSize, Continuation continuation) {
        super(2, continuation);
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FollowersPageLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new FollowersPageLoader(this.userId, this.page, this.pageSize, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows a failure carried in from a previous step; on first entry the result is
            // Unit and nothing happens.
            ResultKt.throwOnFailure(result);
            String url = GtsRepository.BASE_URL + "/api/gts/users/" + this.userId + "/followers";
            Intrinsics.checkNotNullParameter(url, "<this>");
            HttpUrl parsedUrl = null;
            try {
                HttpUrl.Builder parser = new HttpUrl.Builder();
                parser.parse$okhttp(null, url);
                parsedUrl = parser.build();
            } catch (IllegalArgumentException ignored) {
            }
            // If parsing failed, the IllegalArgumentException was swallowed above and this null
            // check throws instead, so a malformed BASE_URL surfaces here.
            Intrinsics.checkNotNull(parsedUrl);
            HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
            // Paging goes into query parameters: page 2 and pageSize 20 give
            // .../followers?page=2&pageSize=20.
            urlBuilder.addQueryParameter("page", String.valueOf(this.page));
            urlBuilder.addQueryParameter("pageSize", String.valueOf(this.pageSize));
            HttpUrl requestUrl = urlBuilder.build();
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = requestUrl;
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            GtsUserListPage followersPage;
            try {
                ResponseBody body = response.body();
                // The body is parsed before the status check so the server's message can go into
                // the IOException. A missing body reads as an empty object, and a body that is not
                // JSON fails with the JSON parser's exception before the status is looked at.
                JSONObject json = new JSONObject(body != null ? body.string() : "{}");
                if (!response.isSuccessful()) {
                    throw new IOException("followers list " + response.code() + ": " + json.optString("message"));
                }
                JSONArray items = json.optJSONArray("items");
                if (items == null) {
                    items = new JSONArray();
                }
                int length = items.length();
                // This is only an initial capacity: array slots that are not objects are skipped
                // below, so the list can hold fewer entries than the array.
                ArrayList followers = new ArrayList(length);
                int count = items.length();
                for (int i = 0; i < count; i++) {
                    JSONObject entry = items.optJSONObject(i);
                    if (entry != null) {
                        // Relative avatar paths are resolved against the API base URL; data URIs are kept.
                        String avatar = entry.optString("avatar", null);
                        String baseUrl = GtsRepository.BASE_URL;
                        // Prefix checks are case-sensitive. With base b, "/a.png" becomes b +
                        // "/a.png", and "a.png" gets the slash added, giving the same result.
                        if (avatar == null || StringsKt.isBlank(avatar)) {
                            avatar = null;
                        } else if (!StringsKt.startsWith(avatar, "data:", false) && !StringsKt.startsWith(avatar, "http://", false) && !StringsKt.startsWith(avatar, "https://", false)) {
                            if (StringsKt.startsWith(avatar, "/", false)) {
                                avatar = baseUrl + avatar;
                            } else {
                                avatar = baseUrl + "/" + avatar;
                            }
                        }
                        String id = entry.optString("id");
                        Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                        String name = entry.optString("name");
                        Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                        String bio = entry.optString("bio", "");
                        Intrinsics.checkNotNullExpressionValue(bio, "optString(...)");
                        followers.add(new GtsUserListItem(id, name, avatar, bio, entry.optBoolean("isFollowing", false), entry.optBoolean("isMutual", false)));
                    }
                }
                // Missing paging fields fall back: total to 0, and page and pageSize to the values
                // that were requested.
                followersPage = new GtsUserListPage(json.optInt("total"), json.optInt("page", this.page), json.optInt("pageSize", this.pageSize), followers);
            } catch (Throwable failure) {
                // closeFinally closes the response and attaches any close error to the original
                // failure as suppressed before that failure is rethrown.
                CloseableKt.closeFinally(response, failure);
                throw failure;
            }
            CloseableKt.closeFinally(response, null);
            return followersPage;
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
