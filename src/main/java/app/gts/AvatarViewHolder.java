package app.gts;

import android.view.View;
import android.widget.ImageView;

import recycler.BaseViewHolder;
import runtime.Intrinsics;

/**
 * Holds the avatar image view, found once when the holder is built.
 */
public final class AvatarViewHolder extends BaseViewHolder {
    public final ImageView avatar;

    public AvatarViewHolder(View view) {
        super(view);
        View avatarView = view.findViewById(2131231045);
        Intrinsics.d("findViewById(...)", avatarView);
        this.avatar = (ImageView) avatarView;
    }
}
