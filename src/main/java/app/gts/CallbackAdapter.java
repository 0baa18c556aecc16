/*
 * Reacts to a ChipGroup's checked-state change in one of two ways, chosen by kind. Kind 0 matches
 * the first checked chip id against the three sort chips of a FeedViewHolder and passes "hot",
 * "latest" or "likes" to a one-argument callback. Every other kind makes a TextInputLayout visible
 * only while a given chip is checked. The fields are typed Object and cast inside each branch, so
 * the objects passed in must match the kind or the cast fails when the callback fires.
 */
package app.gts;

import android.animation.Animator;
import android.util.Log;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two unrelated chip-group callbacks, and the fields change meaning by kind: chip and
 * target hold the holder and callback (kind 0) or the chip and input (other kinds).
 */
public final class CallbackAdapter implements ChipGroup.OnCheckedStateChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 is sort selection, and every other value is input
     * toggling.
     */
    public final int kind;
    public final Object chip;
    public final Object target;

    public CallbackAdapter(Object chip, int kind, Object target) {
        this.kind = kind;
        this.chip = chip;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, List checkedIds) {
        switch (kind) {
            case 0:
                {
                    FeedViewHolder holder = (FeedViewHolder) this.chip;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Function1 onSortSelected = (Function1) this.target;
                    Intrinsics.checkNotNullParameter(onSortSelected, "$onSortSelected");
                    Intrinsics.checkNotNullParameter(group, "<anonymous parameter 0>");
                    // Only the first checked id is read. An empty list makes firstOrNull return
                    // null, so clearing every chip leaves the last sort in force and invokes
                    // nothing.
                    Integer checkedId = (Integer) CollectionsKt.firstOrNull(checkedIds);
                    if (checkedId != null) {
                        int checked = checkedId;
                        String sort;
                        if (checked == holder.sortHot.getId()) {
                            sort = "hot";
                        } else if (checked == holder.sortLatest.getId()) {
                            sort = "latest";
                        } else {
                            // A checked id that matches none of the three sort chips returns
                            // without invoking the callback.
                            if (checked != holder.sortLikes.getId()) {
                                return;
                            }
                            sort = "likes";
                        }
                        onSortSelected.invoke(sort);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(group, "<anonymous parameter 0>");
                    // An empty list changes nothing, so the input keeps its current visibility.
                    // For example, with this chip's id 7, a checked id of 7 gives VISIBLE and any
                    // other id gives GONE.
                    Integer checkedId = (Integer) CollectionsKt.firstOrNull(checkedIds);
                    if (checkedId != null) {
                        // The input is shown only while this chip is checked
                        boolean visible = checkedId.intValue() == ((Chip) this.chip).getId();
                        View input = (TextInputLayout) this.target;
                        Intrinsics.checkNotNull(input);
                        input.setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                    return;
                }
        }
    }
}
