package app.gts;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both kinds run identical code, so kind only tells instances apart. c and b mark the tab's view
 * selected and a clears it. A tab whose e is null is ignored by all three.
 */
public final class TabSelectionHandler2 implements F1.d_2 {
    public final int kind;

    public TabSelectionHandler2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void c(F1.g_2 tabItem) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(tabItem, "tab");
                View view = tabItem.e;
                if (view != null) {
                    view.setSelected(true);
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(tabItem, "tab");
                View view2 = tabItem.e;
                if (view2 != null) {
                    view2.setSelected(true);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Same effect as c, so either call leaves the view selected.
     */
    @Override
    public final void b(F1.g_2 tabItem) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(tabItem, "tab");
                View view = tabItem.e;
                if (view != null) {
                    view.setSelected(true);
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(tabItem, "tab");
                View view2 = tabItem.e;
                if (view2 != null) {
                    view2.setSelected(true);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * The only method here that clears the selected state.
     */
    @Override
    public final void a(F1.g_2 tabItem) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(tabItem, "tab");
                View view = tabItem.e;
                if (view != null) {
                    view.setSelected(false);
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(tabItem, "tab");
                View view2 = tabItem.e;
                if (view2 != null) {
                    view2.setSelected(false);
                    return;
                } else {
                    return;
                }
        }
    }
}
