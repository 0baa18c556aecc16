// Stands for com.bumptech.glide.module.AppGlideModule (glide 4.12). registerComponents hands Glide's
// Registry on, wrapped as com.bumptech.glide.j_2, to the app's override.
package module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.j_2;
import com.bumptech.glide.module.AppGlideModule;

public abstract class ResponseCloser extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registerComponents(context, glide, new j_2(registry));
    }

    public abstract void registerComponents(Context context, Glide glide, j_2 registry);
}
