// Stands for statics of okhttp3.MediaType.Companion and okhttp3.RequestBody.Companion (okhttp 4.12)
// that R8 merged: u(s) = MediaType.get(s), i(s, type) = RequestBody.create(s, type).
package B2;

public final class d_2 {
    private d_2() {
    }

    public static s2.x_2 u(String mediaType) {
        return new s2.x_2(okhttp3.MediaType.get(mediaType));
    }

    public static okhttp3.RequestBody i(String content, s2.x_2 mediaType) {
        return okhttp3.RequestBody.create(content, mediaType == null ? null : mediaType.mediaType);
    }
}
