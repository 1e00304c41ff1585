/*
 * Supplies a RecyclerView with one card per affiliate plus a trailing footer row. getItemCount
 * adds the footer, getItemViewType marks the position just past the list as the footer,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only card rows. A
 * tap on a card with a non-empty affiliate URL goes back to the caller through AffiliateListener;
 * the adapter itself does no navigation or network work.
 */
package com.quatenex.znap.ui.affiliate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatenex.znap.R;
import com.quatenex.znap.data.response.affiliate.Affiliate;

import java.util.List;

public class AffiliateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String IMAGE_BASE_URL = "https://media.example/static/uploads/affiliates/";

    /**
     * Held as given, not copied; it must not be null, since getItemCount and getItemViewType call
     * size on it.
     */
    private List<Affiliate> affiliates;
    private Context context;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 0;
    private AffiliateListener affiliateListener;



    public AffiliateAdapter(Context context,List<Affiliate> affiliates, AffiliateListener affiliateListener) {
        this.context = context;
        this.affiliates = affiliates;
        this.affiliateListener = affiliateListener;
    }

    // One extra row for the footer
    @Override
    public int getItemCount() {
        return affiliates.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than TYPE_ITEM gets the footer layout.
        if (viewType==TYPE_ITEM){
            View view= LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_supermarket, viewGroup, false);

            RecyclerView.ViewHolder holder= new ItemViewHolder(view);

            return  holder;
        } else {
            View view= LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_footer, viewGroup, false);

            RecyclerView.ViewHolder holder= new FooterHolder(view);

            return  holder;
        }



    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,final int i) {

        // Footer holders fall through with nothing to bind.
        if (viewHolder instanceof ItemViewHolder){
            ItemViewHolder holder=(ItemViewHolder)viewHolder;
            final Affiliate items=affiliates.get(i);

            String logo=items.getLogo();
            // The logo value is handed to Glide as it is; the no_image drawable shows while it
            // loads.
            Glide.with(context).load(logo).apply(RequestOptions.placeholderOf(R.drawable.no_image)).into(holder.imgLogo);

            holder.txtName.setText(items.getName());
            holder.txtUrl.setText(items.getUrl());
            Log.v("linkUrl",String.valueOf(items.getAffiliateUrl()));

            holder.txtPs.setText(items.getOfferPs());
            holder.txtPercentage.setText(items.getOffer());


            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cards without an affiliate URL ignore taps, so the listener only receives a
                    // non-empty URL from this adapter.
                    if (!TextUtils.isEmpty(items.getAffiliateUrl())) {
                        affiliateListener.OnClickListener(items.getName(), items.getAffiliateUrl(), items.getAffiiateId());
                    }
                }
            });
        }



    }

    @Override
    public int getItemViewType(int position) {
        // With three affiliates, positions 0 to 2 are cards and position 3 is the footer; with an
        // empty list the footer is the only row.
        if (position==affiliates.size()){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.consLayout)
        CardView cardView;

        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.rlLayout)
        RelativeLayout relativeLayout;
        @BindView(R.id.txtSub)
        TextView txtSub;
        @BindView(R.id.txtPercentage)
        TextView txtPercentage;
        @BindView(R.id.txtUrl)
        TextView txtUrl;
        @BindView(R.id.cashLayout)
        RelativeLayout cashLayout;

        @BindView(R.id.btmView)
        View btmView;

        @BindView(R.id.txtPs)
        TextView txtPs;



        /**
         * The shared item_supermarket layout is adjusted per holder: cash and URL rows shown,
         * relativeLayout hidden, bottom spacer set to 200 pixels. This runs once per created
         * holder, not per bind, so recycled rows keep these settings.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            cashLayout.setVisibility(View.VISIBLE);
            txtUrl.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
            btmView.getLayoutParams().height=200;
            txtPs.setVisibility(View.VISIBLE);
        }



    }

    class FooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btmImglayout)
        LinearLayout btmLayout;


        public FooterHolder(View view) {
            super(view);

            // itemView is the view passed to super, so this binds to the same row view.
            ButterKnife.bind(this, itemView);
            // The footer's bottom layout is hidden, leaving the footer row empty.
            btmLayout.setVisibility(View.GONE);

        }
    }


    /**
     * Receives the tapped affiliate's name, affiliate URL and id, in that order.
     */
    public interface AffiliateListener {
        void OnClickListener(String name, String url, String id);

    }

}
