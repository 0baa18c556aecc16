package app.gts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvenia.guantoushu.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Caches the avatar, name, bio and status views for a user row.
 */
public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView bioText;
    public final TextView statusText;

    public UserViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.avatar);
        // Fails at construction if the inflated layout lacks one of these ids, not later when the
        // row is bound.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.avatarImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.bio);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.bioText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.status);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.statusText = (TextView) findViewById4;
    }
}
