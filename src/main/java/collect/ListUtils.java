// Stands for kotlin.collections.CollectionsKt (kotlin-stdlib): copyList = toMutableList(Collection),
// which makes a fresh ArrayList.
package collect;

import java.util.ArrayList;
import java.util.Collection;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> ArrayList<T> copyList(Collection<? extends T> collection) {
        return (ArrayList<T>) kotlin.collections.CollectionsKt.toMutableList(collection);
    }
}
