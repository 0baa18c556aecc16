// Stands for kotlin.jvm.internal.Intrinsics (kotlin-stdlib): the same thing as runtime.Intrinsics,
// whose members it inherits.
package checks;

public final class Intrinsics extends runtime.Intrinsics {
    private Intrinsics() {
    }
}
