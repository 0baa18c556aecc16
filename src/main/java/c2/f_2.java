// Stands for kotlin.jvm.internal.Intrinsics (kotlin-stdlib); hands each call on to it. The null
// checks d/e take the name first and the value second (swapped against the library, map R1).
package c2;

import kotlin.jvm.internal.Intrinsics;

public class f_2 {
    protected f_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(String paramName, Object value) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void i(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
