/*
 * Holds a row view and looks up its title and subtitle text views once, so binding only has to set
 * text.
 */
package app.gts;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import com.zalvenia.guantoushu.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;

    public TitleViewHolder(View view) {
        super(view);
        View title = view.findViewById(R.id.tvTitle);
        // Fails at construction, rather than later during binding, if the inflated layout has no
        // tvTitle view; the same check guards tvSubtitle below.
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
        this.titleView = (TextView) title;
        View subtitle = view.findViewById(R.id.tvSubtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "findViewById(...)");
        this.subtitleView = (TextView) subtitle;
    }
}
