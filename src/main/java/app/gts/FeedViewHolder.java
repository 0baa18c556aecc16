/*
 * Holds the views of one feed header row and looks each one up by id once, in the constructor.
 * These are a banner pager with its tab indicator, a sort ChipGroup with three sort chips,
 * category and filter buttons, and three RecyclerViews, each paired with a "more" TextView.
 * CallbackAdapter kind 0 compares checked chip ids against sortHot, sortLatest and sortLikes.
 * Every lookup is null-checked, so a layout without any of these ids throws when the holder is
 * created.
 */
package app.gts;

import com.zalvenia.guantoushu.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class FeedViewHolder extends RecyclerView.ViewHolder {
    public final MaterialButton filterButton;
    public final MaterialButton categoryButton;
    /**
     * The sort chips are kept as plain View because only their ids are compared.
     */
    public final View sortLikes;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;
    /**
     * Holds a TabLayoutMediator despite its name. It is one of only two mutable fields, starts
     * null and is not assigned in this class.
     */
    public TabLayoutMediator adapter;
    /**
     * Starts false and is not changed in this class.
     */
    public boolean loaded;
    public final ChipGroup chipGroup;
    public final View sortHot;
    public final View sortLatest;
    public final TextView moreHot;
    public final TextView moreLatest;
    public final TextView moreLikes;
    public final RecyclerView hotList;
    public final RecyclerView latestList;
    public final RecyclerView likesList;
    public FeedViewHolder(View view) {
        super(view);
        // Each findViewById result goes through Intrinsics before use, so a missing id throws here
        // rather than causing a null field later.
        View pagerView = view.findViewById(R.id.bannerPager);
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(...)");
        // The cast throws ClassCastException if the view at this id is not a ViewPager2. The same
        // holds for each typed cast below.
        pager = (ViewPager2) pagerView;
        View tabLayoutView = view.findViewById(R.id.bannerIndicator);
        Intrinsics.checkNotNullExpressionValue(tabLayoutView, "findViewById(...)");
        tabLayout = (TabLayout) tabLayoutView;
        View chipGroupView = view.findViewById(R.id.sortChips);
        Intrinsics.checkNotNullExpressionValue(chipGroupView, "findViewById(...)");
        chipGroup = (ChipGroup) chipGroupView;
        // The three sort chips are stored without a cast, so any View type at these ids is
        // accepted.
        View sortHotView = view.findViewById(R.id.chipHot);
        Intrinsics.checkNotNullExpressionValue(sortHotView, "findViewById(...)");
        sortHot = sortHotView;
        View sortLatestView = view.findViewById(R.id.chipLatest);
        Intrinsics.checkNotNullExpressionValue(sortLatestView, "findViewById(...)");
        sortLatest = sortLatestView;
        View sortLikesView = view.findViewById(R.id.chipLikes);
        Intrinsics.checkNotNullExpressionValue(sortLikesView, "findViewById(...)");
        sortLikes = sortLikesView;
        View categoryView = view.findViewById(R.id.btnCategory);
        Intrinsics.checkNotNullExpressionValue(categoryView, "findViewById(...)");
        categoryButton = (MaterialButton) categoryView;
        View filterView = view.findViewById(R.id.btnFilter);
        Intrinsics.checkNotNullExpressionValue(filterView, "findViewById(...)");
        filterButton = (MaterialButton) filterView;
        // The three lists are looked up in the same order as their "more" labels below: hot,
        // latest, likes.
        View hotListView = view.findViewById(R.id.rvHot);
        Intrinsics.checkNotNullExpressionValue(hotListView, "findViewById(...)");
        hotList = (RecyclerView) hotListView;
        View latestListView = view.findViewById(R.id.rvLatest);
        Intrinsics.checkNotNullExpressionValue(latestListView, "findViewById(...)");
        latestList = (RecyclerView) latestListView;
        View likesListView = view.findViewById(R.id.rvLikes);
        Intrinsics.checkNotNullExpressionValue(likesListView, "findViewById(...)");
        likesList = (RecyclerView) likesListView;
        View moreHotView = view.findViewById(R.id.moreHot);
        Intrinsics.checkNotNullExpressionValue(moreHotView, "findViewById(...)");
        moreHot = (TextView) moreHotView;
        View moreLatestView = view.findViewById(R.id.moreLatest);
        Intrinsics.checkNotNullExpressionValue(moreLatestView, "findViewById(...)");
        moreLatest = (TextView) moreLatestView;
        View moreLikesView = view.findViewById(R.id.moreLikes);
        Intrinsics.checkNotNullExpressionValue(moreLikesView, "findViewById(...)");
        moreLikes = (TextView) moreLikesView;
    }
}
