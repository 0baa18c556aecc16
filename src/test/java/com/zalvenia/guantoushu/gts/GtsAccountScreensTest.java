/*
 * Tests for the market's account sub-screens (wallet, ledger, orders, earnings, inbox and
 * published works), driven through GtsApp the way a user reaches them. Each test logs in by
 * calling the account coroutines directly, opens the profile or a bottom-nav tab, taps a quick
 * action, and waits for the screen's swipe layout to stop refreshing before it reads texts or list
 * rows. tips changes the server's state partway through a test, and a simulated pull-to-refresh
 * must then show the new values. For example, the wallet goes from 500 to 500 + 20 − 5 = 515.
 * Request counts are read from the Backend's server log, and the Backend is recreated before each
 * test and stopped after it.
 */
package com.zalvenia.guantoushu.gts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zalvenia.guantoushu.Backend;
import com.zalvenia.guantoushu.R;

import app.gts.GtsRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The account sub-screens, reached from the profile as a user does, logged in as alice. */
@RunWith(RobolectricTestRunner.class)
public class GtsAccountScreensTest {
    /**
     * The list id that the ledger, orders, inbox and published screens share, so rows(RV) reads
     * whichever of them is on top.
     */
    private static final int RV = R.id.gts_detail_recycler;
    private Backend backend;
    /**
     * One GtsApp per test; its activity and nav are set only once tab or fromProfile has started
     * the market.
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

    /** bob tips alice 20 cans, then alice tips bob 5: ledger entries both ways and one pending earning. */
    private static void tips() throws Exception {
        GtsApp.login("bob", "bob12345");
        // runBlocking lets Java call the suspend tipUser by passing the lambda's continuation
        // through, and it returns only once the tip has completed.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> GtsRepository.INSTANCE.tipUser("alice", 20L, c));
        // alice logs in last, so any screen opened after tips uses her session.
        GtsApp.login("alice", "alice123");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> GtsRepository.INSTANCE.tipUser("bob", 5L, c));
    }

    private static String minutes(long ms) {
        // Formats at minute precision in the default locale and time zone, so the expected text
        // follows the machine the test runs on.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(ms));
    }

    @Test
    public void walletShowsTheBalanceAndReloadsOnSwipe() throws Exception {
        GtsApp.login("alice", "alice123");
        app.fromProfile(R.id.qa_recharge, R.id.gtsWalletFragment);
        app.settle(R.id.swipeRefresh);
        // The seeded balance before any tips.
        assertEquals("500", app.text(R.id.tvBalance));
        tips();
        app.swipe(R.id.swipeRefresh);
        // 500 + 20 from bob − 5 sent to bob = 515; the swipe is what makes the screen load it
        // again.
        assertEquals("515", app.text(R.id.tvBalance));
    }

    @Test
    public void ledgerListsEntriesWithTheirSign() throws Exception {
        GtsApp.login("alice", "alice123");
        app.fromProfile(R.id.qa_ledger, R.id.gtsLedgerFragment);
        app.settle(R.id.gts_detail_swipe_refresh);
        assertEquals(1, app.rows(RV).size()); // the seed's opening balance
        tips();
        app.swipe(R.id.gts_detail_swipe_refresh);
        List<String> rows = app.rows(RV);
        // After tips there are three entries, listed newest first.
        assertEquals(rows.toString(), 3, rows.size());
        // Each row gives the signed amount, the balance after the entry (520 − 5 = 515) and a
        // minute-precision time.
        assertTrue(rows.get(0), rows.get(0).matches("tip  -5 \\| 余额:515  时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // bob's tip raised the balance from 500 to 520.
        assertTrue(rows.get(1), rows.get(1).startsWith("tip  +20 | 余额:520  时间:"));
        assertTrue(rows.get(2), rows.get(2).startsWith("topup  +500 | 余额:500  时间:"));
        assertEquals(View.GONE, app.view().findViewById(R.id.gts_detail_empty).getVisibility());
    }

    @Test
    public void ordersShowTheirParsedTime() throws Exception {
        GtsApp.login("alice", "alice123");
        app.fromProfile(R.id.qa_orders, R.id.gtsOrdersFragment);
        app.settle(R.id.gts_detail_swipe_refresh);
        // The single seeded order; its time goes through minutes so the expected text uses the
        // same zone as the screen.
        List<String> rows = Arrays.asList("membership · paid | 金额:30  计划:vip_month  时间:" + minutes(1735689600000L));
        assertEquals(rows, app.rows(RV));
        app.swipe(R.id.gts_detail_swipe_refresh);
        // One request for the first load and one for the swipe, both with status 200.
        assertEquals(2, backend.server.log().stream().filter(l -> l.equals("GET /api/membership/order-history 200")).count());
        // The reload replaces the list rather than appending to it, so there is still a single
        // row.
        assertEquals(rows, app.rows(RV));
    }

    @Test
    public void earningsShowTodaysPendingTotal() throws Exception {
        GtsApp.login("alice", "alice123");
        app.profile();
        // This quick action is labelled as pending earnings and leads to the earnings screen, not
        // to an inbox.
        assertEquals("待结算收益", app.text(R.id.qa_inbox));
        app.click(R.id.qa_inbox);
        assertEquals(R.id.gtsEarningsFragment, app.nav.getCurrentDestination().getId());
        app.settle(R.id.swipeRefresh);
        // No tips yet, so the total is 0 and the empty view is showing.
        assertEquals("待结算：0", app.text(R.id.tvTotal));
        assertEquals(View.VISIBLE, app.view().findViewById(R.id.tvEmpty).getVisibility());
        tips();
        app.swipe(R.id.swipeRefresh);
        // Only bob's incoming 20 is pending; alice's outgoing 5 is not counted.
        assertEquals("待结算：20", app.text(R.id.tvTotal));
        List<String> rows = app.rows(R.id.recyclerView);
        assertEquals(1, rows.size());
        // The date is compared with today's date in UTC.
        assertTrue(rows.get(0), rows.get(0).startsWith("tip  +20 | 日期:" + LocalDate.now(ZoneOffset.UTC) + "  时间:"));
        assertEquals(View.GONE, app.view().findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void inboxListsMessagesWithUnreadDots() throws Exception {
        GtsApp.login("alice", "alice123");
        app.tab(R.id.menu_gts_messages);
        app.settle(R.id.gts_detail_swipe_refresh);
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(1735689600000L));
        // One seeded message, shown as its title, short time and body joined by " | ".
        assertEquals(Arrays.asList("欢迎 | " + time + " | 欢迎来到创意工坊"), app.rows(RV));
        assertEquals(View.VISIBLE, app.row(RV, 0).findViewById(R.id.unreadDot).getVisibility());
        app.swipe(R.id.gts_detail_swipe_refresh);
        // The trailing space matches only the list request and excludes any longer path under
        // /api/gts/messages.
        assertEquals(2, backend.server.log().stream().filter(l -> l.startsWith("GET /api/gts/messages ")).count());
    }

    @Test
    public void markAllReadClearsEveryDot() throws Exception {
        // tips leaves alice logged in, so no separate login is needed here.
        tips(); // adds "收到打赏" for alice: two unread messages
        app.tab(R.id.menu_gts_messages);
        app.settle(R.id.gts_detail_swipe_refresh);
        assertEquals(2, app.rows(RV).size());
        app.click(R.id.gts_detail_action_button);
        // The button's POST is awaited first, then the list request that follows it, which is the
        // second GET after the first load.
        Backend.waitFor(() -> backend.logged("POST /api/gts/messages/mark-all-read 200"));
        Backend.waitFor(() -> backend.server.log().stream().filter(l -> l.startsWith("GET /api/gts/messages ")).count() == 2);
        app.settle(R.id.gts_detail_swipe_refresh);
        assertEquals(2, app.rows(RV).size());
        for (int i = 0; i < 2; i++) {
            // Read messages keep the dot's space (INVISIBLE) rather than removing it (GONE).
            assertEquals(View.INVISIBLE, app.row(RV, i).findViewById(R.id.unreadDot).getVisibility());
        }
    }

    @Test
    public void tappingAMessageOpensIt() {
        GtsApp.login("alice", "alice123");
        app.tab(R.id.menu_gts_messages);
        app.settle(R.id.gts_detail_swipe_refresh);
        app.row(RV, 0).performClick();
        GtsApp.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = GtsApp.texts(dialog.getWindow().getDecorView());
        // The opened dialog's visible texts must include the message's title and body.
        assertTrue(texts.toString(), texts.contains("欢迎") && texts.contains("欢迎来到创意工坊"));
    }

    @Test
    public void myPublishedListsWorksByTypeAndOpensThem() throws Exception {
        GtsApp.login("alice", "alice123");
        app.fromProfile(R.id.qa_published, R.id.gtsMyPublishedFragment);
        app.settle(R.id.gts_detail_swipe_refresh);
        assertEquals(1, app.rows(RV).size());
        // The first filter tab lists alice's character, Detective Lin.
        assertTrue(app.rows(RV).get(0).startsWith("Detective Lin"));

        TabLayout tabs = app.view().findViewById(R.id.gts_filter_tabs);
        tabs.getTabAt(1).select();
        // Selecting the second tab starts an asynchronous load, so the test waits for the themes
        // item instead of reading the rows at once.
        Backend.waitFor(() -> app.rows(RV).size() == 1 && app.rows(RV).get(0).startsWith("Midnight Blue"));
        app.swipe(R.id.gts_detail_swipe_refresh); // reloads the chosen type from page 1
        assertEquals(1, app.rows(RV).size());
        assertTrue(app.rows(RV).get(0).startsWith("Midnight Blue"));

        app.row(RV, 0).performClick();
        GtsApp.idle();
        assertEquals(R.id.gtsDetailFragment, app.nav.getCurrentDestination().getId());
        // The tapped row passes its type and key to the detail screen as navigation arguments.
        assertEquals("themes", app.args().getString("type"));
        assertEquals("Midnight Blue", app.args().getString("itemKey"));
        // Waits for the detail screen's loads, so none is still running when the test ends.
        app.awaitLoaded();

        app.activity.onBackPressed();              // back: the rebuilt view shows the type left
        GtsApp.idle();
        Backend.waitFor(() -> app.rows(RV).size() == 1 && app.rows(RV).get(0).startsWith("Midnight Blue"));
        // After back, the second filter tab is still the selected one.
        assertEquals(1, ((TabLayout) app.view().findViewById(R.id.gts_filter_tabs)).getSelectedTabPosition());
    }

    @Test
    public void longPressOffersDetailOrEdit() {
        GtsApp.login("alice", "alice123");
        app.fromProfile(R.id.qa_published, R.id.gtsMyPublishedFragment);
        app.settle(R.id.gts_detail_swipe_refresh);
        app.row(RV, 0).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The long-press menu offers exactly these two items, in this order; index 1 is edit.
        assertEquals(Arrays.asList("查看详情", "编辑"), Arrays.asList(shadowOf(menu).getItems()));
        shadowOf(menu).clickOnItem(1);
        GtsApp.idle();
        assertEquals(R.id.gtsEditFragment, app.nav.getCurrentDestination().getId());
        // The row came from the first tab, so the edit screen gets the characters type.
        assertEquals("characters", app.args().getString("type"));
        assertEquals("Detective Lin", app.args().getString("itemKey"));
        app.awaitLoaded();
    }

    @Test
    public void backLeavesMyPublished() {
        GtsApp.login("alice", "alice123");
        app.fromProfile(R.id.qa_published, R.id.gtsMyPublishedFragment);
        app.settle(R.id.gts_detail_swipe_refresh);
        app.click(R.id.gts_detail_back);
        // The profile tab is the destination again after the in-screen back button is pressed.
        assertEquals(R.id.menu_gts_user, app.nav.getCurrentDestination().getId());
        // the profile reloads its summary; the counts take clicks once it is bound
        Backend.waitFor(() -> app.view().findViewById(R.id.gts_profile_stat_1).hasOnClickListeners());
    }
}
