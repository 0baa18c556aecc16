package app.gts;

import java.util.ArrayList;

/**
 * FeedItemAdapter under the name HomeSectionAdapter, ClickHandler (kinds 1, 7) and LoadFeedListsJob
 * use for it: the header's banner and the three sort rows.
 */
public final class ContentAdapter extends FeedItemAdapter {
    public ContentAdapter(ArrayList items, FeedSelectionLambda listener, int viewType) {
        super(items, listener, viewType);
    }
}
