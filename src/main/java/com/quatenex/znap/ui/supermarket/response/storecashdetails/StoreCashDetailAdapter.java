/*
 * Feeds a three-page tab pager. The constructor keeps the three lists. getItem builds a new
 * fragment for a position and passes it the matching list. getPageTitle returns the tab label for
 * the same position. As a FragmentStatePagerAdapter it may destroy fragments for pages out of view
 * and later call getItem again for them, so each call must be able to rebuild its page from the
 * stored lists.
 */
package com.quatenex.znap.ui.supermarket.response.storecashdetails;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quatenex.znap.ui.menuprofile.znapcash.CashedOutList;

import java.util.List;

/**
 * Pages of the store cash details: All, Earned and Redeemed transactions. Store cash is not cashed
 * out, so the cashed-out list has no tab here.
 */
public class StoreCashDetailAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount returns this value, so it must match the positions 0 to 2 handled in getItem and
     * getPageTitle.
     */
    private static final int PAGER_COUNT = 3;
    private List<AllList> allLists;
    private List<EarnedList> earnedLists;
    private List<RedeemedList> redeemedLists;

    public StoreCashDetailAdapter(FragmentManager fm, List<AllList> allLists, List<EarnedList> earnedLists,
                                  List<RedeemedList> redeemedLists, List<CashedOutList> cashedOutLists) {
        super(fm);
        this.allLists = allLists;
        this.earnedLists = earnedLists;
        this.redeemedLists = redeemedLists;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AllFragment(allLists);
            case 1:
                return new EarnedFragment(earnedLists);
            case 2:
                return new RedeemFragment(redeemedLists);
        }
        // Reached only for a position outside 0 to 2, which the pager does not request while
        // getCount stays 3.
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
                return "All";
            case 1:
                return "Earned";
            case 2:
                return "Redeemed";
        }

        return null;
    }
}
