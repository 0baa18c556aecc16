// Stands for androidx.navigation.NavController (navigation-runtime): l = navigate(int, Bundle),
// n = navigateUp(), o = popBackStack(). Made by com.bumptech.glide.d_2.p(fragment) (findNavController).
package j0;

import android.os.Bundle;

public class z_2 extends navigation.NavController {
    public z_2(androidx.navigation.NavController controller) {
        super(controller);
    }

    /** navigate(resId, args) */
    public final void l(int resId, Bundle args) {
        navigate(resId, args);
    }

    /** navigateUp() */
    public final boolean n() {
        return navigateUp();
    }

    /** popBackStack() */
    public final boolean o() {
        return popBackStack();
    }
}
