// Stands for androidx.navigation.NavController (navigation-runtime), which the library makes: holds the
// library's controller and hands each call on to it. j0.z_2 is the same under the obfuscated names.
package navigation;

import android.os.Bundle;

public class NavController {
    /** The library's controller. */
    public final androidx.navigation.NavController controller;

    public NavController(androidx.navigation.NavController controller) {
        this.controller = controller;
    }

    public final void navigate(int resId, Bundle args) {
        controller.navigate(resId, args);
    }

    public final boolean navigateUp() {
        return controller.navigateUp();
    }

    public final boolean popBackStack() {
        return controller.popBackStack();
    }
}
