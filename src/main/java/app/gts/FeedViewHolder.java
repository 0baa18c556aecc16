package app.gts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * The layout must contain every id looked up below with the matching view type. A missing id or a
 * different view class fails in the constructor, not later during binding.
 */
public final class FeedViewHolder extends o0.h0_2 {
    public final MaterialButton nextButton;
    public final MaterialButton previousButton;
    public final View sortLikes;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;
    /**
     * adapter and loaded are the only mutable fields. They start as null and false and are set
     * after construction.
     */
    public F1.m_2 adapter;
    public boolean loaded;
    public final ChipGroup chipGroup;
    public final View sortHot;
    public final View sortLatest;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final RecyclerView feedList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public FeedViewHolder(View view) {
        super(view);
        View pagerView = view.findViewById(2131230814);
        c2.f_2.d("findViewById(...)", pagerView);
        pager = (ViewPager2) pagerView;
        View tabLayoutView = view.findViewById(2131230813);
        c2.f_2.d("findViewById(...)", tabLayoutView);
        tabLayout = (TabLayout) tabLayoutView;
        View chipGroupView = view.findViewById(2131231273);
        c2.f_2.d("findViewById(...)", chipGroupView);
        chipGroup = (ChipGroup) chipGroupView;
        // The three sort views stay plain Views because only their ids are compared.
        // CallbackAdapter maps them to "hot", "latest" and "likes".
        View sortHotView = view.findViewById(2131230894);
        c2.f_2.d("findViewById(...)", sortHotView);
        sortHot = sortHotView;
        View sortLatestView = view.findViewById(2131230895);
        c2.f_2.d("findViewById(...)", sortLatestView);
        sortLatest = sortLatestView;
        View sortLikesView = view.findViewById(2131230896);
        c2.f_2.d("findViewById(...)", sortLikesView);
        sortLikes = sortLikesView;
        View previousView = view.findViewById(2131230831);
        c2.f_2.d("findViewById(...)", previousView);
        previousButton = (MaterialButton) previousView;
        View nextView = view.findViewById(2131230835);
        c2.f_2.d("findViewById(...)", nextView);
        nextButton = (MaterialButton) nextView;
        // The three lists are separate RecyclerViews, each needing its own id in the layout.
        View feedListView = view.findViewById(2131231228);
        c2.f_2.d("findViewById(...)", feedListView);
        feedList = (RecyclerView) feedListView;
        View secondListView = view.findViewById(2131231229);
        c2.f_2.d("findViewById(...)", secondListView);
        secondList = (RecyclerView) secondListView;
        View thirdListView = view.findViewById(2131231230);
        c2.f_2.d("findViewById(...)", thirdListView);
        thirdList = (RecyclerView) thirdListView;
        View titleView = view.findViewById(2131231120);
        c2.f_2.d("findViewById(...)", titleView);
        titleText = (TextView) titleView;
        View subtitleView = view.findViewById(2131231121);
        c2.f_2.d("findViewById(...)", subtitleView);
        subtitleText = (TextView) subtitleView;
        View countView = view.findViewById(2131231122);
        c2.f_2.d("findViewById(...)", countView);
        countText = (TextView) countView;
    }
}
