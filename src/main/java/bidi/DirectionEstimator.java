/*
 * Finds a text direction from the first strong character in a prefix of the text, using Java's
 * character directionality classes.
 */
package bidi;

public final class DirectionEstimator {
    public static final DirectionEstimator INSTANCE = new DirectionEstimator();

    // Returns 0 when the first strong character is right-to-left, 1 when it is left-to-right, 2 when none is found.
    public final int estimateDirection(CharSequence text, int length) {
        // length must not exceed text.length(), or charAt throws. Characters are read as single
        // UTF-16 units, so a surrogate half reports as undefined and is passed over.
        int result = 2;
        // The loop ends as soon as result leaves 2; in "12 abc" the digits and the space are weak,
        // so 'a' sets 1.
        for (int index = 0; index < length && result == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            switch (directionality) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    result = 1;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    result = 0;
                    break;
                default:
                    // Weak and neutral classes keep the scan going.
                    result = 2;
                    break;
            }
        }
        return result;
    }
}
