/*
 * Row holder that finds an avatar image, name, bio and mutual text views and a follow button once,
 * when the row view is created, so later binding can reuse the fields without more lookups.
 */
package app.gts;

import com.zalvenia.guantoushu.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView bioText;
    public final TextView mutualText;
    public final MaterialButton followButton;

    public CollectionViewHolder(View view) {
        super(view);
        View avatarView = view.findViewById(R.id.ivAvatar);
        // checkNotNullExpressionValue throws if the inflated layout lacks the id, so a layout
        // missing any of the five views fails here rather than at bind time.
        Intrinsics.checkNotNullExpressionValue(avatarView, "findViewById(...)");
        this.avatarImage = (ImageView) avatarView;
        View nameView = view.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        View bioView = view.findViewById(R.id.tvBio);
        Intrinsics.checkNotNullExpressionValue(bioView, "findViewById(...)");
        this.bioText = (TextView) bioView;
        View mutualView = view.findViewById(R.id.tvMutual);
        Intrinsics.checkNotNullExpressionValue(mutualView, "findViewById(...)");
        this.mutualText = (TextView) mutualView;
        View followView = view.findViewById(R.id.btnFollow);
        Intrinsics.checkNotNullExpressionValue(followView, "findViewById(...)");
        // The cast throws ClassCastException if btnFollow isn't a MaterialButton.
        this.followButton = (MaterialButton) followView;
    }
}
