// Stands for androidx.core.text.TextDirectionHeuristicCompat (core): the heuristic a (estimator,
// default-is-RTL) pair describes, handed on to the real TextDirectionHeuristicsCompat constants.
package actions;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

import bidi.DirectionEstimator;

public final class SubmitCommentAction {
    private final TextDirectionHeuristicCompat heuristic;

    public SubmitCommentAction(DirectionEstimator estimator, boolean defaultIsRtl) {
        if (estimator == null) {
            heuristic = defaultIsRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR;
        } else {
            heuristic = defaultIsRtl ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        }
    }
}
