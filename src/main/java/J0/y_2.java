// Stands for com.bumptech.glide.load.model.MultiModelLoaderFactory (glide 4.12); wraps the one Glide
// hands to a factory. c(Class, Class) = build(Class, Class).
package J0;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class y_2 {
    private final MultiModelLoaderFactory multiFactory;

    public y_2(MultiModelLoaderFactory multiFactory) {
        this.multiFactory = multiFactory;
    }

    public ModelLoader c(Class modelClass, Class dataClass) {
        return multiFactory.build(modelClass, dataClass);
    }
}
