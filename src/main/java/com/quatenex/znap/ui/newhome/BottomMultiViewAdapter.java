/*
 * Interleaves ad banners and bottom banners in one RecyclerView list. getItemViewType picks the
 * row type from whether the position is even or odd. onCreateViewHolder inflates the matching
 * layout and holder for that type. onBindViewHolder halves the position to get an index into the
 * matching list, then loads the image with Glide. The row count is the sum of both list sizes.
 */
package com.quatenex.znap.ui.newhome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.ui.newhome.response.banners.AdBanner;
import com.quatenex.znap.ui.newhome.response.banners.BottomBanner;

import java.util.List;

public class BottomMultiViewAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and checked by both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_BANNER_ROLL = 0;
    private static final int TYPE_AD_BANNER = 1;
    private Context context;
    private List<BottomBanner> bottomBannerList;
    private List<AdBanner> adBannerList;

    public BottomMultiViewAdapter(Context context, List<BottomBanner> bottomBannerList,
                                  List<AdBanner> adBannerList) {
        this.context = context;
        this.bottomBannerList = bottomBannerList;
        this.adBannerList = adBannerList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_BANNER_ROLL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_layout, parent, false);
            return new BannerHolder(view);
        } else if (viewType == TYPE_AD_BANNER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_ads, parent, false);
            return new AdHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_BANNER_ROLL) {
            BannerHolder bannerHolder = (BannerHolder) holder;
            // Banner rows sit at odd positions, so position / 2 maps positions 1, 3 and 5 to
            // banner indexes 0, 1 and 2.
            final BottomBanner bottomBanner = bottomBannerList.get(position / 2);
            Glide.with(context).load(bottomBanner.getImage()).into(bannerHolder.imgBanner);

        } else if (getItemViewType(position) == TYPE_AD_BANNER) {
            AdHolder adHolder = (AdHolder) holder;
            // With an empty ad list the holder is left untouched. Otherwise ad rows sit at even
            // positions, so positions 0, 2 and 4 read ad indexes 0, 1 and 2.
            if (adBannerList.size() > 0) {
                if (!TextUtils.isEmpty(adBannerList.get(position / 2).getImage())) {
                    // Visibility is set on both branches because holders are recycled: a view
                    // hidden for a blank ad must be shown again when a later ad has an image.
                    adHolder.imgAdBanner.setVisibility(View.VISIBLE);
                    Glide.with(context).load(adBannerList.get(position / 2).getImage()).into(adHolder.imgAdBanner);
                } else {
                    adHolder.imgAdBanner.setVisibility(View.GONE);
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        return bottomBannerList.size() + adBannerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions, starting at 0, are ads and odd positions are banners, so the list opens
        // with an ad. For example, 2 ads and 2 banners give the rows ad, banner, ad, banner.
        if (position % 2 == 0) {
            return TYPE_AD_BANNER;
        } else {
            return TYPE_BANNER_ROLL;
        }
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgBanner)
        ImageView imgBanner;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class AdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgAdBanner)
        ImageView imgAdBanner;

        public AdHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
