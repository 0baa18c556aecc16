// Stands for kotlin.io.CloseableKt (kotlin-stdlib): the same as io.CloseableKt, whose closeFinally
// it inherits.
package io;

public final class ResponseCloser extends CloseableKt {
    private ResponseCloser() {
    }
}
