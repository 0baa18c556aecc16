// Stands for kotlin.text.StringsKt (kotlin-stdlib): endsWith (ignoreCase false) hands on to it.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
