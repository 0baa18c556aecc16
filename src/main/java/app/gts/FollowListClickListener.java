package app.gts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.NavController;

import com.zalvenia.guantoushu.R;
import com.zalvenia.guantoushu.gts.GtsProfileFragment;

/**
 * Opens the follow list for userId. Mode 0 shows who the user follows; any other mode value shows
 * the user's followers.
 */
public final class FollowListClickListener implements View.OnClickListener {
    public final int mode;
    public final String userId;
    public final GtsProfileFragment fragment;

    public FollowListClickListener(String str, GtsProfileFragment gtsProfileFragment, int i) {
        this.mode = i;
        this.userId = str;
        this.fragment = gtsProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GtsProfileFragment gtsProfileFragment;
        String str;
        NavController NavHostFragment;
        switch (this.mode) {
            case 0:
                gtsProfileFragment = this.fragment;
                str = this.userId;
                // A null or empty userId makes the click do nothing, because the list screen is
                // keyed by it.
                if (!TextUtils.isEmpty(str)) {
                    try {
                        NavHostFragment = androidx.navigation.fragment.NavHostFragment.findNavController(gtsProfileFragment);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", str);
                        bundle.putString("listType", "following");
                        NavHostFragment.navigate(R.id.gtsFollowListFragment, bundle);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            default:
                gtsProfileFragment = this.fragment;
                str = this.userId;
                if (!TextUtils.isEmpty(str)) {
                    try {
                        NavHostFragment = androidx.navigation.fragment.NavHostFragment.findNavController(gtsProfileFragment);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("userId", str);
                        bundle2.putString("listType", "followers");
                        NavHostFragment.navigate(R.id.gtsFollowListFragment, bundle2);
                        return;
                    } catch (Exception unused2) {
                        return;
                    }
                }
                return;
        }
    }
}
