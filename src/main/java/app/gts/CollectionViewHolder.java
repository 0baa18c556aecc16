package app.gts;

import com.zalvenia.guantoushu.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one collection card's cover, title, subtitle, status and action button; the layout must
 * supply a MaterialButton for the last, or creating the holder throws ClassCastException.
 */
public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final MaterialButton actionButton;

    public CollectionViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.ivAvatar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.coverImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvBio);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.subtitleText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvMutual);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.statusText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.btnFollow);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.actionButton = (MaterialButton) findViewById5;
    }
}
