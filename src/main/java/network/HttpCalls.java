// Stands for an R8 outline of okhttp (same as D0.a_2.j): execute(c, c, r) = c.newCall(r).execute()
// (the first argument was only null-checked).
package network;

public class HttpCalls {
    protected HttpCalls() {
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
