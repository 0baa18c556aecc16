package hub;

import java.util.ArrayList;

/** app.gts.EarningsAdapter under the name GtsEarningsFragment imports. */
public final class EarningsAdapter extends app.gts.EarningsAdapter {
    public EarningsAdapter(ArrayList rows) {
        super(rows);
    }
}
