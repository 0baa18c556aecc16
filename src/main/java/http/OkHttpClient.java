// Stands for okhttp3.OkHttpClient (okhttp 4.12), the readable name of s2.B_2 (same wrapper).
package http;

public class OkHttpClient extends s2.B_2 {
    public OkHttpClient(okhttp3.OkHttpClient okHttpClient) {
        super(okHttpClient);
    }
}
