/*
 * Lists the users linked to one user, either the accounts it follows or its followers, in a
 * vertical list with pull-to-refresh and scroll paging. The userId and listType arguments are read
 * first; without both, the screen closes itself at once. After the views are wired, a refresh
 * spinner is shown and the first page is requested. loadPage launches each page load as a
 * coroutine in the view lifecycle scope, guarded by the shared loading flag.
 */
package com.zalvenia.guantoushu.gts;

import app.gts.NavigateUpClickListener;
import app.gts.GtsRefreshListener;

import app.gts.MultiTypeAdapter;
import app.gts.UserPageLoader;
import app.gts.UserItemAction;
import app.gts.UserListScrollListener;
import app.gts.ActionHandler;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.R;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GtsUserListFragment extends Fragment {

    public MultiTypeAdapter adapter;
    public boolean loading;
    /**
     * Set true by the constructor so the first page may load; this class never clears it.
     */
    public boolean hasMore;
    public int page = 1;
    public final int pageSize = 20;
    public String userId = "";
    public String listType = "";

    public GtsUserListFragment() {
        super(R.layout.fragment_gts_user_list);
        this.hasMore = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseBundle arguments = getArguments();
        String listTypeArg = null;
        String userIdArg = arguments != null ? arguments.getString("userId") : null;
        // A missing bundle and a missing key both leave an empty string, which the blank check
        // below treats as absent.
        this.userId = userIdArg == null ? "" : userIdArg;
        BaseBundle listArgs = getArguments();
        if (listArgs != null) {
            listTypeArg = listArgs.getString("listType");
        }
        this.listType = listTypeArg != null ? listTypeArg : "";
        // Blank means empty or whitespace only. In that case the screen pops itself off the back
        // stack and returns before any view is bound, so adapter stays unset.
        if (StringsKt.isBlank(this.userId) || StringsKt.isBlank(this.listType)) {
            NavHostFragment.findNavController(this).popBackStack();
            return;
        }
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        ImageButton btnBack = (ImageButton) view.findViewById(R.id.btnBack);
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.recyclerView);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tvEmpty);
        // Only the exact value following picks the first title; any other listType, unknown ones
        // included, shows the second.
        tvTitle.setText(Intrinsics.areEqual(this.listType, "following") ? "关注列表" : "粉丝列表");
        View.OnClickListener backClickListener = new NavigateUpClickListener(8, this);
        btnBack.setOnClickListener(backClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        rvList.setLayoutManager(layoutManager);
        rvList.setHasFixedSize(true);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(new ArrayList(), new ActionHandler(6, this), new UserItemAction(this));
        this.adapter = multiTypeAdapter;
        rvList.setAdapter(multiTypeAdapter);
        SwipeRefreshLayout.OnRefreshListener refreshListener = new GtsRefreshListener(9, this);
        swipeRefresh.setOnRefreshListener(refreshListener);
        rvList.addOnScrollListener(new UserListScrollListener(this, layoutManager));
        // The spinner is shown by hand because setRefreshing does not fire the refresh listener,
        // so the first load has to be started directly below.
        swipeRefresh.setRefreshing(true);
        loadPage(true);
    }

    public final void loadPage(boolean refresh) {
        // Drops the call while a load is in flight; the flag is raised before launching and is not
        // lowered here.
        if (this.loading) {
            return;
        }
        this.loading = true;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserPageLoader(this, refresh, null));
    }
}
