// Stands for okhttp3.HttpUrl.Builder (okhttp 4.12), wrapping a real builder: j(base, s) =
// parse(base, s) (IllegalArgumentException when s is no URL), a(n, v) = addQueryParameter(n, v),
// b() = build(). support.HttpUrlBuilder, shared.HttpUrlBuilder, urls.UrlBuilder and
// widgets.UrlBuilder extend it.
package o0;

public class e_2 {
    public final okhttp3.HttpUrl.Builder builder;

    public e_2() {
        this(new okhttp3.HttpUrl.Builder());
    }

    public e_2(okhttp3.HttpUrl.Builder builder) {
        this.builder = builder;
    }

    public final e_2 j(s2.u_2 base, String url) {
        builder.parse$okhttp(base == null ? null : base.httpUrl, url);
        return this;
    }

    public final e_2 a(String name, String value) {
        builder.addQueryParameter(name, value);
        return this;
    }

    public final s2.u_2 b() {
        return new http.Url(builder.build());
    }
}
