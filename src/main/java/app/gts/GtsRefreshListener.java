package app.gts;

import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsAuthorFragment;
import com.zalvenia.guantoushu.gts.GtsFeedFragment;
import com.zalvenia.guantoushu.gts.GtsSearchFragment;
import com.zalvenia.guantoushu.gts.GtsUserListFragment;
import com.zalvenia.guantoushu.gts.GtsWebFragment;

/**
 * Pull-to-refresh and activity-result callbacks of the Gts screens; kind picks the screen and
 * target is that screen.
 * 3: GtsAuthorFragment pull-to-refresh, reloads the works from page 1.
 * 4: GtsFeedFragment pull-to-refresh, reloads the header lists and the feed from page 1.
 * 8: GtsSearchFragment pull-to-refresh, reloads the search at once from page 1.
 * 9: GtsUserListFragment pull-to-refresh. 10: GtsWebFragment file-chooser result.
 */
public final class GtsRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final int kind;
    public final Object target;

    public GtsRefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 3:
                ((GtsAuthorFragment) this.target).refresh();
                return;
            case 4:
                ((GtsFeedFragment) this.target).refresh();
                return;
            case 8:
                ((GtsSearchFragment) this.target).runSearch(true);
                return;
            case 9: {
                GtsUserListFragment fragment = (GtsUserListFragment) this.target;
                fragment.page = 1;
                fragment.hasMore = true;
                fragment.loadPage(true);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 10: {
                // The page's file chooser gets the picked files, then the pending callback is cleared.
                GtsWebFragment fragment = (GtsWebFragment) this.target;
                ActivityResult picked = (ActivityResult) result;
                if (fragment.filePathCallback != null) {
                    fragment.filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(picked.getResultCode(), picked.getData()));
                }
                fragment.filePathCallback = null;
                return;
            }
            default:
                return;
        }
    }
}
