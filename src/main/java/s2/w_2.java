// Stands for okhttp3.Interceptor (okhttp 4.12). The app implements intercept(v_2) -> F_2; the
// real intercept(Chain) hands the wrapped chain to it and unwraps the response.
package s2;

public interface w_2 extends okhttp3.Interceptor {
    F_2 intercept(v_2 chain);

    @Override
    default okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) {
        return intercept(new x2.f_2(chain)).response;
    }
}
