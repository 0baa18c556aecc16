/*
 * Shows the detail screen for one item, given by the type and itemKey arguments, with actions for
 * import, like, tip, rate and following the author. onViewCreated finds the views, sets up an
 * empty pager, and wires each button to a listener. The follow, author-name and avatar listeners
 * receive the same reference holders as the loader launched at the end, so a value placed in a
 * holder by one is what the others read. The listeners and loader are also given this fragment,
 * whose public fields hold the like, download and rating values that bindStats formats. attachTabs
 * and openAuthor are static helpers that take the holder or fragment they act on.
 */
package com.zalvenia.guantoushu.gts;

import app.gts.DetailClickListener;
import app.gts.FeedItemAdapter;
import app.gts.GtsActionClickListener;
import app.gts.GtsActionListener;
import app.gts.GtsDetailLoader;
import app.gts.TabViewSelectionListener;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvenia.guantoushu.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gts.DotTabStrategy;

public final class GtsDetailFragment extends Fragment {
    public boolean loaded;
    public boolean liked;
    public boolean following;
    /**
     * bindStats always shows likeCount and downloads.
     */
    public int likeCount;
    public int downloads;
    /**
     * Null means bindStats leaves the rating part out of the stats line.
     */
    public Double rating;
    // One in-flight flag per action, each cleared by its own job when it ends.
    public boolean likeInProgress, ratingSubmitting, submitting, importing;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseBundle args = getArguments();
        // A missing type defaults to characters. A missing itemKey becomes an empty string, which
        // the blank check below turns into the fallback screen.
        String type = args != null ? args.getString("type") : null;
        if (type == null) {
            type = "characters";
        }
        BaseBundle keyArgs = getArguments();
        String itemKey = keyArgs != null ? keyArgs.getString("itemKey") : null;
        if (itemKey == null) {
            itemKey = "";
        }
        TextView detailTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView authorName = (TextView) view.findViewById(R.id.tvAuthor);
        TextView authorBio = (TextView) view.findViewById(R.id.tvAuthorBio);
        ImageView detailAvatar = (ImageView) view.findViewById(R.id.ivAuthorAvatar);
        TextView detailDesc = (TextView) view.findViewById(R.id.tvDesc);
        TextView detailStats = (TextView) view.findViewById(R.id.tvStats);
        MaterialButton btnImport = (MaterialButton) view.findViewById(R.id.btnImport);
        MaterialButton btnLike = (MaterialButton) view.findViewById(R.id.btnLike);
        MaterialButton btnTip = (MaterialButton) view.findViewById(R.id.btnTip);
        MaterialButton btnRate = (MaterialButton) view.findViewById(R.id.btnRate);
        MaterialButton btnFollow = (MaterialButton) view.findViewById(R.id.btnFollowAuthor);
        MaterialButton btnEdit = (MaterialButton) view.findViewById(R.id.btnEdit);
        ProgressBar detailLoading = (ProgressBar) view.findViewById(R.id.progress);
        ViewPager2 detailPager = (ViewPager2) view.findViewById(R.id.pager);
        TabLayout detailTabs = (TabLayout) view.findViewById(R.id.pagerTabs);
        FeedItemAdapter pagerAdapter = new FeedItemAdapter(new ArrayList());
        detailPager.setAdapter(pagerAdapter);
        // The pager starts with an empty-list adapter and keeps one page on each side of the
        // current one alive.
        detailPager.setOffscreenPageLimit(1);
        // The same holder instances are handed to the click listeners and to the loader.
        // authorRef and authorNameRef start as "" rather than null.
        Ref.ObjectRef mediatorRef = new Ref.ObjectRef();
        Ref.BooleanRef followBusy = new Ref.BooleanRef();
        Ref.ObjectRef authorRef = new Ref.ObjectRef();
        authorRef.element = "";
        Ref.ObjectRef authorNameRef = new Ref.ObjectRef();
        authorNameRef.element = "";
        Ref.BooleanRef followingRef = new Ref.BooleanRef();

        authorName.setOnClickListener(new DetailClickListener(authorRef, this, 0));
        detailAvatar.setOnClickListener(new DetailClickListener(authorRef, this, 1));
        // followingRef is shared by the follow listener and the loader, while followBusy goes only
        // to this listener.
        btnFollow.setOnClickListener(new GtsActionClickListener(authorRef, followBusy, btnFollow, this, followingRef, view));
        // The import, like and rate listeners each receive the item key and type. The tip listener
        // receives the key and the author name view instead of the type. Each listener also gets
        // the views handed to it here.
        btnImport.setOnClickListener(new GtsActionClickListener(this, itemKey, detailLoading, btnImport, type, view));
        btnLike.setOnClickListener(new GtsActionClickListener(itemKey, this, btnLike, type, view, detailStats));
        btnRate.setOnClickListener(new GtsActionListener(itemKey, this, type, detailStats));
        btnTip.setOnClickListener(new GtsActionListener(itemKey, this, authorName, view));

