/*
 * Holds the thumbnail, checkmark and delete icons of one image row. They are found by id once,
 * when the holder is created, and each lookup throws if its id is absent from the inflated layout.
 */
package app.gts;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvenia.guantoushu.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ImageView checkmark;
    public final ImageView deleteButton;

    public ImageViewHolder(View view) {
        super(view);
        // All three views are cast to ImageView, so the layout must declare each id on an
        // ImageView or a subclass of it.
        View thumbnailView = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.image = (ImageView) thumbnailView;
        View checkmarkView = view.findViewById(R.id.checkmark);
        Intrinsics.checkNotNullExpressionValue(checkmarkView, "findViewById(...)");
        this.checkmark = (ImageView) checkmarkView;
        View deleteView = view.findViewById(R.id.delete);
        Intrinsics.checkNotNullExpressionValue(deleteView, "findViewById(...)");
        this.deleteButton = (ImageView) deleteView;
    }
}
