// Stands for client.newCall(request).execute() (okhttp 4.12; no library class of its own):
// execute(c, c, r) runs c.newCall(r).execute(); the first argument is not used.
package network;

public final class HttpCalls {
    private HttpCalls() {
    }

    public static okhttp3.Response execute(okhttp3.OkHttpClient receiver, okhttp3.OkHttpClient client, okhttp3.Request request) {
        try {
            return client.newCall(request).execute();
        } catch (java.io.IOException e) {
            // IOException passes unchanged, as it does from Kotlin callers of execute().
            throw HttpCalls.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
