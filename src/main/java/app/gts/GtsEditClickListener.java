/*
 * Handles button clicks on the edit fragment, reading and writing the fragment's own fields. The
 * two picker actions just launch the fragment's registered launcher with an image MIME filter. The
 * save action checks the inputs in a fixed order, shows the first problem in a Snackbar and stops.
 * Only when all checks pass does it disable the save button, change its label and start
 * GtsSaveTask in the fragment's view lifecycle scope.
 */
package app.gts;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.zalvenia.guantoushu.gts.GtsEditFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

public final class GtsEditClickListener implements View.OnClickListener {
    // 0 picks a cover image, 1 picks gallery images, anything else validates and saves.
    public final int actionId;
    /**
     * Owner of the launchers, input fields and save button this listener uses.
     */
    public final GtsEditFragment fragment;

    public GtsEditClickListener(GtsEditFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                {
                    GtsEditFragment editFragment = this.fragment;
                    ActivityResultLauncher coverLauncher = editFragment.pickCoverLauncher;
                    coverLauncher.launch(new String[]{"image/*"});
                    return;
                }
            case 1:
                {
                    GtsEditFragment editFragment = this.fragment;
                    ActivityResultLauncher galleryLauncher = editFragment.pickGalleryLauncher;
                    galleryLauncher.launch(new String[]{"image/*"});
                    return;
                }
            default:
                {
                    GtsEditFragment editFragment = this.fragment;
                    TextInputEditText descField = editFragment.etDesc;
                    String desc = String.valueOf(descField.getText());
                    // Checks run in order and stop at the first failure: blank description, then a
                    // description under 10 UTF-16 characters, then a blank category. The text is
                    // not trimmed, so spaces count toward the length; "short text" has 10
                    // characters and passes.
                    String error = StringsKt.isBlank(desc) ? "请填写简介" : desc.length() < 10 ? "简介至少10个字" : StringsKt.isBlank(editFragment.getSelectedCategory()) ? "请选择分类" : null;
                    if (error == null) {
                        CompoundButton compoundButton = editFragment.chipPaid;
                        // The price rule applies only when the paid chip is checked and the
                        // earlier checks passed; "99" or a non-integer such as "1.5" fails, while
                        // "100" passes.
                        if (compoundButton.isChecked()) {
                            TextInputEditText priceField = editFragment.etPrice;
                            Integer price = StringsKt.toIntOrNull(String.valueOf(priceField.getText()));
                            if (price == null || price.intValue() < 100) {
                                error = "价格不能低于100罐头";
                            }
                        }
                    }
                    if (error != null) {
                        Snackbar.make(editFragment.requireView(), error, Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    View saveView = editFragment.btnSave;
                    // A disabled button gets no clicks, so another save cannot start from it while
                    // this one runs.
                    saveView.setEnabled(false);
                    TextView saveText = editFragment.btnSave;
                    saveText.setText("保存中...");
                    // The task is tied to the view lifecycle, so it is cancelled when the
                    // fragment's view is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GtsSaveTask(editFragment, null));
                    return;
                }
        }
    }
}
