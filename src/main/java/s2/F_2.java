// Stands for okhttp3.Response (okhttp 4.12). Wraps the real response: d = code(), g = body(),
// o() = isSuccessful(), p() = newBuilder(), static e(name, r) = r.header(name).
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

    public static String e(String name, F_2 response) {
        return response.response.header(name);
    }

    public final boolean o() {
        return response.isSuccessful();
    }

    public final E_2 p() {
        return new E_2(response.newBuilder());
    }

    @Override
    public void close() {
        response.close();
    }
}
