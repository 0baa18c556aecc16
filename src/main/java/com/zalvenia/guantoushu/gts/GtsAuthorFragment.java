/*
 * Shows an author's profile header above a two-column grid whose content is loaded in pages, with
 * type tabs above the grid. onViewCreated reads the userId argument and, when it is blank, stops
 * before building any list or launching work. Otherwise it sets up the grid, adapter,
 * pull-to-refresh, tabs, follow button and scroll listener, each given this fragment. It then
 * launches AuthorInfoBinder to fill the header views. Paging state lives in the public fields, and
 * loadPage uses the loading flag so a second call does nothing while one load is in flight.
 */
package com.zalvenia.guantoushu.gts;

import app.login.SendCodeClickListener;

import app.gts.ActionHandler;
import app.gts.AuthorInfoBinder;
import app.gts.AuthorRefreshTask;
import app.gts.GridSpacingDecoration;
import app.gts.MultiTypeAdapter;
import app.gts.RecyclerScrollListener;
import app.gts.TabSelectionHandler;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.zalvenia.guantoushu.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gts.GtsRefreshListener;

public final class GtsAuthorFragment extends Fragment {
    public MultiTypeAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * loadPage sets this before it launches a load, and while it is true, loadPage returns at
     * once.
     */
    public boolean loading;
    public boolean hasMore;
    public int page = 1;
    public final int pageSize = 24;
    public boolean firstLoad = true;
    /**
     * Stays empty until onViewCreated copies the userId argument; a blank value leaves the whole
     * view unwired.
     */
    public String userId = "";
    /**
     * The empty default matches the key of the first entry in the type list.
     */
    public String type = "";
    // Follow state of the author and the flag of a follow request in flight.
    public boolean following, busy;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseBundle args = getArguments();
        String userId = args != null ? args.getString("userId") : null;
        if (userId == null) {
            userId = "";
        }
        this.userId = userId;
        // With no user id nothing is set up, so adapter and layoutManager stay null.
        if (StringsKt.isBlank(userId)) {
            return;
        }
        MaterialButton followBtn = (MaterialButton) view.findViewById(R.id.btnFollow);
        TabLayout typeTabs = (TabLayout) view.findViewById(R.id.tabType);
        RecyclerView grid = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        grid.setLayoutManager(this.layoutManager);
        grid.setHasFixedSize(true);
        grid.setItemAnimator(null);
        // Spacing is 8dp converted to pixels and rounded. At density 2.75, 8 × 2.75 + 0.5 = 22.5,
        // which truncates to 22 px.
        GridSpacingDecoration spacing = new GridSpacingDecoration((int) (8 * getResources().getDisplayMetrics().density + 0.5f));
        grid.addItemDecoration(spacing);
        ArrayList items = new ArrayList();
        this.adapter = new MultiTypeAdapter(items, new ActionHandler(0, this), 0);
        grid.setAdapter(this.adapter);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        refresh.setOnRefreshListener(new GtsRefreshListener(3, this));
        // Each pair holds a key and a tab label. The list order is the tab order, and the empty
        // key comes first.
        final List types = CollectionsKt.listOf(new Pair[]{new Pair("", "全部"), new Pair("characters", "角色卡"), new Pair("themes", "主题"), new Pair("presets", "预设"), new Pair("worlds", "世界书"), new Pair("extensions", "插件")});
        // Tabs are added only when the bar is empty, so any tabs already present are not
        // duplicated.
        if (typeTabs.getTabCount() == 0) {
            Iterator it = types.iterator();
            while (it.hasNext()) {
                String label = (String) ((Pair) it.next()).getSecond();
                TabLayout.Tab tab = typeTabs.newTab();
                tab.setText(label);
                typeTabs.addTab(tab);
            }
        }
        // The first tab is selected before the selection handler is added, so this initial
        // selection does not reach the handler.
        TabLayout.Tab firstTab = typeTabs.getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
        }
        typeTabs.addOnTabSelectedListener(new TabSelectionHandler(this, types, grid, 0));
        followBtn.setOnClickListener(new SendCodeClickListener(this, followBtn, view));
        grid.addOnScrollListener(new RecyclerScrollListener(0, this));
        // The spinner is turned on before the header job starts. The job runs on the view
        // lifecycle scope, so it is cancelled when the view is destroyed.
        refresh.setRefreshing(true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthorInfoBinder(this, (TextView) view.findViewById(R.id.tvName), (TextView) view.findViewById(R.id.tvBio), (TextView) view.findViewById(R.id.tvMetrics), followBtn, (ImageView) view.findViewById(R.id.ivAvatar), null));
    }

    /**
     * Returns at once while a load is in flight. The flag is set before the launch and is not
     * cleared in this method.
     */
    public final void loadPage(boolean append) {
        if (this.loading) {
            return;
        }
        this.loading = true;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthorRefreshTask(this, append, null));
    }

    /**
     * Resets paging to the first page before loading. If a load is already running, page and
     * firstLoad are still reset, but loadPage starts nothing.
     */
    public final void refresh() {
        this.page = 1;
        this.firstLoad = true;
        loadPage(true);
    }

    /** The author's id is the handle the profile and follow requests use. */
    public String getUsername() {
        return this.userId;
    }

    public GtsAuthorFragment() {
        super(R.layout.fragment_gts_author);
    }
}
