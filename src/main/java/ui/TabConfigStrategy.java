package ui;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * A tab-configuration lambda (R8 merged the app's lambdas into one class with an int kind). Kind 2
 * is the detail image pager's indicator (GtsDetailFragment): one dot tab per page, with no text.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 2:
                // Pager dots: the tab stays without text.
                return;
            default:
                return;
        }
    }
}
