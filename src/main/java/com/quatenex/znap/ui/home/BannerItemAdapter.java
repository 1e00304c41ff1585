/*
 * Feeds a ViewPager with banner images that are built on demand. instantiateItem maps the pager
 * position onto the list, loads the image with Glide and attaches a tap handler. destroyItem
 * removes the view again. The list object passed in is kept as the data source.
 */
package com.quatenex.znap.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quatenex.znap.data.response.banner.BannersItem;

import java.util.List;

/**
 * Banner roll of offers/banners. With more than one banner the roll never ends (the callers
 * advance the page number forever), page n showing banner n % size. A tap reports the banner's
 * position, offer type and offer id.
 */
public class BannerItemAdapter extends PagerAdapter {

    public interface OnBannerClickListener {
        void onBannerClick(int position, String type, String id);
    }

    private final Context context;
    private final List<BannersItem> banners;
    private final OnBannerClickListener listener;

    public BannerItemAdapter(Context context, List<BannersItem> banners, OnBannerClickListener listener) {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
    }

    private int size() {
        // A null list counts as empty.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public int getCount() {
        // One banner gives one page and an empty list gives none, so instantiateItem never divides
        // by zero. With two or more banners the count is Integer.MAX_VALUE, so the roll can keep
        // advancing.
        return size() > 1 ? Integer.MAX_VALUE : size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's object is its own ImageView, so a view matches only itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With three banners, page 7 gives 7 % 3 = 1, which is the second banner.
        final int index = position % size();
        final BannersItem banner = banners.get(index);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(banner.getImage()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the list index, not the pager position, so callers always get a
                    // value below the list size.
                    listener.onBannerClick(index, banner.getOfferType(), banner.getOfferId());
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
