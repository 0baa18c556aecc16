// Stands for an R8 outline (no library class): toHex(bytes) = the bytes as lower-case hex digits.
package util;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
