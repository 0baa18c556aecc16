/*
 * Supplies a single header row for a home feed. The row holds a banner pager with dot tabs, three
 * horizontal lists for hot, latest and liked items, category and filter buttons, three more links
 * and a sort chip group. The four item adapters are created once in the constructor and reattached
 * on every bind. sort and category are plain fields that are read at each bind. The tab selection
 * listener and the chip group listener are added only on a holder's first bind, guarded by
 * holder.loaded, so they never stack.
 */
package app.gts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvenia.guantoushu.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HomeSectionAdapter extends RecyclerView.Adapter {
    /**
     * Label for the category button. A null or blank value shows the default text.
     */
    public String category;
    public final FeedItemAdapter bannerAdapter;
    public final FeedItemAdapter hotAdapter;
    public final FeedItemAdapter latestAdapter;
    public final FeedItemAdapter likesAdapter;
    public final Function0 onCategoryClick;
    public final Function0 onFilterClick;
    public final Function1 onMoreClick;
    public final Function1 onSortSelected;
    public String sort;
    /**
     * Banner pager from the last bind, which stays null until the first bind.
     */
    public ViewPager2 pager;

    public HomeSectionAdapter(
            FeedSelectionLambda bannerSelectionListener,
            FeedSelectionLambda chipSelectionListener,
            FeedArgsLambda categoryListener,
            FeedArgsLambda filterListener,
            GtsCallbackLambda moreClickListener) {
        // The banner adapter gets 0 as its last argument and the three lists get 2. All four share
        // bannerSelectionListener, so a tap on an item in any of them reaches the same callback.
        this.bannerAdapter = new FeedItemAdapter(new ArrayList(), bannerSelectionListener, 0);
        this.hotAdapter = new FeedItemAdapter(new ArrayList(), bannerSelectionListener, 2);
        this.latestAdapter = new FeedItemAdapter(new ArrayList(), bannerSelectionListener, 2);
        this.likesAdapter = new FeedItemAdapter(new ArrayList(), bannerSelectionListener, 2);
        // Starts on hot, which is also the chip that is checked for any unknown key during
        // binding.
        this.sort = "hot";
        this.onSortSelected = chipSelectionListener;
        this.onCategoryClick = categoryListener;
        this.onFilterClick = filterListener;
        this.onMoreClick = moreClickListener;
    }

    @Override
    public final int getItemCount() {
        // The whole section is a single item, so onBindViewHolder never needs its position.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder boundHolder, int position) {
        FeedViewHolder holder = (FeedViewHolder) boundHolder;
        String currentSort = this.sort;
        String categoryLabel = this.category;
        FeedItemAdapter bannerAdapter = this.bannerAdapter;
        Intrinsics.checkNotNullParameter(bannerAdapter, "bannerAdapter");
        FeedItemAdapter hotAdapter = this.hotAdapter;
        Intrinsics.checkNotNullParameter(hotAdapter, "hotAdapter");
        FeedItemAdapter latestAdapter = this.latestAdapter;
        Intrinsics.checkNotNullParameter(latestAdapter, "latestAdapter");
        FeedItemAdapter likesAdapter = this.likesAdapter;
        Intrinsics.checkNotNullParameter(likesAdapter, "likesAdapter");
        Intrinsics.checkNotNullParameter(currentSort, "currentSort");
        Function1 sortListener = this.onSortSelected;
        Intrinsics.checkNotNullParameter(sortListener, "onSortSelected");
        Function0 categoryListener = this.onCategoryClick;
        Intrinsics.checkNotNullParameter(categoryListener, "onCategoryClick");
        Function0 filterListener = this.onFilterClick;
        Intrinsics.checkNotNullParameter(filterListener, "onFilterClick");
        Function1 moreListener = this.onMoreClick;
        Intrinsics.checkNotNullParameter(moreListener, "onMoreClick");
        ViewPager2 viewPager = holder.pager;
        viewPager.setAdapter(bannerAdapter);
        // Keeps one page on each side of the current banner built.
        viewPager.setOffscreenPageLimit(1);
        try {
            // A mediator left from an earlier bind is detached first, so only one mediator drives
            // the tab layout.
            TabLayoutMediator previousMediator = holder.adapter;
            if (previousMediator != null) {
                previousMediator.detach();
            }
        } catch (Exception ignored) {
        }
        DotTabStrategy tabStrategy = new DotTabStrategy(3);
        TabLayout tabLayout = holder.tabLayout;
        // On attach, the mediator creates one tab per banner page and styles each one through
        // DotTabStrategy(3).
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, tabStrategy);
        holder.adapter = mediator;
        mediator.attach();
        try {
            // Marks only the tab of the pager's current page as selected, so a rebind restores the
            // highlight on the banner being shown.
            int tabCount = tabLayout.getTabCount();
            for (int index = 0; index < tabCount; index++) {
                TabLayout.Tab tab = tabLayout.getTabAt(index);
                View view = null;
                if (tab != null) {
                    view = tab.view;
                }
                if (view != null) {
                    view.setSelected(index == viewPager.getCurrentItem());
                }
            }
            // Added on the holder's first bind only (loaded is set below), so rebinds add none.
            if (!holder.loaded) {
                tabLayout.addOnTabSelectedListener(new TabViewSelectionListener(1));
            }
        } catch (Exception ignored) {
        }
        View itemView = holder.itemView;
        // A new horizontal layout manager is set on every bind, so each list scrolls sideways
        // inside the vertical feed.
        holder.hotList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        holder.latestList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        holder.likesList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        holder.hotList.setAdapter(hotAdapter);
        holder.latestList.setAdapter(latestAdapter);
        holder.likesList.setAdapter(likesAdapter);
        // With nested scrolling off, these horizontal lists don't feed their scrolling into an
        // outer scrolling parent.
        holder.hotList.setNestedScrollingEnabled(false);
        holder.latestList.setNestedScrollingEnabled(false);
        holder.likesList.setNestedScrollingEnabled(false);
        // When the category is null or isBlank returns true for it, the label shows the fixed default
        // text.
        if (categoryLabel != null) {
            if (StringsKt.isBlank(categoryLabel)) {
                categoryLabel = null;
            }
            if (categoryLabel == null) {
                categoryLabel = "\u5206\u7c7b";
            }
        } else {
            categoryLabel = "\u5206\u7c7b";
        }
        holder.categoryButton.setText(categoryLabel);
        // New click listeners replace the previous ones on every bind, so a tap never fires twice.
        // The three more links share onMoreClick and differ only in the int passed, 0, 1 or 2.
        holder.categoryButton.setOnClickListener(new ActionClickListener(categoryListener, 0));
        holder.filterButton.setOnClickListener(new ActionClickListener(filterListener, 1));
        holder.moreHot.setOnClickListener(new SortClickListener(moreListener, 0));
        holder.moreLatest.setOnClickListener(new SortClickListener(moreListener, 1));
        holder.moreLikes.setOnClickListener(new SortClickListener(moreListener, 2));
        // Unknown sort keys fall back to the "hot" chip
        int iHashCode = currentSort.hashCode();
        int checkedId;
        // The hashCode comparison narrows the string and equals then confirms it, so only an exact
        // latest or likes picks its chip. For example, Latest or an empty string ends on sortHot.
        if (iHashCode == -1109880953) {
            if (currentSort.equals("latest")) {
                checkedId = holder.sortLatest.getId();
            } else {
                checkedId = holder.sortHot.getId();
            }
        } else if (iHashCode != 103501) {
            if (iHashCode == 102974396 && currentSort.equals("likes")) {
                checkedId = holder.sortLikes.getId();
            } else {
                checkedId = holder.sortHot.getId();
            }
        } else {
            checkedId = holder.sortHot.getId();
        }
        // On the first bind this check happens before the listener is set, so it is not reported.
        // On later binds it goes through the listener registered earlier.
        holder.chipGroup.check(checkedId);
        if (!holder.loaded) {
            // loaded is set only here, after the tab listener check above, so both first-bind-only
            // registrations happen on the same bind.
            holder.loaded = true;
            holder.chipGroup.setOnCheckedStateChangeListener(new CallbackAdapter(holder, 0, sortListener));
        }
        this.pager = viewPager;
        try {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Only staggered-grid params get a full span. They are reassigned so the view applies the
            // change.
            if (layoutParams instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) {
                ((androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                itemView.setLayoutParams(layoutParams);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with attachToRoot false lets the RecyclerView attach the view itself and still
        // applies the parent's layout params.
        View view = inflater.inflate(R.layout.item_gts_home_header, parent, false);
        Intrinsics.checkNotNull(view);
        return new FeedViewHolder(view);
    }
}
