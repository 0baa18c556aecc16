package app.gts;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import com.zalvenia.guantoushu.R;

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
        View findViewById = view.findViewById(R.id.unreadDot);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.container = findViewById;
        View findViewById2 = view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvTime);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.dateView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvContent);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.amountView = (TextView) findViewById4;
        this.unreadDot = container; this.titleText = nameView; this.timeText = dateView; this.contentText = amountView;
    }
}
