// Stands for kotlin.jvm.internal.Intrinsics (kotlin-stdlib); hands each call on to c2.f_2 (same
// thing). checkParameter takes the name first and the value second (swapped, map R1).
package runtime;

import c2.f_2;

public final class NullChecks {
    private NullChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return f_2.a(first, second);
    }

    public static void checkNotNull(Object value) {
        f_2.b(value);
    }

    public static void checkParameter(String paramName, Object value) {
        f_2.e(paramName, value);
    }
}
