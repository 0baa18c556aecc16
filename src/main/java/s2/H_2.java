// Stands for okhttp3.ResponseBody (okhttp 4.12). Wraps the real body: p() = string().
// http.ResponseBody and http.HttpBody extend it.
package s2;

public class H_2 {
    public final okhttp3.ResponseBody responseBody;

    public H_2(okhttp3.ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    public final String p() {
        try {
            return responseBody.string();
        } catch (java.io.IOException e) {
            throw H_2.<RuntimeException>sneaky(e);
        }
    }

    // IOException passes unchanged, as it does from Kotlin callers of string() (also used by
    // w2.j_2 and x2.f_2).
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
