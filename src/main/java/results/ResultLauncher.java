// Stands for androidx.activity.result.ActivityResultLauncher (activity); see c.h, which hands on to it.
package results;

import androidx.activity.result.ActivityResultLauncher;

public class ResultLauncher extends d0.o {
    public ResultLauncher(ActivityResultLauncher<?> launcher) {
        super(launcher);
    }
}
