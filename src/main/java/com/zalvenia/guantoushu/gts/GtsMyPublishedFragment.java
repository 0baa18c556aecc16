package com.zalvenia.guantoushu.gts;

import app.ui.PageClickListener;
import app.ui.PageRefreshListener;

import app.gts.MultiTypeAdapter;
import app.gts.GridSpacingDecoration;
import app.gts.PublishedItemClickHandler;
import app.gts.PublishedRefreshCoroutine;
import app.gts.RecyclerScrollListener;
import app.gts.TabSelectionHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zalvenia.guantoushu.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** GtsMyPublishedFragment — tabs + grid cards. */
public final class GtsMyPublishedFragment extends Fragment {
    /**
     * Paging state: page is 1-based with 24 items per request. type starts as "characters", which
     * matches tab 0; the view selects the tab of the current type.
     */
    public int page = 1; public final int pageSize = 24; public boolean loading = false; public boolean hasMore = true;
    public String type = "characters";
    public StaggeredGridLayoutManager layoutManager;
    public MultiTypeAdapter adapter;

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        ImageView backBtn = v.findViewById(R.id.gts_detail_back);
        if (backBtn != null) backBtn.setOnClickListener(new PageClickListener(7, this));
        TabLayout tabs = v.findViewById(R.id.gts_filter_tabs);
        SwipeRefreshLayout refresh = v.findViewById(R.id.gts_detail_swipe_refresh);
        TextView emptyView = v.findViewById(R.id.gts_detail_empty);

        List tabDefs = CollectionsKt.listOf(new Pair[]{
            new Pair("characters","角色卡"), new Pair("themes","主题"), new Pair("presets","预设"),
            new Pair("worlds","世界书"), new Pair("extensions","插件")});
        // Tabs are added only when none exist, so rebuilding the view does not duplicate them.
        if (tabs.getTabCount()==0) for(Object o:tabDefs){Pair def=(Pair)o; TabLayout.Tab tab = tabs.newTab(); tab.setText((String)def.getSecond()); tabs.addTab(tab);}
        // The tab of the current type is selected: type outlives the view, e.g. on coming back.
        int selected = 0; for (int i = 0; i < tabDefs.size(); i++) if (((Pair) tabDefs.get(i)).getFirst().equals(type)) selected = i;
        { TabLayout.Tab selectedTab = tabs.getTabAt(selected); if (selectedTab != null) selectedTab.select(); }
        tabs.addOnTabSelectedListener(new TabSelectionHandler(this, tabDefs, v, 2));

        RecyclerView rv = v.findViewById(R.id.gts_detail_recycler);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager); rv.setHasFixedSize(true); rv.setItemAnimator(null);
        int spacePx = (int)(8 * getResources().getDisplayMetrics().density + 0.5f);
        rv.addItemDecoration(new GridSpacingDecoration(spacePx));
        adapter = new MultiTypeAdapter(new ArrayList<Object>(), new PublishedItemClickHandler(this, 1), 0);
        rv.setAdapter(adapter);
        // This second handler is distinct from the one given to the constructor. It is assigned
        // only after the adapter is built.
        adapter.state = new PublishedItemClickHandler(this, 0);


        refresh.setOnRefreshListener(new PageRefreshListener(6, this));
        rv.addOnScrollListener(new RecyclerScrollListener(4, this));
        // The empty view is set right after loadPublished, which sets loading first. It is visible
        // only when the adapter has no items and no load is running.
        refresh.setRefreshing(true); page=1;hasMore=true;loadPublished(true);
        { MultiTypeAdapter listAdapter = adapter; emptyView.setVisibility((listAdapter != null ? listAdapter.items.size() : 0) != 0 || loading ? View.GONE : View.VISIBLE); }
    }

    public final void loadPublished(boolean reset){
        // A call made during a running load is dropped. The root view may be null, so the
        // empty-view lookup is guarded.
        if(loading)return; loading=true;
        View rootView = getView();
        TextView emptyView=rootView!=null?rootView.findViewById(R.id.gts_detail_empty):null;
        if(emptyView!=null)emptyView.setVisibility(View.GONE);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PublishedRefreshCoroutine(this, reset, null));
    }

    public GtsMyPublishedFragment() {
        super(R.layout.fragment_gts_my_published);
    }
}
