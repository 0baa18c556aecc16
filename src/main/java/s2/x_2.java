// Stands for okhttp3.MediaType (okhttp 4.12). Wraps the real type. Static c = MediaType's
// TYPE_SUBTYPE pattern (private in okhttp; the app reads it only to initialise the class).
package s2;

import java.util.regex.Pattern;

public final class x_2 {
    public static final Pattern c = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final okhttp3.MediaType mediaType;

    public x_2(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
