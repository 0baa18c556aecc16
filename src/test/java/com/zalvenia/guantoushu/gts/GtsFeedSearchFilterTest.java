/*
 * Robolectric tests that start the app through GtsApp against a Backend made before each test.
 * They check the feed grid, its header rows, tabs and sort chips, the filter screen and the search
 * screen by reading rows, chips and snackbars from the views. Asynchronous work is waited on with
 * await, which alternates short real sleeps with advancing the main looper's clock until a
 * condition holds or ten seconds pass. Feed reloads are detected by comparing GtsFeedFragment's
 * loadJob with a value read before the action and by waiting for loading to clear. One test seeds
 * its own StubBackend with thirty items to check paging.
 */
package com.zalvenia.guantoushu.gts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalvenia.guantoushu.Backend;
import com.zalvenia.guantoushu.R;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import kotlinx.coroutines.Job;
import stub.StubBackend;

/** The feed, filter and search screens driven in GtsActivity against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class GtsFeedSearchFilterTest {
    private Backend backend;
    /**
     * JUnit creates a new test instance per test, so each test gets its own app.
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

    /** Opens the app on the feed and waits for its grid and header rows. */
    private void feed() {
        app.start();
        // Both the grid cards and the hot row must be non-empty before a test acts.
        await(() -> cards(R.id.recyclerView).size() > 0 && !texts(R.id.rvHot).isEmpty());
    }

    @Test
    public void feedShowsTheTypeGridAndHeaderAndSwitchesTypeByTab() {
        app.start();
        // The first load announces 发现新内容 in a snackbar.
        await(() -> snackbars().contains("发现新内容"));
        await(() -> !texts(R.id.rvHot).isEmpty());
        // The default grid lists 星野 with 42 downloads before Detective Lin with 17.
        assertEquals(List.of("星野 | u1002 | 42下载", "Detective Lin | u1001 | 17下载"), cards(R.id.recyclerView));
        assertTrue(texts(R.id.rvHot).contains("Detective Lin"));
        TabLayout tabs = app.view().findViewById(R.id.tab_layout);
        // Tab 1 switches the type: the grid and the latest row then both show only Midnight Blue.
        tabs.getTabAt(1).select();
        await(() -> names(R.id.recyclerView).equals(List.of("Midnight Blue")) && texts(R.id.rvLatest).equals(List.of("Midnight Blue")));
    }

    /** Glide loads a card's cover from the backend (native graphics, so that its pixels can be read). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedCardsShowTheCoverTheBackendServes() throws Exception {
        feed();
        // Decodes the served file directly to get the expected top-left pixel.
        int served = BitmapFactory.decodeStream(new URL(backend.server.baseUrl() + "/img/hoshino.png").openStream()).getPixel(0, 0);
        RecyclerView grid = app.view().findViewById(R.id.recyclerView);
        await(() -> {
            app.rows(R.id.recyclerView);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View card = grid.getChildAt(i);
                TextView title = card.findViewById(R.id.title_text);
                if (title != null && title.getText().toString().equals("星野")) {
                    Drawable cover = ((ImageView) card.findViewById(R.id.cover_image)).getDrawable();
                    // Passes only when the bound drawable is a bitmap whose top-left pixel matches
                    // the served one. Anything else returns false, and await tries again.
                    return cover instanceof BitmapDrawable && ((BitmapDrawable) cover).getBitmap().getPixel(0, 0) == served;
                }
            }
            return false;
        });
    }

    @Test
    public void sortChipsAndMoreLinksReorderTheGrid() {
        feed();
        // Read before the click so that awaitReload can tell the reload the click starts from the
        // earlier one.
        Job banner = banner();
        app.click(R.id.chipLatest);
        awaitReload(banner);
        // Latest puts Detective Lin first; the moreLikes link then reorders to 星野 first and also
        // checks the likes chip.
        await(() -> names(R.id.recyclerView).equals(List.of("Detective Lin", "星野")));
        banner = banner();
        app.click(R.id.moreLikes);
        awaitReload(banner);
        await(() -> names(R.id.recyclerView).equals(List.of("星野", "Detective Lin")));
        assertTrue(((Chip) app.view().findViewById(R.id.chipLikes)).isChecked());
    }

    @Test
    public void headerButtonsOpenTheFilterWithTheFeedsTypeAndSort() {
        feed();
        Job banner = banner();
        ((TabLayout) app.view().findViewById(R.id.tab_layout)).getTabAt(3).select();
        awaitReload(banner);
        banner = banner();
        app.click(R.id.chipLatest);
        awaitReload(banner);
        await(() -> names(R.id.recyclerView).equals(List.of("Azure Harbor")));
        app.click(R.id.btnCategory);
        assertEquals(R.id.gtsFilterFragment, app.nav.getCurrentDestination().getId());
        // Tab 3 plus the latest chip reach the filter as type worlds and sort latest.
        assertEquals("worlds", app.args().getString("type"));
        assertEquals("latest", app.args().getString("sort"));
        // The count line joins type, sort, category and total: 世界书 · 最新上传 · 全部 · 共1项.
        await(() -> app.text(R.id.gts_filter_result_count).equals("世界书 · 最新上传 · 全部 · 共1项"));
        await(() -> chips(R.id.gts_filter_category_chips).equals(List.of("全部", "奇幻")));
    }

    @Test
    public void scrollingLoadsTheNextPageAndStopsAtTheTotal() throws Exception {
        // Thirty character items whose download counts fall from 99 for Card 1 to 70 for Card 30,
        // so Card 30 sorts last.
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            items.append(i == 1 ? "" : ",").append("{\"type\":\"characters\",\"name\":\"Card ").append(i)
                    .append("\",\"author\":\"u1\",\"downloadCount\":").append(100 - i).append("}");
        }
        Path seed = Files.createTempFile("seed", ".json");
        Files.writeString(seed, "{\"users\":[{\"id\":\"u1\",\"handle\":\"u1\"}],\"items\":[" + items + "]}");
        StubBackend server = StubBackend.start(0, seed);
        // Sets the backend address property to the seeded server before feed starts the app.
        System.setProperty("guantoushu.backend", server.baseUrl());
        try {
            feed();
            // The first page holds 24 of the 30 cards.
            assertEquals(24, cards(R.id.recyclerView).size());
            scrollToEnd();
            // Scrolling to the end loads the remaining 6.
            await(() -> cards(R.id.recyclerView).size() == 30);
            assertEquals("Card 30 | u1 | 70下载", cards(R.id.recyclerView).get(29));
            long requests = server.log().stream().filter("GET /api/market/items 200"::equals).count();
            scrollToEnd();
            // A condition that is never true just runs 20 rounds: about 200 ms real and 2 s of
            // looper time, giving any extra page request time to happen.
            await(() -> false, 20);
            // No further item request is made once all 30 are shown.
            assertEquals(requests, server.log().stream().filter("GET /api/market/items 200"::equals).count());
        } finally {
            // Waits for image loading before the seeded server is stopped.
            Backend.awaitImages();
            server.stop();
        }
    }

    @Test
    public void pullToRefreshReloadsAndACardOpensItsDetail() throws Exception {
        feed();
        long before = itemRequests();
        Job banner = banner();
        app.swipe(R.id.swipe_refresh);
        // Waits for exactly five more item requests than before the swipe.
        await(() -> itemRequests() == before + 5);
        awaitReload(banner);
        // Row 2 of the grid list opens Detective Lin's detail with its type and key as arguments.
        app.row(R.id.recyclerView, 2).performClick();
        GtsApp.idle();
        assertEquals(R.id.gtsDetailFragment, app.nav.getCurrentDestination().getId());
        assertEquals("characters", app.args().getString("type"));
        assertEquals("Detective Lin", app.args().getString("itemKey"));
        app.awaitLoaded();
    }

    @Test
    public void headerShortcutsAndBannerAutoScroll() {
        feed();
        ViewPager2 banner = app.view().findViewById(R.id.bannerPager);
        assertEquals(2, banner.getAdapter().getItemCount());
        // Four seconds of looper time moves the banner one page; with two pages the second step
        // wraps back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, banner.getCurrentItem());
        // The more icon shows a not-ready message, while settings navigates to the messages
        // destination.
        app.click(R.id.iv_more);
        assertTrue(snackbars().contains("游戏中心功能开发中"));
        app.click(R.id.iv_settings);
        assertEquals(R.id.menu_gts_messages, app.nav.getCurrentDestination().getId());
        app.settle(R.id.gts_detail_swipe_refresh);
    }

    /** The filter screen for characters, opened from the feed's filter button. */
    private void filter() {
        feed();
        app.click(R.id.btnFilter);
        assertEquals(R.id.gtsFilterFragment, app.nav.getCurrentDestination().getId());
        // Ready when three category chips and both character cards are shown.
        await(() -> chips(R.id.gts_filter_category_chips).size() == 3 && names(R.id.gts_detail_recycler).size() == 2);
    }

    @Test
    public void filterSendsTheChosenCategoryAndSortAndResets() {
        filter();
        assertEquals("角色卡 · 热门推荐 · 全部 · 共2项", app.text(R.id.gts_filter_result_count));
        assertEquals(List.of("星野", "Detective Lin"), names(R.id.gts_detail_recycler));
        // Pressing gts_filter_reset_button sends the chosen sort: the list reorders to Detective
        // Lin first.
        chip(R.id.gts_filter_sort_chips, "最新上传").performClick();
        // The same button sends a chosen category too: 原创 leaves only 星野, counted as 最新上传 · 原创 ·
        // 共1项.
        app.click(R.id.gts_filter_reset_button);
        await(() -> names(R.id.gts_detail_recycler).equals(List.of("Detective Lin", "星野")));
        chip(R.id.gts_filter_category_chips, "原创").performClick();
        app.click(R.id.gts_filter_reset_button);
        await(() -> names(R.id.gts_detail_recycler).equals(List.of("星野")));
        assertEquals("角色卡 · 最新上传 · 原创 · 共1项", app.text(R.id.gts_filter_result_count));
        // gts_filter_apply_button brings back 热门推荐 and 全部 with both cards.
        app.click(R.id.gts_filter_apply_button);
        await(() -> names(R.id.gts_detail_recycler).equals(List.of("星野", "Detective Lin")));
        assertEquals("角色卡 · 热门推荐 · 全部 · 共2项", app.text(R.id.gts_filter_result_count));
        assertTrue(chip(R.id.gts_filter_sort_chips, "热门推荐").isChecked());
    }

    @Test
    public void filterTabShowsThatTypesCategoriesAndEmptyResults() {
        filter();
        ((TabLayout) app.view().findViewById(R.id.gts_filter_tabs)).getTabAt(4).select();
        // Tab 4 is extensions, with its own categories 全部 and 工具 and one item.
        await(() -> chips(R.id.gts_filter_category_chips).equals(List.of("全部", "工具"))
                && names(R.id.gts_detail_recycler).equals(List.of("Auto Translate")));
        assertEquals("插件 · 热门推荐 · 全部 · 共1项", app.text(R.id.gts_filter_result_count));
        app.row(R.id.gts_detail_recycler, 0).performClick();
        GtsApp.idle();
        assertEquals("extensions", app.args().getString("type"));
        assertEquals("Auto Translate", app.args().getString("itemKey"));
        app.awaitLoaded();
    }

    @Test
    public void searchSendsTheKeywordAndOpensResultsAsCharacters() throws Exception {
        feed();
        app.go(R.id.gtsSearchFragment);
        SearchView search = app.view().findViewById(R.id.searchView);
        search.setQuery("detective", false);
        await(() -> names(R.id.recyclerView).equals(List.of("Detective Lin")));
        // setQuery without submitting already searches, and submitting works the same way.
        search.setQuery("港口", true);
        await(() -> names(R.id.recyclerView).equals(List.of("星野")));
        // A keyword with no match empties the list.
        search.setQuery("没有这个", false);
        await(() -> names(R.id.recyclerView).isEmpty());
        // Clearing the query and pulling to refresh shows both characters again, with 星野 first.
        search.setQuery("", false);
        app.swipe(R.id.sw);
        await(() -> names(R.id.recyclerView).size() == 2);
        app.row(R.id.recyclerView, 0).performClick();
        GtsApp.idle();
        assertEquals(R.id.gtsDetailFragment, app.nav.getCurrentDestination().getId());
        assertEquals("characters", app.args().getString("type"));
        assertEquals("星野", app.args().getString("itemKey"));
        app.awaitLoaded();
    }

    /** The feed's banner loop: each reload of the header rows ends by starting a new one. */
    private Job banner() {
        return ((GtsFeedFragment) app.fragment()).loadJob;
    }

    /** Waits until the feed's reload begun after banner() was read has ended: its list and its header rows. */
    private void awaitReload(Job banner) {
        GtsFeedFragment feed = (GtsFeedFragment) app.fragment();
        // Both conditions are needed: loading false alone could be read before the reload starts,
        // and a changed job alone could be read before it ends.
        await(() -> !feed.loading && feed.loadJob != banner);
    }

    // ---- reading the screen

    private long itemRequests() {
        return backend.server.log().stream().filter("GET /api/market/items 200"::equals).count();
    }

    /** The grid cards of a list ("title | author | N下载"). */
    private List<String> cards(int listId) {
        List<String> out = new ArrayList<>();
        // Only rows ending in 下载 count as cards, which leaves out the other rows of the same list.
        for (String row : app.rows(listId)) if (row.endsWith("下载")) out.add(row);
        return out;
    }

    private List<String> names(int listId) {
        List<String> out = new ArrayList<>();
        // Keeps the text before the first " | ", the title.
        for (String card : cards(listId)) out.add(card.substring(0, card.indexOf(" | ")));
        return out;
    }

    /** The titles shown by one of the feed header's horizontal rows. */
    private List<String> texts(int rowListId) {
        // Reads the grid's rows first; an empty list comes back when the row view is not found.
        app.rows(R.id.recyclerView);
        RecyclerView list = app.view().findViewById(rowListId);
        List<String> out = new ArrayList<>();
        if (list == null) return out;
        // Takes only the first text of each child as its title.
        for (int i = 0; i < list.getChildCount(); i++) out.add(GtsApp.texts(list.getChildAt(i)).get(0));
        return out;
    }

    private List<String> chips(int groupId) {
        List<String> out = new ArrayList<>();
        ViewGroup group = app.view().findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) out.add(((TextView) group.getChildAt(i)).getText().toString());
        return out;
    }

    private Chip chip(int groupId, String text) {
        ChipGroup group = app.view().findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            // Throws rather than returning null, so a missing chip fails the test with its text.
            if (((Chip) group.getChildAt(i)).getText().toString().equals(text)) return (Chip) group.getChildAt(i);
        }
        throw new AssertionError("no chip " + text);
    }

    private void scrollToEnd() {
        RecyclerView list = app.view().findViewById(R.id.recyclerView);
        // Gives the list a fixed 1080×800 size and lays it out, so that scrollBy has a laid-out
        // list to move.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        // 100000 px is past any end, so the last cards come into view.
        list.scrollBy(0, 100_000);
        GtsApp.idle();
    }

    private List<String> snackbars() {
        List<String> out = new ArrayList<>();
        collect(app.activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Walks the whole decor view tree and collects the message of every snackbar found.
        if (view instanceof SnackbarContentLayout) out.add(((SnackbarContentLayout) view).getMessageView().getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Lets the IO threads work and the main looper's clock move on until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // Ten seconds of wall time, then one last check that fails with timed out.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // One step per loop, so the deadline is checked between steps.
            await(() -> false, 1);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void await(BooleanSupplier condition, int steps) {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            try {
                // The real sleep lets background threads make progress; idleFor then runs
                // main-looper tasks due within 100 ms of virtual time.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
