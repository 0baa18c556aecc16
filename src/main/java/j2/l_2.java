// Stands for kotlin.text.StringsKt (kotlin-stdlib): d0 = isBlank, h0 = startsWith(String, String,
// ignoreCase), f0 = replace(String, old, new, ignoreCase = false).
package j2;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    public static boolean d0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean h0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String f0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
