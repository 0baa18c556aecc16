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

/**
 * Resets the publish form and sets submitButton's enabled state from the selected type. It then
 * passes 1 to updateTabs.
 */
public final class PublishSubmitClickListener implements View.OnClickListener {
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
    public final View rowA;
    public final View rowB;
    public final View rowC;
    public final View rowD;

    public PublishSubmitClickListener(MaterialButton materialButton, GtsPublishFragment gtsPublishFragment, TextView textView, TextView textView2, TextView textView3, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextView textView4, TextInputEditText textInputEditText3, ChipGroup chipGroup, Chip chip, TextInputLayout textInputLayout, ChipGroup chipGroup2, View view, View view2, View view3, View view4) {
        this.submitButton = materialButton;
        this.fragment = gtsPublishFragment;
        this.titleLabel = textView;
        this.descriptionLabel = textView2;
        this.hintLabel = textView3;
        this.nameInput = textInputEditText;
        this.descInput = textInputEditText2;
        this.countLabel = textView4;
        this.tagInput = textInputEditText3;
        this.categoryChips = chipGroup;
        this.defaultChip = chip;
        this.nameLayout = textInputLayout;
        this.typeChips = chipGroup2;
        this.rowA = view;
        this.rowB = view2;
        this.rowC = view3;
        this.rowD = view4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GtsPublishFragment gtsPublishFragment = this.fragment;
        Intrinsics.checkNotNullParameter(gtsPublishFragment, "this$0");
        // The reset runs first, so the button state below reflects selectedType as it stands after
        // the reset.
        GtsPublishFragment.resetForm(gtsPublishFragment, this.titleLabel, this.descriptionLabel, this.hintLabel, this.nameInput, this.descInput, this.countLabel, this.tagInput, this.categoryChips, this.defaultChip, this.nameLayout, this.typeChips);
        String selectedType = gtsPublishFragment.selectedType;
        // The button is enabled only for a non-null, non-empty selectedType.
        this.submitButton.setEnabled(!(selectedType == null || TextUtils.isEmpty(selectedType)));
        GtsPublishFragment.updateTabs(this.rowA, this.rowB, this.rowC, this.rowD, 1);
    }
}
