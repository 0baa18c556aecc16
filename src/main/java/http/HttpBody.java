// Stands for okhttp3.ResponseBody (okhttp 4.12), another readable name of s2.H_2.
package http;

public class HttpBody extends ResponseBody {
    public HttpBody(okhttp3.ResponseBody responseBody) {
        super(responseBody);
    }
}
