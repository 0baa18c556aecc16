package network;

/**
 * An okhttp3.Request.Builder with a url field: the code may set the URL there instead of calling
 * url(HttpUrl), and build() applies it when set.
 */
public class RequestBuilder extends okhttp3.Request.Builder {
    public okhttp3.HttpUrl url;

    @Override
    public okhttp3.Request build() {
        if (url != null) {
            url(url);
        }
        return super.build();
    }
}
