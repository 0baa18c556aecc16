// Stands for com.bumptech.glide.load.model.ModelLoaderFactory (glide 4.12): a(multi) = build(multi),
// handed the MultiModelLoaderFactory wrapped as J0.y_2. teardown() is empty, as in glide's own
// factories that the app's copies come from.
package J0;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface s_2<Model, Data> extends ModelLoaderFactory<Model, Data> {
    r_2<Model, Data> a(y_2 multiFactory);

    @Override
    default ModelLoader<Model, Data> build(MultiModelLoaderFactory multiFactory) {
        return a(new y_2(multiFactory));
    }

    @Override
    default void teardown() {
    }
}
