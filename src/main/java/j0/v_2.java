// Stands for androidx.navigation.NavDestination (navigation-common), which the library makes: h_2 = id
// (getId()), d = label (getLabel()), read from the library's destination when wrapped.
package j0;

import androidx.navigation.NavDestination;

public class v_2 {
    /** getId() */
    public final int h_2;
    /** getLabel() */
    public final CharSequence d;

    public v_2(NavDestination destination) {
        this.h_2 = destination.getId();
        this.d = destination.getLabel();
    }
}
