/*
 * Supplies the three pages of the ZnapCash details pager. It keeps the three lists from its
 * constructor, and for each position it builds a fresh fragment holding the matching list, plus a
 * title for the tab strip. Positions 0, 1 and 2 map to earned, redeemed and cashed out in both
 * getItem and getPageTitle, so the two switches must keep the same order.
 */
package com.quatenex.znap.ui.menuprofile.znapcash;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the ZnapCash details: cash earned, cash redeemed and cash transferred out.
 */
public class ZnapCashDetailAdapter extends FragmentStatePagerAdapter {

    /**
     * Must equal the number of cases in getItem and getPageTitle, because the pager asks only for
     * positions below this count.
     */
    private static final int PAGER_COUNT = 3;
    private List<ZnapEarnedList> earnedLists;
    private List<ZnapRedeemedList> redeemedLists;
    private List<CashedOutList> cashedOutLists;

    public ZnapCashDetailAdapter(FragmentManager fm, List<ZnapEarnedList> earnedLists,
                                 List<ZnapRedeemedList> redeemedLists, List<CashedOutList> cashedOutLists) {
        super(fm);
        this.earnedLists = earnedLists;
        this.redeemedLists = redeemedLists;
        this.cashedOutLists = cashedOutLists;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ZnapEarnedFragment(earnedLists);
            case 1:
                return new ZnapRedeemFragment(redeemedLists);
            case 2:
                return new CashFragment(cashedOutLists);
        }
        // Reached only for a position outside 0 to 2, which getCount keeps the pager from asking
        // for.
        return null;
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Earned";
            case 1:
                return "Redeemed";
            case 2:
                return "Cashed Out";
        }

        return null;
    }
}
