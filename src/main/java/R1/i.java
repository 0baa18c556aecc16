// Stands for kotlin.collections.CollectionsKt (kotlin-stdlib): d0 = collectionSizeOrDefault(it, 10)
// (the constant was dropped, map R2).
package R1;

public final class i {
    private i() {
    }

    public static int d0(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
