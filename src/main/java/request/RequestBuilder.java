// Stands for okhttp3.Request.Builder (okhttp 4.12), a readable name of K.d_2 (same wrapper):
// setUrl(String) = url(String), get(), header(n, v), method(m, body), build(). Field url
// (url(HttpUrl), stored as a field by R8) is handed on when the request is built.
package request;

public class RequestBuilder extends K.d_2 {
    public okhttp3.HttpUrl url;

    public RequestBuilder setUrl(String url) {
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

    public call.HttpRequest build() {
        if (url != null) {
            c = url;
        }
        return (call.HttpRequest) a();
    }
}
