// Stands for kotlin.io.CloseableKt (kotlin-stdlib): closeFinally(Closeable, Throwable).
package io;

public class CloseableKt {
    protected CloseableKt() {
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
