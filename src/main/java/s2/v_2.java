// Stands for okhttp3.Interceptor.Chain (okhttp 4.12). The app only casts it to x2.f_2
// (RealInterceptorChain), which implements it around the real chain.
package s2;

public interface v_2 {
}
