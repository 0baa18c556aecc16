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
                Function1 queryListener = (Function1) this.target;
                // Null text, or a null toString() result, is sent as "", so the listener never
                // receives null.
                String valueOf = (charSequence == null || (obj = charSequence.toString()) == null) ? "" : obj;
                queryListener.invoke(valueOf);
                return;
        }
    }
}
