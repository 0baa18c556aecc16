package app.gts;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.zalvenia.guantoushu.gts.GtsEditFragment;

/**
 * One listener class serves two roles, chosen by mode. Mode 0 toggles the price field of a
 * GtsEditFragment; any other value wraps a Chip.
 */
public final class GtsCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which of the merged listeners this instance acts as.
    public final int mode;
    public final Object owner;

    public GtsCheckChangeListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                GtsEditFragment this$0 = (GtsEditFragment) this.owner;
                c2.f_2.e("this$0", this$0);
                View view = this$0.tilPrice;
                if (view != null) {
                    // Unchecked uses GONE (8), not INVISIBLE, so the hidden field takes no layout
                    // space.
                    view.setVisibility(z ? 0 : 8);
                    return;
                } else {
                    c2.f_2.i("tilPrice");
                    throw null;
                }
            default:
                Chip chip = (Chip) this.owner;
                u1.g_2 group = chip.j;
                if (group != null) {
                    u1.a_2 handler = (u1.a_2) ((f1.b_2) group).b;
                    if (z ? handler.a(chip) : handler.e(chip, handler.e)) {
                        handler.d();
                    }
                }
                // The listener held in chip.i gets the same arguments after the group handling,
                // whether or not group is set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                return;
        }
    }
}
