// Stands for R8 outlines (no library class), the same as D0.a_2: hashStep(s, acc, m) = (acc +
// s.hashCode()) * m; appendAndClose(sb, v, tail) appends v and tail and returns the text;
// join(a, b) = a + b.
package util;

public final class HashUtils {
    private HashUtils() {
    }

    public static int hashStep(String value, int acc, int multiplier) {
        return D0.a_2.c(value, acc, multiplier);
    }

    public static String appendAndClose(StringBuilder builder, Object value, String tail) {
        return D0.a_2.i(builder, value, tail);
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
