// Stands for okhttp3.HttpUrl (okhttp 4.12), another readable name of s2.u_2.
package http;

public class Url extends HttpUrl {
    public Url(okhttp3.HttpUrl httpUrl) {
        super(httpUrl);
    }

    @Override
    public widgets.UrlBuilder newBuilder() {
        return (widgets.UrlBuilder) super.newBuilder();
    }
}
