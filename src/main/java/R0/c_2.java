// Stands for okhttp3.Headers.Builder (okhttp 4.12), wrapping a live builder: h(n) = removeAll(n),
// c(n, v) = addLenient(n, v).
package R0;

public final class c_2 {
    public final okhttp3.Headers.Builder headers;

    public c_2(okhttp3.Headers.Builder headers) {
        this.headers = headers;
    }

    public final c_2 h(String name) {
        headers.removeAll(name);
        return this;
    }

    public final c_2 c(String name, String value) {
        headers.addLenient$okhttp(name, value);
        return this;
    }
}
