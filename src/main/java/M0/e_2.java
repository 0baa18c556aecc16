// Stands for com.bumptech.glide.load.Transformation<Bitmap> (glide 4.12), the parameter of
// transform(Transformation).
package M0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public interface e_2 extends Transformation<Bitmap> {
}
