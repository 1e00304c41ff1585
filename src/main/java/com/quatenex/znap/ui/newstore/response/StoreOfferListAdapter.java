/*
 * Shows a vertical list of offer sections. Each row is a category header, with a background image,
 * an icon and a name, over a horizontal list of stores. onBindViewHolder takes the StoreOffersNew
 * at the position, loads its images with Glide, and builds a fresh StoreOfferAdapter for its
 * stores. That adapter's clicks go to the GetStoreDatum callback given at construction. A scroll
 * listener on each inner list shows the header panel when the list is at its left edge and hides
 * it otherwise. The list passed in is stored by reference, not copied.
 */
package com.quatenex.znap.ui.newstore.response;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatenex.znap.R;

import java.util.List;

public class StoreOfferListAdapter extends RecyclerView.Adapter<StoreOfferListAdapter.StoreOfferListHolder> {

    /**
     * Receives the two strings from a store click in an inner list, passed through unchanged in
     * the order StoreOfferAdapter gives them.
     */
    public interface GetStoreDatum {
        void getIds(String catID, String searchTag);
    }

    private Context context;
    /**
     * Must be non-null, since getItemCount calls size() on it and each bind reads it by position.
     */
    private List<StoreOffersNew> storeOffersNewList;
    private GetStoreDatum getStoreDatum;

    public StoreOfferListAdapter(Context context, List<StoreOffersNew> storeOffersNew, GetStoreDatum getStoreDatum) {
        this.context = context;
        this.storeOffersNewList = storeOffersNew;
        this.getStoreDatum = getStoreDatum;

    }

    @NonNull
    @Override
    public StoreOfferListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_recycle, viewGroup, false);
        return new StoreOfferListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreOfferListHolder holder, int i) {
        // A new horizontal layout manager, adapter and scroll listener are set on every bind,
        // because holders are recycled between positions and each row's inner list must show only
        // its own section's stores.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.itemRecycle.setLayoutManager(gridLayoutManager);
        holder.itemRecycle.setHasFixedSize(true);
        StoreOffersNew storeOffersNew = storeOffersNewList.get(i);


        // The row is a RelativeLayout, not an ImageView, so a custom ViewTarget takes the loaded
        // drawable and sets it as the row background.
        Glide.with(context)
                .load(storeOffersNew.getBgImage())
                .into(new ViewTarget<RelativeLayout, Drawable>(holder.itemLayout) {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        // setBackground exists only from API 16, so on older versions the
                        // background image is not applied.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            holder.itemLayout.setBackground(drawable);
                        }
                    }
                });

        Glide.with(context)
                .load(storeOffersNew.getImgName())
                .into(holder.imgView1);
        holder.txtCategory.setText(storeOffersNew.getCatName());



        // The inner listener's (category, storeid) pair is forwarded as-is to getIds, so the outer
        // callback sees every store click of every row.
        StoreOfferAdapter storeOfferAdapter = new StoreOfferAdapter(context, storeOffersNew.getStoreListNewList(), new StoreOfferAdapter.StoreOfferClickListener() {
            @Override
            public void OnClick(String category, String storeid) {
                getStoreDatum.getIds(category, storeid);

            }
        });
        holder.itemRecycle.setAdapter(storeOfferAdapter);
        // Reset to visible because a recycled holder may have had the panel hidden by a previous
        // row's scrolling, while the new layout manager starts at the first item.
        holder.linearView.setVisibility(View.VISIBLE);

        // Drops the listener from any earlier bind so that only one listener, tied to this
        // binding, reacts to scroll changes.
        holder.itemRecycle.clearOnScrollListeners();
        holder.itemRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollHorizontally(-1) is false only when the list cannot move further left,
                // so the panel fades in at the start and fades out anywhere else.
                if (!recyclerView.canScrollHorizontally(-1)) {
                    holder.linearView.setVisibility(View.VISIBLE);
                    Animation fadeIn = new AlphaAnimation(0f, 1f);
                    fadeIn.setInterpolator(new AccelerateInterpolator());
                    // A 10 ms duration makes the fade nearly instant.
                    fadeIn.setDuration(10);
                    fadeIn.setRepeatCount(0);
                    holder.linearView.setAnimation(fadeIn);

                } else {
                    Animation fadeIn = new AlphaAnimation(1f, 0f);
                    fadeIn.setInterpolator(new AccelerateInterpolator());
                    fadeIn.setDuration(10);
                    fadeIn.setRepeatCount(0);
                    holder.linearView.setAnimation(fadeIn);
                    // GONE rather than INVISIBLE, so the hidden panel also stops taking up layout
                    // space.
                    holder.linearView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeOffersNewList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are null before that
     * call.
     */
    class StoreOfferListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.imgView)
        ImageView imgView;
        @BindView(R.id.item_recycle)
        RecyclerView itemRecycle;
        @BindView(R.id.linearView)
        ConstraintLayout linearView;
        @BindView(R.id.imgView1)
        ImageView imgView1;
        @BindView(R.id.txtCat)
        TextView txtCategory;


        public StoreOfferListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // imgView starts hidden and nothing in this adapter shows it; the other three views
            // start visible.
            imgView.setVisibility(View.INVISIBLE);
            linearView.setVisibility(View.VISIBLE);
            imgView1.setVisibility(View.VISIBLE);
            txtCategory.setVisibility(View.VISIBLE);
        }
    }
}
