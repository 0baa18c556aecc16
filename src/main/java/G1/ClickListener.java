package G1;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * A click-group lambda (R8 merged the app's lambdas into one class with an int kind and the
 * captured object). Each kind is one screen's callback; a screen adds its kind as a case.
 * 8: GtsUserListFragment's back button.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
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
