/*
 * Renders Categories records as tiles with a Glide-loaded logo and the category name, reading
 * categoriesList by position on each bind.
 */
package com.quatenex.znap.ui.menuprofile.storecash;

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

public class StoreCategoryAdapter extends RecyclerView.Adapter<StoreCategoryAdapter.StoreCategoryHolder> {
    private Context context;
    private List<Categories> categoriesList;

    public StoreCategoryAdapter(Context context, List<Categories> categoriesList) {
        this.context = context;
        this.categoriesList = categoriesList;
    }

    @NonNull
    @Override
    public StoreCategoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates item_cat_items without attaching it; RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cat_items, viewGroup, false);

        return new StoreCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreCategoryHolder storeCategoryHolder, int i) {

        // Position i is used as a direct index, so the list must not shrink without the adapter
        // being told.
        Categories categories = categoriesList.get(i);

        // Glide ties the request to context and loads the logo into imgOffers, which is bound to
        // the R.id.imgLogo view.
        Glide.with(context).load(categories.getCatLogo()).into(storeCategoryHolder.imgOffers);
        storeCategoryHolder.txtName.setText(categories.getCatName());

    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, which is held by reference rather
        // than copied.
        return categoriesList.size();
    }

    class StoreCategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cardLayout)
        ConstraintLayout cardLayout;
        @BindView(R.id.imgLogo)
        ImageView imgOffers;
        @BindView(R.id.txtName)
        TextView txtName;

        public StoreCategoryHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is set once per holder at creation, not per bind, so it stays with the
            // holder across recycling.
            cardLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
