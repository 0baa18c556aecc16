package app.gts;

import android.view.View;

import com.zalvenia.guantoushu.gts.GtsFeedFragment;

/**
 * Click listener of the feed screen; kind picks the control. Kind 5 is the feed header's discover
 * action (tv_discover_action): it shows the feed's "发现新内容" snackbar.
 */
public final class FeedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FeedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5:
                GtsFeedFragment.showDiscoverSnackbar((GtsFeedFragment) this.target);
                return;
            default:
                return;
        }
    }
}
