// Stands for kotlin.io.CloseableKt (kotlin-stdlib): the same as io.CloseableKt, whose closeFinally
// it inherits.
package closeables;

public final class ResponseCloser extends io.CloseableKt {
    private ResponseCloser() {
    }
}
