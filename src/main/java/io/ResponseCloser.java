// Stands for kotlin.io.CloseableKt (kotlin-stdlib): closeFinally(Closeable, Throwable).
package io;

public final class ResponseCloser {
    private ResponseCloser() {
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
