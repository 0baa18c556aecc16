package ui;

/** The refresh-group lambda of GtsAuthorFragment (kind 3), under the name it imports: see G1.RefreshListener. */
public final class RefreshListener extends G1.RefreshListener {
    public RefreshListener(int kind, Object target) {
        super(kind, target);
    }
}
