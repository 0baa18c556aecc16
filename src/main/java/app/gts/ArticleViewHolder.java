package app.gts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvenia.guantoushu.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Caches the cover, title, author and download-count views for an article row.
 */
public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView authorText;
    public final TextView downloadsText;

    public ArticleViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.cover_image);
        // Fails at construction if the inflated layout lacks one of these ids.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.coverImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.title_text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.author_text);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.authorText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.downloads_text);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.downloadsText = (TextView) findViewById4;
    }
}
