// Stands for androidx.core.text.TextDirectionHeuristicCompat (core), made from an (estimator,
// default-is-RTL) pair. Only bidi.BidiConstants makes them and nothing reads them, so the type is all.
package actions;

import bidi.DirectionEstimator;

public final class SubmitCommentAction {
    public SubmitCommentAction(DirectionEstimator estimator, boolean defaultIsRtl) {
    }
}
