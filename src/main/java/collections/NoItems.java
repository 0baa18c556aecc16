// Stands for kotlin.collections.EmptyList (kotlin-stdlib): INSTANCE = the empty list (emptyList()).
package collections;

import java.util.List;

public final class NoItems {
    public static final List<Object> INSTANCE = R1.p_2.a;

    private NoItems() {
    }
}
