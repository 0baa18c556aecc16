// Stands for com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener (material 1.6):
// c = onCheckedChanged, given the checked ids as an ArrayList.
package n1;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

public interface i extends ChipGroup.OnCheckedStateChangeListener {
    /** onCheckedChanged(group, checkedIds) */
    void c(ChipGroup group, ArrayList checkedIds);

    @Override
    default void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        c(group, checkedIds instanceof ArrayList ? (ArrayList) checkedIds : new ArrayList<>(checkedIds));
    }
}
