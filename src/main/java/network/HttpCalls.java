// Stands for an R8 outline of okhttp (same as D0.a_2.j): execute(c, c, r) = c.newCall(r).execute()
// (the first argument was only null-checked).
package network;

public class HttpCalls {
    protected HttpCalls() {
    }

    public static okhttp3.Response execute(okhttp3.OkHttpClient receiver, okhttp3.OkHttpClient client, okhttp3.Request request) {
        return new w2.j_2(client, request).e();
    }
}
