/*
 * Holds the image view of a recycler row so binding code can reach it without looking it up again.
 */
package app.gts;

import com.zalvenia.guantoushu.R;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;

    public AvatarViewHolder(View view) {
        super(view);
        // A row layout without the ivImage view fails the null check before the cast runs.
        View avatarView = view.findViewById(R.id.ivImage);
        Intrinsics.checkNotNullExpressionValue(avatarView, "findViewById(...)");
        this.avatar = (ImageView) avatarView;
    }
}
