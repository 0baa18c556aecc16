package app.gts;

import com.zalvenia.guantoushu.R;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvenia.guantoushu.gts.GtsMyPublishedFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * With kind 0, item must be a GtsItem and owner a GtsMyPublishedFragment. Any other kind
 * expects an Activity and a Function0.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    // 0 handles the published-item menu, anything else the privacy consent.
    public final int kind;
    public final Object item;
    public final Object owner;

    public DialogClickListener(Object item, int kind, Object owner) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                GtsItem publishedItem = (GtsItem) this.item;
                Intrinsics.checkNotNullParameter(publishedItem, "$item");
                GtsMyPublishedFragment fragment = (GtsMyPublishedFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When isBlank matches the item's type, "characters" is sent instead, for both choices.
                String fallbackType = "characters";
                String itemKey = publishedItem.name;
                String type = publishedItem.type;
                // Choices 0 and 1 navigate with type and itemKey to different destination ids, and
                // any other choice only dismisses. Navigation errors are swallowed, so the dialog
                // is always dismissed.
                if (which != 0) {
                    if (which == 1) {
                        try {
                            String resolvedType = !StringsKt.isBlank(type) ? type : fallbackType;
                            Bundle bundle = new Bundle();
                            bundle.putString("type", resolvedType);
                            bundle.putString("itemKey", itemKey);
                            NavHostFragment.findNavController(fragment).navigate(R.id.gtsEditFragment, bundle);
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    try {
                        String resolvedType = !StringsKt.isBlank(type) ? type : fallbackType;
                        NavController navController = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkNotNullParameter(itemKey, "itemKey");
                        navController.navigate(R.id.gtsDetailFragment, BundleKt.bundleOf(new Pair("type", resolvedType), new Pair("itemKey", itemKey)));
                    } catch (Exception ignored) {
                    }
                }
                dialog.dismiss();
                return;
            }
            default: {
                Context activity = (Activity) this.item;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Function0 onAgreed = (Function0) this.owner;
                Intrinsics.checkNotNullParameter(onAgreed, "$onAgreed");
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // code run from onAgreed already reads true. The dialog is dismissed before the
                // callback runs.
                activity.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE).edit().putBoolean("privacy_agreed", true).apply();
                dialog.dismiss();
                onAgreed.invoke();
                return;
            }
        }
    }
}
