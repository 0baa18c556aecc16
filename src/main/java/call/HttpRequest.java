// Stands for okhttp3.Request (okhttp 4.12), a readable name of l.v_2 (same wrapper). Every
// request builder makes one of these, so it serves every request name.
package call;

public class HttpRequest extends shared.Request {
    public HttpRequest(okhttp3.Request request) {
        super(request);
    }
}
