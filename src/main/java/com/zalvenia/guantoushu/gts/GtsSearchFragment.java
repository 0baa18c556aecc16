/*
 * Shows search results in a two-column staggered grid with pull-to-refresh, a search box and
 * scroll-driven paging. onViewCreated builds the grid, adapter and listeners and passes this
 * fragment to each listener, so the public fields are state that the listeners and the loading
 * coroutines share. Loads run in the view lifecycle scope and end with the view. startLoading and
 * runSearch are the two places that launch them.
 */
package com.zalvenia.guantoushu.gts;

import app.gts.SearchQueryListener;

import app.gts.GtsRefreshListener;

import app.gts.GridSpacingDecoration;
import app.gts.MultiTypeAdapter;
import app.gts.RecyclerScrollListener;
import app.gts.ActionHandler;
import app.gts.SearchLoadContinuation;
import app.gts.SearchRefreshContinuation;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.R;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class GtsSearchFragment extends Fragment {

    /**
     * Set true by the constructor so the first load is allowed; nothing in this class clears it.
     */
    public boolean hasMore;

    public boolean loading;

    public MultiTypeAdapter adapter;

    public StaggeredGridLayoutManager layoutManager;

    /**
     * Only runSearch writes this handle, so a later runSearch does not cancel a load started
     * through startLoading.
     */
    public Job loadJob;
    public String query = "";
    public int page = 1;
    public final int pageSize = 24;

    public GtsSearchFragment() {
        super(R.layout.fragment_gts_search);
        this.hasMore = true;
    }

    public static final void startLoading(GtsSearchFragment fragment, boolean reset) {
        // The flag is raised before the coroutine starts and this method never lowers it, so
        // further calls are ignored until other code clears loading.
        if (!fragment.loading) {
            fragment.loading = true;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchLoadContinuation(null, fragment, reset));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView rvGrid = (RecyclerView) view.findViewById(R.id.recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.layoutManager = layoutManager;
        rvGrid.setLayoutManager(layoutManager);
        rvGrid.setHasFixedSize(true);
        rvGrid.setItemAnimator(null);
        // Converts 8 dp to pixels, rounded to nearest. At density 2.75 that is 22.0 + 0.5, cast to
        // 22; at 1.3 it is 10.4 + 0.5, cast to 10.
        float spacingPx = 8 * getResources().getDisplayMetrics().density;
        rvGrid.addItemDecoration(new GridSpacingDecoration((int) (spacingPx + 0.5f)));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(new ArrayList(), new ActionHandler(5, this), 0);
        this.adapter = multiTypeAdapter;
        rvGrid.setAdapter(multiTypeAdapter);
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.sw);
        SwipeRefreshLayout.OnRefreshListener searchRefreshListener = new GtsRefreshListener(8, this);
        swipeRefresh.setOnRefreshListener(searchRefreshListener);
        SearchView searchView = (SearchView) view.findViewById(R.id.searchView);
        // Expands the search field at once instead of showing only the icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchQueryListener(11, this));
        rvGrid.addOnScrollListener(new RecyclerScrollListener(5, this));
    }

    // Cancels any running search before starting a new one
    public final void runSearch(boolean reset) {
        Job job = loadJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchRefreshContinuation(null, this, reset));
    }
}
