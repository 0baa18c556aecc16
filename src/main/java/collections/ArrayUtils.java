// Stands for kotlin.collections.ArraysKt (kotlin-stdlib): the same as collect.ArrayUtils, whose
// asList(T[]) it inherits.
package collections;

public final class ArrayUtils extends collect.ArrayUtils {
    private ArrayUtils() {
    }
}
