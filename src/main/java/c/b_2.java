// Stands for androidx.activity.result.ActivityResultCallback (activity); b = onActivityResult.
package c;

import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {
    /** onActivityResult(result) */
    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result);
    }
}
