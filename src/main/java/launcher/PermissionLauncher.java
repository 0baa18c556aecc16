// Stands for androidx.activity.result.ActivityResultLauncher (activity); see c.h, which hands on to it.
package launcher;

import androidx.activity.result.ActivityResultLauncher;

public class PermissionLauncher extends launcher.FilePickerLauncher {
    public PermissionLauncher(ActivityResultLauncher<?> launcher) {
        super(launcher);
    }
}
