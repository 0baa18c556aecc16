/*
 * Holds the image and title views of one category cell, looked up once when the holder is built so
 * that binding code can reuse them.
 */
package app.gts;

import com.zalvenia.guantoushu.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        View iconView = itemView.findViewById(R.id.bannerImage);
        // Throws at construction if the layout lacks this id, instead of failing later at bind
        // time.
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View labelView = itemView.findViewById(R.id.bannerTitle);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
        this.label = (TextView) labelView;
    }
}
