/*
 * Shows each liked store as a card in a RecyclerView and reports taps back through
 * FavClickListener. onBindViewHolder fills a FavHolder from one UserStoreLikes and wires two
 * clicks: the remove label sends the like id, and the card sends the row position. After the
 * server confirms a removal, the fragment calls refreshList, which drops the matching entry and
 * redraws.
 */
package com.quatenex.znap.ui.menuprofile.favourites;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;

import java.util.List;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavHolder> {

    private Context context;
    private List<UserStoreLikes> likesList;
    private FavClickListener clickListener;

    /**
     * The list reference is kept as given, not copied. Entries removed in refreshList disappear
     * from the caller's list as well, and the fragment's click listener indexes that same list.
     */
    public FavouritesAdapter(Context context, List<UserStoreLikes> likesList, FavClickListener clickListener) {
        this.context = context;
        this.likesList = likesList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public FavHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the home offer card layout. FavHolder hides the parts of that layout this
        // screen does not use.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_offer, parent, false);
        return new FavHolder(view);
    }

    /**
     * Matches by like id, not by position. Each entry's getLikeId is compared with the argument,
     * and notifyDataSetChanged then rebinds every visible row.
     */
    public void refreshList(int likeId) {
        for (int i = 0; i < likesList.size(); i++) {
            if (likeId == likesList.get(i).getLikeId()) {
                likesList.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FavHolder holder, int position) {
        UserStoreLikes likes = likesList.get(position);

        // Glide loads the logo URL into the row's image with the adapter's context, replacing
        // whatever a recycled row showed before.
        Glide.with(context).load(likes.getStoreLogo()).into(holder.imgOffer);
        holder.txtName.setText(likes.getStoreName());
        holder.txtSub.setText(likes.getStoreLocation());
        holder.txtMl.setText(likes.getStoreCity());

        holder.txtRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isView false marks this as a removal request, so the listener receives the like
                // id rather than an index.
                clickListener.onClick(likes.getLikeId(), false);
            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound. With isView true the
                // listener uses it as an index into the list, so the third card sends 2.
                clickListener.onClick(position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return likesList.size();
    }

    /**
     * Constructed once per inflated row. It binds the fields and then sets the fixed visibilities
     * for this screen, so onBindViewHolder only has to fill in data.
     */
    class FavHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.topLayout)
        ConstraintLayout topLayout;
        @BindView(R.id.img_offer)
        ImageView imgOffer;
        @BindView(R.id.tv_product_name)
        TextView txtName;
        @BindView(R.id.tv_product_sub)
        TextView txtSub;
        @BindView(R.id.tv_ml)
        TextView txtMl;
        @BindView(R.id.txtRemove)
        TextView txtRemove;
        @BindView(R.id.iconsLayout)
        ConstraintLayout consLayout;

        public FavHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // INVISIBLE keeps txtMl and txtSub taking space, while GONE removes the top bar and
            // icon row entirely. The remove label is shown with the offer background.
            topLayout.setVisibility(View.GONE);
            txtRemove.setVisibility(View.VISIBLE);
            consLayout.setVisibility(View.GONE);
            txtRemove.setBackgroundResource(R.drawable.bg_offer);
            txtMl.setVisibility(View.INVISIBLE);
            txtSub.setVisibility(View.INVISIBLE);
        }
    }

    public interface FavClickListener {
        // When isView is true, position is the adapter position; otherwise it is the like id.
        void onClick(int position, boolean isView);
    }
}
