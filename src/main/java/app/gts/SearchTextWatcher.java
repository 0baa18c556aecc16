package app.gts;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import callbacks.QueryListener;
import com.zalvenia.guantoushu.gts.GtsSearchFragment;
import listeners.SearchQueryHandler;
import support.QueryTextListener;

/**
 * The type selects the behaviour and fixes what target must be: 0 needs a QueryListener, any other
 * value a SearchView. A mismatched pair fails with ClassCastException on the first text change.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int type;
    public final Object target;

    public SearchTextWatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    private final void afterTextChangedHook(Editable editable) {
    }

    private final void beforeTextChangedHook(Editable editable) {
    }

    private final void onTextChangedHook(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChangedAltHook(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                String obj;
                QueryListener queryListener = (QueryListener) this.target;
                // Null text, or a null toString() result, is sent as "", so the listener never
                // receives null.
                String valueOf = (charSequence == null || (obj = charSequence.toString()) == null) ? "" : obj;
                queryListener.onQuery(valueOf);
                return;
            default:
                SearchView searchView = (SearchView) this.target;
                boolean isEmpty = TextUtils.isEmpty(searchView.b0 = searchView.p.getText());
                searchView.x(!isEmpty);
                int i4 = 8;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. u is hidden and w shown only
                // when all three conditions hold; otherwise w is hidden.
                if (searchView.W && !searchView.P && isEmpty) {
                    searchView.u.setVisibility(8);
                    i4 = 0;
                }
                searchView.w.setVisibility(i4);
                searchView.t();
                searchView.w();
                // The fragment reloads only when the text differs from a0, so a repeated identical
                // change does not trigger a second load.
                if (searchView.L != null && !TextUtils.equals(charSequence, searchView.a0)) {
                    QueryTextListener queryTextListener = searchView.L;
                    String text = charSequence.toString();
                    String str = text == null ? "" : text;
                    // The listener must be a SearchQueryHandler whose target is a
                    // GtsSearchFragment, or the cast throws.
                    GtsSearchFragment fragment = (GtsSearchFragment) ((SearchQueryHandler) queryTextListener).target;
                    fragment.query = str;
                    fragment.loadResults(false);
                }
                // a0 is updated only after the comparison above, so that check always sees the
                // previous text.
                searchView.a0 = charSequence.toString();
                return;
        }
    }
}
