/*
 * Validates the publish form on a submit tap and starts the upload once every check passes. The
 * fields hold the fragment and the views that are read at click time. The type from
 * requireSelectedType decides whether a cover is required and whether pricing applies. Checks stop
 * at the first failure with a short Snackbar, so each tap shows at most one message. On success
 * the publishing flag is set and a GtsPublishSubmitTask runs with the trimmed texts, file, type
 * and pricing.
 */
package app.gts;

import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvenia.guantoushu.gts.GtsPublishFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 提交发布：依次校验简介、作品名称、所选文件、封面与价格，
 * 计价仅在非 characters 类型时生效；校验通过后锁按钮、显示进度，交给 {@link GtsPublishSubmitTask} 上传。
 */
public final class GtsPublishSubmitClick implements View.OnClickListener {

    public final GtsPublishFragment fragment;
    public final TextInputEditText titleInput;
    public final TextInputEditText descInput;
    public final View rootView;
    public final ChipGroup typeChipGroup;
    public final Chip paidChip;
    public final TextInputEditText priceInput;
    public final ProgressBar progressBar;
    public final MaterialButton submitButton;

    public GtsPublishSubmitClick(GtsPublishFragment fragment, TextInputEditText titleInput, TextInputEditText descInput,
                                 View rootView, ChipGroup typeChipGroup, Chip paidChip, TextInputEditText priceInput,
                                 ProgressBar progressBar, MaterialButton submitButton) {
        this.fragment = fragment;
        this.titleInput = titleInput;
        this.descInput = descInput;
        this.rootView = rootView;
        this.typeChipGroup = typeChipGroup;
        this.paidChip = paidChip;
        this.priceInput = priceInput;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }

    @Override
    public final void onClick(View view) {
        GtsPublishFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View root = this.rootView;
        Intrinsics.checkNotNullParameter(root, "$view");
        String requireSelectedType = GtsPublishFragment.requireSelectedType(fragment, root);
        // Returns silently when no type is chosen or publishing is already set, so taps after a
        // submit has started do nothing.
        if (requireSelectedType == null || fragment.publishing) {
            return;
        }
        Editable titleEditable = titleInput.getText();
        // Title and description are trimmed, and a null Editable counts as empty, so
        // whitespace-only input fails the blank checks below.
        String title = titleEditable != null ? StringsKt.trim(titleEditable.toString()).toString() : null;
        if (title == null) {
            title = "";
        }
        Editable descEditable = descInput.getText();
        String desc = descEditable != null ? StringsKt.trim(descEditable.toString()).toString() : null;
        if (desc == null) {
            desc = "";
        }
        Uri uri = fragment.fileUri;
        String fileName = fragment.fileName;
        // Description is checked before title, so with both empty only the description message
        // appears.
        if (StringsKt.isBlank(desc)) {
            Snackbar.make(root, "请填写简介后再发布", -1).show();
            return;
        }
        if (StringsKt.isBlank(title)) {
            Snackbar.make(root, "请填写作品名称", -1).show();
            return;
        }
        // The required upload is fileUri together with a non-blank fileName.
        if (uri == null || fileName == null || StringsKt.isBlank(fileName)) {
            Snackbar.make(root, "请选择要上传的文件", -1).show();
            return;
        }
        // Pack types also need coverUri.
        if (GtsPublishFragment.isPackType(requireSelectedType) && fragment.coverUri == null) {
            Snackbar.make(root, "请为该类型选择封面图片", -1).show();
            return;
        }
        GtsPricing gtsPricing = null;
        // characters leaves gtsPricing null; every other type sends either free or paid pricing.
        if (!requireSelectedType.equals("characters")) {
            // Pricing is paid only when the checked chip is paidChip; no checked chip counts as
            // free.
            if (this.typeChipGroup.getCheckedChipId() == this.paidChip.getId()) {
                Editable priceEditable = this.priceInput.getText();
                String priceText = priceEditable != null ? StringsKt.trim(priceEditable.toString()).toString() : null;
                Long longOrNull = priceText != null ? StringsKt.toLongOrNull(priceText) : null;
                // Unparsable or empty text becomes 0 and fails the range check: 99 is rejected,
                // 100 and 1000000 pass, and 1000001 is rejected.
                long price = longOrNull != null ? longOrNull : 0L;
                if (price < 100L || price > 1000000L) {
                    Snackbar.make(root, "请输入有效价格（100~1000000 罐头）", -1).show();
                    return;
                }
                // The price travels as a Long only for paid pricing; free pricing carries null.
                gtsPricing = new GtsPricing("paid", Long.valueOf(price));
            } else {
                gtsPricing = new GtsPricing("free", null);
            }
        }
        // Set before the launch, so a second tap during the upload returns at the publishing
        // check.
        fragment.publishing = true;
        ProgressBar progressBar = this.progressBar;
        // progressBar must be non-null here; otherwise this throws NullPointerException.
        Intrinsics.checkNotNull(progressBar);
        progressBar.setVisibility(View.VISIBLE);
        MaterialButton submitButton = this.submitButton;
        submitButton.setEnabled(false);
        submitButton.setText("发布中...");
        // Launched in the view lifecycle scope, so the upload coroutine is cancelled when the
        // fragment's view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GtsPublishSubmitTask(fragment, uri, requireSelectedType, title, desc, gtsPricing, fileName, root, submitButton, progressBar, null));
    }
}
