/*
 * Shows a two-column grid of items of one type, narrowed by sort and category chips and switched
 * by type tabs. onViewCreated reads type, sort and category from the arguments, builds the grid
 * and adapter, wires the tabs, chips, buttons, pull-to-refresh and scroll listeners, and then
 * starts a first refresh. The public paging fields page, hasMore and loading are shared with those
 * listener and loader objects, each of which receives this fragment. refreshList resets paging and
 * starts both loads, and loadItems starts no new load while one is marked running.
 */
package com.zalvenia.guantoushu.gts;

import app.gts.ActionHandler;
import app.gts.ChipSelectionListener;
import app.gts.ClickHandler;
import app.gts.FilterLoadContinuation;
import app.gts.FilterTabListener;
import app.gts.GridSpacingDecoration;
import app.gts.GtsActionListener;
import app.gts.GtsCategory;
import app.gts.MultiTypeAdapter;
import app.gts.RecyclerScrollListener;
import app.gts.TagLoadContinuation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.zalvenia.guantoushu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * GtsFilterFragment — tabs + filter chips + grid cards.
 */
public final class GtsFilterFragment extends Fragment {
    /**
     * Paging and filter state: page is 1-based and each request is sized by pageSize. type,
     * category and sort hold the current filter, and sort starts as "hot", the key of the first
     * sort chip.
     */
    public int page = 1;
    public final int pageSize = 24;
    public boolean loading = false;
    public boolean hasMore = true;
    public String type = "characters";
    public String category = null;
    public String sort   = "hot";
    public List<GtsCategory> items;

        /**
         * Public so the listener and loader objects given this fragment can reach them; both are
         * replaced on every onViewCreated.
         */
        public StaggeredGridLayoutManager layoutManager;
        public MultiTypeAdapter adapter;
    

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments override type and sort and fall back to the current field values, so a bundle
        // without "sort" keeps "hot".
        type     = args != null ? args.getString("type",     type) : type;
        sort     = args != null ? args.getString("sort",     sort) : sort;
        // Unlike type and sort, category falls back to null, so a recreated view without a
        // "category" argument clears any earlier category.
        category = args != null ? args.getString("category", null) : null;

        TabLayout    tabs        = v.findViewById(R.id.gts_filter_tabs);
        ChipGroup    sortChips   = v.findViewById(R.id.gts_filter_sort_chips);
        ChipGroup    catChips    = v.findViewById(R.id.gts_filter_category_chips);
        com.google.android.material.button.MaterialButton btnApply = v.findViewById(R.id.gts_filter_apply_button);
        com.google.android.material.button.MaterialButton btnReset = v.findViewById(R.id.gts_filter_reset_button);
        TextView      countV      = v.findViewById(R.id.gts_filter_result_count);
        RecyclerView  rv          = v.findViewById(R.id.gts_detail_recycler);
        // setHasFixedSize tells RecyclerView that content changes never change its own size, and a
        // null item animator makes updates apply without animation.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        rv.setItemAnimator(null);
        // Converts 8dp to whole pixels, rounded to the nearest value: at density 2.625 it is
        // (int)(21 + 0.5) = 21, and at density 1.33 it is (int)(10.64 + 0.5) = 11.
        int spacePx = (int)(8 * getResources().getDisplayMetrics().density + 0.5f);
        rv.addItemDecoration(new GridSpacingDecoration(spacePx));
        adapter = new MultiTypeAdapter(new ArrayList<>(), new ActionHandler(1, this), 0);
        rv.setAdapter(adapter);

                SwipeRefreshLayout refresh = v.findViewById(R.id.gts_detail_swipe_refresh);
                // Pull-to-refresh and both chip groups use ChipSelectionListener, each with a
                // different int (0 here, and 1 and 2 below).
                refresh.setOnRefreshListener(new ChipSelectionListener(this, 0));

        rv.addOnScrollListener(new RecyclerScrollListener(2, this));

