/*
 * Shows a list of information banners, each one an image loaded with Glide from one Information
 * item. A tap on a banner passes that item's url and title to the InfoBannerClick given at
 * construction.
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
import com.quatenex.znap.ui.newhome.response.Information;

import java.util.List;

public class InfoBannerAdapter extends RecyclerView.Adapter<InfoBannerAdapter.InfoBannerHolder> {
    private Context context;
    private List<Information> informationList;
    private InfoBannerClick infoBannerClick;

    public InfoBannerAdapter(Context context, List<Information> informationList, InfoBannerClick infoBannerClick) {
        this.context = context;
        this.informationList = informationList;
        this.infoBannerClick = infoBannerClick;
    }

    @NonNull
    @Override
    public InfoBannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information,parent,false);
        return new InfoBannerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoBannerHolder holder, final int position) {
        // The image loads on every bind into the recycled ImageView, and Glide replaces any
        // earlier request for that view.
        Glide.with(context).load(informationList.get(position).getImage()).into(holder.imgOffers);
        holder.imgOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the list at the captured position when the banner is
                // tapped. The callback therefore gets whatever item sits at that index at click
                // time.
                infoBannerClick.OnClick(informationList.get(position).getUrl(),informationList.get(position).getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return informationList.size();
    }

    class InfoBannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgOffers)
        ImageView imgOffers;

        public InfoBannerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface InfoBannerClick{
        /**
         * Called with the banner's url as the first argument and its title as the second, whatever
         * the parameter names say.
         */
        void OnClick(String id,String value);
    }
}
