// Stands for okhttp3.internal.connection.RealCall (okhttp 4.12): new j_2(client, request).e()
// = client.newCall(request).execute().
package w2;

public final class j_2 {
    private final okhttp3.Call call;

    public j_2(okhttp3.OkHttpClient client, okhttp3.Request request) {
        this.call = client.newCall(request);
    }

    public final http.HttpResponse e() {
        try {
            return new http.HttpResponse(call.execute());
        } catch (java.io.IOException e) {
            // IOException passes unchanged, as it does from Kotlin callers of execute().
            throw s2.H_2.<RuntimeException>sneaky(e);
        }
    }
}
