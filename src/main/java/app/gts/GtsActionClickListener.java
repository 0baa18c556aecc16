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

/**
 * Handles three detail actions, chosen by mode. The generic fields hold different types in each
 * mode: 0 is follow, 1 is import, and 2 is like.
 */
public final class GtsActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object mode2;
    public final Object payload;
    public final View view;
    public final Serializable callback;
    public final GtsDetailFragment fragment;
    public final MaterialButton button;

    public GtsActionClickListener(Ref.ObjectRef authorHandle, Ref.BooleanRef followLoading, MaterialButton materialButton, GtsDetailFragment gtsDetailFragment, Ref.BooleanRef isFollowingAuthor, View view) {
        this.mode = 0;
        this.callback = authorHandle;
        this.mode2 = followLoading;
        this.button = materialButton;
        this.fragment = gtsDetailFragment;
        this.payload = isFollowingAuthor;
        this.view = view;
    }

    public GtsActionClickListener(GtsDetailFragment gtsDetailFragment, String itemKey, ProgressBar progressBar, MaterialButton materialButton, String type, View view) {
        this.mode = 1;
        this.fragment = gtsDetailFragment;
        this.callback = itemKey;
        this.mode2 = progressBar;
        this.button = materialButton;
        this.payload = type;
        this.view = view;
    }

    public GtsActionClickListener(String itemKey, GtsDetailFragment gtsDetailFragment, MaterialButton materialButton, String type, View view, TextView textView) {
        this.mode = 2;
        this.callback = itemKey;
        this.fragment = gtsDetailFragment;
        this.button = materialButton;
        this.mode2 = type;
        this.view = view;
        this.payload = textView;
    }

    @Override
    public final void onClick(View view) {
        int action = this.mode;
        MaterialButton materialButton = this.button;
        GtsDetailFragment gtsDetailFragment = this.fragment;
        switch (action) {
            case 0:
                Ref.ObjectRef authorHandle = (Ref.ObjectRef) this.callback;
                Intrinsics.checkNotNullParameter(authorHandle, "$authorHandle");
                Ref.BooleanRef followLoading = (Ref.BooleanRef) this.mode2;
                Intrinsics.checkNotNullParameter(followLoading, "$followLoading");
                Intrinsics.checkNotNullParameter(gtsDetailFragment, "this$0");
                Ref.BooleanRef isFollowingAuthor = (Ref.BooleanRef) this.payload;
                Intrinsics.checkNotNullParameter(isFollowingAuthor, "$isFollowingAuthor");
                View authorView = this.view;
                Intrinsics.checkNotNullParameter(authorView, "$view");
                // The handle is trimmed before the checks, so a name made only of spaces counts as
                // blank.
                String handle = StringsKt.trim((String) authorHandle.element).toString();
                // The placeholder author name cannot be followed.
                if (!StringsKt.isBlank(handle) && !handle.equals("未知作者") && !followLoading.element) {
                    // The flag is set and the button disabled before the job launches, so a double
                    // tap cannot start two requests.
                    followLoading.element = true;
                    materialButton.setEnabled(false);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gtsDetailFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowToggleJob(isFollowingAuthor, handle, authorView, materialButton, followLoading, null));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(gtsDetailFragment, "this$0");
                String importKey = (String) this.callback;
                Intrinsics.checkNotNullParameter(importKey, "$itemKey");
                String importType = (String) this.payload;
                Intrinsics.checkNotNullParameter(importType, "$type");
                View importView = this.view;
                Intrinsics.checkNotNullParameter(importView, "$view");
                // Import uses its own importing flag instead of busy. An import can therefore run
                // while a like or rating is in progress.
                if (!gtsDetailFragment.importing && !StringsKt.isBlank(importKey)) {
                    gtsDetailFragment.importing = true;
                    ProgressBar progressBar = (ProgressBar) this.mode2;
                    progressBar.setVisibility(View.VISIBLE);
                    materialButton.setEnabled(false);
                    materialButton.setText("导入中...");
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gtsDetailFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookImportJob(importType, importKey, importView, materialButton, progressBar, gtsDetailFragment, null));
                    return;
                }
                return;
            default:
                String itemKey = (String) this.callback;
                Intrinsics.checkNotNullParameter(itemKey, "$itemKey");
                Intrinsics.checkNotNullParameter(gtsDetailFragment, "this$0");
                String type = (String) this.mode2;
                Intrinsics.checkNotNullParameter(type, "$type");
                View likeView = this.view;
                Intrinsics.checkNotNullParameter(likeView, "$view");
                // A blank item key makes the tap do nothing, and so does a like still in flight.
                if (!StringsKt.isBlank(itemKey) && !gtsDetailFragment.likeInProgress) {
                    gtsDetailFragment.likeInProgress = true;
                    materialButton.setEnabled(false);
                    // The like state is read at tap time and passed to the job, which receives the
                    // state from before the toggle.
                    boolean liked = gtsDetailFragment.liked;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gtsDetailFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LikeToggleJob(liked, type, itemKey, gtsDetailFragment, likeView, materialButton, (TextView) this.payload, null));
                    return;
                }
                return;
        }
    }
}
