package app.login;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalvenia.guantoushu.MainActivity;

/**
 * The shop page's file chooser result (kind 1): hands the picked files to the page's pending
 * callback and clears it.
 */
public final class FileChooserResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object owner;

    public FileChooserResultCallback(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        MainActivity activity = (MainActivity) owner;
        ValueCallback callback = activity.fileChooserCallback;
        if (callback != null) {
            callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData()));
        }
        activity.fileChooserCallback = null;
    }
}
