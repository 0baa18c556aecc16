package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * A click-group lambda of the edit screen: kind 4 (the only one built, GtsEditImageActionDialog)
 * closes the full-screen image preview it was given.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) this.target).dismiss();
    }
}
