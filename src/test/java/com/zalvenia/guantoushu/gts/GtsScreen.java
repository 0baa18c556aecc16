package com.zalvenia.guantoushu.gts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zalvenia.guantoushu.Backend;
import com.zalvenia.guantoushu.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.gts.GtsItemDetailForEdit;
import app.gts.ItemDetailLoader;

/** GtsActivity as a user drives it: log in, navigate, tap, pick documents, read snackbars. */
final class GtsScreen {
    final GtsActivity activity;
    final NavController nav;

    /** Logs in with the app's own bodies, then starts GtsActivity. */
    GtsScreen(String handle, String password) {
        forgetSnackbars();
        String csrf = (String) new app.account.FetchCsrfToken(null).invokeSuspend(kotlin.Unit.INSTANCE);
        new app.account.LoginWithPassword(csrf, handle, password, null).invokeSuspend(kotlin.Unit.INSTANCE);
        activity = Robolectric.buildActivity(GtsActivity.class).setup().get();
        nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)).getNavController();
        // The feed's first load ends with a snackbar: let it come and go before the test's own.
        awaitLoaded(current());
        settle();
    }

    /**
     * SnackbarManager is one per process: a snackbar an earlier test left on screen (its timeout
     * died with that test's looper) would hold back every later one.
     */
    static void forgetSnackbars() {
        try {
            java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T open(int destination, Bundle args) {
        nav.navigate(destination, args);
        idle();
        return (T) current();
    }

    /**
     * Goes back at once, before the main looper runs what a running job posts, and returns the
     * screen that was left.
     */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T leave() {
        androidx.fragment.app.FragmentManager fragments = current().getParentFragmentManager();
        fragments.executePendingTransactions();
        Fragment left = current();
        nav.popBackStack();
        fragments.executePendingTransactions();
        return (T) left;
    }

    /** What reached the main thread's uncaught-exception handler (a coroutine's crash) while run ran. */
    static List<Throwable> crashes(Runnable run) {
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            run.run();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        return crashes;
    }

    /** Waits until the screen on top has ended the loads that its view started. */
    void awaitLoaded() {
        idle();
        awaitLoaded(current());
    }

    /**
     * Waits until a screen has ended the loads that its view started, each known by its loader's
     * last step: the feed's list (loading), its header rows (they end by starting the banner loop,
     * loadJob) and its avatar; the detail's spinner; the edit form's save button and categories;
     * the author's profile (the name), which then loads the works.
     */
    static void awaitLoaded(Fragment screen) {
        View view = screen.requireView();
        if (screen instanceof GtsFeedFragment) {
            GtsFeedFragment feed = (GtsFeedFragment) screen;
            ImageView avatar = view.findViewById(R.id.iv_cover);
            waitFor(() -> !feed.loading && feed.loadJob != null && avatar.getDrawable() != null);
        } else if (screen instanceof GtsDetailFragment) {
            View progress = view.findViewById(R.id.progress);
            waitFor(() -> progress.getVisibility() == View.GONE);
        } else if (screen instanceof GtsEditFragment) {
            GtsEditFragment edit = (GtsEditFragment) screen;
            waitFor(() -> edit.btnSave.isEnabled() && edit.chipCategories.getChildCount() > 0);
        } else {
            GtsAuthorFragment author = (GtsAuthorFragment) screen;
            TextView name = view.findViewById(R.id.tvName);
            waitFor(() -> name.length() > 0 && !author.loading);
        }
    }

    Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    <T extends View> T view(int id) {
        return (T) current().requireView().findViewById(id);
    }

    void click(int id) {
        click(view(id));
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** The row view at a position of a list, laid out first. */
    View row(int listId, int position) {
        RecyclerView list = view(listId);
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The document picker the last tap opened. */
    ShadowActivity.IntentForResult picker() {
        return shadowOf(activity).peekNextStartedActivityForResult();
    }

    /** Answers the open document picker with these documents. */
    void pick(Uri... uris) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent data = new Intent().setData(uris[0]);
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        data.setClipData(clip);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        idle();
    }

    /** Waits (up to 10 s) until a snackbar with this text is on screen. */
    boolean snackbar(String text) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            if (snackbars(activity.getWindow().getDecorView(), new ArrayList<>()).contains(text)) {
                return true;
            }
            step();
        }
        return false;
    }

    private static List<String> snackbars(View view, List<String> out) {
        if (view instanceof SnackbarContentLayout) {
            out.add(((SnackbarContentLayout) view).getMessageView().getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                snackbars(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Lets every snackbar on screen time out, so the next one shows at once (a queued one is only weakly held). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the IO threads run a little and the main looper catch up. */
    static void step() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A picked document: content registered under a content:// Uri. */
    static Uri document(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://docs.test/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    static byte[] png() throws Exception {
        return png(0);
    }

    /** A picture of one colour (0xRRGGBB). */
    static byte[] png(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics paint = image.getGraphics();
        paint.setColor(new java.awt.Color(rgb));
        paint.fillRect(0, 0, 8, 6);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The item as the server now has it (the edit screen's own loader body). */
    static GtsItemDetailForEdit detail(String type, String itemKey) {
        return (GtsItemDetailForEdit) new ItemDetailLoader(type, itemKey, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    static String basename(Object url) {
        String s = String.valueOf(url);
        return s.substring(s.lastIndexOf('/') + 1);
    }

    static Bundle args(String type, String itemKey) {
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putString("itemKey", itemKey);
        return b;
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        Backend.waitFor(condition);
    }
}
