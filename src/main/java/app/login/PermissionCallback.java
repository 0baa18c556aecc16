package app.login;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * The storage/media permission request's result: the app goes on either way.
 */
public final class PermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public PermissionCallback(int kind) {
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
    }
}
