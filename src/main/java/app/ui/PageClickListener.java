package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/** Click listeners of the following feed (kind 6) and my published works (kind 7) screens. */
public final class PageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PageClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                // Following feed, shown when empty: go to the discover tab (the feed).
                android.app.Activity activity = ((Fragment) target).getActivity();
                View nav = activity != null ? activity.findViewById(com.zalvenia.guantoushu.R.id.bottom_nav) : null;
                if (nav instanceof com.google.android.material.bottomnavigation.BottomNavigationView) {
                    ((com.google.android.material.bottomnavigation.BottomNavigationView) nav).setSelectedItemId(com.zalvenia.guantoushu.R.id.gtsFeedFragment);
                }
                return;
            }
            case 7:
                // My published works: back.
                NavHostFragment.findNavController((Fragment) target).navigateUp();
                return;
            default:
                return;
        }
    }
}