        // With no key, the screen shows fallback text, disables the action buttons, hides edit
        // (8 is GONE) and skips loading.
        if (StringsKt.isBlank(itemKey)) {
            detailTitle.setText("详情");
            detailDesc.setText("缺少 itemKey");
            btnImport.setEnabled(false);
            btnLike.setEnabled(false);
            btnTip.setEnabled(false);
            btnRate.setEnabled(false);
            btnEdit.setVisibility(View.GONE);
            return;
        }

        // The progress bar is shown before the loader launches. The loader receives every view and
        // holder above, plus the pager adapter, tabs and mediator holder. It runs on the view
        // lifecycle scope and is cancelled with the view.
        detailLoading.setVisibility(View.VISIBLE);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GtsDetailLoader(type, itemKey, detailTitle, authorRef, authorNameRef, authorName, detailDesc, btnEdit, btnFollow, authorBio, followingRef, detailAvatar, this, pagerAdapter, detailTabs, view, detailLoading, detailStats, mediatorRef, detailPager, btnLike, null));
    }

    /**
     * Detaches any mediator already held in holder.element before attaching a new one, so only one links
     * these tabs to the pager. Exceptions are swallowed: a failed detach still leads to a new
     * mediator, and a failure in the tab loop leaves the new one attached.
     */
    public static final void attachTabs(Ref.ObjectRef holder, TabLayout tabLayout, ViewPager2 viewPager) {
        TabLayoutMediator mediator;
        try {
            mediator = (TabLayoutMediator) holder.element;
            if (mediator != null) {
                mediator.detach();
            }
        } catch (Exception e) {
        }
        // A new mediator is built even if the detach above threw. It is stored in the holder
        // before attach, so the next call can detach it.
        mediator = new TabLayoutMediator(tabLayout, viewPager, new DotTabStrategy(2));
        holder.element = mediator;
        mediator.attach();
        try {
            int tabCount = tabLayout.getTabCount();
            // Each tab view's selected state is synced to the pager's current item; for example,
            // with current item 1 only the second tab view is marked selected.
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                View view = tab != null ? tab.view : null;
                if (view != null) {
                    view.setSelected(i == viewPager.getCurrentItem());
                }
            }
            // Clearing removes every tab-selected listener on this tab bar, including any added
            // elsewhere, so repeated calls leave just one TabViewSelectionListener.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.addOnTabSelectedListener(new TabViewSelectionListener(0));
        } catch (Exception e) {
        }
    }

    /**
     * Builds the stats line from the fragment's fields. likeCount and downloads each follow a
     * fixed symbol and are joined by a fixed separator. A non-null rating is appended with one
     * decimal; for example, 4.0 gives "4.0★".
     */
    public static final void bindStats(TextView textView, GtsDetailFragment fragment) {
        StringBuilder sb = new StringBuilder();
        sb.append("\u2764");
        sb.append(fragment.likeCount);
        sb.append("  \u00b7  \u2b07");
        sb.append(fragment.downloads);
        if (fragment.rating != null) {
            sb.append("  \u00b7  ");
            // String.format uses the default locale, so the decimal separator follows it and is a
            // comma in some locales.
            sb.append(String.format("%.1f★", Arrays.copyOf(new Object[]{fragment.rating}, 1)));
        }
        String stats = sb.toString();
        textView.setText(stats);
    }

    /**
     * holder.element is cast to String. The trimmed result is passed as the "userId" argument to the
     * profile destination. A blank name, or one equal to the fixed literal checked below, does
     * nothing, and navigation errors are swallowed.
     */
    public static final void openAuthor(Ref.ObjectRef holder, GtsDetailFragment fragment) {
        // The cast to String happens here, outside the try block, so a holder value of another
        // type throws rather than being swallowed.
        String name = StringsKt.trim((String) holder.element).toString();
        if (StringsKt.isBlank(name) || name.equals("\u672a\u77e5\u4f5c\u8005")) {
            return;
        }
        try {
            NavController nav = NavHostFragment.findNavController(fragment);
            Bundle bundle = new Bundle();
            bundle.putString("userId", name);
            nav.navigate(R.id.gtsAuthorFragment, bundle);
        } catch (Exception e) {
        }
    }

    public GtsDetailFragment() {
        super(R.layout.fragment_gts_detail);
    }
}
