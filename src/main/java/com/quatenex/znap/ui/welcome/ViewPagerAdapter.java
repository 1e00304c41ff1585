/*
 * Supplies six fixed help slides to a ViewPager. Each page inflates one layout, shows the second
 * image with the drawable for its position, and fills the heading and subtext from a switch on
 * that position. instantiateItem adds the page to the pager and returns the view itself as the
 * page key. destroyItem removes that same view, and isViewFromObject matches pages by identity.
 */
package com.quatenex.znap.ui.welcome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenex.znap.R;

public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * This array sets the page count, and the position indexes it. The array and the switch cases
     * must therefore stay in step; a drawable added without a case keeps the layout's default
     * text.
     */
    private Integer[] images = {R.drawable.imagepng_new, R.drawable.receipt_upload, R.drawable.image2_new, R.drawable.image3_new, R.drawable.image4_new, R.drawable.image5_new};

    public ViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given, so the page is added to the pager explicitly further down.
        View view = layoutInflater.inflate(R.layout.item_image, null);
        ImageView im1 = view.findViewById(R.id.imageView2);
        ImageView im2 = view.findViewById(R.id.imageView3);
        // Only the second image view and the two text views are shown on these pages; the first
        // image view is hidden.
        im1.setVisibility(View.GONE);
        im2.setVisibility(View.VISIBLE);
        TextView txtHead = view.findViewById(R.id.txtHead);
        TextView txtSub = view.findViewById(R.id.txtSub);
        txtHead.setVisibility(View.VISIBLE);
        txtSub.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                txtHead.setText("Cashback on\n everday purchases!");
                txtSub.setText("Your favourite Brands and Stores are all here - FMCG, Restaurants, Spas, Gyms, Hotels and many more...");


                break;
            case 1:
                txtHead.setText("Upload bills to earn cash");
                txtSub.setText("Why would you throw store bills away, when you can earn cash for them.");
                break;
            case 2:
                txtHead.setText("Pay bills with Znapay");
                txtSub.setText("Instant Cashback when bills are paid using Znapay.");

                break;
            case 3:
                txtHead.setText("Vouchers");
                txtSub.setText("Mobile friendly redemptions on Vouchers, All in your control. No more printed paper Vouchers.\nUse as much or as little you want.");
                break;
            case 4:
                txtHead.setText("Simplify shopping trips");
                txtSub.setText("Add your Loyalty Cards, Check Store Brochures & Flyers. No more physical cards or papers.\nLet us ease your stress.");
                break;
            case 5:
                txtHead.setText("Not convinced yet?\n Your 1st earning is on us.\n Free 5 AED Cash ");
                txtSub.setText("Get your first cashback by simply registering.\nwe will give you 5 aed to get started. Check how znap canlower your monthly expenses. ");
                break;
        }

        im2.setImageResource(images[position]);

        ViewPager vp = (ViewPager) container;
        // The same view is returned as the key, so that destroyItem and isViewFromObject can match
        // it later.
        vp.addView(view, 0);
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        // This removes exactly the view that instantiateItem returned for this position.
        vp.removeView(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key is the view itself, so identity is the test.
        return view == o;
    }
}
