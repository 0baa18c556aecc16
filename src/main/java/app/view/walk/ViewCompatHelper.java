// Stands for androidx.core.view.ViewCompat (core); viewMap is its static WeakHashMap, which the app reads
// only to start the class (an R8 class-init read).
package app.view.walk;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatHelper() {
    }
}
