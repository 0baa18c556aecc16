/*
 * Handles two buttons on the feed screen by switching the host activity's bottom navigation.
 * Action 0 selects the user tab and any other action selects the messages tab. If the fragment has
 * no activity, or the activity has no bottom_nav view, the click does nothing. If the lookup or
 * the selection throws, a short Snackbar is shown on the root view instead.
 */
package app.gts;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.zalvenia.guantoushu.R;
import com.zalvenia.guantoushu.gts.GtsFeedFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

public final class TabSwitchClickListener implements View.OnClickListener {
    public final int action;
    public final GtsFeedFragment fragment;
    public final View rootView;

    public TabSwitchClickListener(GtsFeedFragment fragment, View rootView, int action) {
        this.action = action;
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Fragment feedFragment = this.fragment;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                View view2 = this.rootView;
                Intrinsics.checkNotNullParameter(view2, "$view");
                try {
                    Activity activity = feedFragment.getActivity();
                    // The cast requires bottom_nav to be a BottomNavigationView; a view of any
                    // other type throws ClassCastException, which is handled by the catch below.
                    BottomNavigationView navigationBar = activity != null ? (BottomNavigationView) activity.findViewById(R.id.bottom_nav) : null;
                    if (navigationBar != null) {
                        // Selecting an item id in code goes through the same selection path as a
                        // tap on that item, including its selection listener.
                        navigationBar.setSelectedItemId(R.id.menu_gts_user);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    // A duration of -1 is Snackbar.LENGTH_SHORT.
                    Snackbar.make(view2, "个人中心功能开发中", -1).show();
                    return;
                }
            // Follows the same steps as above, with the messages tab and its own Snackbar text.
            default:
                Fragment feedFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(feedFragment2, "this$0");
                View view3 = this.rootView;
                Intrinsics.checkNotNullParameter(view3, "$view");
                try {
                    Activity activity2 = feedFragment2.getActivity();
                    BottomNavigationView navigationBar2 = activity2 != null ? (BottomNavigationView) activity2.findViewById(R.id.bottom_nav) : null;
                    if (navigationBar2 != null) {
                        navigationBar2.setSelectedItemId(R.id.menu_gts_messages);
                    }
                    return;
                } catch (Exception ignored) {
                    Snackbar.make(view3, "消息中心功能开发中", -1).show();
                    return;
                }
        }
    }
}
