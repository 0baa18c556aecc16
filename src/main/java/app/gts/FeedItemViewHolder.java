package app.gts;

import com.zalvenia.guantoushu.R;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Caches a feed row's title, subtitle and date views so binding does not search the view tree on
 * each bind.
 */
public final class FeedItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView labelText;
    public final TextView hintText;
    public final TextView badgeText;

    public FeedItemViewHolder(View view) {
        super(view);
        View labelView = view.findViewById(R.id.tvLabel);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
        this.labelText = (TextView) labelView;
        View hintView = view.findViewById(R.id.tvHint);
        Intrinsics.checkNotNullExpressionValue(hintView, "findViewById(...)");
        this.hintText = (TextView) hintView;
        View badgeView = view.findViewById(R.id.tvBadge);
        Intrinsics.checkNotNullExpressionValue(badgeView, "findViewById(...)");
        this.badgeText = (TextView) badgeView;
    }
}
