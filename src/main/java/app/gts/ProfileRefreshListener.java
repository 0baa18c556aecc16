/*
 * Binds the profile screen's pull-to-refresh to GtsProfileFragment.loadProfile. The constructor
 * captures the refresh layout, the fragment and each profile view once, and every refresh passes
 * those same instances back, so reloaded data goes into the views already on screen.
 */
package app.gts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsProfileFragment;

/** Profile swipe: reloads the profile into the same views (GtsProfileFragment.loadProfile). */
public final class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SwipeRefreshLayout refresh;
    private final GtsProfileFragment fragment;
    /**
     * The text views in the order loadProfile takes them.
     */
    private final TextView nameView, bioView, powerView, vipBadgeView, followingView, fansView, likesView, downloadsView;
    /**
     * The four entry views, passed after the text views and before the avatar.
     */
    private final View followingEntry, fansEntry, likesEntry, downloadsEntry;
    private final ImageView avatarView;

    public ProfileRefreshListener(SwipeRefreshLayout refresh, GtsProfileFragment fragment, TextView nameView, TextView bioView, TextView powerView, TextView vipBadgeView, TextView followingView, TextView fansView, TextView likesView, TextView downloadsView, View followingEntry, View fansEntry, View likesEntry, View downloadsEntry, ImageView avatarView) {
        this.refresh = refresh;
        this.fragment = fragment;
        this.nameView = nameView;
        this.bioView = bioView;
        this.powerView = powerView;
        this.vipBadgeView = vipBadgeView;
        this.followingView = followingView;
        this.fansView = fansView;
        this.likesView = likesView;
        this.downloadsView = downloadsView;
        this.followingEntry = followingEntry;
        this.fansEntry = fansEntry;
        this.likesEntry = likesEntry;
        this.downloadsEntry = downloadsEntry;
        this.avatarView = avatarView;
    }

    @Override
    public void onRefresh() {
        // Argument order must match loadProfile's parameters exactly: the text views share one
        // type, so a swap would still compile but write values into the wrong view.
        GtsProfileFragment.loadProfile(refresh, fragment, nameView, bioView, powerView, vipBadgeView, followingView, fansView, likesView, downloadsView, followingEntry, fansEntry, likesEntry, downloadsEntry, avatarView);
    }
}
