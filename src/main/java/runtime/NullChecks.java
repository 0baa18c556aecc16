// Stands for kotlin.jvm.internal.Intrinsics (kotlin-stdlib): the same thing as runtime.Intrinsics,
// whose areEqual and checkNotNull it inherits. checkParameter takes the name first and the value
// second (swapped, map R1).
package runtime;

import c2.f_2;

public final class NullChecks extends Intrinsics {
    private NullChecks() {
    }

    public static void checkParameter(String paramName, Object value) {
        f_2.e(paramName, value);
    }
}
