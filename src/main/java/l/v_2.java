// Stands for okhttp3.Request (okhttp 4.12), used only as a type: wraps the real request.
// messages.Request, shared.Request and call.HttpRequest extend it.
package l;

public class v_2 {
    public final okhttp3.Request request;

    public v_2(okhttp3.Request request) {
        this.request = request;
    }
}
