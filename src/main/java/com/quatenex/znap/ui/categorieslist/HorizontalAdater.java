/*
 * Supplies a fixed three-row RecyclerView list of offer categories, each row an icon and a title.
 * onCreateViewHolder inflates item_category_horizon and wraps it in an ItemHolder, which binds its
 * views through ButterKnife. onBindViewHolder then picks the drawable and title purely from the
 * row's position.
 */
package com.quatenex.znap.ui.categorieslist;

import android.content.Context;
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

import com.quatenex.znap.R;

public class HorizontalAdater extends RecyclerView.Adapter<HorizontalAdater.ItemHolder> {

    private Context context;

    HorizontalAdater(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false inflates with the parent's layout params but leaves attaching to
        // RecyclerView, which adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_horizon, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder viewHolder, int i) {
        // These defaults would apply only outside positions 0 to 2, which getItemCount keeps from
        // happening.
        int img = 0;
        String title = "";
        // Position alone selects the content, e.g. position 1 yields ic_special_offers with
        // "Special Offers".
        switch (i) {
            case 0:
                img = R.drawable.ic_bill_offers;
                title = "Bill Offers";
                break;
            case 1:
                img = R.drawable.ic_special_offers;
                title = "Special Offers";
                break;
            case 2:
                img = R.drawable.ic_bonus_offers;
                title = "Bonus offers";
                break;
        }
        viewHolder.imgOffers.setImageResource(img);
        viewHolder.txtTitle.setText(title);
    }

    @Override
    public int getItemCount() {
        // Has to match the cases in onBindViewHolder; a higher count would show rows with no image
        // and an empty title.
        return 3;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgOffers)
        ImageView imgOffers;
        @BindView(R.id.cardView4)
        CardView cardView;
        @BindView(R.id.txtTitle)
        TextView txtTitle;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields via HorizontalAdater$ItemHolder_ViewBinding;
            // onBindViewHolder reads them, so this must run in the constructor.
            ButterKnife.bind(this, itemView);
        }
    }
}
