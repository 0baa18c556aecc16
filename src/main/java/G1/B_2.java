package G1;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * A tab-configuration lambda (R8 merged the app's lambdas into one class with an int kind). Kind 3
 * is the feed banner's indicator (HomeSectionAdapter): one dot tab per page, with no text.
 */
public final class B_2 implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public B_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 3:
                // Banner dots: the tab stays without text.
                return;
            default:
                return;
        }
    }
}
