package app.gts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one media tile's thumbnail, menu button and badge, looked up once when the holder is
 * created so binding does not search the view tree again.
 */
public final class MediaViewHolder extends o0.h0_2 {
    public final ImageView thumbnail;
    public final ImageButton menuButton;
    public final TextView badge;

    public MediaViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131231058);
        c2.f_2.d("findViewById(...)", findViewById);
        this.thumbnail = (ImageView) findViewById;
        View findViewById2 = view.findViewById(2131230858);
        c2.f_2.d("findViewById(...)", findViewById2);
        this.menuButton = (ImageButton) findViewById2;
        View findViewById3 = view.findViewById(2131231390);
        c2.f_2.d("findViewById(...)", findViewById3);
        this.badge = (TextView) findViewById3;
    }
}
