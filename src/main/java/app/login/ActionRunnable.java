/*
 * Packs one of two UI actions into a Runnable, with type choosing the branch and the three Object
 * fields cast to whatever that branch needs. Type 0 treats owner as a JsBridge and applies a
 * status bar color string and a light-appearance flag to its activity's window. Type 1 treats
 * owner as a NavController, value as the tapped MenuItem and extra as the NavHostFragment; it
 * navigates, then fades in the shown fragment. Any other type does nothing.
 */
package app.login;

import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;


import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionRunnable implements Runnable {
    public final int type;

    public final Object owner;

    public final Object value;

    public final Object extra;

    public ActionRunnable(Object owner, Object value, Object extra, int type) {
        this.type = type;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Status bar color and light/dark appearance
                JsBridge jsBridge = (JsBridge) owner;
                Intrinsics.checkNotNullParameter(jsBridge, "this$0");
                Window window;
                // If the window can't be obtained, the whole action is dropped rather than thrown.
                try {
                    window = jsBridge.activity.getWindow();
                } catch (Exception e) {
                    return;
                }

                String statusBarColor = (String) value;
                WindowInsetsControllerCompat insetsController;
                try {
                    // A null or blank color keeps the current color. An unparseable one such as
                    // "#zz" is swallowed, so the appearance step below still runs.
                    if (statusBarColor != null && !StringsKt.isBlank(statusBarColor)) {
                        try {
                            window.setStatusBarColor(Color.parseColor(statusBarColor));
                        } catch (Exception ignored) {
                        }
                    }

                    View decorView = window.getDecorView();
                    insetsController = new WindowInsetsControllerCompat(window, decorView);
                } catch (Exception e) {
                    return;
                }

                String lightStatusBar = (String) extra;
                try {
                    // Only the word "light", in any case (for example "LIGHT"), turns on the light
                    // status bar appearance. Null or any other text turns it off.
                    insetsController.setAppearanceLightStatusBars(lightStatusBar != null && lightStatusBar.equalsIgnoreCase("light"));
                } catch (Exception e) {
                }

                return;

            case 1:
                // Navigate to the selected item and fade in the shown fragment
                NavController navController = (NavController) owner;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                MenuItem item = (MenuItem) value;
                Intrinsics.checkNotNullParameter(item, "$item");
                NavHostFragment navHost = (NavHostFragment) extra;
                Intrinsics.checkNotNullParameter(navHost, "$navHost");
                // A failed navigate is ignored, so the fade below still runs on whichever fragment
                // is current.
                try {
                    navController.navigate(item.getItemId(), null);
                } catch (Exception ignored) {
                }

                // The primary fragment is read after navigate, so the fade targets the new
                // destination when navigation took effect. With no fragment or no view yet,
                // nothing is animated.
                androidx.fragment.app.Fragment currentFragment = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
                View view = currentFragment != null ? currentFragment.getView() : null;
                if (view != null) {
                    // The view starts fully transparent, so the 150 ms animation runs from alpha 0
                    // to 1.
                    view.setAlpha(0f);
                    view.animate()
                            .alpha(1f)
                            .setDuration(150)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .start();
                }

                return;

        }
    }
}
