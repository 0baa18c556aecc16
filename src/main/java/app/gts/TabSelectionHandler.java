/*
 * Handles tab changes for three fragments, chosen by kind: an author page, the feed, and the
 * user's published items. A tab's position indexes tabs, a list of Pairs whose first element is a
 * type or category string. Selecting a tab stores that string on the fragment and reloads it, and
 * reselecting a tab scrolls a RecyclerView to the top. view is the RecyclerView itself for kind 0,
 * but for the other kinds it is a parent that is searched for R.id.recyclerView. The second
 * constructor always builds kind 1, for the feed.
 */
package app.gts;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvenia.guantoushu.R;
import com.google.android.material.tabs.TabLayout;
import com.zalvenia.guantoushu.gts.GtsAuthorFragment;
import com.zalvenia.guantoushu.gts.GtsFeedFragment;
import com.zalvenia.guantoushu.gts.GtsMyPublishedFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionHandler implements TabLayout.OnTabSelectedListener {
    // 0: author page, 1: feed, otherwise: my published items
    public final int kind;
    public final Fragment fragment;
    /**
     * Each element must be a kotlin Pair whose first value is a String, or the casts in
     * onTabSelected fail.
     */
    public final List tabs;
    public final View view;

    public TabSelectionHandler(Fragment host, List tabs, View view, int kind) {
        this.kind = kind;
        this.fragment = host;
        this.tabs = tabs;
        this.view = view;
    }

    /**
     * Unselecting a tab does nothing beyond the null check for every kind.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(tab, "tab");
                return;
            default:
                Intrinsics.checkNotNullParameter(tab, "tab");
                return;
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    int position = tab.getPosition();
                    String name;
                    // A negative position and any index past the end of the list both fall back to
                    // "".
                    if (position >= 0) {
                        List list = this.tabs;
                        if (position < list.size()) {
                            name = (String) ((Pair) list.get(position)).getFirst();
                        } else {
                            name = "";
                        }
                    } else {
                        name = "";
                    }
                    GtsAuthorFragment author = (GtsAuthorFragment) this.fragment;
                    // The author page refreshes on every selection, even when the type has not
                    // changed.
                    author.type = name;
                    author.refresh();
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    int position = tab.getPosition();
                    if (position >= 0) {
                        List list = this.tabs;
                        if (position < list.size()) {
                            String name = (String) ((Pair) list.get(position)).getFirst();
                            GtsFeedFragment feed = (GtsFeedFragment) this.fragment;
                            // Reload only when the category actually changes
                            if (!Intrinsics.areEqual(name, feed.category)) {
                                feed.category = name;
                                // A category change also clears any category filter before the
                                // refresh.
                                feed.categoryFilter = null;
                                feed.refresh();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    int position = tab.getPosition();
                    String type;
                    if (position >= 0) {
                        List list = this.tabs;
                        if (position < list.size()) {
                            type = (String) ((Pair) list.get(position)).getFirst();
                        } else {
                            // The published list falls back to "characters" instead of "".
                            type = "characters";
                        }
                    } else {
                        type = "characters";
                    }
                    GtsMyPublishedFragment published = (GtsMyPublishedFragment) this.fragment;
                    published.type = type;
                    // Paging resets to page 1 with hasMore true before the first-page load.
                    published.page = 1;
                    published.hasMore = true;
                    published.loadPublished(true);
                    return;
                }
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                // view is cast straight to RecyclerView here, and a failed cast is swallowed.
                try {
                    ((RecyclerView) view).scrollToPosition(0);
                } catch (Exception e) {
                }
                return;
            case 1:
                {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    // The lookup can return null, which is checked before scrolling.
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(tab, "tab");
                // A missing or wrongly typed view throws, and the exception is swallowed.
                try {
                    ((RecyclerView) view.findViewById(R.id.recyclerView)).scrollToPosition(0);
                } catch (Exception e) {
                }
                return;
        }
    }

    /**
     * Fixes kind at 1, so the object behaves as the feed handler.
     */
    public TabSelectionHandler(List tabs, GtsFeedFragment fragment, View view) {
        this.kind = 1;
        this.tabs = tabs;
        this.fragment = fragment;
        this.view = view;
    }
}
