// Stands for okhttp3.RequestBody's companion (okhttp 4.12): create(s, type).
package io;

public final class RequestBody {
    private RequestBody() {
    }

    public static okhttp3.RequestBody create(String content, okhttp3.MediaType mediaType) {
        return okhttp3.RequestBody.create(content, mediaType);
    }
}
