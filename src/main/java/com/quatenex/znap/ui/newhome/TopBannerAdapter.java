/*
 * Adapter for the top banner strip. Each row inflates item_top_banner, loads the banner image with
 * Glide and passes a tap to the listener given at construction. The list is used as passed in, and
 * getItemCount and onBindViewHolder read it directly. It must therefore not be null, and changes
 * to it show only after the adapter is notified.
 */
package com.quatenex.znap.ui.newhome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.ui.newhome.response.banners.TopBanner;

import java.util.List;

/**
 * Shows the top banners in a horizontal strip, one image per TopBanner; a tap reports the banner's
 * link target and link type, in that order.
 */
public class TopBannerAdapter extends RecyclerView.Adapter<TopBannerAdapter.TopBannerHolder> {

    private List<TopBanner> topBannerList;
    private Context context;
    private TopBannerClickListener clickListener;

    public TopBannerAdapter(Context context,
                            List<TopBanner> topBannerList,
                            TopBannerClickListener clickListener) {
        this.context = context;
        this.topBannerList = topBannerList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public TopBannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_banner, parent, false);
        return new TopBannerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopBannerHolder holder, int position) {
        // Final so the click listener below captures the banner of this bind; a recycled holder
        // gets a new listener on its next bind.
        final TopBanner topBanner = topBannerList.get(position);

        // Glide cancels any earlier request into the same ImageView, so a recycled row does not
        // end up showing the previous banner's image.
        Glide.with(context).load(topBanner.getImage()).into(holder.imgBanner);

        holder.imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnClick(topBanner.getLinkTo(), topBanner.getLinkType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return topBannerList.size();
    }

    public interface TopBannerClickListener {
        /**
         * Receives linkTo first and linkType second, both as read from the banner and possibly
         * null.
         */
        void OnClick(String linkTo, String linkType);
    }

    class TopBannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgBanner)
        ImageView imgBanner;

        public TopBannerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
