/*
 * Sets up the native market screen in onCreate by wiring the toolbar, bottom navigation and
 * publish button to the NavController from the nav_host fragment. Each control's navigation goes
 * through that controller. A destination listener passes each new destination to
 * NavVisibilityListener, which holds the three controls.
 */
package com.zalvenia.guantoushu.gts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.gts.ClickHandler;
import app.gts.NavVisibilityListener;
import app.login.ActionRunnable;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvenia.guantoushu.R;

/**
 * 原生 Gts 市场：工具栏、导航宿主（res/xml/gts_nav.xml）、底部导航与发布按钮。
 */
public final class GtsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gts);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        BottomNavigationView bottomNav = findViewById(R.id.bottom_nav);
        FloatingActionButton fab = findViewById(R.id.fabNewGts);
        // Needs nav_host to be a NavHostFragment that is present after setContentView; otherwise
        // the cast or getNavController throws.
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host);
        NavController controller = navHost.getNavController();

        toolbar.setNavigationOnClickListener(new ClickHandler(controller, 0, this));
        // Every toolbar menu item opens search, and returning true marks the click as handled.
        toolbar.setOnMenuItemClickListener(item -> {
            controller.navigate(R.id.gtsSearchFragment);
            return true;
        });
        bottomNav.setOnItemSelectedListener(item -> {
            // The switch is posted to run after this listener returns, and returning true lets the
            // item show as selected.
            bottomNav.post(new ActionRunnable(controller, item, navHost, 1));
            return true;
        });
        fab.setOnClickListener(v -> controller.navigate(R.id.gtsPublishFragment));
        NavVisibilityListener visibility = new NavVisibilityListener(bottomNav, toolbar, fab);
        controller.addOnDestinationChangedListener((c, destination, arguments) ->
                visibility.onDestinationChanged(controller, destination));
    }
}
