/*
 * Click handler on the profile screen that opens one user's follow list through the fragment's
 * NavController. The mode chosen at construction picks the list: 0 opens the following list, and
 * any other value opens the followers list. Both branches pass the user id and the list type in a
 * Bundle to the gtsFollowListFragment destination.
 */
package app.gts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvenia.guantoushu.R;
import com.zalvenia.guantoushu.gts.GtsProfileFragment;

public final class FollowListClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested; every other value falls through to the followers branch.
     */
    public final int mode;
    public final String userId;
    public final GtsProfileFragment fragment;

    public FollowListClickListener(String userId, GtsProfileFragment fragment, int mode) {
        this.mode = mode;
        this.userId = userId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GtsProfileFragment profileFragment;
        String id;
        NavController navController;
        switch (this.mode) {
            case 0:
                profileFragment = this.fragment;
                id = this.userId;
                // A null or empty id makes the click do nothing.
                if (!TextUtils.isEmpty(id)) {
                    try {
                        // findNavController throws IllegalStateException when the fragment has no
                        // NavController, and navigate can also throw. Both are caught, so such a
                        // click simply does nothing.
                        navController = NavHostFragment.findNavController(profileFragment);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", id);
                        bundle.putString("listType", "following");
                        navController.navigate(R.id.gtsFollowListFragment, bundle);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            default:
                profileFragment = this.fragment;
                id = this.userId;
                if (!TextUtils.isEmpty(id)) {
                    try {
                        navController = NavHostFragment.findNavController(profileFragment);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", id);
                        // Same arguments as the following branch; only listType differs.
                        bundle.putString("listType", "followers");
                        navController.navigate(R.id.gtsFollowListFragment, bundle);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
        }
    }
}
