package app.operator.home;

import androidx.fragment.app.n0_2;
import androidx.fragment.app.u0_2;

/**
 * Pager page that holds a page index and a SIM slot, both fixed at construction.
 */
public final class SimSlotPage extends u0_2 {
    public final int pageIndex;
    public final int simSlot;

    public SimSlotPage(n0_2 fm, int index, int total) {
        super(fm);
        // pageIndex is set from total, and simSlot from index.
        this.pageIndex = total;
        this.simSlot = index;
    }
}
