/*
 * Triggers loading of the next page as the user scrolls, for six fragments chosen by kind 0 to 5.
 * Each fragment has a StaggeredGridLayoutManager and a MultiTypeAdapter. On a downward scroll,
 * when the fragment reports hasMore and is not loading, the listener takes the largest
 * last-visible position across all spans. It asks the fragment for another page once six or fewer
 * items lie past that position. Kind 1 also hides or shows the feed headers depending on how far
 * one scroll step moved. The listener only reads fragment fields and calls load methods; the
 * loading check is what stops it from requesting a page while one is flagged as in progress.
 */
package app.gts;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalvenia.guantoushu.gts.GtsAuthorFragment;
import com.zalvenia.guantoushu.gts.GtsFeedFragment;
import com.zalvenia.guantoushu.gts.GtsFilterFragment;
import com.zalvenia.guantoushu.gts.GtsFollowingFragment;
import com.zalvenia.guantoushu.gts.GtsMyPublishedFragment;
import com.zalvenia.guantoushu.gts.GtsSearchFragment;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 0 author, 1 feed, 2 filter, 3 following, 4 my published, 5 search. Any other value matches
     * no case and does nothing.
     */
    public final int kind;
    public final Object target;

    public RecyclerScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // A positive dy means the content moved toward the end of the list. A dy of zero
                // or below never loads.
                if (dy > 0) {
                    GtsAuthorFragment fragment = (GtsAuthorFragment) this.target;
                    if (fragment.hasMore && !fragment.loading) {
                        StaggeredGridLayoutManager manager = fragment.layoutManager;
                        if (manager != null) {
                            // The array is sized by the span count. A null maximum counts as
                            // position 0.
                            int[] positions = new int[manager.getSpanCount()];
                            manager.findLastVisibleItemPositions(positions);
                            // maxOrNull returns null only when the array is empty, meaning a span
                            // count of zero.
                            Integer lastPosition = ArraysKt.maxOrNull(positions);
                            int visibleIndex = lastPosition != null ? lastPosition.intValue() : 0;
                            MultiTypeAdapter adapter = fragment.adapter;
                            // The span maximum is the furthest visible position. Example: 40 items
                            // with last visible 34 leaves 6, which loads; last visible 33 leaves
                            // 7, which does not. A null adapter counts as zero items.
                            if ((adapter != null ? adapter.items.size() : 0) - visibleIndex <= 6) {
                                fragment.loadPage(false);
                            }
                        }
                    }
                }
                return;
            case 1:
                {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    boolean headersHidden = false;
                    GtsFeedFragment fragment = (GtsFeedFragment) this.target;
                    if (dy > 0 && fragment.hasMore && !fragment.loading) {
                        StaggeredGridLayoutManager manager = fragment.layoutManager;
                        // Unlike the other kinds, a missing layout manager returns here before the
                        // header logic runs.
                        if (manager == null) {
                            return;
                        }
                        int[] positions = new int[manager.getSpanCount()];
                        manager.findLastVisibleItemPositions(positions);
                        Integer lastPosition = ArraysKt.maxOrNull(positions);
                        int visibleIndex = lastPosition != null ? lastPosition.intValue() : 0;
                        MultiTypeAdapter adapter = fragment.feedAdapter;
                        if ((adapter != null ? adapter.items.size() : 0) - visibleIndex <= 6) {
                            fragment.refreshFeed(false);
                        }
                    }
                    // Hide the headers on a clear downward scroll, show them on a clear upward one
                    if (dy > 12) {
                        headersHidden = true;
                    } else if (dy >= -12) {
                        return;
                    }
                    // headersHidden is still false when dy < -12, so this call shows the headers.
                    GtsFeedFragment.setHeadersHidden(fragment, headersHidden);
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (dy > 0) {
                    GtsFilterFragment fragment = (GtsFilterFragment) this.target;
                    if (fragment.hasMore && !fragment.loading) {
                        StaggeredGridLayoutManager manager = fragment.layoutManager;
                        if (manager != null) {
                            int[] positions = new int[manager.getSpanCount()];
                            manager.findLastVisibleItemPositions(positions);
                            Integer lastPosition = ArraysKt.maxOrNull(positions);
                            int visibleIndex = lastPosition != null ? lastPosition.intValue() : 0;
                            MultiTypeAdapter adapter = fragment.adapter;
                            if ((adapter != null ? adapter.items.size() : 0) - visibleIndex <= 6) {
                                // Same threshold test as kind 0; only the load method differs per
                                // fragment.
                                fragment.loadItems(false);
                            }
                        }
                    }
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (dy > 0) {
                    GtsFollowingFragment fragment = (GtsFollowingFragment) this.target;
                    if (fragment.hasMore && !fragment.loading) {
                        StaggeredGridLayoutManager manager = fragment.layoutManager;
                        if (manager != null) {
                            int[] positions = new int[manager.getSpanCount()];
                            manager.findLastVisibleItemPositions(positions);
                            Integer lastPosition = ArraysKt.maxOrNull(positions);
                            int visibleIndex = lastPosition != null ? lastPosition.intValue() : 0;
                            MultiTypeAdapter adapter = fragment.adapter;
                            if ((adapter != null ? adapter.items.size() : 0) - visibleIndex <= 6) {
                                // Paging for the following list, using the same six-item
                                // threshold.
                                fragment.loadFollowing(false);
                            }
                        }
                    }
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (dy > 0) {
                    GtsMyPublishedFragment fragment = (GtsMyPublishedFragment) this.target;
                    if (fragment.hasMore && !fragment.loading) {
                        StaggeredGridLayoutManager manager = fragment.layoutManager;
                        if (manager != null) {
                            int[] positions = new int[manager.getSpanCount()];
                            manager.findLastVisibleItemPositions(positions);
                            Integer lastPosition = ArraysKt.maxOrNull(positions);
                            int visibleIndex = lastPosition != null ? lastPosition.intValue() : 0;
                            MultiTypeAdapter adapter = fragment.adapter;
                            if ((adapter != null ? adapter.items.size() : 0) - visibleIndex <= 6) {
                                // Paging for the user's published items, using the same threshold.
                                fragment.loadPublished(false);
                            }
                        }
                    }
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (dy > 0) {
                    GtsSearchFragment fragment = (GtsSearchFragment) this.target;
                    if (fragment.hasMore && !fragment.loading) {
                        StaggeredGridLayoutManager layoutManager = fragment.layoutManager;
                        if (layoutManager != null) {
                            int[] positions = new int[layoutManager.getSpanCount()];
                            layoutManager.findLastVisibleItemPositions(positions);
                            Integer lastPosition = ArraysKt.maxOrNull(positions);
                            int visibleIndex = lastPosition != null ? lastPosition.intValue() : 0;
                            MultiTypeAdapter adapter = fragment.adapter;
                            if ((adapter != null ? adapter.items.size() : 0) - visibleIndex <= 6) {
                                // The search fragment loads through a static helper instead of an
                                // instance method.
                                GtsSearchFragment.startLoading(fragment, false);
                            }
                        }
                    }
                }
                return;
        }
    }
}
