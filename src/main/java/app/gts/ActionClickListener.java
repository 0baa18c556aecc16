/*
 * Click listener that runs one stored no-argument callback on each click. The kind only changes
 * which parameter name the null check reports, so every kind behaves the same at runtime.
 */
package app.gts;

import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final int kind;

    public ActionClickListener(Function0 action, int kind) {
        this.kind = kind;
        this.callback = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 reports a missing callback as $onCategoryClick, and any other value reports it as
        // $onFilterClick.
        switch (this.kind) {
            case 0:
                Function0 onCategoryClick = this.callback;
                Intrinsics.checkNotNullParameter(onCategoryClick, "$onCategoryClick");
                onCategoryClick.invoke();
                return;
            default:
                Function0 onFilterClick = this.callback;
                Intrinsics.checkNotNullParameter(onFilterClick, "$onFilterClick");
                onFilterClick.invoke();
                return;
        }
    }
}