        // setup tabs
        List cats = CollectionsKt.listOf(new Pair[]{
            new Pair("characters","角色卡"), new Pair("themes","主题"), new Pair("presets","预设"),
            new Pair("worlds","世界书"), new Pair("extensions","插件")});
        // Tabs are added only when the layout has none, so tabs already present are not doubled.
        // Each tab shows the second value of its pair, and the first value is the type key.
        if (tabs.getTabCount()==0) for(Object o:cats){Pair cat=(Pair)o; TabLayout.Tab tab = tabs.newTab(); tab.setText((String)cat.getSecond()); tabs.addTab(tab);}
        // Finds the tab whose key equals type. For example, "worlds" gives 3, and an unknown key
        // such as "foo" leaves index 0.
        int selIdx=0; for(int i=0;i<cats.size();i++) if(((Pair)cats.get(i)).getFirst().equals(type)){selIdx=i;break;}
        { TabLayout.Tab selectedTab = tabs.getTabAt(selIdx); if (selectedTab != null) selectedTab.select(); }
        // Registered after the initial select, so selecting the starting tab does not fire this
        // listener.
        tabs.addOnTabSelectedListener(new FilterTabListener(cats, this, catChips, rv));

        // sort chips
        List sortOptions = CollectionsKt.listOf(new Pair[]{
            new Pair("hot","热门推荐"), new Pair("latest","最新上传"), new Pair("likes","点赞最多"),
            new Pair("downloads","导入最多"), new Pair("rating","评分最高"), new Pair("comments","评论最多")});
        // The chips are built and checked before the change listener is set, so their initial
        // checked state never reaches ChipSelectionListener.
        populateSortChips(sortChips, sortOptions);
        sortChips.setOnCheckedStateChangeListener(new ChipSelectionListener(this, 1));

        // category chips listener
        catChips.setOnCheckedStateChangeListener(new ChipSelectionListener(this, 2));

        // apply button
        btnApply.setOnClickListener(new GtsActionListener(this, sortChips, sortOptions, catChips));

        // reset
        btnReset.setOnClickListener(new ClickHandler(rv, 3, this));

        // Shows the spinner at once; refreshList then resets paging and launches both loads.
        refresh.setRefreshing(true);
        refreshList();
    }

    /**
     * Replaces all chips with one chip per pair, tagged with the sort key and checked only when
     * that key equals sort. Objects.equals also copes with a null sort.
     */
    public final void populateSortChips(ChipGroup g,List opts){
        g.removeAllViews();
        for(Object item:opts){Pair o=(Pair)item; String key=(String)o.getFirst(); Chip c=createChip((String)o.getSecond()); c.setTag(key); c.setChecked(Objects.equals(key, sort)); g.addView(c);}
    }

    /**
     * Rebuilds the category chips with a leading "全部" chip, tagged "" and checked when no category
     * is set. Each category with a non-blank name gets a chip tagged with that name, checked when
     * the name equals category. For example, names "A", " ", "B" with category "B" give 全部, A and
     * B, with only B checked.
     */
    public final void populateCategoryChips(ChipGroup g,List<GtsCategory>cats){
        g.removeAllViews();
        Chip all=createChip("全部"); all.setTag(""); all.setChecked(category==null||StringsKt.isBlank(category)); g.addView(all);
        for(GtsCategory c:cats)if(!StringsKt.isBlank(c.name)){Chip chip=createChip(c.name); chip.setTag(c.name); chip.setChecked(category!=null&&category.equals(c.name));g.addView(chip);}
    }

    /**
     * Builds a checkable, clickable, focusable chip with the given text. requireContext throws if
     * the fragment is not attached, and setEnsureMinTouchTargetSize keeps the touch area at the
     * Material minimum even for short labels.
     */
    public final Chip createChip(String t){Chip c=new Chip(requireContext(),null);c.setText(t);c.setCheckable(true);c.setClickable(true);c.setFocusable(true);c.setEnsureMinTouchTargetSize(true);return c;}

    /**
     * Resets to page 1 with hasMore set, launches TagLoadContinuation in the view's lifecycle
     * scope, and then calls loadItems(true). Both coroutines are cancelled when the view is
     * destroyed.
     */
    public final void refreshList(){page=1;hasMore=true; BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TagLoadContinuation(this, null)); loadItems(true); }

    /**
     * Sets loading before FilterLoadContinuation is launched, so while the flag stays true every
     * further call returns at once and repeated triggers start no second request.
     * getViewLifecycleOwner throws when no view exists.
     */
    public final void loadItems(boolean reset){
        if(loading)return; loading=true;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterLoadContinuation(this, reset, null));
    }

    public GtsFilterFragment() {
        super(R.layout.fragment_gts_filter);
    }
}
