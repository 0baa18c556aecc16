// Stands for okhttp3.OkHttpClient.Builder (okhttp 4.12), wrapping a real builder. The fields are
// written directly: cache = cache(Cache) (handed on when the client is built), interceptors = the
// builder's live interceptors() list (addInterceptor).
package http;

import java.util.List;

public final class HttpClientBuilder {
    public final okhttp3.OkHttpClient.Builder builder;
    public HttpCache cache;
    public final List<okhttp3.Interceptor> interceptors;

    public HttpClientBuilder(okhttp3.OkHttpClient.Builder builder) {
        this.builder = builder;
        this.interceptors = builder.interceptors();
    }

    final okhttp3.OkHttpClient build() {
        if (cache != null) {
            builder.cache(cache.cache);
        }
        return builder.build();
    }
}
