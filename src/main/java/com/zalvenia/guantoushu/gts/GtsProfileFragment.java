/*
 * Shows a profile header, stat cards and quick-action buttons, and decides VIP status from a role
 * and an expiry text. onViewCreated looks up every view and gives the whole set to
 * ProfileRefreshListener and to loadProfile. It also wires eight buttons to
 * GtsProfileClickListener with indexes 0 to 7. loadProfile shows the spinner and launches
 * ProfileBinder in the view's lifecycle scope with the same views. evalScript navigates to the
 * main page with pageName under the "js" key.
 */
package com.zalvenia.guantoushu.gts;

import app.gts.GtsProfileClickListener;
import app.gts.ProfileBinder;
import app.gts.ProfileRefreshListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.zalvenia.guantoushu.R;

import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * GtsProfileFragment — header, stat cards and action buttons.
 */
public final class GtsProfileFragment extends Fragment {


    /**
     * True only for role "vip" or "svip". When isBlank holds for vipUntil, the role alone decides.
     * Otherwise an unparseable or non-positive expiry still counts as VIP, and a parsed time
     * counts only if it is later than now. For example, "SVIP" with unparseable text gives true,
     * and with a past date gives false. Any other exception gives false.
     */
    public static final boolean isVip(String role, String vipUntil) {
        try {
            // Trimmed and lowercased with Locale.ROOT, so the result does not vary with the device
            // language; for example, " SVip " becomes "svip".
            String normalized = StringsKt.trim(role).toString().toLowerCase(Locale.ROOT);
            if (!(normalized.equals("vip") || normalized.equals("svip"))) return false;
            if (StringsKt.isBlank(vipUntil)) return true;
            // -1 stays in place when parsing fails, which makes the final check return true.
            long t = -1;
            // Date.parse gives milliseconds since the epoch. A parse error is swallowed here and
            // does not reach the outer catch.
            try { t = Date.parse(vipUntil); } catch (Exception ignored) {}
            // A parsed expiry is compared with the device clock; for example, a t one hour ahead
            // of currentTimeMillis gives true.
            return !(t > 0) || t > System.currentTimeMillis();
        } catch (Exception e) { return false; }
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        ImageView avatar   = v.findViewById(R.id.gts_profile_avatar);
        TextView  nameView = v.findViewById(R.id.gts_profile_name);
        TextView  levelView= v.findViewById(R.id.gts_profile_level);
        TextView  vipTag   = v.findViewById(R.id.gts_profile_vip_tag);
        TextView  creditV  = v.findViewById(R.id.gts_profile_credit_balance);
        ImageButton editBtn = v.findViewById(R.id.gts_profile_edit_btn);
        MaterialButton settingsBtn = v.findViewById(R.id.gts_profile_settings_btn);
        MaterialButton walletBtn = v.findViewById(R.id.gts_profile_wallet_btn);
        View rechargeBtn = v.findViewById(R.id.qa_recharge);
        View ledgerBtn   = v.findViewById(R.id.qa_ledger);
        View ordersBtn   = v.findViewById(R.id.qa_orders);
        View publishedBtn= v.findViewById(R.id.qa_published);
        View inboxBtn    = v.findViewById(R.id.qa_inbox);
        View stat1 = v.findViewById(R.id.gts_profile_stat_1);
        View stat2 = v.findViewById(R.id.gts_profile_stat_2);
        View stat3 = v.findViewById(R.id.gts_profile_stat_3);
        View stat4 = v.findViewById(R.id.gts_profile_stat_4);
        TextView levelInfo = v.findViewById(R.id.gts_profile_level_info);
        TextView pointsInfo= v.findViewById(R.id.gts_profile_points_info);
        TextView rankV     = v.findViewById(R.id.gts_profile_rank_info);
        TextView rewardV   = v.findViewById(R.id.gts_profile_reward_info);
        // The same fifteen objects, in the same order, go to both the refresh listener and
        // loadProfile, so a change to one list must be made in the other.
        SwipeRefreshLayout refresh = v.findViewById(R.id.gts_detail_swipe_refresh);

        refresh.setOnRefreshListener(new ProfileRefreshListener(refresh, this, nameView, levelView, vipTag, creditV, levelInfo, pointsInfo, rankV, rewardV, stat1, stat2, stat3, stat4, avatar));
        // Each button gets its own GtsProfileClickListener, and the listeners differ only by the
        // index from 0 to 7 that each is given.
        walletBtn.setOnClickListener(new GtsProfileClickListener(this, 0));
        rechargeBtn.setOnClickListener(new GtsProfileClickListener(this, 1));
        ledgerBtn.setOnClickListener(new GtsProfileClickListener(this, 2));
        ordersBtn.setOnClickListener(new GtsProfileClickListener(this, 3));
        publishedBtn.setOnClickListener(new GtsProfileClickListener(this, 4));
        inboxBtn.setOnClickListener(new GtsProfileClickListener(this, 5));
        settingsBtn.setOnClickListener(new GtsProfileClickListener(this, 6));
        editBtn.setOnClickListener(new GtsProfileClickListener(this, 7));

        // The first load starts at once, with the same views the refresh listener holds.
        loadProfile(refresh, this, nameView, levelView, vipTag, creditV, levelInfo, pointsInfo, rankV, rewardV, stat1, stat2, stat3, stat4, avatar);
    }

    /**
     * Static and given every view it fills, so it reads no fragment fields. The spinner is turned
     * on before ProfileBinder is launched in the view's lifecycle scope, which cancels it when the
     * view is destroyed.
     */
    public static final void loadProfile(SwipeRefreshLayout refresh, GtsProfileFragment fragment, TextView nameView, TextView levelView, TextView vipTag, TextView creditV, TextView levelInfo, TextView pointsInfo, TextView rankV, TextView rewardV, View stat1, View stat2, View stat3, View stat4, ImageView avatar) {
        refresh.setRefreshing(true);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileBinder(nameView, levelView, vipTag, creditV, levelInfo, pointsInfo, rankV, rewardV, stat1, stat2, stat3, stat4, avatar, refresh, fragment, null));
    }

    /**
     * Navigates to mainPageFragment with "page" set to "home" and pageName under "js". Any
     * failure, such as findNavController throwing when the fragment has no NavController, is
     * ignored and leaves the screen unchanged.
     */
    public static final void evalScript(GtsProfileFragment fragment, String pageName) {
        try {
            NavController nav = NavHostFragment.findNavController(fragment);
            Bundle b = new Bundle(); b.putString("page", "home"); b.putString("js", pageName);
            nav.navigate(R.id.mainPageFragment, b);
        } catch (Exception ignored) {}
    }

    public GtsProfileFragment() {
        super(R.layout.fragment_gts_profile);
    }
}
