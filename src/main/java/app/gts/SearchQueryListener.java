package app.gts;

import androidx.appcompat.widget.SearchView;

import com.zalvenia.guantoushu.gts.GtsSearchFragment;

/**
 * Query listener of a search box; kind picks the screen. Kind 11 is GtsSearchFragment's search box:
 * every change stores the query and restarts the search after the 400 ms pause; submitting
 * searches at once.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public SearchQueryListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onQueryTextChange(String text) {
        switch (this.kind) {
            case 11:
                GtsSearchFragment fragment = (GtsSearchFragment) this.target;
                fragment.query = text;
                fragment.runSearch(false);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String text) {
        switch (this.kind) {
            case 11:
                GtsSearchFragment fragment = (GtsSearchFragment) this.target;
                fragment.query = text;
                fragment.runSearch(true);
                return true;
            default:
                return false;
        }
    }
}
