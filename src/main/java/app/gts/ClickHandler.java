package app.gts;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsActivity;
import com.zalvenia.guantoushu.gts.GtsFilterFragment;
import com.zalvenia.guantoushu.gts.GtsFollowingFragment;
import com.zalvenia.guantoushu.gts.GtsPublishFragment;

/**
 * One listener for many buttons. kind picks the branch and decides what target and item must be,
 * since both are cast without checks.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public ClickHandler(Object target, int kind, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Object item = this.item;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    int i = GtsActivity.DEFAULT_INDEX;
                    j0.z_2 navController = (j0.z_2) target;
                    c2.f_2.e("$navController", navController);
                    Activity activity = (GtsActivity) item;
                    c2.f_2.e("this$0", activity);
                    // Close the activity when there is nothing to navigate back to
                    try {
                        if (!navController.n()) {
                            activity.finish();
                        }
                    } catch (Exception e) {
                        activity.finish();
                    }
                    return;
                }
            case 1:
                {
                    ContentAdapter adapter = (ContentAdapter) target;
                    c2.f_2.e("this$0", adapter);
                    GtsItem marketItem = (GtsItem) item;
                    c2.f_2.e("$item", marketItem);
                    adapter.listener.g(marketItem);
                    return;
                }
            case 2:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                    c2.f_2.e("this$0", adapter);
                    GtsItem marketItem = (GtsItem) item;
                    c2.f_2.e("$item", marketItem);
                    adapter.clickHandler.g(marketItem);
                    return;
                }
            case 3:
                {
                    RecyclerView recyclerView = (RecyclerView) target;
                    GtsFilterFragment fragment = (GtsFilterFragment) item;
                    c2.f_2.e("this$0", fragment);
                    // A failure in the first call is ignored so refreshList still runs.
                    try {
                        recyclerView.scrollToPosition(0);
                    } catch (Exception e) {
                    }
                    fragment.refreshList();
                    return;
                }
            case 4:
                {
                    GtsFollowingFragment fragment = (GtsFollowingFragment) item;
                    c2.f_2.e("this$0", fragment);
                    ((SwipeRefreshLayout) target).setRefreshing(true);
                    fragment.page = 1;
                    fragment.hasMore = true;
                    fragment.loadFollowing(true);
                    return;
                }
            case 5:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                    c2.f_2.e("this$0", adapter);
                    GtsMessage message = (GtsMessage) item;
                    c2.f_2.e("$msg", message);
                    adapter.clickHandler.g(message);
                    return;
                }
            case 6:
                {
                    GtsPublishFragment fragment = (GtsPublishFragment) target;
                    c2.f_2.e("this$0", fragment);
                    View publishView = (View) item;
                    c2.f_2.e("$view", publishView);
                    String type = GtsPublishFragment.requireSelectedType(fragment, publishView);
                    // When requireSelectedType returns null, the picker is not launched.
                    if (type != null) {
                        d0.o picker = fragment.pickFileLauncher;
                        // An unset launcher ends in a thrown NullPointerException rather than a
                        // silently skipped picker.
                        if (picker == null) {
                            c2.f_2.i("pickFileLauncher");
                            throw null;
                        }
                        // MIME types accepted for each content type
                        String[] mimeTypes;
                        switch (type) {
                            case "extensions":
                                mimeTypes = new String[]{"application/zip", "application/octet-stream"};
                                break;
                            case "themes":
                                mimeTypes = new String[]{"application/json", "text/plain", "application/octet-stream"};
                                break;
                            case "worlds":
                                mimeTypes = new String[]{"application/json", "text/plain", "application/octet-stream"};
                                break;
                            case "presets":
                                mimeTypes = new String[]{"application/json", "text/plain", "application/octet-stream"};
                                break;
                            case "characters":
                                mimeTypes = new String[]{"image/*"};
                                break;
                            default:
                                mimeTypes = new String[]{"*/*"};
                                break;
                        }
                        picker.a(mimeTypes);
                    }
                    return;
                }
            case 7:
                {
                    ContentAdapter adapter = (ContentAdapter) target;
                    c2.f_2.e("this$0", adapter);
                    GtsItem marketItem = (GtsItem) item;
                    c2.f_2.e("$item", marketItem);
                    adapter.listener.g(marketItem);
                    return;
                }
            case 8:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                    c2.f_2.e("this$0", adapter);
                    FilterItem filterItem = (FilterItem) item;
                    c2.f_2.e("$item", filterItem);
                    // The key is stored and f() called before the click handler runs, so the
                    // handler runs after the adapter holds the new key.
                    adapter.state = filterItem.key;
                    adapter.f();
                    adapter.clickHandler.g(filterItem);
                    return;
                }
            default:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                    c2.f_2.e("this$0", adapter);
                    GtsUserListItem user = (GtsUserListItem) item;
                    c2.f_2.e("$item", user);
                    adapter.clickHandler.g(user);
                    return;
                }
        }
    }
}
