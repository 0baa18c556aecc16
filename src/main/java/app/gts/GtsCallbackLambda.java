package app.gts;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalvenia.guantoushu.gts.GtsDetailFragment;
import com.zalvenia.guantoushu.gts.GtsFeedFragment;
import com.zalvenia.guantoushu.gts.GtsPublishFragment;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * One callback class serves several screens; the case that runs is chosen by kind. Each case casts
 * owner, target and the argument to its own types, so a kind must be built with the matching
 * objects or g throws ClassCastException.
 */
public final class GtsCallbackLambda extends c2.g_2 implements b2.l_2 {
    // Selects which captured callback body runs.
    public final int kind;
    public final Object owner;
    public final Object target;

    public GtsCallbackLambda(Object owner, int kind, Object target) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.kind) {
            case 0: {
                Double value = (Double) obj;
                GtsDetailFragment fragment = (GtsDetailFragment) this.owner;
                // A null value keeps the previous rating rather than clearing it.
                fragment.rating = value == null ? fragment.rating : value;
                GtsDetailFragment.updateRatingView((TextView) this.target, fragment);
                return Q1.h.c;
            }
            case 1: {
                String key = (String) obj;
                c2.f_2.e("sort", key);
                GtsFeedFragment gtsFeedFragment = (GtsFeedFragment) this.owner;
                // Adapter fields change only when the key differs. The k0 call and refresh below
                // run even when the same key is picked again.
                if (!key.equals(gtsFeedFragment.sort)) {
                    gtsFeedFragment.sort = key;
                    HomeSectionAdapter homeSectionAdapter = gtsFeedFragment.gridAdapter;
                    if (homeSectionAdapter != null) {
                        String category = gtsFeedFragment.unusedLabel;
                        homeSectionAdapter.sort = key;
                        homeSectionAdapter.category = category;
                        homeSectionAdapter.a.d(0);
                    }
                }
                // Any exception from k0 is swallowed, so refresh still runs.
                try {
                    ((RecyclerView) this.target).k0(0);
                } catch (Exception ignored) {
                }
                gtsFeedFragment.refresh();
                return Q1.h.c;
            }
            case 2: {
                int intValue = ((Number) obj).intValue();
                GtsPublishFragment gtsPublishFragment = (GtsPublishFragment) this.owner;
                MediaAdapter mediaAdapter = gtsPublishFragment.typeAdapter;
                // A negative or out-of-range index skips removal, but the count label below is
                // still rewritten.
                if (mediaAdapter != null && intValue >= 0) {
                    List list = mediaAdapter.items;
                    if (intValue < list.size()) {
                        list.remove(intValue);
                        mediaAdapter.a.f(intValue);
                        int selected = mediaAdapter.selectedIndex;
                        // Keeps selectedIndex on the same element after a removal. Removing the
                        // selected row moves selection to 0, or to -1 once the list is empty.
                        // Removing an earlier row shifts it down by one, for example selected 3
                        // with row 1 removed gives 2. A later row leaves it as is.
                        if (selected == intValue) {
                            mediaAdapter.selectedIndex = list.isEmpty() ? -1 : 0;
                            mediaAdapter.f();
                        } else if (selected > intValue) {
                            mediaAdapter.selectedIndex = selected - 1;
                            mediaAdapter.f();
                        }
                    }
                }
                MediaAdapter currentAdapter = gtsPublishFragment.typeAdapter;
                // The count is read from the adapter after removal, and a null adapter counts as
                // zero.
                int size = currentAdapter != null ? R1.g_2.u0(currentAdapter.items).size() : 0;
                ((TextView) this.target).setText(size == 0 ? "未选择" : "已选 " + size + " 张");
                return Q1.h.c;
            }
            case 3: {
                FilterItem item = (FilterItem) obj;
                c2.f_2.e("item", item);
                GtsPublishFragment publishFragment = (GtsPublishFragment) this.owner;
                publishFragment.selectedType = item.key;
                publishFragment.selectedSubtype = item.label;
                ((MaterialButton) this.target).setEnabled(true);
                return Q1.h.c;
            }
            case 4: {
                j0.D_2 navOptions = (j0.D_2) obj;
                c2.f_2.e("$this$navOptions", navOptions);
                j0.B_2 anim = navOptions.a;
                // These four fields are overwritten on every call, before the hierarchy check.
                anim.a = 0;
                anim.b = 0;
                anim.c = -1;
                anim.d = -1;
                j0.v_2 destination = (j0.v_2) this.owner;
                if (destination instanceof j0.x_2) {
                    int ignoredId = j0.v_2.j;
                    c2.f_2.e("<this>", destination);
                    Iterator iterator = i2.j_2.i0(destination, j0.b_2.g).iterator();
                    j0.v_2 candidate;
                    j0.v_2 current;
                    // Pops up to the graph's start unless the current destination's parent is in this hierarchy.
                    do {
                        boolean hasNext = iterator.hasNext();
                        j0.z_2 navController = (j0.z_2) this.target;
                        // Reaching the end without a match sets d and e. A match ends the loop
                        // without touching them.
                        if (!hasNext) {
                            int ignoredGraphId = j0.x_2.o;
                            navOptions.d = B2.l_2.w(navController.i()).h_2;
                            navOptions.e = true;
                            break;
                        }
                        candidate = (j0.v_2) iterator.next();
                        current = navController.g();
                    } while (!c2.f_2.a(candidate, current != null ? current.b : null));
                }
                return Q1.h.c;
            }
            case 5: {
                // The result stays null when the entry's destination is absent or c returns null.
                j0.g_2 result = null;
                j0.g_2 backStackEntry = (j0.g_2) obj;
                c2.f_2.e("backStackEntry", backStackEntry);
                j0.v_2 entryDestination = backStackEntry.b;
                if (!(entryDestination instanceof j0.v_2)) {
                    entryDestination = null;
                }
                if (entryDestination != null) {
                    Bundle arguments = backStackEntry.c();
                    j0.C_2 options = (j0.C_2) this.target;
                    j0.M_2 navigator = (j0.M_2) this.owner;
                    j0.v_2 navigated = navigator.c(entryDestination, arguments, options);
                    if (navigated != null) {
                        // The same destination keeps the original entry. A different one gets a
                        // new entry built with that destination's own arguments.
                        if (navigated.equals(entryDestination)) {
                            result = backStackEntry;
                        } else {
                            j0.j_2 state = navigator.b();
                            Bundle navigatedArguments = navigated.b(backStackEntry.c());
                            j0.z_2 navController = state.h;
                            result = W0.b_2.h(navController.a, navigated, navigatedArguments, navController.j(), navController.o_2);
                        }
                    }
                }
                return result;
            }
            case 6: {
                Throwable cause = (Throwable) obj;
                ((l2.c_2) this.owner).c.removeCallbacks((Runnable) this.target);
                return Q1.h.c;
            }
            default: {
                // Every kind outside 0 to 6 lands here and expects an IOException argument.
                c2.f_2.e("it", (IOException) obj);
                u2.g_2 lock = (u2.g_2) this.owner;
                A0.d_2 pending = (A0.d_2) this.target;
                // pending.c() runs while holding lock's monitor.
                synchronized (lock) {
                    pending.c();
                }
                return Q1.h.c;
            }
        }
    }
}
