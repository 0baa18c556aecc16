/*
 * Thumbnail row holder that finds its image, button and badge text once from the row view.
 */
package app.gts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import com.zalvenia.guantoushu.R;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final ImageButton menuButton;
    public final TextView badge;

    public MediaViewHolder(View view) {
        super(view);
        View thumbView = view.findViewById(R.id.imgThumb);
        Intrinsics.checkNotNullExpressionValue(thumbView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbView;
        View removeView = view.findViewById(R.id.btnRemove);
        Intrinsics.checkNotNullExpressionValue(removeView, "findViewById(...)");
        // The btnRemove view is held as menuButton, and tvPrimary below is held as badge. A layout
        // lacking either id, or holding another view type there, fails in this constructor.
        this.menuButton = (ImageButton) removeView;
        View primaryView = view.findViewById(R.id.tvPrimary);
        Intrinsics.checkNotNullExpressionValue(primaryView, "findViewById(...)");
        this.badge = (TextView) primaryView;
    }
}
