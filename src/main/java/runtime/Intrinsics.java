// Stands for kotlin.jvm.internal.Intrinsics (kotlin-stdlib); hands each call on to c2.f_2 (same
// thing), whose d and e it inherits. The null checks take the name first and the value second
// (swapped, map R1).
package runtime;

import c2.f_2;

public class Intrinsics extends f_2 {
    protected Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return f_2.a(first, second);
    }

    public static void checkNotNull(Object value) {
        f_2.b(value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        f_2.d(expression, value);
    }

    public static void checkNotNullParameter(String paramName, Object value) {
        f_2.e(paramName, value);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        f_2.i(propertyName);
    }
}
