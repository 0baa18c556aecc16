// Stands for com.google.android.material.snackbar.BaseTransientBottomBar.Anchor (material 1.6,
// package-private), the listener that setAnchorView(anchorView) puts on the anchor view. GtsFeedFragment
// holds the inlined setAnchorView: making this listener hands on to snackbar.setAnchorView(anchorView),
// whose own anchor listener keeps the bar above the view. detach() = unanchor() takes this one off the
// view again, as the library does once the bar is gone.
package snackbar;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    private final View anchorView;

    public SnackbarLayoutListener(Snackbar snackbar, View anchorView) {
        this.anchorView = anchorView;
        snackbar.snackbar.setAnchorView(anchorView);
        snackbar.snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<com.google.android.material.snackbar.Snackbar>() {
            @Override
            public void onDismissed(com.google.android.material.snackbar.Snackbar bar, int event) {
                detach();
            }
        });
    }

    @Override
    public void onGlobalLayout() {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    /** unanchor() */
    public void detach() {
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        anchorView.removeOnAttachStateChangeListener(this);
    }
}
