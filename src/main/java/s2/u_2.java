// Stands for okhttp3.HttpUrl (okhttp 4.12). Wraps the real URL: f() = newBuilder().
// http.HttpUrl and http.Url extend it.
package s2;

public class u_2 {
    public final okhttp3.HttpUrl httpUrl;

    public u_2(okhttp3.HttpUrl httpUrl) {
        this.httpUrl = httpUrl;
    }

    public final o0.e_2 f() {
        return new widgets.UrlBuilder(httpUrl.newBuilder());
    }

    @Override
    public String toString() {
        return httpUrl.toString();
    }
}
