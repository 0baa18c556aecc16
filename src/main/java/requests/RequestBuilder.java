// Stands for okhttp3.Request.Builder (okhttp 4.12), a readable name of K.d_2 (same wrapper):
// url(String), get(), header(n, v), method(m, body), build(). Fields url and httpUrl (both
// url(HttpUrl), stored as a field by R8) are handed on when the request is built.
package requests;

public class RequestBuilder extends K.d_2 {
    public okhttp3.HttpUrl url;
    public okhttp3.HttpUrl httpUrl;

    public RequestBuilder url(String url) {
        e(url);
        return this;
    }

    public RequestBuilder get() {
        b();
        return this;
    }

    public RequestBuilder header(String name, String value) {
        c(name, value);
        return this;
    }

    public RequestBuilder method(String method, okhttp3.RequestBody body) {
        d(method, body);
        return this;
    }

    public shared.Request build() {
        if (url != null) {
            c = url;
        }
        if (httpUrl != null) {
            c = httpUrl;
        }
        return (shared.Request) a();
    }
}
