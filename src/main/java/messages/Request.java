// Stands for okhttp3.Request (okhttp 4.12), a readable name of l.v_2 (same wrapper).
package messages;

public class Request extends l.v_2 {
    public Request(okhttp3.Request request) {
        super(request);
    }
}
