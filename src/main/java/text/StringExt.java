// Stands for kotlin.text.StringsKt (kotlin-stdlib): contains (ignoreCase false) hands on to it.
package text;

import kotlin.text.StringsKt;

public final class StringExt {
    private StringExt() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
