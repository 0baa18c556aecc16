package app.gts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds one collection card's cover, title, subtitle, status and action button; the layout must
 * supply a MaterialButton for the last, or creating the holder throws ClassCastException.
 */
public final class CollectionViewHolder extends o0.h0_2 {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final MaterialButton actionButton;

    public CollectionViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131231061);
        c2.f_2.d("findViewById(...)", findViewById);
        this.coverImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(2131231387);
        c2.f_2.d("findViewById(...)", findViewById2);
        this.titleText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131231365);
        c2.f_2.d("findViewById(...)", findViewById3);
        this.subtitleText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131231386);
        c2.f_2.d("findViewById(...)", findViewById4);
        this.statusText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131230836);
        c2.f_2.d("findViewById(...)", findViewById5);
        this.actionButton = (MaterialButton) findViewById5;
    }
}
