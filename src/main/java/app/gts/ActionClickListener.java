package app.gts;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final b2.a_2 callback;
    public final int kind;

    public ActionClickListener(b2.a_2 action, int i) {
        this.kind = i;
        this.callback = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 runs the category callback and any other kind runs the filter callback; each just
        // invokes the stored action.
        switch (this.kind) {
            case 0:
                b2.a_2 action = this.callback;
                Intrinsics.checkNotNullParameter(action, "$onCategoryClick");
                action.a();
                return;
            default:
                b2.a_2 action2 = this.callback;
                Intrinsics.checkNotNullParameter(action2, "$onFilterClick");
                action2.a();
                return;
        }
    }
}
