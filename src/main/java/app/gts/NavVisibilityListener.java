/*
 * Adjusts the activity chrome for a given navigation destination: bottom bar, toolbar, floating
 * action button, toolbar title and the search action, each chosen from the destination id. Toolbar
 * and fab may be null and are then skipped, while the bottom bar is used without a null check. The
 * title and menu updates run inside try blocks, so a failure there leaves the visibility changes
 * made before them in place.
 */
package app.gts;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.zalvenia.guantoushu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        boolean visible = false;
        // These ids hide only the toolbar. None of them is in the bottom-bar list below, so the
        // bar stays visible on them.
        boolean hideToolbar = destination.getId() == R.id.gtsFollowListFragment || destination.getId() == R.id.gtsFollowingFragment || destination.getId() == R.id.menu_gts_user;
        int destinationId = destination.getId();
        // GONE frees the bar's space on these screens, and every other id shows the bar.
        if (destinationId == R.id.gtsDetailFragment || destinationId == R.id.gtsEditFragment || destinationId == R.id.gtsPublishFragment || destinationId == R.id.gtsSearchFragment || destinationId == R.id.gtsFilterFragment || destinationId == R.id.gtsAuthorFragment || destinationId == R.id.gtsWalletFragment) {
            this.navBar.setVisibility(View.GONE);
        } else {
            this.navBar.setVisibility(View.VISIBLE);
        }
        // Destination 2131231018 hides the toolbar along with the three hideToolbar ids. It is
        // also the only id that shows the fab.
        if (destination.getId() == R.id.gtsFeedFragment || hideToolbar) {
            MaterialToolbar toolbarView = this.toolbar;
            if (toolbarView != null) {
                toolbarView.setVisibility(View.GONE);
            }
        } else {
            MaterialToolbar toolbarView = this.toolbar;
            if (toolbarView != null) {
                toolbarView.setVisibility(View.VISIBLE);
            }
        }
        if (destination.getId() == R.id.gtsFeedFragment) {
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
                String title = label != null ? label.toString() : null;
                // A destination without a label gets an empty title, so the previous screen's
                // title doesn't linger.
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
                item = menu.findItem(R.id.action_search);
            }
            if (item != null) {
                // Search is hidden on the search and detail screens and shown on every other
                // destination whose toolbar menu has the item. For example, the feed shows it even
                // though its toolbar is hidden.
                boolean hideMenuItem = destination.getId() == R.id.gtsSearchFragment || destination.getId() == R.id.gtsDetailFragment;
                if (!hideMenuItem) {
                    visible = true;
                }
                item.setVisible(visible);
            }
        } catch (Exception ignored) {
        }
    }
}
