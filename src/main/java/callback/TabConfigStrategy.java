package callback;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalvenia.guantoushu.MainActivity;

/**
 * The file chooser's result (kind 1): hands the picked files to the page's pending callback.
 */
public final class TabConfigStrategy implements ActivityResultCallback<ActivityResult> {
    public final Object owner;

    public TabConfigStrategy(int kind, Object owner) {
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
