// Stands for okhttp3.OkHttpClient (okhttp 4.12). Wraps the real client; the app only hands it to
// calls, so it is a Call.Factory that hands newCall on. http.OkHttpClient and http.HttpClient extend it.
package s2;

public class B_2 implements okhttp3.Call.Factory {
    public final okhttp3.OkHttpClient okHttpClient;

    public B_2(okhttp3.OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    @Override
    public okhttp3.Call newCall(okhttp3.Request request) {
        return okHttpClient.newCall(request);
    }
}
