// Stands for kotlin.jvm.internal.Intrinsics (kotlin-stdlib): the same thing as c2.f_2 (b, d, e, i),
// whose members it inherits.
package intrinsics;

public final class Intrinsics extends c2.f_2 {
    private Intrinsics() {
    }
}
