// Stands for kotlin.collections.CollectionsKt (kotlin-stdlib): i0 = firstOrNull(List),
// u0 = toList(Iterable).
package R1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class g_2 {
    private g_2() {
    }

    public static <T> T i0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> u0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
