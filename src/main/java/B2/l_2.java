// Stands for statics that R8 merged into one class: l = kotlin.io.CloseableKt.closeFinally
// (kotlin-stdlib); i = androidx.core.os.BundleKt.bundleOf (core-ktx, which is not in the build, so
// the Bundle is built here the way bundleOf does it for the value types the app passes: String).
package B2;

import android.os.Bundle;
import kotlin.Pair;

public final class l_2 {
    private l_2() {
    }

    public static void l(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static Bundle i(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null || value instanceof String) {
                bundle.putString(key, (String) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }
}
