// Stands for okhttp3.Cache (okhttp 4.12). R8 folded the size argument away; 50 MiB is our choice.
package http;

import java.io.File;

public final class HttpCache {
    public static final long MAX_SIZE = 50L * 1024 * 1024;

    public final okhttp3.Cache cache;

    public HttpCache(File directory) {
        this.cache = new okhttp3.Cache(directory, MAX_SIZE);
    }
}
