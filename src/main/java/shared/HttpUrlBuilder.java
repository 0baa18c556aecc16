// Stands for okhttp3.HttpUrl.Builder (okhttp 4.12), a readable name of o0.e_2 (same wrapper).
package shared;

public class HttpUrlBuilder extends support.HttpUrlBuilder {
    public HttpUrlBuilder() {
        super();
    }

    public HttpUrlBuilder(okhttp3.HttpUrl.Builder builder) {
        super(builder);
    }
}
