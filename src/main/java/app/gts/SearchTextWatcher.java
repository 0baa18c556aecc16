/*
 * Forwards each edit of a text field to a callback as a plain string when type is 0. The before
 * and after callbacks do nothing for any type, and onTextChanged does nothing for any type other
 * than 0.
 */
package app.gts;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.zalvenia.guantoushu.gts.GtsSearchFragment;

import kotlin.jvm.functions.Function1;

/**
 * The type selects the behaviour and fixes what target must be: 0 needs a Function1, any other
 * value a SearchView. A mismatched pair fails with ClassCastException on the first text change.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int type;
    public final Object target;

    public SearchTextWatcher(int type, Object target) {
        this.type = type;
        this.target = target;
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
    public final void afterTextChanged(Editable text) {
        // The switch has no cases, so every type returns at once.
        switch (this.type) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.type) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.type) {
            case 0:
                String query;
                Function1 queryListener = (Function1) this.target;
                // Null text is sent as an empty string, so the callback always gets a non-null
                // value; the whole current text is sent, not just the changed range.
                String value = (text == null || (query = text.toString()) == null) ? "" : query;
                queryListener.invoke(value);
                return;
        }
    }
}
