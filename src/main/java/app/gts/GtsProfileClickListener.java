/*
 * Handles taps on a GtsProfileFragment's controls, with mode choosing the action. Mode 0 starts a
 * LogoutTask coroutine, and modes 1 to 5 navigate to other screens through navigation actions.
 * Mode 6 and every mode above 8 hand a script to GtsProfileFragment.evalScript. Modes 7 and 8 show
 * a short toast. Navigation and toast errors are caught and dropped.
 */
package app.gts;

import android.view.View;
import android.widget.Toast;

import app.common.ValueHelpers;

import com.zalvenia.guantoushu.R;
import com.zalvenia.guantoushu.gts.GtsProfileFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

public final class GtsProfileClickListener implements View.OnClickListener {

    // Selects which of the merged listeners this instance acts as.
    public final int mode;
    public final GtsProfileFragment fragment;

    public GtsProfileClickListener(GtsProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                GtsProfileFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The view lifecycle owner's scope cancels the logout coroutine when the
                // fragment's view is destroyed; getViewLifecycleOwner itself throws
                // IllegalStateException if called while there is no view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutTask(this$0, null));
                return;
            case 1:
                GtsProfileFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                try {
                    // navigate throws IllegalArgumentException when the action isn't reachable
                    // from the current destination, as after a fast double tap has already left
                    // this screen. findNavController throws IllegalStateException outside a
                    // NavHost. Both are swallowed here and in modes 2 to 5.
                    NavHostFragment.findNavController(this$02).navigate(R.id.action_gtsProfile_to_gtsTransactions, null);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 2:
                GtsProfileFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                try {
                    NavHostFragment.findNavController(this$03).navigate(R.id.action_gtsProfile_to_gtsTopup, null);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                GtsProfileFragment this$04 = this.fragment;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                try {
                    NavHostFragment.findNavController(this$04).navigate(R.id.action_gtsProfile_to_gtsCreatorsList, null);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                GtsProfileFragment this$05 = this.fragment;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                try {
                    NavHostFragment.findNavController(this$05).navigate(R.id.action_gtsProfile_to_gtsDownloads, null);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 5:
                GtsProfileFragment this$06 = this.fragment;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                try {
                    NavHostFragment.findNavController(this$06).navigate(R.id.action_gtsProfile_to_gtsFavorites, null);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 6:
                GtsProfileFragment this$07 = this.fragment;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                GtsProfileFragment.evalScript(this$07,
                        "(async function(){try{if(!window.openPersonelCenter){try{await import('/scripts/personel-center.js');}catch(e){}} if(window.openPersonelCenter){window.openPersonelCenter();}else{}}catch(e){}})();");
                return;
            case 7:
                Fragment this$08 = this.fragment;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                try {
                    // Length 0 is Toast.LENGTH_SHORT. Case 8 shows the same text without the
                    // checkNotNullParameter call.
                    Toast.makeText(this$08.requireContext(), "功能备案中，预计月底启用，请等待", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 8:
                Fragment host = this.fragment;
                try {
                    Toast.makeText(host.requireContext(), "功能备案中，预计月底启用，请等待", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                // Polls until the history entry point is available, giving up after 40 tries.
                String escapedCall = StringsKt.replace("if(window.openGtsHistory){window.openGtsHistory();}else{throw new Error('no fn');}", "\\", "\\\\", false);
                // The timer fires every 120 ms and stops on the first successful call. On failure
                // it stops once tries passes 40, which happens on the 41st attempt, about 4.9
                // seconds after the start.
                String script = ValueHelpers.concat("(function(){try{var tries=0;var timer=setInterval(function(){tries++;try{",
                        StringsKt.replace(escapedCall, "\"", "\\\"", false),
                        ";clearInterval(timer);}catch(e){if(tries>40)clearInterval(timer);}},120);}catch(e){}})();");
                // Modes 9 and up all land here, so an unrecognized mode also runs this script.
                GtsProfileFragment.evalScript(this.fragment, script);
                return;
        }
    }
}
