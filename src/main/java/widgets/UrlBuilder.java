// Stands for okhttp3.HttpUrl.Builder (okhttp 4.12), a readable name of o0.e_2 (same wrapper).
// HttpUrl.newBuilder() makes one of these, so it serves every builder name.
package widgets;

public class UrlBuilder extends urls.UrlBuilder {
    public UrlBuilder() {
        super();
    }

    public UrlBuilder(okhttp3.HttpUrl.Builder builder) {
        super(builder);
    }

    @Override
    public http.Url build() {
        return (http.Url) b();
    }
}
