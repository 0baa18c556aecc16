// Stands for okhttp3.HttpUrl.Builder (okhttp 4.12), a readable name of o0.e_2 (same wrapper):
// parse(base, s), addQueryParameter(n, v), build().
package support;

public class HttpUrlBuilder extends o0.e_2 {
    public HttpUrlBuilder() {
        super();
    }

    public HttpUrlBuilder(okhttp3.HttpUrl.Builder builder) {
        super(builder);
    }

    public HttpUrlBuilder parse(http.HttpUrl base, String url) {
        j(base, url);
        return this;
    }

    public HttpUrlBuilder addQueryParameter(String name, String value) {
        a(name, value);
        return this;
    }

    public http.HttpUrl build() {
        return (http.HttpUrl) b();
    }
}
