/*
 * Lists voucher categories in a RecyclerView. Each row is inflated from item_cat_items and shows
 * the category name and a logo loaded with Glide. The adapter keeps the list by reference and
 * reads it on every bind and every count. Each holder registers itself once as the click listener
 * of its card layout.
 */
package com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse;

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

public class VoucherCategoryAdapter extends RecyclerView.Adapter<VoucherCategoryAdapter.VoucherCategoryHolder> {

    private Context context;
    private List<VoucherCategories> categoriesList;

    public VoucherCategoryAdapter(Context context, List<VoucherCategories> categoriesList) {
        this.context = context;
        this.categoriesList = categoriesList;
    }

    @NonNull
    @Override
    public VoucherCategoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_cat_items, viewGroup, false);
        return new VoucherCategoryHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherCategoryHolder categoryHolder, int i) {
        VoucherCategories voucherCategories = categoriesList.get(i);

        // Glide loads the logo asynchronously into the reused ImageView. Starting a new load on
        // each bind replaces any request still pending from the row's earlier item.
        Glide.with(context).load(voucherCategories.getCatLogo()).into(categoryHolder.imgOffers);
        categoryHolder.txtName.setText(voucherCategories.getCatName());
    }

    @Override
    public int getItemCount() {
        // The count follows the current size of the list, so the list passed to the constructor
        // must not be null.
        return categoriesList.size();
    }

    class VoucherCategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imgLogo)
        ImageView imgOffers;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.cardLayout)
        ConstraintLayout cardLayout;

        public VoucherCategoryHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
            // This must come after ButterKnife.bind, because cardLayout is null until then. The
            // listener is attached once per holder, not on every bind.
            cardLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
