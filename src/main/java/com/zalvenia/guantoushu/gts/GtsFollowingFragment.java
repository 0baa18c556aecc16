/*
 * Shows a two-column grid filled page by page, with pull-to-refresh, an optional refresh icon and
 * an action button. onViewCreated builds the grid and wires the listeners. It then shows the
 * spinner, resets paging, calls loadFollowing(true), and launches FollowingVisibilityUpdate with
 * the empty text and the button. loadFollowing checks the shared loading flag, hides both of those
 * views, and passes them to FollowingLoadContinuation.
 */
package com.zalvenia.guantoushu.gts;

import app.ui.PageClickListener;
import app.ui.PageRefreshListener;

import app.gts.ActionHandler;
import app.gts.ClickHandler;
import app.gts.FollowingLoadContinuation;
import app.gts.FollowingVisibilityUpdate;
import app.gts.GridSpacingDecoration;
import app.gts.MultiTypeAdapter;
import app.gts.RecyclerScrollListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
import com.zalvenia.guantoushu.R;

import java.util.ArrayList;

/**
 * GtsFollowingFragment — grid card layout.
 */
public final class GtsFollowingFragment extends Fragment {
    /**
     * Paging state shared with the listener and loader objects: page is 1-based, with pageSize
     * items per request.
     */
    public int page = 1;
    public final int pageSize = 24;
    public boolean loading = false;
    public boolean hasMore = true;

        public StaggeredGridLayoutManager layoutManager;
        public MultiTypeAdapter adapter;
    

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
                RecyclerView rv = v.findViewById(R.id.gts_detail_recycler);
layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        rv.setItemAnimator(null);
        // 8dp rounded to whole pixels; for example, density 3 gives (int)(24 + 0.5) = 24.
        int spacePx = (int)(8 * getResources().getDisplayMetrics().density + 0.5f);
        rv.addItemDecoration(new GridSpacingDecoration(spacePx));
        adapter = new MultiTypeAdapter(new ArrayList<>(), new ActionHandler(2, this), 0);
        rv.setAdapter(adapter);

        SwipeRefreshLayout refresh = v.findViewById(R.id.gts_detail_swipe_refresh);
        TextView   emptyView  = v.findViewById(R.id.gts_detail_empty);
        com.google.android.material.button.MaterialButton actionBtn = v.findViewById(R.id.gts_following_action_button);
        actionBtn.setOnClickListener(new PageClickListener(6, this));

        refresh.setOnRefreshListener(new PageRefreshListener(5, this));

        ImageView refreshIcon = v.findViewById(R.id.gts_following_refresh_btn);
        // The icon may be absent from the layout, so its listener is set only when the view is
        // found.
        if (refreshIcon != null) refreshIcon.setOnClickListener(new ClickHandler(refresh, 4, this));

        rv.addOnScrollListener(new RecyclerScrollListener(3, this));

        refresh.setRefreshing(true);
        // Paging is reset inline, so this first load always asks for page 1 with hasMore true.
        page=1;hasMore=true;loadFollowing(true);

        // Launched after the first load starts, in the same view lifecycle scope, so it is
        // cancelled along with the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowingVisibilityUpdate(this, emptyView, actionBtn, null));
    }

    /**
     * Returns at once while loading is true. Otherwise it marks the flag and starts exactly one
     * FollowingLoadContinuation.
     */
    public final void loadFollowing(boolean reset){
        if(loading)return; loading=true;
        // getView can be null, so both lookups fall back to null and the continuation may receive
        // null views.
        View rootView = getView();
        TextView emptyView=rootView!=null?rootView.findViewById(R.id.gts_detail_empty):null;
        View btn=rootView!=null?rootView.findViewById(R.id.gts_following_action_button):null;
        // Both views are hidden before each load, so an old empty message or button does not show
        // while a request runs.
        if(emptyView!=null)emptyView.setVisibility(View.GONE);if(btn!=null)btn.setVisibility(View.GONE);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowingLoadContinuation(this, reset, emptyView, btn, null));
    }

    public GtsFollowingFragment() {
        super(R.layout.fragment_gts_following);
    }
}
