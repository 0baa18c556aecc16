// Stands for okhttp3.Request.Builder (okhttp 4.12). Wraps a real builder: e(s) = url(String),
// b() = get(), c(n, v) = header(n, v), d(m, body) = method(m, body), a() = build().
// Field c: R8 inlined url(HttpUrl) into a store of this field; a() hands it on to url(HttpUrl).
// requests.RequestBuilder and request.RequestBuilder extend it.
package K;

public class d_2 {
    public okhttp3.HttpUrl c;

    public final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    public d_2 e(String url) {
        builder.url(url);
        return this;
    }

    public d_2 b() {
        builder.get();
        return this;
    }

    public d_2 c(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public d_2 d(String method, okhttp3.RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public l.v_2 a() {
        if (c != null) {
            builder.url(c);
        }
        return new call.HttpRequest(builder.build());
    }
}
