// Stands for androidx.activity.result.ActivityResultLauncher (activity); see c.h, which hands on to it.
package launchers;

import androidx.activity.result.ActivityResultLauncher;

public class ResultLauncher extends results.ResultLauncher {
    public ResultLauncher(ActivityResultLauncher<?> launcher) {
        super(launcher);
    }
}
