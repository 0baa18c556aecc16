// Stands for kotlin.collections.EmptyList (kotlin-stdlib): a = the empty list (emptyList()).
package R1;

import java.util.List;

public final class p_2 {
    public static final List<Object> a = kotlin.collections.CollectionsKt.emptyList();

    private p_2() {
    }
}
