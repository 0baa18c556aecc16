/*
 * Click listener that serves five click actions across the GTS detail, filter and inbox screens,
 * choosing its action by the kind value each constructor fixes. The rating and tip actions build a
 * bottom sheet of checkable chips, put a DialogDismissListener on its cancel button and hand the
 * chip group, dialog and item data to a GtsDetailClickListener on its confirm button. The category
 * action navigates with a type and itemKey bundle. The filter action resets sort and category,
 * then rebuilds the chips and refreshes the list. The inbox action launches a refresh coroutine in
 * the fragment's view lifecycle scope, which is cancelled when that view is destroyed.
 */
package app.gts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvenia.guantoushu.R;
import com.zalvenia.guantoushu.gts.GtsDetailFragment;
import com.zalvenia.guantoushu.gts.GtsFilterFragment;
import com.zalvenia.guantoushu.gts.GtsInboxFragment;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GtsActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 rating, 1 tip author, 2 open category, 3 reset filters, and 4
     * (or any other value) the inbox refresh.
     */
    public final int kind;
    /**
     * The four Object slots hold different things for each kind; the constructor for that kind
     * records which slot holds which object, and onClick casts them back the same way.
     */
    public final Object primary;
    public final Object extra;
    public final View anchor;
    public final Object owner;

    /**
     * Kind 4, inbox refresh: primary is the refresh layout, extra the fragment, anchor the
     * empty-state view and owner the adapter.
     */
    public GtsActionListener(MultiTypeAdapter adapter, TextView emptyView, SwipeRefreshLayout refreshLayout, GtsInboxFragment fragment) {
        this.kind = 4;
        this.primary = refreshLayout;
        this.extra = fragment;
        this.anchor = emptyView;
        this.owner = adapter;
    }

    /**
     * Kind 2: the anchor view is only used to show a Snackbar when navigation fails.
     */
    public GtsActionListener(GtsDetailFragment fragment, View view, String type, String itemKey) {
        this.kind = 2;
        this.owner = fragment;
        this.anchor = view;
        this.primary = type;
        this.extra = itemKey;
    }

    public GtsActionListener(GtsFilterFragment fragment, ChipGroup sortGroup, List sorts, ChipGroup filterGroup) {
        this.kind = 3;
        this.primary = fragment;
        this.extra = sortGroup;
        this.owner = sorts;
        this.anchor = filterGroup;
    }

    /**
     * Kind 1, tip author; this overload differs from the rating one only by its third parameter
     * (TextView here, String there), so the argument's type picks the kind.
     */
    public GtsActionListener(String itemKey, GtsDetailFragment fragment, TextView authorView, View view) {
        this.kind = 1;
        this.primary = itemKey;
        this.owner = fragment;
        this.anchor = authorView;
        this.extra = view;
    }

    /**
     * Kind 0, rating dialog; the TextView lands in anchor and is passed on to the rating callback.
     */
    public GtsActionListener(String itemKey, GtsDetailFragment fragment, String type, TextView ratingView) {
        this.kind = 0;
        this.primary = itemKey;
        this.owner = fragment;
        this.extra = type;
        this.anchor = ratingView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                String itemKey = (String) this.primary;
                Intrinsics.checkNotNullParameter(itemKey, "$itemKey");
                GtsDetailFragment fragment = (GtsDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String type = (String) this.extra;
                Intrinsics.checkNotNullParameter(type, "$type");
                // Does nothing for a blank item key or while a rating submission is still running,
                // so a second dialog can't start a parallel submit.
                if (!StringsKt.isBlank(itemKey) && !fragment.ratingSubmitting) {
                    GtsCallbackLambda ratingCallback = new GtsCallbackLambda(fragment, 0, (TextView) this.anchor);
                    BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
                    View contentView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_rating, null, false);
                    dialog.setContentView(contentView);
                    ChipGroup ratingGroup = (ChipGroup) contentView.findViewById(R.id.rating_chip_group);
                    View cancelView = contentView.findViewById(R.id.cancel_button);
                    MaterialButton confirmButton = (MaterialButton) contentView.findViewById(R.id.confirm_button);
                    // Builds five chips for ratings 1 to 5; collectionSizeOrDefault sizes the list
                    // to the range's count of 5.
                    IntRange intRange = new IntRange(1, 5);
                    ArrayList chips = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange, 10));
                    IntIterator ratings = intRange.iterator();
                    while (ratings.hasNext()) {
                        int rating = ratings.nextInt();
                        Chip chip = new Chip(fragment.requireContext(), null);
                        chip.setText(rating + "★");
                        chip.setCheckable(true);
                        chip.setClickable(true);
                        chip.setFocusable(true);
                        chip.setEnsureMinTouchTargetSize(true);
                        // The tag keeps the numeric rating, so its value does not have to be
                        // parsed back out of the "N★" label.
                        chip.setTag(Integer.valueOf(rating));
                        chips.add(chip);
                    }
                    Iterator it = chips.iterator();
                    while (it.hasNext()) {
                        Chip ratingChip = (Chip) it.next();
                        ratingGroup.addView(ratingChip);
                    }
                    // Chip index 4 is the 5★ chip, so the dialog opens with five stars
                    // preselected; this runs after the chips are added because check selects by
                    // view id within the group.
                    ratingGroup.check(((Chip) chips.get(4)).getId());
                    cancelView.setOnClickListener(new DialogDismissListener(dialog, 1));
                    confirmButton.setOnClickListener(new GtsDetailClickListener(fragment, ratingGroup, confirmButton, type, itemKey, dialog, ratingCallback));
                    dialog.show();
                }
                return;
            }
            case 1: {
                String itemKey = (String) this.primary;
                Intrinsics.checkNotNullParameter(itemKey, "$itemKey");
                GtsDetailFragment fragment = (GtsDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View rootView = (View) this.extra;
                Intrinsics.checkNotNullParameter(rootView, "$view");
                // Skips a blank item key or a click while a tip is still being submitted.
                if (!StringsKt.isBlank(itemKey) && !fragment.submitting) {
                    TextView textView = (TextView) this.anchor;
                    CharSequence text = textView.getText();
                    String raw;
                    // Reads the author label trimmed; a null text becomes an empty string.
                    String author = (text == null || (raw = text.toString()) == null) ? null : StringsKt.trim(raw).toString();
                    if (author == null) {
                        author = "";
                    }
                    // The unknown-author placeholder label counts as no author, so it falls into
                    // the blank check below.
                    if (author.equals("未知作者")) {
                        author = "";
                    }
                    if (StringsKt.isBlank(author)) {
                        // Duration -1 is Snackbar.LENGTH_SHORT; the message says the author was
                        // not found and the tip can't be made.
                        Snackbar.make(rootView, "未找到作者，无法打赏", -1).show();
                        return;
                    }
                    BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
                    View contentView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_tip_author, null, false);
                    dialog.setContentView(contentView);
                    TextView balanceText = (TextView) contentView.findViewById(R.id.tip_balance_text);
                    ChipGroup chipGroup = (ChipGroup) contentView.findViewById(R.id.tip_quantity_chip_group);
                    TextInputEditText customInput = (TextInputEditText) contentView.findViewById(R.id.tip_custom_input);
                    View cancelView = contentView.findViewById(R.id.cancel_button);
                    MaterialButton confirmButton = (MaterialButton) contentView.findViewById(R.id.confirm_button);
                    // Fixed tip amounts 10, 20, 50, 100 and 200, each chip tagged with its integer
                    // amount.
                    Iterator it = ArraysKt.asList(new Integer[]{10, 20, 50, 100, 200}).iterator();
                    while (it.hasNext()) {
                        int amount = ((Number) it.next()).intValue();
                        Chip chip = new Chip(fragment.requireContext(), null);
                        chip.setText(String.valueOf(amount));
                        chip.setCheckable(true);
                        chip.setClickable(true);
                        chip.setFocusable(true);
                        chip.setEnsureMinTouchTargetSize(true);
                        chip.setTag(Integer.valueOf(amount));
                        chipGroup.addView(chip);
                    }
                    if (chipGroup.getChildCount() > 0) {
                        // Preselects the second chip, so the default amount is 20.
                        chipGroup.check(chipGroup.getChildAt(1).getId());
                    }
                    // One holder object is shared by the balance-loading coroutine and the confirm
                    // listener, so both work with the same balance slot.
                    Ref.LongRef balanceRef = new Ref.LongRef();
                    // Balance loading runs in the view lifecycle scope with a null continuation,
                    // so it stops if the fragment's view is destroyed while the dialog is open.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BalanceLoader(balanceRef, balanceText, null));
                    cancelView.setOnClickListener(new DialogDismissListener(dialog, 0));
                    // The confirm listener gets both the custom amount input and the chip group,
                    // plus the trimmed author name checked above.
                    confirmButton.setOnClickListener(new GtsDetailClickListener(fragment, customInput, chipGroup, balanceRef, confirmButton, author, dialog));
                    dialog.show();
                }
                return;
            }
            case 2: {
                // Unlike kinds 0, 1 and 3, this branch does no null checks, so null type or
                // itemKey values are put into the bundle as they are.
                GtsDetailFragment fragment = (GtsDetailFragment) this.owner;
                String type = (String) this.primary;
                String itemKey = (String) this.extra;
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("itemKey", itemKey);
                    // Opens the category screen with the item's type and itemKey as arguments.
                    NavHostFragment.findNavController(fragment).navigate(R.id.gtsCategoryFragment, bundle);
                } catch (Exception e) {
                    // Any navigation exception, such as a missing NavController or an unknown
                    // destination, is shown to the user as a navigation-failed Snackbar with its
                    // message.
                    String message = "跳转失败: " + e.getMessage();
                    Snackbar.make(this.anchor, message, -1).show();
                }
                return;
            }
            case 3: {
                GtsFilterFragment fragment = (GtsFilterFragment) this.primary;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                List sorts = (List) this.owner;
                Intrinsics.checkNotNullParameter(sorts, "$sorts");
                // Resets the fragment to the "hot" sort with no category filter before the chips
                // and list are rebuilt.
                fragment.sort = "hot";
                fragment.category = null;
                ChipGroup sortGroup = (ChipGroup) this.extra;
                Intrinsics.checkNotNull(sortGroup);
                fragment.populateSortChips(sortGroup, sorts);
                List list = fragment.items;
                // Category chips are rebuilt only once items have loaded; with a null list the
                // filter group is left as it is.
                if (list != null) {
                    ChipGroup filterGroup = (ChipGroup) this.anchor;
                    Intrinsics.checkNotNull(filterGroup);
                    fragment.populateCategoryChips(filterGroup, list);
                }
                // The refresh runs last, after sort and category have been reset.
                fragment.refreshList();
                return;
            }
            default: {
                GtsInboxFragment fragment = (GtsInboxFragment) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.primary;
                // A click while the layout already shows a refresh is ignored, so two inbox loads
                // never run at once from this button.
                if (!refreshLayout.isRefreshing()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InboxRefreshTask(refreshLayout, (TextView) this.anchor, fragment, adapter, null));
                }
                return;
            }
        }
    }
}
