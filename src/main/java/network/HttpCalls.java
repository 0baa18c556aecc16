package network;

/**
 * Runs a request at once: execute(c, c, r) is c.newCall(r).execute(); the first argument is not
 * used.
 */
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
