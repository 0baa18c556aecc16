/*
 * One click listener serves three detail-fragment buttons: following an author (mode 0), importing
 * an item (mode 1) and toggling a like (mode 2). The constructor that is called picks the mode. It
 * stores that mode's captured values in the shared key, extra and payload slots, whose types
 * differ by mode, and onClick casts them back. Each branch ignores the tap when its key is blank
 * or a request is already in flight. Otherwise it sets a busy flag, disables the button and
 * launches a job in the view lifecycle scope, so the job is cancelled when the fragment's view is
 * destroyed.
 */
package app.gts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zalvenia.guantoushu.gts.GtsDetailFragment;

import java.io.Serializable;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GtsActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 follows, 1 imports and any other value likes. Only the
     * constructors set it.
     */
    public final int mode;
    /**
     * Per mode, this holds the follow-loading flag ref, the progress bar or the item type string.
     */
    public final Object extra;
    /**
     * Per mode, this holds the following-author flag ref, the item type or the text view handed to
     * the like job.
     */
    public final Object payload;
    public final View view;
    /**
     * Per mode, this holds the author handle ref or the item key string.
     */
    public final Serializable key;
    public final GtsDetailFragment fragment;
    public final MaterialButton button;

    /**
     * The refs themselves are kept, not their values. Each click therefore reads the current
     * handle and flags, and the follow job receives those same refs.
     */
    public GtsActionClickListener(Ref.ObjectRef authorHandle, Ref.BooleanRef followLoading, MaterialButton button, GtsDetailFragment fragment, Ref.BooleanRef isFollowingAuthor, View view) {
        this.mode = 0;
        this.key = authorHandle;
        this.extra = followLoading;
        this.button = button;
        this.fragment = fragment;
        this.payload = isFollowingAuthor;
        this.view = view;
    }

    public GtsActionClickListener(GtsDetailFragment fragment, String itemKey, ProgressBar progressBar, MaterialButton button, String type, View view) {
        this.mode = 1;
        this.fragment = fragment;
        this.key = itemKey;
        this.extra = progressBar;
        this.button = button;
        this.payload = type;
        this.view = view;
    }

    public GtsActionClickListener(String itemKey, GtsDetailFragment fragment, MaterialButton button, String type, View view, TextView textView) {
        this.mode = 2;
        this.key = itemKey;
        this.fragment = fragment;
        this.button = button;
        this.extra = type;
        this.view = view;
        this.payload = textView;
    }

    @Override
    public final void onClick(View view) {
        int action = this.mode;
        MaterialButton button = this.button;
        GtsDetailFragment fragment = this.fragment;
        switch (action) {
            case 0:
                Ref.ObjectRef authorHandle = (Ref.ObjectRef) this.key;
                Intrinsics.checkNotNullParameter(authorHandle, "$authorHandle");
                Ref.BooleanRef followLoading = (Ref.BooleanRef) this.extra;
                Intrinsics.checkNotNullParameter(followLoading, "$followLoading");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Ref.BooleanRef isFollowingAuthor = (Ref.BooleanRef) this.payload;
                Intrinsics.checkNotNullParameter(isFollowingAuthor, "$isFollowingAuthor");
                View authorView = this.view;
                Intrinsics.checkNotNullParameter(authorView, "$view");
                // Trimming means a handle of only spaces becomes blank and the tap is ignored. It
                // also keeps padding out of what the job receives.
                String handle = StringsKt.trim((String) authorHandle.element).toString();
                // The placeholder author name cannot be followed.
                if (!StringsKt.isBlank(handle) && !handle.equals("未知作者") && !followLoading.element) {
                    // Setting the shared flag before launching makes a second tap return early
                    // until the flag is cleared.
                    followLoading.element = true;
                    button.setEnabled(false);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowToggleJob(isFollowingAuthor, handle, authorView, button, followLoading, null));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String importKey = (String) this.key;
                Intrinsics.checkNotNullParameter(importKey, "$itemKey");
                String importType = (String) this.payload;
                Intrinsics.checkNotNullParameter(importType, "$type");
                View importView = this.view;
                Intrinsics.checkNotNullParameter(importView, "$view");
                // importing is a field of the fragment, so every import listener on that fragment
                // sees the same flag and only one import starts at a time.
                if (!fragment.importing && !StringsKt.isBlank(importKey)) {
                    fragment.importing = true;
                    ProgressBar progressBar = (ProgressBar) this.extra;
                    progressBar.setVisibility(View.VISIBLE);
                    button.setEnabled(false);
                    button.setText("导入中...");
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookImportJob(importType, importKey, importView, button, progressBar, fragment, null));
                    return;
                }
                return;
            default:
                String itemKey = (String) this.key;
                Intrinsics.checkNotNullParameter(itemKey, "$itemKey");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String type = (String) this.extra;
                Intrinsics.checkNotNullParameter(type, "$type");
                View likeView = this.view;
                Intrinsics.checkNotNullParameter(likeView, "$view");
                // A blank item key makes the tap do nothing, and so does a like still in flight.
                if (!StringsKt.isBlank(itemKey) && !fragment.likeInProgress) {
                    fragment.likeInProgress = true;
                    button.setEnabled(false);
                    // The like state is read at tap time and passed by value, so the job gets the
                    // state from before this tap.
                    boolean liked = fragment.liked;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LikeToggleJob(liked, type, itemKey, fragment, likeView, button, (TextView) this.payload, null));
                    return;
                }
                return;
        }
    }
}
