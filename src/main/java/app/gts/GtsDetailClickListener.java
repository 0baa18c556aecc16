/*
 * Click listener for two bottom-sheet actions of the detail fragment: submitting a rating (mode 0)
 * and sending a tip (mode 1). The constructor that is called picks the mode and fills the shared
 * callback, payload and type slots with that mode's values. On a click, each branch first checks
 * its fragment busy flag. It then works out its value from the checked chip or the typed text,
 * sets the flag, disables and relabels the button, and launches a job in the view lifecycle scope
 * with the dialog.
 */
package app.gts;

import android.text.Editable;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvenia.guantoushu.gts.GtsDetailFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class GtsDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final GtsDetailFragment fragment;
    /**
     * Per mode, this holds the rating success callback or the tip balance ref.
     */
    public final Object callback;
    /**
     * Per mode, this holds the item key string or the amount input field.
     */
    public final Object payload;
    /**
     * Per mode, this holds the item type or the handle that receives the tip.
     */
    public final String type;
    public final BottomSheetDialog dialog;
    public final ChipGroup chipGroup;
    public final MaterialButton button;

    public GtsDetailClickListener(GtsDetailFragment fragment, ChipGroup chipGroup, MaterialButton button, String type, String itemKey, BottomSheetDialog dialog, GtsCallbackLambda onSuccess) {
        this.mode = 0;
        this.fragment = fragment;
        this.chipGroup = chipGroup;
        this.button = button;
        this.type = type;
        this.payload = itemKey;
        this.dialog = dialog;
        this.callback = onSuccess;
    }

    public GtsDetailClickListener(GtsDetailFragment fragment, TextInputEditText amountInput, ChipGroup chipGroup, Ref.LongRef balance, MaterialButton button, String toHandle, BottomSheetDialog dialog) {
        this.mode = 1;
        this.fragment = fragment;
        this.payload = amountInput;
        this.chipGroup = chipGroup;
        // The balance is kept as a ref, so each click compares against its value at that moment
        // rather than at construction.
        this.callback = balance;
        this.button = button;
        this.type = toHandle;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        long amount;
        int chipAmount;
        switch (this.mode) {
            case 0:
                GtsDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String type = this.type;
                Intrinsics.checkNotNullParameter(type, "$type");
                String itemKey = (String) this.payload;
                Intrinsics.checkNotNullParameter(itemKey, "$itemKey");
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                GtsCallbackLambda onSuccess = (GtsCallbackLambda) this.callback;
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                // The flag is set before the job launches, which makes repeat taps return early.
                if (!fragment.ratingSubmitting) {
                    ChipGroup chipGroup = this.chipGroup;
                    // With no chip checked, getCheckedChipId gives View.NO_ID and the lookup
                    // yields null.
                    Chip checkedChip = (Chip) chipGroup.findViewById(chipGroup.getCheckedChipId());
                    Object tag = checkedChip != null ? checkedChip.getTag() : null;
                    Integer tagValue = tag instanceof Integer ? (Integer) tag : null;
                    // A missing chip, or a tag that is not an Integer, falls back to a rating of
                    // 5.
                    int rating = tagValue != null ? tagValue.intValue() : 5;
                    fragment.ratingSubmitting = true;
                    MaterialButton materialButton = this.button;
                    materialButton.setEnabled(false);
                    materialButton.setText("提交中...");
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RatingSubmitter(type, itemKey, rating, fragment, dialog, (GtsCallbackLambda) onSuccess, materialButton, null));
                    return;
                }
                return;
            default:
                ChipGroup tipChips = this.chipGroup;
                GtsDetailFragment tipFragment = this.fragment;
                Intrinsics.checkNotNullParameter(tipFragment, "this$0");
                Ref.LongRef balance = (Ref.LongRef) this.callback;
                Intrinsics.checkNotNullParameter(balance, "$balance");
                String toHandle = this.type;
                Intrinsics.checkNotNullParameter(toHandle, "$toHandle");
                BottomSheetDialog tipDialog = this.dialog;
                Intrinsics.checkNotNullParameter(tipDialog, "$dialog");
                if (!tipFragment.submitting) {
                    Editable text = ((TextInputEditText) this.payload).getText();
                    String raw;
                    // A null Editable ends up as an empty string, so the parsing below never sees
                    // null.
                    String input = text != null && (raw = text.toString()) != null ? StringsKt.trim(raw).toString() : null;
                    if (input == null) {
                        input = "";
                    }
                    // Any exception from the chip lookup or the tag read counts as no chip
                    // selected, giving a chip amount of 0.
                    try {
                        Chip checkedTip = (Chip) tipChips.findViewById(tipChips.getCheckedChipId());
                        Object chipTag = checkedTip != null ? checkedTip.getTag() : null;
                        Integer chipValue = chipTag instanceof Integer ? (Integer) chipTag : null;
                        if (chipValue != null) {
                            chipAmount = chipValue.intValue();
                        } else {
                            chipAmount = 0;
                        }
                    } catch (Exception ignored) {
                        chipAmount = 0;
                    }
                    // A typed amount wins over the selected chip.
                    if (!StringsKt.isBlank(input)) {
                        // Text that is not a whole number within long range, such as "12.5" or
                        // "abc", becomes 0 and is rejected below. A typed invalid value does not
                        // fall back to the chip, and "-5" parses but fails the positive check.
                        Long parsed = StringsKt.toLongOrNull(input);
                        if (parsed != null) {
                            amount = parsed.longValue();
                        } else {
                            amount = 0;
                        }
                    } else if (((long) chipAmount) > 0) {
                        amount = (long) chipAmount;
                    } else {
                        amount = 0;
                    }
                    // A zero or negative amount shows a short message and returns before the busy
                    // flag is set, so the sheet stays usable.
                    if (amount <= 0) {
                        Snackbar.make(tipFragment.requireView(), "请输入有效金额", -1).show();
                        return;
                    }
                    // For example, a balance of 50 allows a tip of 50 but rejects 51, while a
                    // balance of 0 lets any positive amount through.
                    long available = balance.element;
                    // A non-positive balance skips the limit check.
                    if (available <= 0 || amount <= available) {
                        tipFragment.submitting = true;
                        MaterialButton tipButton = this.button;
                        tipButton.setEnabled(false);
                        tipButton.setText("打赏中...");
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tipFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TipSubmitCoroutine(toHandle, amount, tipFragment, tipDialog, tipButton, null));
                        return;
                    }
                    // An amount above a positive balance shows a short message and leaves the busy
                    // flag unset, so the user can correct the amount and retry.
                    Snackbar.make(tipFragment.requireView(), "余额不足", -1).show();
                    return;
                }
                return;
        }
    }
}
