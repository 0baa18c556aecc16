/*
 * Formats a byte array as hex text, two digits per byte.
 */
package app.common;

/** toHex(bytes): the bytes as lower-case hex digits. */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Negative bytes print unsigned: (byte) 0xa0 gives a0, not ffffffa0.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
