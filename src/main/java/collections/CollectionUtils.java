// Stands for kotlin.collections.CollectionsKt (kotlin-stdlib): collectionSizeOrDefault(it, 10)
// (the constant was dropped, map R2).
package collections;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return R1.i.d0(iterable);
    }
}
