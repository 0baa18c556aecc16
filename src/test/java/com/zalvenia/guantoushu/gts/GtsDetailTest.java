/*
 * Tests for the market item detail screen, run against the seeded items described above, through a
 * GtsScreen that logs in and navigates to the detail destination with type and itemKey arguments.
 * open replaces the screen and waits until its loads have ended. tap clicks a button and waits
 * until it is enabled again, the sign that its job is done. The tip helpers open the bottom sheet,
 * wait for its balance text and press confirm. Each test checks the visible texts, the snackbars
 * and the exact lines in the server's request log, and wallet balances are read by calling
 * WalletBalanceCoroutine directly.
 */
package com.zalvenia.guantoushu.gts;

import static com.zalvenia.guantoushu.gts.GtsScreen.args;
import static com.zalvenia.guantoushu.gts.GtsScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.zalvenia.guantoushu.Backend;
import com.zalvenia.guantoushu.R;

import app.gts.WalletBalanceCoroutine;
import kotlin.Unit;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The item detail against the seed: 星野 (characters, by 小博 u1002, liked by alice and
 * carol, rated 5 and 4, 42 downloads), Detective Lin (alice's, two images), Creative Writer (paid 30).
 */
@RunWith(RobolectricTestRunner.class)
public class GtsDetailTest {
    private Backend backend;
    /**
     * Replaced on every open call, so the helpers below always act on the most recently opened
     * detail.
     */
    private GtsScreen screen;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Logs in, opens the detail as the feed does (type + itemKey) and waits for the load. */
    private GtsDetailFragment open(String user, String password, String type, String itemKey) {
        screen = new GtsScreen(user, password);
        GtsDetailFragment detail = screen.open(R.id.gtsDetailFragment, args(type, itemKey));
        screen.awaitLoaded();
        return detail;
    }

    private String text(int id) {
        return ((TextView) screen.view(id)).getText().toString();
    }

    /** Taps a button and waits until its job has re-enabled it. */
    private void tap(int id) {
        View button = screen.view(id);
        screen.click(id);
        waitFor(button::isEnabled);
    }

    private long count(String line) {
        // Counts lines equal to the whole text, status included, so a failed request with another
        // status is not counted.
        return backend.server.log().stream().filter(line::equals).count();
    }

    /** The bottom sheet the last tap opened. */
    private static Dialog sheet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test at once if the tap opened no dialog or the dialog has already closed.
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Opens the tip sheet and waits until it shows this balance. */
    private Dialog tipSheet(String balanceText) {
        screen.click(R.id.btnTip);
        Dialog dialog = sheet();
        TextView balance = dialog.findViewById(R.id.tip_balance_text);
        // The sheet can show before its balance is set, so the test waits for the exact text
        // rather than reading it at once.
        waitFor(() -> balance.getText().toString().equals(balanceText));
        return dialog;
    }

    private static void confirm(Dialog dialog) {
        GtsScreen.click(dialog.findViewById(R.id.confirm_button));
    }

    @Test
    public void h1_showsTheItemItsAuthorAndTheImages() {
        open("alice", "alice123", "characters", "星野");
        assertEquals("星野", text(R.id.tvTitle));
        assertEquals("小博", text(R.id.tvAuthor));
        assertEquals("世界观爱好者", text(R.id.tvAuthorBio));
        assertEquals("一位在港口长大的少女。", text(R.id.tvDesc));
        // Two likes (alice and carol), 42 downloads and (5 + 4) / 2 = 4.5 stars.
        assertEquals("❤2  ·  ⬇42  ·  4.5★", text(R.id.tvStats));
        assertEquals("已点赞", text(R.id.btnLike));
        assertEquals("已关注", text(R.id.btnFollowAuthor));
        // alice is not the author of 星野, so the edit button stays hidden.
        assertEquals(View.GONE, screen.view(R.id.btnEdit).getVisibility());
        assertEquals(1, ((ViewPager2) screen.view(R.id.pager)).getAdapter().getItemCount());
        // With a single image there is one page and the dot tabs are hidden.
        assertEquals(View.GONE, screen.view(R.id.pagerTabs).getVisibility());

        // the cover and a second gallery image: two pages with their dots
        screen.open(R.id.gtsDetailFragment, args("characters", "Detective Lin"));
        screen.awaitLoaded();
        ViewPager2 pager = screen.view(R.id.pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) screen.view(R.id.pagerTabs)).getTabCount());
        assertEquals(View.VISIBLE, screen.view(R.id.pagerTabs).getVisibility());
        // a page answers a tap (it has no listener here) without failing
        pager.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        // The pager is measured and laid out by hand so it has a child page to click.
        pager.layout(0, 0, 320, 240);
        GtsScreen.click(((ViewGroup) pager.getChildAt(0)).getChildAt(0));
        // The tap leaves the app on the detail destination.
        assertEquals(R.id.gtsDetailFragment, screen.nav.getCurrentDestination().getId());
    }

    @Test
    public void h1_withoutAnItemKeyNothingLoadsAndTheActionsAreOff() {
        open("alice", "alice123", "characters", "");
        assertEquals("详情", text(R.id.tvTitle));
        // With an empty itemKey the screen shows a placeholder title and a missing-key message
        // instead of loading.
        assertEquals("缺少 itemKey", text(R.id.tvDesc));
        assertFalse(screen.view(R.id.btnLike).isEnabled());
        assertFalse(screen.view(R.id.btnImport).isEnabled());
        assertFalse(screen.view(R.id.btnRate).isEnabled());
        assertFalse(screen.view(R.id.btnTip).isEnabled());
        // No successful detail request reached the server.
        assertEquals(0, count("GET /api/market/detail 200"));
    }

    @Test
    public void h2_likeTogglesTheCountAndASecondTapWorksToo() {
        open("alice", "alice123", "characters", "星野");
        // alice already likes 星野, so the first tap unlikes it and the count drops from 2 to 1.
        tap(R.id.btnLike);
        assertEquals("点赞", text(R.id.btnLike));
        assertEquals("❤1  ·  ⬇42  ·  4.5★", text(R.id.tvStats));
        assertEquals(1, count("POST /api/market/unlike 200"));
        tap(R.id.btnLike);
        assertEquals("已点赞", text(R.id.btnLike));
        assertEquals("❤2  ·  ⬇42  ·  4.5★", text(R.id.tvStats));
        // Each direction was sent exactly once.
        assertEquals(1, count("POST /api/market/like 200"));
    }

    @Test
    public void h3_followsAndUnfollowsTheAuthor() {
        open("alice", "alice123", "worlds", "Azure Harbor");
        // alice already follows u1002, so the first tap sends a DELETE and the second a POST.
        tap(R.id.btnFollowAuthor);
        assertEquals("关注", text(R.id.btnFollowAuthor));
        assertTrue(backend.logged("DELETE /api/gts/follow/u1002 200"));
        tap(R.id.btnFollowAuthor);
        assertEquals("已关注", text(R.id.btnFollowAuthor));
        assertTrue(backend.logged("POST /api/gts/follow/u1002 200"));
    }

    @Test
    public void h4_ratingUpdatesTheAverageAndCanBeGivenAgain() {
        open("bob", "bob12345", "characters", "星野");
        screen.click(R.id.btnRate);
        Dialog dialog = sheet();
        ChipGroup chips = dialog.findViewById(R.id.rating_chip_group);
        assertEquals(5, chips.getChildCount());
        // The sheet offers five chips and starts with 5★ checked; child 0 is the 1★ chip.
        assertEquals("5★", ((Chip) chips.findViewById(chips.getCheckedChipId())).getText().toString());
        chips.check(chips.getChildAt(0).getId());
        confirm(dialog);
        waitFor(() -> !dialog.isShowing());
        // 5, 4 and bob's 1
        assertEquals("❤2  ·  ⬇42  ·  3.3★", text(R.id.tvStats));
        assertTrue(screen.snackbar("评分成功"));

        screen.click(R.id.btnRate);
        Dialog again = sheet();
        confirm(again);
        waitFor(() -> !again.isShowing());
        // The second sheet is confirmed with its default 5★: (5 + 4 + 5) / 3 = 4.67, shown as 4.7,
        // so bob's earlier 1 was replaced rather than added.
        assertEquals("❤2  ·  ⬇42  ·  4.7★", text(R.id.tvStats));
        assertEquals(2, count("POST /api/market/rating 200"));
    }

    @Test
    public void h5_tipsTheAuthorFromTheWallet() {
        open("alice", "alice123", "characters", "星野");
        Dialog dialog = tipSheet("余额：500 罐头");
        confirm(dialog);
        waitFor(() -> !dialog.isShowing());
        assertTrue(screen.snackbar("打赏成功"));
        // Confirming without choosing an amount sends the sheet's default, which is 20 by the
        // resulting 500 − 20 = 480.
        assertEquals(480L, new WalletBalanceCoroutine(null).invokeSuspend(Unit.INSTANCE));
    }

    @Test
    public void h5_leavingWhileATipIsSentEndsQuietly() {
        open("alice", "alice123", "characters", "星野");
        Dialog dialog = tipSheet("余额：500 罐头");
        View send = dialog.findViewById(R.id.confirm_button);
        // crashes collects failures raised while the block runs; the test expects none at all.
        assertEquals(List.of(), GtsScreen.crashes(() -> {
            backend.holding(() -> {   // the tip's requests wait, so it is still being sent when the screen is left
                send.performClick();
                // The screen is left while the held tip request is still in flight.
                screen.leave();
            });
            // The test waits until the confirm button is enabled again, after the held requests
            // are released.
            waitFor(send::isEnabled);
        }));
        screen.awaitLoaded();
    }

    @Test
    public void h5_aTipIsRefusedWhenTheBalanceIsShortAndATypedAmountWins() {
        open("bob", "bob12345", "characters", "Detective Lin");
        Dialog dialog = tipSheet("余额：100 罐头");
        TextView amount = dialog.findViewById(R.id.tip_custom_input);
        // 200 is more than bob's 100, so the sheet refuses the tip without sending it.
        amount.setText("200");
        confirm(dialog);
        assertTrue(screen.snackbar("余额不足"));
        GtsScreen.settle();
        // Input that is not a number is refused with the invalid-amount message, again locally.
        amount.setText("abc");
        confirm(dialog);
        assertTrue(screen.snackbar("请输入有效金额"));
        // Neither refusal reached the server's tip endpoint.
        assertFalse(backend.server.log().stream().anyMatch(l -> l.startsWith("POST /api/membership/wallet/tip")));
        // Surrounding spaces are accepted and the typed 60 is used instead of the default: 100 −
        // 60 = 40.
        amount.setText(" 60 ");
        confirm(dialog);
        waitFor(() -> !dialog.isShowing());
        assertEquals(40L, new WalletBalanceCoroutine(null).invokeSuspend(Unit.INSTANCE));
    }

    @Test
    public void h5_anEmptyWalletSkipsTheCheckAndTheServerRefusal() {
        // carol's balance is 0; the local shortfall check is skipped, so the request goes out and
        // the server answers 402.
        open("carol", "carol123", "characters", "星野");
        Dialog dialog = tipSheet("余额：0 罐头");
        confirm(dialog);
        assertTrue(screen.snackbar("打赏失败: refused"));
        assertTrue(backend.logged("POST /api/membership/wallet/tip 402"));
        assertTrue(dialog.isShowing());
        // After the refusal the sheet stays open and confirm is enabled again, so the tip can be
        // retried.
        assertTrue(dialog.findViewById(R.id.confirm_button).isEnabled());
    }

    @Test
    public void h6_importsAFreeItemAndReportsARefusedPaidOne() {
        open("alice", "alice123", "worlds", "Azure Harbor");
        // Azure Harbor is free, so the import succeeds and the button shows it as imported.
        screen.click(R.id.btnImport);
        assertTrue(screen.snackbar("导入成功"));
        assertEquals("已导入", text(R.id.btnImport));
        assertTrue(backend.logged("POST /api/market/install 200"));

        open("carol", "carol123", "presets", "Creative Writer");
        tap(R.id.btnImport);
        assertEquals("导入", text(R.id.btnImport));
        // carol cannot pay for the 30-can preset; the button returns to its import label and the
        // snackbar shows the server's status and reason.
        assertTrue(screen.snackbar("导入失败: install 402: insufficient_balance"));
    }

    @Test
    public void h7_theAuthorNameOpensTheAuthorPage() {
        open("alice", "alice123", "characters", "星野");
        screen.click(R.id.tvAuthor);
        assertEquals(R.id.gtsAuthorFragment, screen.nav.getCurrentDestination().getId());
        // The author page receives the author's id, u1002, as its userId argument.
        assertEquals("u1002", screen.nav.getCurrentBackStackEntry().getArguments().getString("userId"));
        screen.awaitLoaded();
    }

    @Test
    public void h8_theOwnerEditsTheItem() {
        open("alice", "alice123", "characters", "Detective Lin");
        // alice owns Detective Lin, so the edit button is visible, and tapping it opens the edit
        // screen with the same itemKey.
        assertEquals(View.VISIBLE, screen.view(R.id.btnEdit).getVisibility());
        screen.click(R.id.btnEdit);
        assertEquals(R.id.gtsEditFragment, screen.nav.getCurrentDestination().getId());
        assertEquals("Detective Lin", screen.nav.getCurrentBackStackEntry().getArguments().getString("itemKey"));
        screen.awaitLoaded();
    }
}
