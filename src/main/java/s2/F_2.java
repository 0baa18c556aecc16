// Stands for okhttp3.Response (okhttp 4.12). Wraps the real response: d = code(), g = body(),
// o() = isSuccessful().
// http.Response and http.HttpResponse extend it.
package s2;

public class F_2 implements java.io.Closeable {
    public final okhttp3.Response response;
    public final int d;
    public final H_2 g;

    public F_2(okhttp3.Response response) {
        this.response = response;
        this.d = response.code();
        okhttp3.ResponseBody body = response.body();
        this.g = body == null ? null : new http.HttpBody(body);
    }

    public final boolean o() {
        return response.isSuccessful();
    }

    @Override
    public void close() {
        response.close();
    }
}
