/*
 * Declares the row type for a card list. PopularCardsHolder takes a logo image, a name label, a
 * second name label and a card layout from each item view through ButterKnife, then hides the
 * second label. A click on the card layout reaches onViewClicked, which reads the holder's adapter
 * position and switches on the id of the clicked view.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenex.znap.R;

public class PopularCardsAdapter extends RecyclerView.Adapter<PopularCardsAdapter.PopularCardsHolder>  {

    @NonNull
    @Override
    public PopularCardsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull PopularCardsHolder popularCardsHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }



    class PopularCardsHolder extends RecyclerView.ViewHolder{

        /**
         * These fields must stay package-visible and non-final, because the binding class assigns
         * them directly and nulls them in unbind.
         */
        @BindView(R.id.imgLogo)
         ImageView imgLogo;
        @BindView(R.id.txtName)
         TextView txtName;
        @BindView(R.id.txtName1)
         TextView txtname1;
        @BindView(R.id.cardLayout)
        CardView cardLayout;

        public PopularCardsHolder(@NonNull View itemView) {
            super(itemView);
            // The bind must come before the next line, because txtname1 is null until the binding
            // fills it.
            ButterKnife.bind(this,itemView);
            txtname1.setVisibility(View.GONE);

        }

        @OnClick(R.id.cardLayout)
        public void onViewClicked(View view) {
            int position= getAdapterPosition();
            switch (view.getId()){
                case R.id.cardLayout:
                    break;
                default:
            }
        }
    }
}
