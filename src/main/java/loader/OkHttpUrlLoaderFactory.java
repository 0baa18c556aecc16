// Stands for com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory (okhttp3-integration 4.12.0).
package loader;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import okhttp3.Call;

public class OkHttpUrlLoaderFactory extends OkHttpUrlLoader.Factory {
    public OkHttpUrlLoaderFactory(Call.Factory client) {
        super(client);
    }
}
