package bidi;

public final class DirectionEstimator {
    public static final DirectionEstimator INSTANCE = new DirectionEstimator();

    // Returns 0 when the first strong character is right-to-left, 1 when it is left-to-right, 2 when none is found.
    public final int estimateDirection(CharSequence charSequence, int i) {
        int result = 2;
        // Stops at the first strong character. Explicit embedding and override codes count as
        // strong, and neutral characters keep the result at 2. Each char is read alone, so
        // surrogate pairs are not combined.
        for (int index = 0; index < i && result == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            switch (directionality) {
                case 0:
                case 14:
                case 15:
                    result = 1;
                    break;
                case 1:
                case 2:
                case 16:
                case 17:
                    result = 0;
                    break;
                default:
                    result = 2;
                    break;
            }
        }
        return result;
    }
}
