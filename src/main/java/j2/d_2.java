// Stands for kotlin.text.StringsKt (kotlin-stdlib): A0 = trim(CharSequence), B0 = trimEnd(String,
// vararg chars), x0 = substring(CharSequence, IntRange).
package j2;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    public static CharSequence A0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String B0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static String x0(CharSequence text, IntRange range) {
        return StringsKt.substring(text, range);
    }
}
