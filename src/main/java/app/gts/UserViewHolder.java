/*
 * Finds the avatar, name, bio and status views of one user row once, when the holder is created,
 * and keeps them in final fields for binding.
 */
package app.gts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvenia.guantoushu.R;

import kotlin.jvm.internal.Intrinsics;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView bioText;
    public final TextView statusText;

    public UserViewHolder(View view) {
        super(view);
        // Each id is checked for null before its cast, so a layout lacking one of them fails at
        // creation with a NullPointerException; a view of the wrong type fails the cast.
        View avatarView = view.findViewById(R.id.avatar);
        Intrinsics.checkNotNullExpressionValue(avatarView, "findViewById(...)");
        this.avatarImage = (ImageView) avatarView;
        View nameView = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        View bioView = view.findViewById(R.id.bio);
        Intrinsics.checkNotNullExpressionValue(bioView, "findViewById(...)");
        this.bioText = (TextView) bioView;
        View statusView = view.findViewById(R.id.status);
        Intrinsics.checkNotNullExpressionValue(statusView, "findViewById(...)");
        this.statusText = (TextView) statusView;
    }
}
