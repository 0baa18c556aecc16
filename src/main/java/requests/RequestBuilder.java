// Stands for okhttp3.Request.Builder (okhttp 4.12): a real builder, plus the field url, which the
// code writes where it means url(HttpUrl); build() hands it on.
package requests;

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
