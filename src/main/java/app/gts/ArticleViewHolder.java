/*
 * Looks up the four child views of an inflated article card once, when the holder is created, and
 * keeps them in final fields so binding code can fill them without searching the layout again.
 */
package app.gts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvenia.guantoushu.R;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView authorText;
    public final TextView downloadsText;

    public ArticleViewHolder(View view) {
        super(view);
        // Each lookup is checked for null before its cast, so a layout missing one of these ids
        // fails here with a NullPointerException instead of later during binding; a view of the
        // wrong type fails the cast.
        View coverView = view.findViewById(R.id.cover_image);
        Intrinsics.checkNotNullExpressionValue(coverView, "findViewById(...)");
        this.coverImage = (ImageView) coverView;
        View titleView = view.findViewById(R.id.title_text);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.titleText = (TextView) titleView;
        View authorView = view.findViewById(R.id.author_text);
        Intrinsics.checkNotNullExpressionValue(authorView, "findViewById(...)");
        this.authorText = (TextView) authorView;
        View downloadsView = view.findViewById(R.id.downloads_text);
        Intrinsics.checkNotNullExpressionValue(downloadsView, "findViewById(...)");
        this.downloadsText = (TextView) downloadsView;
    }
}
