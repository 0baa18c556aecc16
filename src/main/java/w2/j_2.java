// Stands for okhttp3.internal.connection.RealCall (okhttp 4.12): new j_2(client, request).e()
// = client.newCall(request).execute().
package w2;

public final class j_2 {
    private final okhttp3.Call call;

    public j_2(okhttp3.OkHttpClient client, okhttp3.Request request) {
        this.call = client.newCall(request);
    }

    public final okhttp3.Response e() {
        try {
            return call.execute();
        } catch (java.io.IOException e) {
            // IOException passes unchanged, as it does from Kotlin callers of execute().
            throw j_2.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
