// Stands for okhttp3.internal.Util (okhttp 4.12): d = EMPTY_REQUEST.
package t2;

public final class b_2 {
    public static final okhttp3.RequestBody d = okhttp3.internal.Util.EMPTY_REQUEST;

    private b_2() {
    }
}
