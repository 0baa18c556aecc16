// Stands for okhttp3.MediaType's companion (okhttp 4.12): TYPE_PATTERN is s2.x_2.c (read only to
// initialise the class).
package http;

import java.util.regex.Pattern;

public final class MediaTypes {
    public static final Pattern TYPE_PATTERN = s2.x_2.c;

    private MediaTypes() {
    }
}
