// Stands for okhttp3.internal.Util (okhttp 4.12): a = EMPTY_BYTE_ARRAY, d = EMPTY_REQUEST.
package t2;

public final class b_2 {
    public static final byte[] a = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
    public static final okhttp3.RequestBody d = okhttp3.internal.Util.EMPTY_REQUEST;

    private b_2() {
    }
}
