/*
 * Robolectric tests for the author page, the following tab and the follow lists, driven through a
 * GtsScreen logged in as alice. Each test first calls seed(), which starts the shared seeded
 * Backend, or bigSeed(), which starts a StubBackend on a generated seed and points the app at it
 * through a system property, so one of the two comes before the screen is built. Helpers wait for
 * a screen's first load, copy the list adapter's items, and fake a fling or a pull-to-refresh. The
 * paging tests check how many requests were made by counting exact lines in the stub's request
 * log.
 */
package com.zalvenia.guantoushu.gts;

import static com.zalvenia.guantoushu.gts.GtsScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvenia.guantoushu.Backend;
import com.zalvenia.guantoushu.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import app.gts.GtsItem;
import app.gts.GtsUserListItem;
import app.gts.MultiTypeAdapter;
import stub.StubBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The author page, the following feed and the follow lists. In the seed alice
 * (u1001) follows 小博 (u1002), who follows her back; carol (u1003) follows alice.
 */
@RunWith(RobolectricTestRunner.class)
public class GtsPeopleTest {
    /**
     * Set only by seed(); stays null when a test uses bigSeed(), so tearDown stops only what was
     * started.
     */
    private Backend backend;
    /**
     * Set only by bigSeed(); when non-null, tearDown also has to clear the system property that
     * points at it.
     */
    private StubBackend own;
    private GtsScreen screen;

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
        if (own != null) {
            // Awaits outstanding image work before the property is cleared and the server stopped.
            Backend.awaitImages();
            // Cleared so a later test does not pick up the URL of a server that is now stopped.
            System.clearProperty("guantoushu.backend");
            own.stop();
        }
    }

    private void seed() throws Exception {
        backend = new Backend();
    }

    /** A server of its own where alice has `works` characters and `fans` followers. */
    private void bigSeed(int works, int fans) throws Exception {
        // Users JSON starts with alice following nobody; each fan fi follows u1001, so fans = 2
        // appends f0 and f1.
        StringBuilder users = new StringBuilder(
                "{\"id\":\"u1001\",\"handle\":\"alice\",\"name\":\"Alice\",\"password\":\"alice123\",\"following\":[]}");
        for (int i = 0; i < fans; i++) {
            users.append(",{\"id\":\"f").append(i).append("\",\"handle\":\"f").append(i).append("\",\"following\":[\"u1001\"]}");
        }
        StringBuilder items = new StringBuilder();
        // Entries after the first get a leading comma; works = 30 gives characters w0 to w29, all
        // by u1001.
        for (int i = 0; i < works; i++) {
            items.append(i == 0 ? "" : ",").append("{\"type\":\"characters\",\"name\":\"w").append(i).append("\",\"author\":\"u1001\"}");
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, "{\"users\":[" + users + "],\"items\":[" + items + "]}");
        own = StubBackend.start(0, file);
        // The URL has to be in place before the test builds its GtsScreen, which is why each
        // bigSeed test calls it first.
        System.setProperty("guantoushu.backend", own.baseUrl());
    }

    private void open(int destination, String... keyValues) {
        Bundle args = new Bundle();
        // Arguments are read as key/value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) args.putString(keyValues[i], keyValues[i + 1]);
        screen.open(destination, args);
        settle();
    }

    /** Waits until the screen's first load is done (the author page loads its works after the profile). */
    private void settle() {
        // The two list fragments expose a loading flag to wait on; any other screen goes through
        // GtsScreen.awaitLoaded.
        androidx.fragment.app.Fragment f = screen.current();
        if (f instanceof GtsFollowingFragment) {
            waitFor(() -> !((GtsFollowingFragment) f).loading);
        } else if (f instanceof GtsUserListFragment) {
            waitFor(() -> !((GtsUserListFragment) f).loading);
        } else {
            GtsScreen.awaitLoaded(f);
        }
    }

    private String text(int id) {
        return ((TextView) screen.view(id)).getText().toString();
    }

    private List<Object> items(int listId) {
        // Copies the adapter's list, so the snapshot stays fixed while later loads change the
        // adapter.
        return new ArrayList<>(((MultiTypeAdapter) ((RecyclerView) screen.view(listId)).getAdapter()).items);
    }

    private List<String> names(int listId) {
        List<String> out = new ArrayList<>();
        // Works are identified by name and user rows by id; any other item type throws
        // ClassCastException.
        for (Object o : items(listId)) out.add(o instanceof GtsItem ? ((GtsItem) o).name : ((GtsUserListItem) o).id);
        return out;
    }

    /** Lays the list out small and scrolls it to the end, as a fling would. */
    private void scrollToEnd(int listId) {
        RecyclerView list = screen.view(listId);
        // Under Robolectric the list has no size until it is measured and laid out. A 320×400 box
        // holds only a few rows, so scrolling by 100000 reaches the last one and can set off
        // loading the next page, which idle() then lets run.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        list.scrollBy(0, 100_000);
        GtsScreen.idle();
    }

    /** Pulls to refresh: hands the layout's listener the call a swipe makes. */
    private void pullToRefresh(int swipeId) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it through
        // reflection lets the test call onRefresh exactly as a swipe would.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(screen.view(swipeId))).onRefresh();
        GtsScreen.idle();
    }

    private void waitForSize(int listId, int size) {
        // Waits for an exact count, so overshooting the expected size keeps waiting instead of
        // passing.
        waitFor(() -> items(listId).size() == size);
    }

    private long count(StubBackend server, String line) {
        // Counts log lines equal to the whole string, status included, so failed requests are not
        // counted.
        return server.log().stream().filter(line::equals).count();
    }

    @Test
    public void i1_showsTheAuthorAndTheWorksOfTheChosenType() throws Exception {
        seed();
        screen = new GtsScreen("alice", "alice123");
        // Opens 小博's page; in the seed alice follows him and he follows her, which gives the
        // metrics 关注 1 · 粉丝 1 and the 已关注 button.
        open(R.id.gtsAuthorFragment, "userId", "u1002");
        assertEquals("小博（u1002）", text(R.id.tvName));
        assertEquals("世界观爱好者", text(R.id.tvBio));
        assertEquals("关注 1 · 粉丝 1", text(R.id.tvMetrics));
        assertEquals("已关注", text(R.id.btnFollow));
        assertEquals(List.of("Azure Harbor", "星野"), names(R.id.recyclerView));

        ((TabLayout) screen.view(R.id.tabType)).getTabAt(4).select();
        // Selecting the fifth tab reloads the works for that type, which leaves only Azure Harbor.
        waitForSize(R.id.recyclerView, 1);
        assertEquals(List.of("Azure Harbor"), names(R.id.recyclerView));
    }

    @Test
    public void i2_followsAndUnfollowsFromTheAuthorPage() throws Exception {
        seed();
        screen = new GtsScreen("alice", "alice123");
        open(R.id.gtsAuthorFragment, "userId", "u1002");
        View follow = screen.view(R.id.btnFollow);
        // Alice already follows him, so the first click unfollows and the second follows again;
        // each wait also requires the button to be enabled again before the next click.
        screen.click(R.id.btnFollow);
        waitFor(() -> follow.isEnabled() && text(R.id.btnFollow).equals("关注"));
        screen.click(R.id.btnFollow);
        waitFor(() -> follow.isEnabled() && text(R.id.btnFollow).equals("已关注"));
        assertTrue(backend.logged("DELETE /api/gts/follow/u1002 200"));
        assertTrue(backend.logged("POST /api/gts/follow/u1002 200"));
    }

    @Test
    public void i3_aWorkOpensItsDetail() throws Exception {
        seed();
        screen = new GtsScreen("alice", "alice123");
        open(R.id.gtsAuthorFragment, "userId", "u1002");
        // Row 1 is 星野, so the detail opens with type characters and that name as its item key.
        screen.row(R.id.recyclerView, 1).performClick();
        GtsScreen.idle();
        assertEquals(R.id.gtsDetailFragment, screen.nav.getCurrentDestination().getId());
        Bundle args = screen.nav.getCurrentBackStackEntry().getArguments();
        assertEquals("characters", args.getString("type"));
        assertEquals("星野", args.getString("itemKey"));
        // Lets the detail screen's load finish inside the test.
        screen.awaitLoaded();
    }

    @Test
    public void j1_theFollowingTabListsFollowedWorksAndOffersDiscoverWhenEmpty() throws Exception {
        seed();
        screen = new GtsScreen("alice", "alice123");
        BottomNavigationView tabs = screen.activity.findViewById(R.id.bottom_nav);
        // Switches tabs through the bottom bar itself, the same way a user would.
        tabs.setSelectedItemId(R.id.gtsFollowingFragment);
        GtsScreen.idle();
        settle();
        assertEquals(List.of("Azure Harbor", "星野"), names(R.id.gts_detail_recycler));
        // The action button stays hidden while the feed has works.
        assertEquals(View.GONE, screen.view(R.id.gts_following_action_button).getVisibility());

        // unfollow 小博 on his page, then come back
        open(R.id.gtsAuthorFragment, "userId", "u1002");
        screen.click(R.id.btnFollow);
        waitFor(() -> text(R.id.btnFollow).equals("关注"));
        // Returning pops the author page, and the following tab loads again, now with nothing
        // followed.
        screen.nav.popBackStack();
        GtsScreen.idle();
        settle();
        assertEquals(List.of(), names(R.id.gts_detail_recycler));
        assertEquals(View.VISIBLE, screen.view(R.id.gts_detail_empty).getVisibility());
        // With the feed empty, the action button takes the user to the discover feed.
        screen.click(R.id.gts_following_action_button);
        assertEquals(R.id.gtsFeedFragment, screen.nav.getCurrentDestination().getId());
        screen.awaitLoaded();
    }

    @Test
    public void l1_listsFollowingAndFollowersWithTheirState() throws Exception {
        seed();
        screen = new GtsScreen("alice", "alice123");
        open(R.id.gtsFollowListFragment, "userId", "u1001", "listType", "following");
        assertEquals("关注列表", text(R.id.tvTitle));
        // Row cells joined in order: name, a mutual tag (小博 follows alice back), bio, and the
        // button state.
        assertEquals("小博 | 互关 | 世界观爱好者 | 已关注", String.join(" | ", GtsApp.texts(screen.row(R.id.recyclerView, 0))));

        open(R.id.gtsFollowListFragment, "userId", "u1001", "listType", "followers");
        assertEquals("粉丝列表", text(R.id.tvTitle));
        assertEquals(List.of("u1002", "u1003"), names(R.id.recyclerView));
        // Carol has no bio, so the placeholder text appears; alice does not follow her, so the
        // button offers 关注.
        assertEquals("Carol | 这个人很懒，什么都没写 | 关注", String.join(" | ", GtsApp.texts(screen.row(R.id.recyclerView, 1))));

        // no list type: the screen closes itself
        screen.open(R.id.gtsFollowListFragment, new Bundle());
        // The screen opened without arguments has removed itself, so the current entry is the
        // followers list opened before it.
        assertEquals(R.id.gtsFollowListFragment, screen.nav.getCurrentDestination().getId());
        assertEquals("followers", screen.nav.getCurrentBackStackEntry().getArguments().getString("listType"));
        settle();
    }

    @Test
    public void l2_l3_followFromARowOpenARowAndGoBack() throws Exception {
        seed();
        screen = new GtsScreen("alice", "alice123");
        open(R.id.gtsFollowListFragment, "userId", "u1001", "listType", "followers");
        // Row 1 is carol; the wait is on the row item's following flag, which is set once the POST
        // has returned.
        screen.row(R.id.recyclerView, 1).findViewById(R.id.btnFollow).performClick();
        waitFor(() -> ((GtsUserListItem) items(R.id.recyclerView).get(1)).following);
        assertTrue(backend.logged("POST /api/gts/follow/u1003 200"));
        assertEquals("已关注", ((TextView) screen.row(R.id.recyclerView, 1).findViewById(R.id.btnFollow)).getText().toString());

        screen.row(R.id.recyclerView, 1).performClick();
        GtsScreen.idle();
        assertEquals(R.id.gtsAuthorFragment, screen.nav.getCurrentDestination().getId());
        assertEquals("u1003", screen.nav.getCurrentBackStackEntry().getArguments().getString("userId"));
        settle();
        screen.nav.popBackStack();
        GtsScreen.idle();
        settle();
        // The list's own back button goes to the feed.
        screen.click(R.id.btnBack);
        assertEquals(R.id.gtsFeedFragment, screen.nav.getCurrentDestination().getId());
        screen.awaitLoaded();
    }

    @Test
    public void listsPageByTwentyUntilTheTotalAndSwipeStartsOver() throws Exception {
        bigSeed(0, 45);
        screen = new GtsScreen("alice", "alice123");
        open(R.id.gtsFollowListFragment, "userId", "u1001", "listType", "followers");
        // 45 followers load in pages of 20: 20, then 40, then the last 5.
        assertEquals(20, items(R.id.recyclerView).size());
        scrollToEnd(R.id.recyclerView);
        waitForSize(R.id.recyclerView, 40);
        scrollToEnd(R.id.recyclerView);
        waitForSize(R.id.recyclerView, 45);
        assertEquals("f44", names(R.id.recyclerView).get(44));
        // Once all 45 are loaded, another scroll to the end sends no request, so the log still
        // holds exactly 3 reads.
        scrollToEnd(R.id.recyclerView);
        GtsScreen.step();
        assertEquals(3, count(own, "GET /api/gts/users/u1001/followers 200"));

        // Refreshing throws away the loaded pages and reads only the first 20 again, which makes a
        // fourth read.
        pullToRefresh(R.id.swipeRefresh);
        waitForSize(R.id.recyclerView, 20);
        assertEquals(4, count(own, "GET /api/gts/users/u1001/followers 200"));
    }

    @Test
    public void authorWorksPageByTwentyFourAndAChangedTypeStartsOver() throws Exception {
        bigSeed(30, 0);
        screen = new GtsScreen("alice", "alice123");
        open(R.id.gtsAuthorFragment, "userId", "u1001");
        // 30 works load in pages of 24: 24, then the remaining 6. A further scroll sends no
        // request, leaving 2 reads.
        assertEquals(24, items(R.id.recyclerView).size());
        scrollToEnd(R.id.recyclerView);
        waitForSize(R.id.recyclerView, 30);
        scrollToEnd(R.id.recyclerView);
        GtsScreen.step();
        assertEquals(2, count(own, "GET /api/gts/users/u1001/works 200"));

        ((TabLayout) screen.view(R.id.tabType)).getTabAt(2).select();
        // Every seeded work is a character, so another type's tab is empty. Going back to tab 1
        // starts again from a first page of 24 rather than restoring all 30.
        waitForSize(R.id.recyclerView, 0);
        ((TabLayout) screen.view(R.id.tabType)).getTabAt(1).select();
        waitForSize(R.id.recyclerView, 24);
    }
}
