/*
 * Supplies the three tab pages of a view pager and their titles. getItem builds a new fragment for
 * the requested position and passes it the "from" string under the key "from" as its argument.
 */
package com.quatenex.znap.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quatenex.znap.ui.affiliate.AffiliateFragment;
import com.quatenex.znap.ui.offer.OfferListFragment;
import com.quatenex.znap.ui.supermarket.SuperMarketFragment;

/**
 * The three tabs of the old home screen, in the order HomeFragment styles them: 0 offers,
 * 1 supermarkets ("market"), 2 online shops ("affiliate"). Each page gets the "from" argument.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private static final String[] TITLES = {"Offers", "Supermarkets", "Online"};
    private String from;

    public HomePagerAdapter(FragmentManager fm, String from) {
        super(fm);
        this.from = from;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 0, and any position other than 1 and 2, gets the offers list.
        switch (position) {
            case 1:
                fragment = new SuperMarketFragment();
                break;
            case 2:
                fragment = new AffiliateFragment();
                break;
            default:
                fragment = new OfferListFragment();
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The count comes from TITLES, so the pages, the titles and the switch cases must stay in
        // step.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
