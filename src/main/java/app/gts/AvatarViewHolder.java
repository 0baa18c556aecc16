package app.gts;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import recycler.BaseViewHolder;

/**
 * Holds the avatar image view, found once when the holder is built.
 */
public final class AvatarViewHolder extends BaseViewHolder {
    public final ImageView avatar;

    public AvatarViewHolder(View view) {
        super(view);
        View avatarView = view.findViewById(2131231045);
        Intrinsics.checkNotNullExpressionValue(avatarView, "findViewById(...)");
        this.avatar = (ImageView) avatarView;
    }
}
