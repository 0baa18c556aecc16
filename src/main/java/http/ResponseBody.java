// Stands for okhttp3.ResponseBody (okhttp 4.12), the readable name of s2.H_2: string().
package http;

public class ResponseBody extends s2.H_2 {
    public ResponseBody(okhttp3.ResponseBody responseBody) {
        super(responseBody);
    }

    public final String string() {
        return p();
    }
}
