package app.gts;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import com.zalvenia.guantoushu.R;

/**
 * Looks up its four child views once per holder. The casts fail at construction, not at bind time,
 * if any of the last three views is not a TextView. unreadDot is kept as a plain View.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View unreadDot;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView contentText;

    public ItemViewHolder(View view) {
        super(view);
        View dotView = view.findViewById(R.id.unreadDot);
        Intrinsics.checkNotNullExpressionValue(dotView, "findViewById(...)");
        this.unreadDot = dotView;
        View titleView = view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.titleText = (TextView) titleView;
        View timeView = view.findViewById(R.id.tvTime);
        Intrinsics.checkNotNullExpressionValue(timeView, "findViewById(...)");
        this.timeText = (TextView) timeView;
        View contentView = view.findViewById(R.id.tvContent);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
        this.contentText = (TextView) contentView;
    }
}
