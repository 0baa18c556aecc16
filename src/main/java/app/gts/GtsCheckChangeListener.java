/*
 * Shows or hides the edit fragment's price field as a compound button changes. Checked makes
 * tilPrice VISIBLE, and unchecked makes it GONE so it takes no layout space. Only mode 0 reacts,
 * and any other mode ignores the event. In mode 0 the owner must be a GtsEditFragment, or the cast
 * throws ClassCastException.
 */
package app.gts;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.zalvenia.guantoushu.gts.GtsEditFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GtsCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which of the merged listeners this instance acts as.
    public final int mode;
    public final Object owner;

    public GtsCheckChangeListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.mode) {
            case 0:
                GtsEditFragment fragment = (GtsEditFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = fragment.tilPrice;
                if (view != null) {
                    view.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    // Reached only while tilPrice is still null; the Kotlin helper throws, so the
                    // throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("tilPrice");
                    throw null;
                }
        }
    }
}
