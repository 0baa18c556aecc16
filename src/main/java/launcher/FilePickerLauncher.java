// Stands for androidx.activity.result.ActivityResultLauncher (activity); see c.h, which hands on to it.
package launcher;

import androidx.activity.result.ActivityResultLauncher;

public class FilePickerLauncher extends launchers.ResultLauncher {
    public FilePickerLauncher(ActivityResultLauncher<?> launcher) {
        super(launcher);
    }
}
