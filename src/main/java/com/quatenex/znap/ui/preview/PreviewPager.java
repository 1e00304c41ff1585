/*
 * Pager adapter that builds one full-size ImageView for each Uri in the list it is given and loads
 * the picture into it with Glide. Each page's view is also its key object: instantiateItem returns
 * it and destroyItem removes it. Because getItemPosition always answers POSITION_NONE,
 * notifyDataSetChanged rebuilds every page.
 */
package com.quatenex.znap.ui.preview;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One page per receipt picture, shown whole (fitCenter).
 */
public class PreviewPager extends PagerAdapter {

    private final Context context;
    /**
     * Shares the caller's list without copying it, so getCount reflects changes the caller makes
     * to it.
     */
    private final List<Uri> images;

    public PreviewPager(Context context, List<Uri> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches because instantiateItem returns the ImageView itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide loads the picture asynchronously, so the page can appear empty until decoding
        // finishes.
        Glide.with(context).load(images.get(position)).into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added, which lets the ViewPager drop pages
        // that are off screen.
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt after the list changes.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
