// Stands for R8 outlines merged into one class (no library class): c(s, acc, m) = (acc +
// s.hashCode()) * m (data-class hashCode); i(sb, v, tail) appends v and tail and returns the text
// (data-class toString); h(a, b, c) = a + b + c.
package D0;

public final class a_2 {
    private a_2() {
    }

    public static int c(String value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static String i(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    public static String h(String first, String second, String third) {
        return first + second + third;
    }
}
