/*
 * Shows a list of bottom banners in a RecyclerView, one image per row. onCreateViewHolder inflates
 * the item layout and BottomHolder binds its imgBanner. onBindViewHolder loads that banner's image
 * with Glide and sets a click handler that passes the banner's link and link type to the listener
 * given to the constructor. getItemCount reads the list's size, so the list passed in must not be
 * null.
 */
package com.quatenex.znap.ui.newhome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.ui.newhome.response.banners.BottomBanner;

import java.util.List;

public class BottomLayoutAdapter extends RecyclerView.Adapter<BottomLayoutAdapter.BottomHolder> {

    private List<BottomBanner> bottomBannerList;
    private Context context;
    private BottomLayoutClickListener clickListener;

    public BottomLayoutAdapter(Context context,
                               List<BottomBanner> bottomBannerList,
                               BottomLayoutClickListener clickListener) {
        this.context = context;
        this.bottomBannerList = bottomBannerList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public BottomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_layout, parent, false);

        return new BottomHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull BottomHolder holder, int position) {
        // Logs the image value for this position; the same element is read again on the next line
        // for binding.
        Log.v("imageurls", bottomBannerList.get(position).getImage());
        final BottomBanner bottomBanner = bottomBannerList.get(position);

        Glide.with(context).load(bottomBanner.getImage()).into(holder.imgBanner);

        // The listener is set again on every bind, so a recycled holder reports the banner it now
        // shows and not one it showed earlier.
        holder.imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnClick(bottomBanner.getLinkTo(),bottomBanner.getLinkType());
            }
        });

    }

    @Override
    public int getItemCount() {
        return bottomBannerList.size();
    }

    /**
     * Receives the tapped banner's link first, then its link type.
     */
    public interface BottomLayoutClickListener{
        void OnClick(String link,String linkType);
    }

    class BottomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgBanner)
        ImageView imgBanner;

        public BottomHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
