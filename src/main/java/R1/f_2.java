// Stands for kotlin.collections.ArraysKt (kotlin-stdlib): e0 = maxOrNull(int[]).
package R1;

public final class f_2 {
    private f_2() {
    }

    public static Integer e0(int[] array) {
        return kotlin.collections.ArraysKt.maxOrNull(array);
    }
}
