package app.gts;

import java.util.ArrayList;
import java.util.List;

/** The two-line record list of the ledger, orders and earnings screens: ConcatListAdapter's mode 0. */
public class EarningsAdapter extends ConcatListAdapter {
    public EarningsAdapter(ArrayList rows) {
        super(rows);
    }

    /** The rows shown (BalanceHistoryLoader reads them as items). */
    public List getItems() {
        return source;
    }
}
