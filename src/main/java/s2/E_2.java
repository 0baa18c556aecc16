// Stands for okhttp3.Response.Builder (okhttp 4.12). Wraps the builder Response.newBuilder() makes:
// field f = its live headers (Headers.Builder), a() = build().
package s2;

public final class E_2 {
    public final okhttp3.Response.Builder builder;
    public final R0.c_2 f;

    public E_2(okhttp3.Response.Builder builder) {
        this.builder = builder;
        this.f = new R0.c_2(builder.getHeaders$okhttp());
    }

    public final F_2 a() {
        return new http.HttpResponse(builder.build());
    }
}
