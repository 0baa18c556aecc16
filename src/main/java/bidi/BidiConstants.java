package bidi;

import actions.SubmitCommentAction;

/**
 * LTR and RTL carry no estimator. The DEFAULT_ pair share DirectionEstimator.INSTANCE and differ
 * only in the boolean.
 */
public abstract class BidiConstants {
    public static final SubmitCommentAction LTR = new SubmitCommentAction((DirectionEstimator) null, false);
    public static final SubmitCommentAction RTL = new SubmitCommentAction((DirectionEstimator) null, true);
    public static final SubmitCommentAction DEFAULT_LTR = new SubmitCommentAction(DirectionEstimator.INSTANCE, false);
    public static final SubmitCommentAction DEFAULT_RTL = new SubmitCommentAction(DirectionEstimator.INSTANCE, true);
}
