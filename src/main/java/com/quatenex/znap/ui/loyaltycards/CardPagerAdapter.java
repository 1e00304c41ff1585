/*
 * Supplies the two pages of a card pager: position 0 is the barcode page built from the card id,
 * and position 1 is the card image page built from the id and the front and back values. Page
 * titles follow the same positions, and any other position gives null from both getItem and
 * getPageTitle.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class CardPagerAdapter extends FragmentStatePagerAdapter {

    private static final int PAGER_COUNT = 2;
    private FragmentManager fm;
    private String cardId,cardFront,cardBack;
    private Map<Integer, String> mFragmentTags;

    public CardPagerAdapter(FragmentManager fm, String cardId,String cardFront,String cardBack) {
        super(fm);
        this.fm=fm;
        this.cardId=cardId;
        this.cardFront=cardFront;
        this.cardBack=cardBack;
        mFragmentTags = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CardParticularFragment(cardId);
            case 1:
                return new CardImageFragment(cardId,cardFront,cardBack);
        }
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Records the tag that the fragment manager assigned, per position, replacing any earlier
        // tag for that position when the page is created again.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            Fragment f = (Fragment) obj;
            String tag = f.getTag();
            mFragmentTags.put(position, tag);
        }
        return obj;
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
                return "Barcode";
            case 1:
                return "Card";
        }

        return null;
    }
}
