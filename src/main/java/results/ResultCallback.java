// Stands for androidx.activity.result.ActivityResultCallback (activity); accept = onActivityResult.
package results;

import androidx.activity.result.ActivityResultCallback;

public interface ResultCallback extends ActivityResultCallback<Object> {
    /** onActivityResult(result) */
    void accept(Object result);

    @Override
    default void onActivityResult(Object result) {
        accept(result);
    }
}
