// Stands for androidx.activity.result.ActivityResultLauncher (activity): holds the launcher the library
// made and hands each call on to it; a(input) = launch(input). The other launcher names (d0.o,
// results/launchers.ResultLauncher, launcher.FilePickerLauncher/PermissionLauncher, host.ResultLauncher)
// extend this one in a line, and host.ResultLauncher is the one made, so it fits every name.
package c;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public class h extends ActivityResultLauncher<Object> {
    private final ActivityResultLauncher<Object> launcher;

    @SuppressWarnings("unchecked")
    public h(ActivityResultLauncher<?> launcher) {
        this.launcher = (ActivityResultLauncher<Object>) launcher;
    }

    /** launch(input) */
    public final void a(Object input) {
        launcher.launch(input);
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ActivityResultContract<Object, ?> getContract() {
        return (ActivityResultContract<Object, ?>) launcher.getContract();
    }
}
