// Stands for androidx.activity.result.ActivityResultLauncher (activity); see c.h, which hands on to it.
package d0;

import androidx.activity.result.ActivityResultLauncher;

public class o extends c.h {
    public o(ActivityResultLauncher<?> launcher) {
        super(launcher);
    }
}
