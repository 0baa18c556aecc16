package bidi;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

/**
 * LTR and RTL carry no estimator. The DEFAULT_ pair both go by the first strong character and differ
 * only in the boolean.
 */
public abstract class BidiConstants {
    public static final TextDirectionHeuristicCompat LTR = TextDirectionHeuristicsCompat.LTR;
    public static final TextDirectionHeuristicCompat RTL = TextDirectionHeuristicsCompat.RTL;
    public static final TextDirectionHeuristicCompat DEFAULT_LTR = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
    public static final TextDirectionHeuristicCompat DEFAULT_RTL = TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL;
}
