// Stands for com.bumptech.glide.load.model.ModelLoader (glide 4.12).
package J0;

import com.bumptech.glide.load.model.ModelLoader;

public interface r_2<Model, Data> extends ModelLoader<Model, Data> {
}
