// Stands for okhttp3.OkHttpClient (okhttp 4.12), the readable name of s2.B_2 (same wrapper):
// newBuilder() = newBuilder(), new HttpClient(builder) = builder.build(). The shared client
// (network.HttpClientProvider) is one of these, so it serves every client name.
package http;

public class HttpClient extends OkHttpClient {
    public HttpClient(okhttp3.OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    public HttpClient(HttpClientBuilder builder) {
        super(builder.build());
    }

    public HttpClientBuilder newBuilder() {
        return new HttpClientBuilder(okHttpClient.newBuilder());
    }
}
