// Stands for kotlin.text.StringsKt (kotlin-stdlib): trim, lastIndex (getLastIndex) and indexOf
// (indexOf$default written with its mask, which only marks
// startIndex/ignoreCase as defaults, map R2) hand on to it.
package strings;

import kotlin.text.StringsKt;

public final class StringExt {
    private StringExt() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static int lastIndex(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
