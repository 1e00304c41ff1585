/*
 * Lists loyalty items in a RecyclerView, one row per item. A row shows either the item's large
 * logo above its name, or, when there is no logo URL, a capital first letter as a badge in the
 * item's colour. The name's background shape is always tinted with the item's colour. Taps on the
 * logo or the name pass the item's id, logo URL and colour to the listener given to the
 * constructor.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenex.znap.R;
import com.quatenex.znap.data.response.loyaltycards.LoyaltyItems;
import com.quatenex.znap.utils.TextUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LoyaltyAdapter extends RecyclerView.Adapter<LoyaltyAdapter.ViewHolder> {

    private Context context;
    private ArrayList<LoyaltyItems> itemsList;
    private LoyaltyAdapter.LoyalClickListener loyalClickListener;
    private LayoutInflater inflater;

    public LoyaltyAdapter(Context context, ArrayList<LoyaltyItems> itemsList, LoyaltyAdapter.LoyalClickListener loyalClickListener) {
        this.context=context;
        this.itemsList=itemsList;
        this.loyalClickListener=loyalClickListener;
        // Created once from the context and reused for every row.
        inflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_loyalty,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LoyaltyItems loyaltyItems=itemsList.get(position);
        // The name's background must be a GradientDrawable or this cast fails; parseColor accepts
        // forms like "#RRGGBB" or "#AARRGGBB" and throws on anything it cannot parse.
        GradientDrawable shape=(GradientDrawable)holder.txtCard.getBackground();
        shape.setColor(Color.parseColor(loyaltyItems.getBgColor()));
        // A logo URL is present, so the image and the name are shown and the letter badge is
        // hidden.
        if(!TextUtils.isEmpty(loyaltyItems.getLogoLarge())){
            holder.imgLogo.setVisibility(View.VISIBLE);
            holder.txtCard.setVisibility(View.VISIBLE);
            Picasso.get().load(loyaltyItems.getLogoLarge()).into(holder.imgLogo);
            holder.txtCard.setText(loyaltyItems.getCardName());
            holder.txtLogo.setVisibility(View.GONE);

        }else {
            // INVISIBLE rather than GONE keeps the logo's space, so rows with and without logos
            // keep the same layout.
            holder.imgLogo.setVisibility(View.INVISIBLE);
            holder.txtLogo.setVisibility(View.VISIBLE);
            // For the name "coffee HOUSE" the badge shows "C" and the label below reads "Coffee
            // house".
            holder.txtLogo.setText(loyaltyItems.getCardName().substring(0,1).toUpperCase());
            holder.txtCard.setVisibility(View.VISIBLE);
            holder.txtCard.setText(loyaltyItems.getCardName().substring(0,1).toUpperCase()+loyaltyItems.getCardName().substring(1).toLowerCase());
            holder.txtLogo.setTextColor(Color.parseColor(loyaltyItems.getBgColor()));
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows itemsList directly, so the list must not be null.
        return itemsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtCard)
        TextView txtCard;

        @BindView(R.id.txtLogo)
        TextView txtLogo;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Both views report the same three values, so tapping either gives the listener identical
         * data.
         */
        @OnClick({R.id.txtCard,R.id.imgLogo})
        public void onViewClicked(View view) {
            // During a pending layout change getAdapterPosition returns NO_POSITION (-1), which is
            // not a valid list index, so such a tap is ignored.
            int pos=getAdapterPosition();
            if(pos==RecyclerView.NO_POSITION){
                return;
            }
            switch (view.getId()) {

                case R.id.imgLogo:
                    loyalClickListener.onClickListener(itemsList.get(pos).getId(),itemsList.get(pos).getLogoLarge(),itemsList.get(pos).getBgColor());
                    break;

                case R.id.txtCard:
                    loyalClickListener.onClickListener(itemsList.get(pos).getId(),itemsList.get(pos).getLogoLarge(),itemsList.get(pos).getBgColor());
                    break;
            }
        }
    }

    /**
     * Receives the tapped item's id, large logo URL and background colour string.
     */
    public interface LoyalClickListener{
        void onClickListener(String id, String imageUrl, String color);
    }
}
