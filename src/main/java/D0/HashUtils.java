// Stands for an R8 outline (no library class), the same as D0.a_2.h: concat(a, b, c) = a + b + c.
package D0;

public final class HashUtils {
    private HashUtils() {
    }

    public static String concat(String first, String second, String third) {
        return a_2.h(first, second, third);
    }
}
