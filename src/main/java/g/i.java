// Stands for androidx.appcompat.app.AppCompatActivity (appcompat). m() = getOnBackPressedDispatcher(),
// whose a(owner, callback) = addCallback(owner, callback).
package g;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

public class i extends AppCompatActivity {
    public i() {
        super();
    }

    /** getOnBackPressedDispatcher() */
    public final BackDispatcher m() {
        return new BackDispatcher(getOnBackPressedDispatcher());
    }

    // Stands for androidx.activity.OnBackPressedDispatcher (final): holds the activity's dispatcher.
    public static final class BackDispatcher {
        private final OnBackPressedDispatcher dispatcher;

        BackDispatcher(OnBackPressedDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        /** addCallback(owner, callback) */
        public void a(LifecycleOwner owner, OnBackPressedCallback callback) {
            dispatcher.addCallback(owner, callback);
        }
    }
}
