package listeners;

/** The refresh-group lambda of GtsFeedFragment (kind 4), under the name it imports: see G1.RefreshListener. */
public final class FeedRefreshListener extends G1.RefreshListener {
    public FeedRefreshListener(int kind, Object target) {
        super(kind, target);
    }
}
