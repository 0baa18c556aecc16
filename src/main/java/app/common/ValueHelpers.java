package app.common;

/**
 * Small helpers that the data classes' hashCode and toString and a few screens share: one step of a
 * field-by-field hash code, the end of a toString text, and joining strings.
 */
public final class ValueHelpers {
    private ValueHelpers() {
    }

    /** (acc + value.hashCode()) * multiplier; value must not be null. */
    public static int hashStep(String value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** Appends value and tail to builder and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
