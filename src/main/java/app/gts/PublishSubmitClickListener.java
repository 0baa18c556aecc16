/*
 * Click handler on the publish screen that resets its form and then updates the submit button and
 * the four rows. It passes the held labels, inputs and chip groups to
 * GtsPublishFragment.resetForm. It then enables the submit button only when the fragment's
 * selectedType is non-empty, and finally calls updateTabs with the four rows and the value 1.
 */
package app.gts;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvenia.guantoushu.gts.GtsPublishFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PublishSubmitClickListener implements View.OnClickListener {
    /**
     * The only view whose enabled state this handler sets directly.
     */
    public final MaterialButton submitButton;
    public final TextView titleLabel;
    public final GtsPublishFragment fragment;
    public final TextView descriptionLabel;
    public final TextView hintLabel;
    public final TextInputEditText descInput;
    public final TextView countLabel;
    public final TextInputEditText nameInput;
    public final TextInputEditText tagInput;
    public final ChipGroup categoryChips;
    public final Chip defaultChip;
    public final TextInputLayout nameLayout;
    public final ChipGroup typeChips;
    /**
     * These four views only go to updateTabs; the handler does nothing else with them.
     */
    public final View rowA;
    public final View rowB;
    public final View rowC;
    public final View rowD;

    public PublishSubmitClickListener(MaterialButton submitButton, GtsPublishFragment fragment, TextView titleLabel, TextView descriptionLabel, TextView hintLabel, TextInputEditText nameInput, TextInputEditText descInput, TextView countLabel, TextInputEditText tagInput, ChipGroup categoryChips, Chip defaultChip, TextInputLayout nameLayout, ChipGroup typeChips, View rowA, View rowB, View rowC, View rowD) {
        this.submitButton = submitButton;
        this.fragment = fragment;
        this.titleLabel = titleLabel;
        this.descriptionLabel = descriptionLabel;
        this.hintLabel = hintLabel;
        this.nameInput = nameInput;
        this.descInput = descInput;
        this.countLabel = countLabel;
        this.tagInput = tagInput;
        this.categoryChips = categoryChips;
        this.defaultChip = defaultChip;
        this.nameLayout = nameLayout;
        this.typeChips = typeChips;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GtsPublishFragment fragment = this.fragment;
        // Throws NullPointerException naming this$0 if the fragment reference is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        GtsPublishFragment.resetForm(fragment, this.titleLabel, this.descriptionLabel, this.hintLabel, this.nameInput, this.descInput, this.countLabel, this.tagInput, this.categoryChips, this.defaultChip, this.nameLayout, this.typeChips);
        // Read after resetForm returns, so the button follows selectedType as resetForm leaves it.
        // Null and "" both disable the button.
        String selectedType = fragment.selectedType;
        this.submitButton.setEnabled(!(selectedType == null || TextUtils.isEmpty(selectedType)));
        // Runs last, once the form has been reset and the button state set.
        GtsPublishFragment.updateTabs(this.rowA, this.rowB, this.rowC, this.rowD, 1);
    }
}
