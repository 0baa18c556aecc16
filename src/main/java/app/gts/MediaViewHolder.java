package app.gts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import com.zalvenia.guantoushu.R;

/**
 * Holds one media tile's thumbnail, menu button and badge, looked up once when the holder is
 * created so binding does not search the view tree again.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final ImageButton menuButton;
    public final TextView badge;

    public MediaViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.imgThumb);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.btnRemove);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.menuButton = (ImageButton) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvPrimary);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.badge = (TextView) findViewById3;
    }
}
