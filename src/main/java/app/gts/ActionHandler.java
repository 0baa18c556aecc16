/*
 * Turns a one-argument callback into one of several UI actions chosen by kind. The item cases open
 * the detail screen for a tapped market item from an author, filter, following or search fragment,
 * and a user case opens an author page for a tapped user. Other cases show an inbox message in a
 * dialog, write a character count into a TextView, or act as generic helpers for printing a
 * collection, running a deferred call and taking a substring. Each case casts target and the
 * argument to the types it expects, and the navigation and dialog cases swallow exceptions and
 * return Unit.INSTANCE.
 */
package app.gts;

import com.zalvenia.guantoushu.R;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zalvenia.guantoushu.gts.GtsAuthorFragment;
import com.zalvenia.guantoushu.gts.GtsFilterFragment;
import com.zalvenia.guantoushu.gts.GtsFollowingFragment;
import com.zalvenia.guantoushu.gts.GtsInboxFragment;
import com.zalvenia.guantoushu.gts.GtsSearchFragment;
import com.zalvenia.guantoushu.gts.GtsUserListFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * kind chooses the behaviour and the type target is cast to, so each kind must be paired with its
 * own target type.
 */
public final class ActionHandler extends Lambda implements Function1 {
    /**
     * Fragment, view, collection, function or text that the action works on. Its runtime type must
     * match the cast in kind's case, or invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the switch case in invoke. A value with no case falls to default, which does nothing
     * and returns Unit.INSTANCE.
     */
    public final int kind;


    public ActionHandler(int kind, Object target) {
        // Declares arity 1 to the Kotlin Lambda base, which matches the single argument of invoke.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Used whenever isBlank returns true for an item's type.
        String fallbackType = "characters";
        switch (this.kind) {
            case 0: {
                GtsAuthorFragment authorFragment = (GtsAuthorFragment) this.target;
                GtsItem marketItem = (GtsItem) obj;
                // This null check sits outside the try, so a null item throws to the caller
                // instead of being swallowed.
                Intrinsics.checkNotNullParameter(marketItem, "item");
                // Navigation failures are swallowed, and the caller always receives Unit.INSTANCE.
                try {
                    String type = marketItem.type;
                    if (StringsKt.isBlank(type)) {
                        type = fallbackType;
                    }
                    NavController navController = NavHostFragment.findNavController(authorFragment);
                    Pair[] pairs = new Pair[2];
                    String itemKey = marketItem.name;
                    // This check is inside the try, so an item with a null name ends the action
                    // quietly without navigating.
                    Intrinsics.checkNotNullParameter(itemKey, "itemKey");
                    pairs[0] = new Pair("type", type);
                    pairs[1] = new Pair("itemKey", itemKey);
                    // Example: an item with a blank type and name n navigates with type characters
                    // and itemKey n.
                    navController.navigate(R.id.gtsDetailFragment, BundleKt.bundleOf(pairs));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            }
            case 1: {
                GtsFilterFragment filterFragment = (GtsFilterFragment) this.target;
                GtsItem marketItem = (GtsItem) obj;
                Intrinsics.checkNotNullParameter(marketItem, "item");
                try {
                    String type;
                    // The fragment's own type wins. The item's type, then the fallback, apply only
                    // when isBlank returns true for the fragment's type.
                    if (StringsKt.isBlank(filterFragment.type)) {
                        // Example: fragment type "" and item type quote give quote, while fragment
                        // type x gives x whatever the item says.
                        type = marketItem.type;
                        if (StringsKt.isBlank(type)) {
                            type = fallbackType;
                        }
                    } else {
                        type = filterFragment.type;
                    }
                    NavController navController = NavHostFragment.findNavController(filterFragment);
                    Pair[] pairs = new Pair[2];
                    String itemKey = marketItem.name;
                    Intrinsics.checkNotNullParameter(type, "type");
                    Intrinsics.checkNotNullParameter(itemKey, "itemKey");
                    pairs[0] = new Pair("type", type);
                    pairs[1] = new Pair("itemKey", itemKey);
                    navController.navigate(R.id.gtsDetailFragment, BundleKt.bundleOf(pairs));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            }
            case 2: {
                GtsFollowingFragment followingFragment = (GtsFollowingFragment) this.target;
                GtsItem marketItem = (GtsItem) obj;
                Intrinsics.checkNotNullParameter(marketItem, "item");
                try {
                    String type = marketItem.type;
                    if (StringsKt.isBlank(type)) {
                        type = fallbackType;
                    }
                    NavController navController = NavHostFragment.findNavController(followingFragment);
                    Pair[] pairs = new Pair[2];
                    String itemKey = marketItem.name;
                    Intrinsics.checkNotNullParameter(itemKey, "itemKey");
                    pairs[0] = new Pair("type", type);
                    pairs[1] = new Pair("itemKey", itemKey);
                    navController.navigate(R.id.gtsDetailFragment, BundleKt.bundleOf(pairs));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            }
            case 3: {
                GtsMessage message = (GtsMessage) obj;
                Intrinsics.checkNotNullParameter(message, "msg");
                try {
                    // requireContext throws when the fragment is not attached, and the catch turns
                    // that into a silent no-op with no dialog.
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(((GtsInboxFragment) this.target).requireContext());
                    dialogBuilder.setTitle(message.title);
                    dialogBuilder.setMessage(message.content);
                    // A null listener means the OK button only dismisses the dialog.
                    dialogBuilder.setPositiveButton(android.R.string.ok, null);
                    dialogBuilder.create().show();
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "text");
                ((TextView) this.target).setText(text.length() + "\u5b57");
                return Unit.INSTANCE;
            }
            case 5: {
                Pair[] pairs = new Pair[2];
                GtsItem marketItem = (GtsItem) obj;
                Intrinsics.checkNotNullParameter(marketItem, "item");
                try {
                    NavController navController = NavHostFragment.findNavController((GtsSearchFragment) this.target);
                    String itemKey = marketItem.name;
                    Intrinsics.checkNotNullParameter(itemKey, "itemKey");
                    // Search results always open with type characters, and the item's own type is
                    // ignored here.
                    pairs[0] = new Pair("type", "characters");
                    pairs[1] = new Pair("itemKey", itemKey);
                    navController.navigate(R.id.gtsDetailFragment, BundleKt.bundleOf(pairs));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            }
            case 6: {
                GtsUserListFragment userListFragment = (GtsUserListFragment) this.target;
                GtsUserListItem user = (GtsUserListItem) obj;
                Intrinsics.checkNotNullParameter(user, "item");
                try {
                    NavController navController = NavHostFragment.findNavController(userListFragment);
                    String userId = user.id;
                    Intrinsics.checkNotNullParameter(userId, "userId");
                    Bundle bundle = new Bundle();
                    // Unlike the item cases, the author screen gets its argument in a plain Bundle
                    // under the single key userId.
                    bundle.putString("userId", userId);
                    navController.navigate(R.id.gtsAuthorFragment, bundle);
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            }
            case 7: {
                AbstractCollection collection = (AbstractCollection) this.target;
                // Comparing by identity stops a collection that contains itself from recursing
                // without end while it builds its string.
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
            }
            case 8:
                Intrinsics.checkNotNullParameter(obj, "it");
                // The argument is only null-checked, and the result is whatever the wrapped
                // function returns.
                return ((Function0) this.target).invoke();
            case 10: {
                kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                // Returns the characters of target at the range's indices with both ends included.
                // For example, range 1..3 on abcdef gives bcd.
                return StringsKt.substring((CharSequence) this.target, range);
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
