// Stands for okhttp3.HttpUrl.Builder (okhttp 4.12), a readable name of o0.e_2 (same wrapper).
package urls;

public class UrlBuilder extends shared.HttpUrlBuilder {
    public UrlBuilder() {
        super();
    }

    public UrlBuilder(okhttp3.HttpUrl.Builder builder) {
        super(builder);
    }
}
