package app.gts;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Click listener that navigates up from the target fragment; kind picks the screen.
 * 8: GtsUserListFragment's back button.
 */
public final class NavigateUpClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigateUpClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 8:
                NavHostFragment.findNavController((Fragment) this.target).navigateUp();
                return;
            default:
                return;
        }
    }
}
