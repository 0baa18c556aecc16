/*
 * Robolectric tests of the profile tab. Each test gets a fresh Backend in setUp, logs in through
 * GtsApp and opens the profile. They check the counts and badge bound from the summary, that the
 * stat cells open the follow lists or the web personal centre, and that logout clears the stored
 * session. Request logs and waits on click listeners show when a reload of the summary has
 * finished.
 */
package com.zalvenia.guantoushu.gts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.zalvenia.guantoushu.Backend;
import com.zalvenia.guantoushu.LoginActivity;
import com.zalvenia.guantoushu.R;

import app.gts.ProfileSummaryLoader;
import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The profile tab against the stub backend, logged in as alice (VIP) unless noted. */
@RunWith(RobolectricTestRunner.class)
public class GtsProfileTest {
    private Backend backend;
    /**
     * One GtsApp per test holds the activity and navigation; login is static and comes before
     * profile().
     */
    private final GtsApp app = new GtsApp();

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsMyProfileAndReloadsOnSwipe() throws Exception {
        GtsApp.login("alice", "alice123");
        app.profile();
        assertEquals("Alice（alice）", app.text(R.id.gts_profile_name));
        assertEquals("写角色卡的人", app.text(R.id.gts_profile_level));
        assertEquals("电力值：120", app.text(R.id.gts_profile_vip_tag));
        TextView badge = app.view().findViewById(R.id.gts_profile_credit_balance);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("VIP", badge.getText().toString());
        // The VIP badge uses fully opaque white text; a non-member's badge uses the grey checked
        // in membershipDecidesTheBadge.
        assertEquals(0xFFFFFFFF, badge.getCurrentTextColor());
        // following bob; followed by bob and carol; likes 1 + 8 and downloads 17 + 120 + 9 on her works
        assertEquals("1", app.text(R.id.gts_profile_level_info));
        assertEquals("2", app.text(R.id.gts_profile_points_info));
        assertEquals("9", app.text(R.id.gts_profile_rank_info));
        assertEquals("146", app.text(R.id.gts_profile_reward_info));

        // the feed's avatar and the profile have each read the summary once
        Backend.waitFor(() -> backend.server.log().stream().filter(l -> l.equals("GET /api/gts/me/summary 200")).count() == 2);
        app.swipe(R.id.gts_detail_swipe_refresh);
        assertEquals(3, backend.server.log().stream().filter(l -> l.equals("GET /api/gts/me/summary 200")).count());
    }

    @Test
    public void membershipDecidesTheBadge() throws Exception {
        GtsApp.login("bob", "bob12345");
        app.profile();
        TextView badge = app.view().findViewById(R.id.gts_profile_credit_balance);
        assertEquals("未开通", badge.getText().toString());
        assertEquals(0xFF9CA3AF, badge.getCurrentTextColor());
        // Bob is not a member, so his badge reads 未开通.
        assertEquals("小博（bob）", app.text(R.id.gts_profile_name));

        // Only vip/svip count; a readable expiry must lie ahead, an unreadable or missing one does not matter.
        assertTrue(GtsProfileFragment.isVip(" SVIP ", "Tue, 1 Jan 2999 00:00:00 GMT"));
        assertFalse(GtsProfileFragment.isVip("vip", "Wed, 1 Jan 2020 00:00:00 GMT"));
        assertTrue(GtsProfileFragment.isVip("vip", "不是日期"));
        assertTrue(GtsProfileFragment.isVip("vip", ""));
        assertFalse(GtsProfileFragment.isVip("free", "Tue, 1 Jan 2999 00:00:00 GMT"));
    }

    @Test
    public void followCountsOpenTheFollowLists() {
        GtsApp.login("alice", "alice123");
        app.profile();
        app.click(R.id.gts_profile_stat_1);
        assertEquals(R.id.gtsFollowListFragment, app.nav.getCurrentDestination().getId());
        // The list is opened with alice's handle as userId, not her u1001 id.
        assertEquals("alice", app.args().getString("userId"));
        assertEquals("following", app.args().getString("listType"));
        // Waits for the list to load before going back, so no load is still running as the profile
        // comes back.
        app.settle(R.id.swipeRefresh);
        app.nav.popBackStack();
        GtsApp.idle();
        // the counts take clicks again once the reloaded summary is bound
        Backend.waitFor(() -> app.view().findViewById(R.id.gts_profile_stat_2).hasOnClickListeners());
        app.click(R.id.gts_profile_stat_2);
        assertEquals("followers", app.args().getString("listType"));
        app.settle(R.id.swipeRefresh);
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        GtsApp.login("alice", "alice123");
        app.profile();
        SharedPreferences store = app.activity.getSharedPreferences("session_cookie_store", Context.MODE_PRIVATE);
        // Stores a cookie value so the test can check that logout removes it.
        store.edit().putString("cookie", "sid=old").commit();
        // Precondition: logging in left a WebView cookie for the backend URL.
        assertTrue(CookieManager.getInstance().getCookie(backend.server.baseUrl()) != null);

        app.click(R.id.gts_profile_wallet_btn);
        Backend.waitFor(() -> shadowOf(app.activity).peekNextStartedActivity() != null);
        Intent login = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masks off all other flags, so only these two have to be set.
        assertEquals(flags, login.getFlags() & flags);
        assertTrue(backend.logged("POST /api/users/logout 200"));
        assertNull(CookieManager.getInstance().getCookie(backend.server.baseUrl()));
        assertFalse(store.contains("cookie"));
        // Without a session the profile can no longer be read.
        assertThrows(Exception.class, () -> new ProfileSummaryLoader(null).invokeSuspend(Unit.INSTANCE));
    }

    @Test
    public void settingsAndHistoryOpenTheWebPersonalCentre() {
        GtsApp.login("alice", "alice123");
        app.profile();
        app.click(R.id.gts_profile_settings_btn);
        assertEquals(R.id.mainPageFragment, app.nav.getCurrentDestination().getId());
        assertEquals("home", app.args().getString("page"));
        // The web page is opened with a script that imports the personal-centre module.
        assertTrue(app.args().getString("js").contains("import('/scripts/personel-center.js')"));
        app.nav.popBackStack();
        GtsApp.idle();
        // Clicks are waited for because the restored profile rebinds its stat listeners only after
        // the summary reloads.
        Backend.waitFor(() -> app.view().findViewById(R.id.gts_profile_stat_4).hasOnClickListeners());
        app.click(R.id.gts_profile_stat_4);
        assertEquals(R.id.mainPageFragment, app.nav.getCurrentDestination().getId());
        assertTrue(app.args().getString("js").contains("window.openGtsHistory()"));
    }

    @Test
    public void editAndLikesShowTheNotYetAvailableNotice() {
        GtsApp.login("alice", "alice123");
        app.profile();
        app.click(R.id.gts_profile_edit_btn);
        assertEquals("功能备案中，预计月底启用，请等待", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        app.click(R.id.gts_profile_stat_3);
        assertEquals("功能备案中，预计月底启用，请等待", ShadowToast.getTextOfLatestToast());
        // The notice is all that happens: the current destination stays the profile tab.
        assertEquals(R.id.menu_gts_user, app.nav.getCurrentDestination().getId());
    }
}
