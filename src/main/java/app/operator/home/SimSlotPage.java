package app.operator.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager page that holds a page index and a SIM slot, both fixed at construction.
 */
public final class SimSlotPage extends FragmentStatePagerAdapter {
    public final int pageIndex;
    public final int simSlot;

    public SimSlotPage(FragmentManager fm, int index, int total) {
        super(fm);
        // pageIndex is set from total, and simSlot from index.
        this.pageIndex = total;
        this.simSlot = index;
    }

    /** Page 0 is Ncell, page 1 NTC. */
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new NcellHomeFragment() : new NtcHomeFragment();
    }

    @Override
    public int getCount() {
        return pageIndex;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Ncell" : "NTC";
    }
}
