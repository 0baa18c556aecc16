package app.gts;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Configures the tabs of a pager's dot indicator: one tab per page, left without text, so each
 * shows as a dot. Kind 2 is the detail image pager (GtsDetailFragment), kind 3 the feed banner
 * (HomeSectionAdapter).
 */
public final class DotTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public DotTabStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The tab stays without text.
    }
}
