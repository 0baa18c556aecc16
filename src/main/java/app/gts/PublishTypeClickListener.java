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

/**
 * Applies the chosen upload type to the publish form. It updates the labels and upload hint, shows
 * or hides the zip and preview rows, resets the form, launches PublishTypeBlock and passes 2 to
 * updateTabs.
 */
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

    public PublishTypeClickListener(GtsPublishFragment gtsPublishFragment, ChipGroup chipGroup, View view, TextView textView, TextView textView2, View view2, View view3, TextView textView3, TextView textView4, TextView textView5, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextView textView6, TextInputEditText textInputEditText3, ChipGroup chipGroup2, Chip chip, TextInputLayout textInputLayout, View view4, View view5, View view6, View view7) {
        this.fragment = gtsPublishFragment;
        this.typeChips = chipGroup;
        this.anchor = view;
        this.typeLabel = textView;
        this.hintText = textView2;
        this.zipRow = view2;
        this.previewRow = view3;
        this.nameLabel = textView3;
        this.descLabel = textView4;
        this.tagLabel = textView5;
        this.nameInput = textInputEditText;
        this.descInput = textInputEditText2;
        this.countLabel = textView6;
        this.tagInput = textInputEditText3;
        this.categoryChips = chipGroup2;
        this.defaultChip = chip;
        this.nameLayout = textInputLayout;
        this.sectionA = view4;
        this.sectionB = view5;
        this.sectionC = view6;
        this.sectionD = view7;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GtsPublishFragment gtsPublishFragment = this.fragment;
        Intrinsics.checkNotNullParameter(gtsPublishFragment, "this$0");
        View view2 = this.anchor;
        Intrinsics.checkNotNullParameter(view2, "$view");
        String requireSelectedType = GtsPublishFragment.requireSelectedType(gtsPublishFragment, view2);
        // A null type stops here and leaves the form as it was.
        if (requireSelectedType != null) {
            String str = gtsPublishFragment.selectedSubtype;
            // The type label changes only when a subtype is set; otherwise it keeps its previous
            // text.
            if (str != null) {
                TextView textView = this.typeLabel;
                textView.setText("已选类型：" + str);
            }
            String str2;
            // Each type gets its own upload hint, and any unlisted type gets the generic hint. A
            // new type needs its own case here.
            switch (requireSelectedType) {
                case "extensions":
                    str2 = "插件请上传 zip 包。";
                    break;
                case "themes":
                case "worlds":
                case "presets":
                    str2 = "主题/预设/世界书请上传 JSON 文件。";
                    break;
                case "characters":
                    str2 = "角色卡请上传 PNG（也可支持 JPG/WEBP）。";
                    break;
                default:
                    str2 = "请选择要上传的文件。";
                    break;
            }

            this.hintText.setText(str2);

            View view3 = this.zipRow;
            Intrinsics.checkNotNull(view3);
            // 0 is VISIBLE and 8 is GONE, so the zip row shows only for pack types.
            view3.setVisibility(GtsPublishFragment.isPackType(requireSelectedType) ? View.VISIBLE : View.GONE);

            View view4 = this.previewRow;
            Intrinsics.checkNotNull(view4);
            // "characters" hides the preview row; every other type shows it.
            view4.setVisibility(requireSelectedType.equals("characters") ? View.GONE : View.VISIBLE);

            // The form is reset before PublishTypeBlock is launched, so the block starts from
            // cleared inputs.
            GtsPublishFragment.resetForm(this.fragment, this.nameLabel, this.descLabel, this.tagLabel, this.nameInput, this.descInput, this.countLabel, this.tagInput, this.categoryChips, this.defaultChip, this.nameLayout, this.typeChips);

            PublishTypeBlock publishTypeBlock = new PublishTypeBlock(requireSelectedType, this.typeChips, gtsPublishFragment, new GtsPublishSelectionCallback(gtsPublishFragment, 0), null);
            // The block runs asynchronously, so this handler returns before it finishes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gtsPublishFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, publishTypeBlock);

            // Passes 2, where PublishSubmitClickListener passes 1.
            GtsPublishFragment.updateTabs(this.sectionA, this.sectionB, this.sectionC, this.sectionD, 2);
        }
    }
}
