package app.gts;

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
        View findViewById = view.findViewById(2131231061);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.coverImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(2131231387);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131231365);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.subtitleText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131231386);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.statusText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131230836);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.actionButton = (MaterialButton) findViewById5;
    }
}
