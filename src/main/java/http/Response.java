// Stands for okhttp3.Response (okhttp 4.12), the readable name of s2.F_2 (same wrapper): fields
// code = code(), body = body(); isSuccessful().
package http;

public class Response extends s2.F_2 {
    public final int code;
    public final HttpBody body;

    public Response(okhttp3.Response response) {
        super(response);
        this.code = d;
        this.body = (HttpBody) g;
    }

    public final boolean isSuccessful() {
        return o();
    }
}
