// Stands for okhttp3.RequestBody's companion (okhttp 4.12): the same as io.RequestBodies, whose
// create(s, type) it inherits.
package io;

public final class RequestBody extends RequestBodies {
    private RequestBody() {
    }
}
