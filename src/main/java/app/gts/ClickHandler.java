/*
 * Serves ten different click actions through one View.OnClickListener, chosen by kind 0 to 8 plus
 * a default branch. Both target and item are stored as Object and cast in each branch, so each
 * kind must be built with the matching pair of types. Most branches hand the bound item to a
 * callback held by a FeedItemAdapter or MultiTypeAdapter. The others navigate up or finish the
 * activity, scroll a list to the top and refresh it, reset a following fragment's paging, or
 * launch a file picker whose MIME types depend on the selected content type.
 */
package app.gts;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsActivity;
import com.zalvenia.guantoushu.gts.GtsFilterFragment;
import com.zalvenia.guantoushu.gts.GtsFollowingFragment;
import com.zalvenia.guantoushu.gts.GtsPublishFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any value above 8 falls into the default branch, which treats
     * item as a GtsUserListItem.
     */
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
        // Both fields are read once into locals, and each branch then casts them to its own types.
        Object item = this.item;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    NavController navController = (NavController) target;
                    Intrinsics.checkNotNullParameter(navController, "$navController");
                    Activity activity = (GtsActivity) item;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Close the activity when there is nothing to navigate back to
                    try {
                        if (!navController.navigateUp()) {
                            activity.finish();
                        }
                    } catch (Exception e) {
                        activity.finish();
                    }
                    return;
                }
            case 1:
                {
                    // Kinds 1 and 7 behave the same: the item goes to the FeedItemAdapter's
                    // listener.
                    FeedItemAdapter adapter = (FeedItemAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    GtsItem marketItem = (GtsItem) item;
                    Intrinsics.checkNotNullParameter(marketItem, "$item");
                    adapter.listener.invoke(marketItem);
                    return;
                }
            case 2:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    GtsItem marketItem = (GtsItem) item;
                    Intrinsics.checkNotNullParameter(marketItem, "$item");
                    adapter.clickHandler.invoke(marketItem);
                    return;
                }
            case 3:
                {
                    RecyclerView recyclerView = (RecyclerView) target;
                    GtsFilterFragment fragment = (GtsFilterFragment) item;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A failure while scrolling is swallowed so that refreshList still runs.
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
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ((SwipeRefreshLayout) target).setRefreshing(true);
                    fragment.page = 1;
                    fragment.hasMore = true;
                    fragment.loadFollowing(true);
                    return;
                }
            case 5:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    GtsMessage message = (GtsMessage) item;
                    Intrinsics.checkNotNullParameter(message, "$msg");
                    adapter.clickHandler.invoke(message);
                    return;
                }
            case 6:
                {
                    GtsPublishFragment fragment = (GtsPublishFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    View publishView = (View) item;
                    Intrinsics.checkNotNullParameter(publishView, "$view");
                    // A null result means no type is selected, and then no picker is launched.
                    String type = GtsPublishFragment.requireSelectedType(fragment, publishView);
                    if (type != null) {
                        ActivityResultLauncher picker = fragment.pickFileLauncher;
                        // An unset pickFileLauncher throws here instead of launching.
                        if (picker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pickFileLauncher");
                            throw null;
                        }
                        // MIME types accepted for each content type
                        String[] mimeTypes;
                        // Example: "characters" allows only images, "extensions" allows zip or
                        // binary files, and an unlisted type falls to the default.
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
                            // Any type not named above accepts every MIME type.
                            default:
                                mimeTypes = new String[]{"*/*"};
                                break;
                        }
                        picker.launch(mimeTypes);
                    }
                    return;
                }
            case 7:
                {
                    FeedItemAdapter adapter = (FeedItemAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    GtsItem marketItem = (GtsItem) item;
                    Intrinsics.checkNotNullParameter(marketItem, "$item");
                    adapter.listener.invoke(marketItem);
                    return;
                }
            case 8:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // The clicked row's key becomes the adapter's state before the click callback
                    // sees the item.
                    FilterItem filterItem = (FilterItem) item;
                    Intrinsics.checkNotNullParameter(filterItem, "$item");
                    // The key is stored and rows rebound before the click handler runs, so the
                    // handler runs after the adapter holds the new key.
                    adapter.state = filterItem.key;
                    adapter.notifyDataSetChanged();
                    adapter.clickHandler.invoke(filterItem);
                    return;
                }
            default:
                {
                    // Reached by every kind above 8, and by any kind not listed above.
                    MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    GtsUserListItem user = (GtsUserListItem) item;
                    Intrinsics.checkNotNullParameter(user, "$item");
                    adapter.clickHandler.invoke(user);
                    return;
                }
        }
    }
}
