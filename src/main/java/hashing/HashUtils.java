// Stands for an R8 outline (no library class) used by data-class hashCode: mix/combine(s, acc, m)
// = (acc + s.hashCode()) * m.
package hashing;

public final class HashUtils {
    private HashUtils() {
    }

    public static int mix(String value, int acc, int multiplier) {
        return D0.a_2.c(value, acc, multiplier);
    }

    public static int combine(String value, int acc, int multiplier) {
        return D0.a_2.c(value, acc, multiplier);
    }
}
