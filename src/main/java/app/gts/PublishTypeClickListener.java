/*
 * Click handler that applies the type chosen on the publish screen. It asks
 * GtsPublishFragment.requireSelectedType for the type and stops if the answer is null. Otherwise
 * it shows the type label and an upload hint for that type, shows the zip row only for pack types
 * and hides the preview row for characters. It then resets the form, launches a PublishTypeBlock
 * coroutine in the view lifecycle scope and calls updateTabs with the value 2.
 */
package app.gts;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvenia.guantoushu.gts.GtsPublishFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class PublishTypeClickListener implements View.OnClickListener {
    public final View anchor;
    public final TextView countLabel;
    public final ChipGroup categoryChips;
    public final Chip defaultChip;
    public final TextView descLabel;
    public final TextInputEditText descInput;
    public final TextView hintText;
    public final TextView nameLabel;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final View previewRow;
    public final View sectionA;
    public final View sectionB;
    public final View sectionC;
    public final View sectionD;
    public final TextInputEditText tagInput;
    public final TextView tagLabel;
    public final TextView typeLabel;
    public final ChipGroup typeChips;
    public final View zipRow;
    public final GtsPublishFragment fragment;

    public PublishTypeClickListener(GtsPublishFragment fragment, ChipGroup typeChips, View anchor, TextView typeLabel, TextView hintText, View zipRow, View previewRow, TextView nameLabel, TextView descLabel, TextView tagLabel, TextInputEditText nameInput, TextInputEditText descInput, TextView countLabel, TextInputEditText tagInput, ChipGroup categoryChips, Chip defaultChip, TextInputLayout nameLayout, View sectionA, View sectionB, View sectionC, View sectionD) {
        this.fragment = fragment;
        this.typeChips = typeChips;
        this.anchor = anchor;
        this.typeLabel = typeLabel;
        this.hintText = hintText;
        this.zipRow = zipRow;
        this.previewRow = previewRow;
        this.nameLabel = nameLabel;
        this.descLabel = descLabel;
        this.tagLabel = tagLabel;
        this.nameInput = nameInput;
        this.descInput = descInput;
        this.countLabel = countLabel;
        this.tagInput = tagInput;
        this.categoryChips = categoryChips;
        this.defaultChip = defaultChip;
        this.nameLayout = nameLayout;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.sectionD = sectionD;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GtsPublishFragment fragment = this.fragment;
        // Throws NullPointerException naming this$0 or $view if either reference is null, before
        // requireSelectedType is called.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View anchorView = this.anchor;
        Intrinsics.checkNotNullParameter(anchorView, "$view");
        String requireSelectedType = GtsPublishFragment.requireSelectedType(fragment, anchorView);
        // A null type leaves every view unchanged.
        if (requireSelectedType != null) {
            String subtype = fragment.selectedTypeLabel;
            // The label keeps its old text when selectedTypeLabel is null.
            if (subtype != null) {
                TextView typeLabelView = this.typeLabel;
                typeLabelView.setText("已选类型：" + subtype);
            }
            String hint;
            // The string switch compares with equals, so matching is case-sensitive, and the null
            // check above keeps it from throwing. For example, "worlds" shares the JSON hint with
            // themes and presets, while any unlisted type gets the generic prompt to choose a
            // file.
            switch (requireSelectedType) {
                case "extensions":
                    hint = "插件请上传 zip 包。";
                    break;
                case "themes":
                case "worlds":
                case "presets":
                    hint = "主题/预设/世界书请上传 JSON 文件。";
                    break;
                case "characters":
                    hint = "角色卡请上传 PNG（也可支持 JPG/WEBP）。";
                    break;
                default:
                    hint = "请选择要上传的文件。";
                    break;
            }

            this.hintText.setText(hint);

            View zipView = this.zipRow;
            // Throws NullPointerException if the zip row is null, before its visibility is set.
            Intrinsics.checkNotNull(zipView);
            zipView.setVisibility(GtsPublishFragment.isPackType(requireSelectedType) ? View.VISIBLE : View.GONE);

            View previewView = this.previewRow;
            Intrinsics.checkNotNull(previewView);
            // Only "characters" hides the preview row; every other type, including unknown ones,
            // shows it.
            previewView.setVisibility(requireSelectedType.equals("characters") ? View.GONE : View.VISIBLE);

            // Called after the hint and row visibility are set, with this handler's own label and
            // input views.
            GtsPublishFragment.resetForm(this.fragment, this.nameLabel, this.descLabel, this.tagLabel, this.nameInput, this.descInput, this.countLabel, this.tagInput, this.categoryChips, this.defaultChip, this.nameLayout, this.typeChips);

            PublishTypeBlock publishTypeBlock = new PublishTypeBlock(requireSelectedType, this.typeChips, fragment, new GtsPublishSelectionCallback(fragment, 0), null);
            // The coroutine belongs to the scope of the fragment's view lifecycle and is cancelled
            // when that lifecycle is destroyed. getViewLifecycleOwner throws IllegalStateException
            // when the fragment has no view.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, publishTypeBlock);

            // Runs right after launch, without waiting for the coroutine to finish.
            GtsPublishFragment.updateTabs(this.sectionA, this.sectionB, this.sectionC, this.sectionD, 2);
        }
    }
}
