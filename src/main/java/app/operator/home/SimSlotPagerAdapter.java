package app.operator.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager adapter that holds a page count and a SIM slot, both fixed at construction.
 */
public final class SimSlotPagerAdapter extends FragmentStatePagerAdapter {
    public final int pageCount;
    public final int simSlot;

    public SimSlotPagerAdapter(FragmentManager fm, int simSlot, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
        this.simSlot = simSlot;
    }

    /** Page 0 is Ncell, page 1 NTC. */
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields NTC, so a pageCount above 2 repeats NTC pages.
        return position == 0 ? new NcellHomeFragment() : new NtcHomeFragment();
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same rule: only position 0 is Ncell.
        return position == 0 ? "Ncell" : "NTC";
    }
}
