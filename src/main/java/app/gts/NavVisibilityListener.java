package app.gts;

import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvenia.guantoushu.gts.GtsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drives bottom bar, toolbar, fab and one toolbar menu item from the destination id. Toolbar and
 * fab may be null and are skipped; the bottom bar is used unchecked.
 */
public final class NavVisibilityListener {
    public final BottomNavigationView navBar;
    public final MaterialToolbar toolbar;
    public final FloatingActionButton fab;

    public NavVisibilityListener(BottomNavigationView bottomNavigation, MaterialToolbar toolbar, FloatingActionButton fabNewGts) {
        this.navBar = bottomNavigation;
        this.toolbar = toolbar;
        this.fab = fabNewGts;
    }

    public void onDestinationChanged(NavController navController, NavDestination destination) {
        int activityValue = GtsActivity.B;
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        boolean visible = false;
        boolean hideToolbar = destination.getId() == 2131231020 || destination.getId() == 2131231021 || destination.getId() == 2131231026;
        int i = destination.getId();
        // 8 is View.GONE and 0 is View.VISIBLE. The bottom bar is hidden on these seven
        // destinations only.
        if (i == 2131231014 || i == 2131231016 || i == 2131231027 || i == 2131231028 || i == 2131231019 || i == 2131231012 || i == 2131231030) {
            this.navBar.setVisibility(8);
        } else {
            this.navBar.setVisibility(0);
        }
        // Destination 2131231018 hides the toolbar along with the three hideToolbar ids. It is
        // also the only id that takes the f(true) path on the fab.
        if (destination.getId() == 2131231018 || hideToolbar) {
            MaterialToolbar toolbarView = this.toolbar;
            if (toolbarView != null) {
                toolbarView.setVisibility(8);
            }
        } else {
            MaterialToolbar toolbarView = this.toolbar;
            if (toolbarView != null) {
                toolbarView.setVisibility(0);
            }
        }
        if (destination.getId() == 2131231018) {
            FloatingActionButton fabView = this.fab;
            if (fabView != null) {
                fabView.show();
            }
        } else {
            FloatingActionButton fabView = this.fab;
            if (fabView != null) {
                fabView.hide();
            }
        }
        try {
            MaterialToolbar toolbarView = this.toolbar;
            if (toolbarView != null) {
                CharSequence label = destination.getLabel();
                // A null label yields an empty title, so the previous destination's title never
                // lingers.
                String title = label != null ? label.toString() : null;
                if (title == null) {
                    title = "";
                }
                toolbarView.setTitle(title);
            }
        } catch (Exception ignored) {
        }
        try {
            MaterialToolbar toolbarView = this.toolbar;
            MenuItem item = null;
            Menu menu = toolbarView != null ? toolbarView.getMenu() : null;
            if (menu != null) {
                // The item stays visible everywhere except 2131231028 and 2131231014. A missing
                // toolbar, menu or item skips this step.
                item = menu.findItem(2131230787);
            }
            if (item != null) {
                boolean hideMenuItem = destination.getId() == 2131231028 || destination.getId() == 2131231014;
                if (!hideMenuItem) {
                    visible = true;
                }
                item.setVisible(visible);
            }
        } catch (Exception ignored) {
        }
    }
}
