// Stands for kotlin.collections.ArraysKt (kotlin-stdlib): asList(T[]).
package collect;

import java.util.List;

public class ArrayUtils {
    protected ArrayUtils() {
    }

    public static <T> List<T> asList(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
