/*
 * Shows a two-column staggered feed for one category and sort. A section adapter sits ahead of the
 * feed adapter in a single ConcatAdapter. View setup builds five category tabs, selects the tab
 * for the current category, wires the header icons and pull-to-refresh, and starts the first load
 * through refresh. refresh resets paging and launches LoadFeedListsJob next to refreshFeed(true).
 * The loading flag keeps refreshFeed from starting a second RefreshFeedJob while it is set.
 * onDestroyView cancels loadJob and drops the adapters.
 */
package com.zalvenia.guantoushu.gts;

import app.gts.FeedClickListener;
import app.gts.GtsRefreshListener;

import app.gts.FeedArgsLambda;
import app.gts.FeedSelectionLambda;
import app.gts.GridSpacingDecoration;
import app.gts.GtsCallbackLambda;
import app.gts.HomeSectionAdapter;
import app.gts.InfoClickListener;
import app.gts.LoadCoverImageJob;
import app.gts.LoadFeedListsJob;
import app.gts.MultiTypeAdapter;
import app.gts.RecyclerScrollListener;
import app.gts.RefreshFeedJob;
import app.gts.TabSelectionHandler;
import app.gts.TabSwitchClickListener;
import app.gts.ConcatListAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.zalvenia.guantoushu.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class GtsFeedFragment extends Fragment {
    public final int pageSize = 24;
    /**
     * While this is true, refreshFeed launches nothing. It is set just before a RefreshFeedJob
     * starts.
     */
    public boolean loading;
    public boolean hasMore;
    /**
     * Starts at 1. refresh sets it back to 1 together with hasMore = true.
     */
    public int page;
    public String category;
    public String categoryFilter;
    public String sort;
    public StaggeredGridLayoutManager layoutManager;
    public MultiTypeAdapter feedAdapter;
    public HomeSectionAdapter gridAdapter;
    public Job loadJob;

    public GtsFeedFragment() {
        super(R.layout.fragment_gts_feed);
        this.page = 1;
        this.hasMore = true;
        this.category = "characters";
        this.sort = "hot";
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView ivCoverView = (ImageView) view.findViewById(R.id.iv_cover);
        if (ivCoverView != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCoverImageJob(ivCoverView, null));
        }

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.recyclerView);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.layoutManager = manager;
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
        rv.setItemAnimator(null);
        // This adds 2 dp of spacing converted to pixels and rounded. For example, density 2.75
        // gives 2 * 2.75 + 0.5 = 6.0, which is 6 px, and density 3 gives 6.5, which truncates to 6
        // px.
        rv.addItemDecoration(new GridSpacingDecoration((int) (2.0F * getResources().getDisplayMetrics().density + 0.5F)));
        this.feedAdapter = new MultiTypeAdapter(new ArrayList(), new FeedSelectionLambda(this, 0), 0);
        this.gridAdapter = new HomeSectionAdapter(
                new FeedSelectionLambda(this, 1),
                new FeedSelectionLambda(this, 2),
                new FeedArgsLambda(this, 0),
                new FeedArgsLambda(this, 1),
                new GtsCallbackLambda(this, 1, rv)
        );
        // The grid adapter comes first, so its sections appear above the feed items in the one
        // list.
        rv.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(this.gridAdapter, this.feedAdapter));
        TextView discoverAction = (TextView) view.findViewById(R.id.tv_discover_action);
        if (discoverAction != null) {
            discoverAction.setOnClickListener(new FeedClickListener(5, this));
        }

        ImageView coverImage = (ImageView) view.findViewById(R.id.iv_cover);
        if (coverImage != null) {
            coverImage.setOnClickListener(new TabSwitchClickListener(this, view, 0));
        }

        ImageView moreImage = (ImageView) view.findViewById(R.id.iv_more);
        if (moreImage != null) {
            moreImage.setOnClickListener(new InfoClickListener(view, 1));
        }

        ImageView settingsImage = (ImageView) view.findViewById(R.id.iv_settings);
        if (settingsImage != null) {
            settingsImage.setOnClickListener(new TabSwitchClickListener(this, view, 1));
        }

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        if (tabLayout != null) {
            List categories = ArraysKt.asList(new Pair[]{
                    new Pair("characters", "\u89d2\u8272\u5361"),
                    new Pair("themes", "\u4e3b\u9898"),
                    new Pair("presets", "\u9884\u8bbe"),
                    new Pair("worlds", "\u4e16\u754c\u4e66"),
                    new Pair("extensions", "\u63d2\u4ef6")
            });
            // Tabs are built only when the layout has none yet, so existing tabs are never
            // duplicated.
            if (tabLayout.getTabCount() == 0) {
                Iterator tabIterator = categories.iterator();

                while (tabIterator.hasNext()) {
                    Pair cat = (Pair) tabIterator.next();
                    String label = (String) cat.getSecond();
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(label);
                    // Only the first tab added is selected on insertion; later tabs are added
                    // unselected.
                    boolean first = tabLayout.getTabCount() == 0;
                    tabLayout.addTab(tab, first);
                }

                // Finds the position of this.category among the category keys. If no key matches,
                // the index becomes -1, which falls back to tab 0. With the default "characters",
                // the index is 0.
                Iterator searchIterator = categories.iterator();
                int index = 0;
                while (true) {
                    if (!searchIterator.hasNext()) {
                        index = -1;
                        break;
                    }

                    Pair cat = (Pair) searchIterator.next();
                    if (Intrinsics.areEqual(cat.getFirst(), this.category)) {
                        break;
                    }

                    index++;
                }

                TabLayout.Tab selected = tabLayout.getTabAt(index >= 0 ? index : 0);
                if (selected != null) {
                    selected.select();
                }
            }

            // The listener is attached after the initial selection, so building and selecting the
            // tabs does not trigger it.
            tabLayout.addOnTabSelectedListener(new TabSelectionHandler(categories, this, view));
        }

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        swipe.setOnRefreshListener(new GtsRefreshListener(4, this));
        // The refresh indicator is switched on before the first load so that it shows during that
        // load.
        swipe.setRefreshing(true);
        this.refresh();
        rv.addOnScrollListener(new RecyclerScrollListener(1, this));
    }

    /**
     * This does nothing when the view is gone or has no recyclerView.
     */
    public static final void showDiscoverSnackbar(GtsFeedFragment fragment) {
        View root = fragment.getView();
        RecyclerView rv = root != null ? (RecyclerView) root.findViewById(R.id.recyclerView) : null;
        if (rv != null) {
            Snackbar snackbar = Snackbar.make(rv, "\u53d1\u73b0\u65b0\u5185\u5bb9", Snackbar.LENGTH_SHORT);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                View anchorView = activity.findViewById(R.id.bottom_nav);
                if (anchorView != null) {
                    // Re-anchor the snackbar above the bottom navigation
                    snackbar.setAnchorView(anchorView);
                }
            }

            snackbar.show();
        }
    }

    /**
     * Slides the header, tabs and swipe container up by the combined height of the header and
     * tabs, or back to 0. It does nothing unless all three views are found.
     */
    public static final void setHeadersHidden(GtsFeedFragment fragment, boolean hidden) {
        View root = fragment.getView();
        View header = root != null ? root.findViewById(R.id.feed_header) : null;
        if (header != null) {
            root = fragment.getView();
            View tabs = root != null ? root.findViewById(R.id.tab_layout) : null;
            if (tabs != null) {
                root = fragment.getView();
                View swipe = root != null ? root.findViewById(R.id.swipe_refresh) : null;
                if (swipe != null) {
                    // Slide header, tabs and list together by the header and tab height
                    int headerH = header.getHeight();
                    int tabsH = tabs.getHeight();
                    int total = headerH + tabsH;
                    // For example, a 120 px header with 48 px tabs gives a target of -168 when
                    // hidden and 0 when shown.
                    float target = hidden ? -(float) total : 0.0F;
                    // The header's current translation is compared first, so repeated calls with
                    // the same state do not restart the 180 ms animations.
                    if (header.getTranslationY() != target) {
                        header.animate().translationY(target).setDuration(180L).start();
                        tabs.animate().translationY(target).setDuration(180L).start();
                        swipe.animate().translationY(target).setDuration(180L).start();
                    }

                }
            }
        }
    }

    /**
     * reset is passed unchanged to RefreshFeedJob. A call made while loading is true is dropped
     * rather than queued.
     */
    public final void refreshFeed(boolean reset) {
        if (!this.loading) {
            this.loading = true;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshFeedJob(this, reset, null));
        }
    }

    /**
     * Paging is reset before either job is launched. The list load and the feed load are started
     * independently of each other.
     */
    public final void refresh() {
        this.page = 1;
        this.hasMore = true;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFeedListsJob(this, null));
        this.refreshFeed(true);
    }

    @Override
    public final void onDestroyView() {
        // Cancellation errors are swallowed so that teardown always reaches the lines below,
        // including super.onDestroyView().
        try {
            Job job = this.loadJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
        } catch (Exception ignored) {
            // cancellation failures are ignored
        }

        // The job and adapter references are cleared so the fragment holds nothing tied to the
        // destroyed view. onViewCreated builds new adapters.
        this.loadJob = null;
        this.gridAdapter = null;
        this.feedAdapter = null;
        super.onDestroyView();
    }
}
