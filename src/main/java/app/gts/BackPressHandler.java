package app.gts;

import android.webkit.WebView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvenia.guantoushu.gts.GtsWebFragment;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 drives a GtsWebFragment and any other value calls popBackStack() on a NavController. The
 * copy-on-write list can be iterated while listeners are added or removed.
 */
public final class BackPressHandler extends androidx.activity.OnBackPressedCallback {
    public final CopyOnWriteArrayList listeners;
    public boolean enabled;
    public Function0 onEnabledChanged;
    public int kind;
    public Object target;

    public BackPressHandler(int kind, Object target) {
        this(false);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        handleBackPress();
    }

    public final void handleBackPress() {
        switch (kind) {
            case 0:
                GtsWebFragment fragment = (GtsWebFragment) target;
                // Let the web view go back first, otherwise pop navigation or close the activity
                try {
                    WebView webView = fragment.webView;
                    if (webView != null) {
                        if (webView.canGoBack()) {
                            WebView webView2 = fragment.webView;
                            if (webView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("webView");
                                throw null;
                            }
                            webView2.goBack();
                            return;
                        }
                    }
                } catch (Exception ignored) {
                }
                try {
                    // When navigateUp() returns false or throws, the activity is finished, so back never
                    // does nothing.
                    if (!NavHostFragment.findNavController(fragment).navigateUp()) {
                        fragment.requireActivity().finish();
                    }
                } catch (Exception e) {
                    fragment.requireActivity().finish();
                }
                return;
            default:
                ((NavController) target).popBackStack();
                return;
        }
    }


    public BackPressHandler(GtsWebFragment fragment) {
        // Web fragment handlers start enabled; the (int, Object) constructor starts disabled.
        this(true);
        this.kind = 0;
        this.target = fragment;
    }

    public BackPressHandler(boolean value) {
        super(value);
        this.listeners = new CopyOnWriteArrayList();
    }
}
