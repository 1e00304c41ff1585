/*
 * Vertical adapter in which each row is one BrandOffers category: its icon and name, a background
 * image loaded by Glide, and a nested horizontal RecyclerView of brand cards driven by
 * BrandOfferAdapter. Brand taps travel from the inner adapter through an anonymous listener to the
 * GetBrandData callback given here. The header block linearView is shown while the inner list
 * rests at its left edge and hidden once the user scrolls it away. Each holder keeps its pending
 * background load so that a rebind can cancel it before starting the next one.
 */
package com.quatenex.znap.ui.newbrand.response;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatenex.znap.R;

import java.util.List;

public class BrandOfferListAdapter extends RecyclerView.Adapter<BrandOfferListAdapter.BrandOfferListHolder> {

    private List<BrandOffers> brandOffersList;
    private Context context;
    private GetBrandData getBrandData;

    public BrandOfferListAdapter(Context context, List<BrandOffers> brandOffersList, GetBrandData getBrandData) {
        this.context = context;
        this.brandOffersList = brandOffersList;
        this.getBrandData = getBrandData;
    }

    @NonNull
    @Override
    public BrandOfferListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recycle, parent, false);
        return new BrandOfferListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BrandOfferListHolder holder, int i) {
        // A new LinearLayoutManager and a new inner adapter are made on every bind, so a recycled
        // row starts at the left edge of its new brand list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.itemRecycle.setLayoutManager(linearLayoutManager);
        holder.itemRecycle.setHasFixedSize(true);
        BrandOffers brandOffers = brandOffersList.get(i);
        Glide.with(context).load(brandOffers.getCatImage()).into(holder.imgView1);
        holder.txtCategory.setText(brandOffers.getCatName());
        // Clearing the old target stops a slow earlier load from painting the previous category's
        // background onto this reused row.
        if (holder.bgTarget != null) {
            Glide.with(context).clear(holder.bgTarget);
        }
        // A SimpleTarget is used because the image goes onto the layout's background rather than
        // into an ImageView.
        holder.bgTarget = Glide.with(context).load(brandOffers.getBgImage()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // View.setBackground exists from API 16; below that level the background is left
                // unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.itemLayout.setBackground(resource);
                }
            }
        });
        // Wrapping the outer callback keeps BrandOfferAdapter unaware of GetBrandData; the id and
        // name pass through unchanged.
        BrandOfferAdapter offersAdapter = new BrandOfferAdapter(context, brandOffers.getBrandsList(), new BrandOfferAdapter.BrandOfferClickListener() {
            @Override
            public void OnClick(String id, String name) {
                getBrandData.OnClick(id, name);
            }
        });
        holder.itemRecycle.setAdapter(offersAdapter);
        // Reset to visible because the new inner list starts scrolled to its beginning.
        holder.linearView.setVisibility(View.VISIBLE);
        // Removes the listener added at an earlier bind; without this, each rebind would add
        // another listener to the same RecyclerView.
        holder.itemRecycle.clearOnScrollListeners();
        holder.itemRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollHorizontally(-1) is false only when the list cannot move further left,
                // that is, at its start. The check runs on every scroll-state change, including
                // the start of a drag.
                if (!recyclerView.canScrollHorizontally(-1)) {
                    holder.linearView.setVisibility(View.VISIBLE);
                    Animation fadeIn = new AlphaAnimation(0, 1);
                    fadeIn.setInterpolator(new AccelerateInterpolator());
                    // A 10 ms duration makes the fade close to instant.
                    fadeIn.setDuration(10);
                    fadeIn.setRepeatCount(0);
                    holder.linearView.setAnimation(fadeIn);
                } else {
                    Animation fadeOut = new AlphaAnimation(1, 0);
                    fadeOut.setInterpolator(new AccelerateInterpolator());
                    fadeOut.setDuration(10);
                    fadeOut.setRepeatCount(0);
                    holder.linearView.setAnimation(fadeOut);
                    // The block is hidden for any scroll state reached away from the start,
                    // including idle after a fling.
                    holder.linearView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return brandOffersList.size();
    }


    class BrandOfferListHolder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up by hand with findViewById, unlike the ButterKnife holders.
         */
        RecyclerView itemRecycle;
        ConstraintLayout linearView;
        ImageView imgView, imgView1;
        TextView txtCategory;
        RelativeLayout itemLayout;
        /**
         * The last background request for this row, kept so the next bind can clear it.
         */
        SimpleTarget<Drawable> bgTarget;

        public BrandOfferListHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            imgView = itemView.findViewById(R.id.imgView);
            itemRecycle = itemView.findViewById(R.id.item_recycle);
            linearView = itemView.findViewById(R.id.linearView);
            imgView1 = itemView.findViewById(R.id.imgView1);
            txtCategory = itemView.findViewById(R.id.txtCat);
            // imgView is always hidden in this adapter, while the other header views are forced
            // visible.
            imgView.setVisibility(View.INVISIBLE);
            linearView.setVisibility(View.VISIBLE);
            imgView1.setVisibility(View.VISIBLE);
            txtCategory.setVisibility(View.VISIBLE);
        }
    }

    public interface GetBrandData {
        void OnClick(String id, String name);
    }
}
