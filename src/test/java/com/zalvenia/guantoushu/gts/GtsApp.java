package com.zalvenia.guantoushu.gts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvenia.guantoushu.Backend;
import com.zalvenia.guantoushu.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.account.FetchCsrfToken;
import app.account.LoginWithPassword;
import kotlin.Unit;

import org.robolectric.Robolectric;

/** GtsActivity driven as a user would: log in, open the profile tab, follow its entries. */
final class GtsApp {
    GtsActivity activity;
    NavController nav;

    /** Logs in with the app's own request bodies (the session cookie lands in CookieManager). */
    static void login(String handle, String password) {
        String csrf = (String) new FetchCsrfToken(null).invokeSuspend(Unit.INSTANCE);
        new LoginWithPassword(csrf, handle, password, null).invokeSuspend(Unit.INSTANCE);
    }

    GtsApp start() {
        GtsScreen.forgetSnackbars();
        activity = Robolectric.buildActivity(GtsActivity.class).setup().get();
        nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)).getNavController();
        awaitLoaded();
        return this;
    }

    /** Starts the market and selects a bottom-nav tab. */
    View tab(int item) {
        start();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(item);
        idle();
        assertEquals(item, nav.getCurrentDestination().getId());
        return view();
    }

    /** Selects the bottom-nav "我的" tab and waits for the profile to load. */
    View profile() {
        tab(R.id.menu_gts_user);
        settle(R.id.gts_detail_swipe_refresh);
        return view();
    }

    /** Opens a sub-screen from the profile by its quick-action button. */
    View fromProfile(int button, int destination) {
        profile();
        click(button);
        assertEquals(destination, nav.getCurrentDestination().getId());
        return view();
    }

    View go(int destination) {
        nav.navigate(destination);
        idle();
        return view();
    }

    View view() {
        return fragment().requireView();
    }

    Fragment fragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until the screen on top has ended the loads that its view started (GtsScreen.awaitLoaded). */
    void awaitLoaded() {
        idle();
        GtsScreen.awaitLoaded(fragment());
    }

    Bundle args() {
        return nav.getCurrentBackStackEntry().getArguments();
    }

    void click(int id) {
        view().findViewById(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) view().findViewById(id)).getText().toString();
    }

    /** Waits until the screen's swipe layout stops refreshing (each loader clears it last). */
    void settle(int swipeId) {
        SwipeRefreshLayout swipe = view().findViewById(swipeId);
        Backend.waitFor(() -> !swipe.isRefreshing());
    }

    /** Pulls to refresh: hands the layout's listener the call a swipe makes. */
    void swipe(int swipeId) throws Exception {
        SwipeRefreshLayout swipe = view().findViewById(swipeId);
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        settle(swipeId);
    }

    /** The laid-out rows of a list, each as its children's texts joined by " | ". */
    List<String> rows(int recyclerId) {
        RecyclerView rv = view().findViewById(recyclerId);
        rv.requestLayout();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(String.join(" | ", texts(rv.getChildAt(i))));
        }
        return rows;
    }

    View row(int recyclerId, int index) {
        rows(recyclerId);
        return ((RecyclerView) view().findViewById(recyclerId)).getChildAt(index);
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
