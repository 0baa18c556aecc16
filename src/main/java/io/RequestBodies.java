// Stands for the okhttp3.RequestBody / okhttp3.MediaType companions (okhttp 4.12):
// create(s, type) = RequestBody.create, parseMediaType(s) = MediaType.get(s).
package io;

public class RequestBodies {
    protected RequestBodies() {
    }

    public static okhttp3.RequestBody create(String content, okhttp3.MediaType mediaType) {
        return okhttp3.RequestBody.create(content, mediaType);
    }

    public static okhttp3.MediaType parseMediaType(String mediaType) {
        return okhttp3.MediaType.get(mediaType);
    }
}
