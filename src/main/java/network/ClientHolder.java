// The shared client under the name GtsGlideModule reads: the same Lazy as
// HttpClientProvider.lazyClient.
package network;

public final class ClientHolder {
    public static final kotlin.Lazy<http.HttpClient> client = HttpClientProvider.lazyClient;

    private ClientHolder() {
    }
}
