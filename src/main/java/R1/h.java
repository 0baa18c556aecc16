// Stands for kotlin.collections.CollectionsKt (kotlin-stdlib): b0 = listOf(vararg).
package R1;

import java.util.List;

public final class h {
    private h() {
    }

    @SafeVarargs
    public static <T> List<T> b0(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
