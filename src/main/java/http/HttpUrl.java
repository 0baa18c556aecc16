// Stands for okhttp3.HttpUrl (okhttp 4.12), the readable name of s2.u_2: newBuilder().
package http;

public class HttpUrl extends s2.u_2 {
    public HttpUrl(okhttp3.HttpUrl httpUrl) {
        super(httpUrl);
    }

    public urls.UrlBuilder newBuilder() {
        return new widgets.UrlBuilder(httpUrl.newBuilder());
    }
}
