// Stands for an R8 outline of okhttp (no library class), the same as D0.a_2.j:
// execute(c, c, r) = c.newCall(r).execute(), handed on to network.HttpCalls.
package utils;

public final class HashUtils {
    private HashUtils() {
    }

    public static okhttp3.Response execute(okhttp3.OkHttpClient receiver, okhttp3.OkHttpClient client, okhttp3.Request request) {
        return network.HttpCalls.execute(receiver, client, request);
    }
}
