// Stands for okhttp3.internal.http.RealInterceptorChain (okhttp 4.12), wrapping the chain OkHttp
// hands to an interceptor: field e = request(), b(request) = proceed(request).
package x2;

public final class f_2 implements s2.v_2 {
    private final okhttp3.Interceptor.Chain chain;
    public final okhttp3.Request e;

    public f_2(okhttp3.Interceptor.Chain chain) {
        this.chain = chain;
        this.e = chain.request();
    }

    public final s2.F_2 b(okhttp3.Request request) {
        try {
            return new http.HttpResponse(chain.proceed(request));
        } catch (java.io.IOException e) {
            // IOException passes unchanged to OkHttp, which declared it.
            throw s2.H_2.<RuntimeException>sneaky(e);
        }
    }
}
