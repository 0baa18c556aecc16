// Stands for okhttp3.Request (okhttp 4.12), a readable name of l.v_2 (same wrapper).
package shared;

public class Request extends messages.Request {
    public Request(okhttp3.Request request) {
        super(request);
    }
}
