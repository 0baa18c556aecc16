// Stands for androidx.activity.result.ActivityResultLauncher (activity); see c.h, which hands on to it.
package host;

import androidx.activity.result.ActivityResultLauncher;

public class ResultLauncher extends launcher.PermissionLauncher {
    public ResultLauncher(ActivityResultLauncher<?> launcher) {
        super(launcher);
    }
}
