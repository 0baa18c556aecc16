/*
 * Shows one of two fixed short notices in a Snackbar when clicked, anchored at the view passed in
 * at construction rather than the view that was clicked.
 */
package app.gts;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class InfoClickListener implements View.OnClickListener {
    // Selects which message is shown.
    public final int actionId;
    public final View anchorView;

    public InfoClickListener(View view, int actionId) {
        this.actionId = actionId;
        this.anchorView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                {
                    View anchor = this.anchorView;
                    // -1 is Snackbar.LENGTH_SHORT; actionId 0 picks this message and any other
                    // value picks the one below.
                    Snackbar.make(anchor, "类型不可更改", -1).show();
                    return;
                }
            default:
                {
                    View anchor = this.anchorView;
                    Snackbar.make(anchor, "游戏中心功能开发中", -1).show();
                    return;
                }
        }
    }
}
