// Stands for okhttp3.Response (okhttp 4.12), another readable name of s2.F_2 (same wrapper).
package http;

public class HttpResponse extends Response {
    public HttpResponse(okhttp3.Response response) {
        super(response);
    }
}
