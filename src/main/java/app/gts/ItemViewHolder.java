package app.gts;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks up its four child views once per holder. The casts fail at construction, not at bind time,
 * if any of the last three views is not a TextView. container is kept as a plain View.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView nameView;
    public final TextView dateView;
    public final TextView amountView;
    // The message-row names MultiTypeAdapter binds: the same four views.
    public final View unreadDot;
    public final TextView titleText, timeText, contentText;

    public ItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131231405);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.container = findViewById;
        View findViewById2 = view.findViewById(2131231397);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131231396);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.dateView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131231366);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.amountView = (TextView) findViewById4;
        this.unreadDot = container; this.titleText = nameView; this.timeText = dateView; this.contentText = amountView;
    }
}
