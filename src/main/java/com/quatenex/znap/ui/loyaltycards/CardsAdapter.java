/*
 * Shows a list of loyalty cards and reports which one was tapped. Each row gets a logo loaded by
 * Glide, a name and a colored strip. The adapter keeps the caller's list object itself, so it
 * reads whatever that list holds when rows are bound. A tap on a row's card view reaches
 * ViewHolder.onViewClicked, which looks up the row's card by adapter position and passes the
 * card's id to the listener given to the constructor.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.data.response.loyaltycards.AllCards;

import java.util.ArrayList;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ViewHolder> {

   private Context context;
    private LayoutInflater inflater;
    private ArrayList<AllCards> cardsList;
    private responseClickLisetener responseClickLisetener;
    public CardsAdapter(Context context, ArrayList<AllCards> allCardsList,responseClickLisetener responseClickLisetener) {
        this.context = context;
        this.cardsList = allCardsList;
        this.responseClickLisetener = responseClickLisetener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_card_items,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Glide loads the logo from the card, or the no_image drawable if that load fails.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        (Glide.with(context).load(cardsList.get(position).getLogo())
                .error(Glide.with(context).load(R.drawable.no_image)))
                .into(holder.imgLogo);
        holder.txtName.setText(cardsList.get(position).getName());
        // The strip's background must be a GradientDrawable, and bgColor must be a string
        // Color.parseColor accepts, such as "#FF5722"; otherwise the cast or the parse throws.
        GradientDrawable shape =  (GradientDrawable)holder.btmView.getBackground();
        shape.setColor(Color.parseColor(cardsList.get(position).getBgColor()));
    }

    @Override
    public int getItemCount() {
        return cardsList.size();
    }

    /**
     * Receives the id of the tapped card.
     */
    public interface responseClickLisetener{
        void onClickListener(int id);
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cardLayout)
        CardView cardLayout;

        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtName1)
        TextView txtname1;

        @BindView(R.id.btm)
        View btmView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The second name line is hidden in every row.
            txtname1.setVisibility(View.GONE);
        }

        @OnClick(R.id.cardLayout)
        public void onViewClicked(View view){
            // The position is read at tap time, so it follows rows that have moved since they were
            // bound.
            int i = getAdapterPosition();
            switch (view.getId()){
                case R.id.cardLayout:
                    responseClickLisetener.onClickListener(cardsList.get(i).getId());
                    break;
            }
        }
    }

}
