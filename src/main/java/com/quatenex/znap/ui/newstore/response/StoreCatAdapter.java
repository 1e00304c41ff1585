/*
 * RecyclerView adapter that shows one row per StoreCategories item and reports taps.
 * onCreateViewHolder inflates item_cat_items, and StoreCatHolder's constructor binds that row's
 * views. onBindViewHolder then loads the category image with Glide, sets the name, and wires a tap
 * on the card to the listener given to the constructor. The list is stored by reference, so the
 * row count follows the caller's list; both the list and the listener must be non-null before the
 * RecyclerView asks for items or a row is tapped.
 */
package com.quatenex.znap.ui.newstore.response;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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

public class StoreCatAdapter extends RecyclerView.Adapter<StoreCatAdapter.StoreCatHolder> {

    private Context context;

    private List<StoreCategories> storeCategoriesList;

    private StoreCatClickListener clickListener;

    public StoreCatAdapter(Context context, List<StoreCategories> storeCategories, StoreCatClickListener clickListener) {
        this.context = context;
        this.storeCategoriesList = storeCategories;
        this.clickListener = clickListener;
    }

    /**
     * Callback that receives the tapped category's id and name as read from its StoreCategories
     * entry.
     */
    public interface StoreCatClickListener{
        public void OnClick(String catId,String catName);
    }

    @NonNull
    @Override
    public StoreCatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_items, parent, false);

        return new StoreCatHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreCatHolder holder, final int position) {
        // Glide loads the catImage URL into the row's image asynchronously, tied to the adapter's
        // context rather than the row view.
        Glide.with(context).load(storeCategoriesList.get(position).getCatImage()).into(holder.imgOffers);

        holder.txtName.setText(storeCategoriesList.get(position).getCatName());

        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a recycled row reports the item at the position captured in this bind.
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.OnClick(storeCategoriesList.get(position).getCatId(),storeCategoriesList.get(position).getCatName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeCategoriesList.size();
    }

    class StoreCatHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardLayout)
        ConstraintLayout cardLayout;

        @BindView(R.id.imgLogo)
        ImageView imgOffers;

        @BindView(R.id.txtName)
        TextView txtName;


        public StoreCatHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the three @BindView fields through StoreCatAdapter$StoreCatHolder_ViewBinding;
            // they are non-null once this returns.
            ButterKnife.bind(this,itemView);
        }
    }
}
