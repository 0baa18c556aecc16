// Stands for com.bumptech.glide.load.Key (glide 4.12), the parameter of signature(Key).
package D0;

import com.bumptech.glide.load.Key;

public interface g_2 extends Key {
}
