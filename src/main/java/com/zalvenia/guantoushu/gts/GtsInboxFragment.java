/*
 * Shows inbox entries in a vertical list with pull-to-refresh and a button that is given the
 * adapter. All state lives in locals of onViewCreated: the same adapter, empty text and refresh
 * layout go to the button listener, the refresh listener and loadInbox. loadInbox shows the
 * spinner, hides the empty text and launches ListRefreshContinuation in the view's lifecycle
 * scope.
 */
package com.zalvenia.guantoushu.gts;

import app.gts.ActionHandler;
import app.gts.GtsActionListener;
import app.gts.InboxRefreshListener;
import app.gts.ListRefreshContinuation;
import app.gts.MultiTypeAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.zalvenia.guantoushu.R;

import java.util.ArrayList;

public final class GtsInboxFragment extends Fragment {
    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        RecyclerView rv = v.findViewById(R.id.gts_detail_recycler);
        TextView emptyView = v.findViewById(R.id.gts_detail_empty);
        MaterialButton markReadBtn = v.findViewById(R.id.gts_detail_action_button);
        SwipeRefreshLayout refresh = v.findViewById(R.id.gts_detail_swipe_refresh);
        ArrayList<Object> items = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter(items, new ActionHandler(3, this));
        // A plain vertical list with no item animator, so list changes apply without animation.
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv.setItemAnimator(null);
        rv.setAdapter(adapter);
        markReadBtn.setOnClickListener(new GtsActionListener(adapter, emptyView, refresh, this));
        refresh.setOnRefreshListener(new InboxRefreshListener(refresh, emptyView, this, adapter));
        // The first load runs as soon as the view exists, before any pull.
        loadInbox(adapter, emptyView, refresh, this);
    }

    /**
     * Static and given every object it touches, so it reads no fragment fields. The spinner and
     * empty text are reset before launch, and the coroutine is cancelled when the view is
     * destroyed.
     */
    public static final void loadInbox(MultiTypeAdapter adapter, TextView emptyView, SwipeRefreshLayout refresh, GtsInboxFragment fragment) {
        refresh.setRefreshing(true); emptyView.setVisibility(View.GONE);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListRefreshContinuation(adapter, refresh, emptyView, null));
    }

    public GtsInboxFragment() {
        super(R.layout.fragment_gts_inbox);
    }
}
