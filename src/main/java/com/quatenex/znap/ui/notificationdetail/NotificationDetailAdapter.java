/*
 * Shows a list of products in a RecyclerView, one row per list entry, with name, status, cashback,
 * reject reason, reject image and description. Each bind fills a recycled holder, collapses its
 * reject panel and sets a tap listener. A tap on a row whose status is "rejected", in any case,
 * expands or collapses that row's panel with a slide animation. slideUp and slideDown are separate
 * helpers that translate a view by its own height.
 */
package com.quatenex.znap.ui.notificationdetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatenex.znap.R;
import com.quatenex.znap.data.response.notificationdetail.Products;

import java.util.List;

public class NotificationDetailAdapter extends RecyclerView.Adapter<NotificationDetailAdapter.ItemHolder> {

    /**
     * Shared by every row, not kept per row. Each tap on a rejected row first sets it from that
     * row's panel: true means the tap expands it.
     */
    private boolean isUp;
    /**
     * Used both for Glide image loads and for loading the slide animations.
     */
    private Context context;
    /**
     * Held by reference, so getItemCount and every bind read the caller's current list.
     */
    private List<Products> productsList;

    public NotificationDetailAdapter(Context context, List<Products> productsList) {
        this.context = context;
        this.productsList = productsList;
    }


    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder itemHolder, final int position) {

        itemHolder.txtProduct.setText(productsList.get(position).getProductName());
        itemHolder.txtStatus.setText(productsList.get(position).getStatus());
        // String.valueOf turns the cashback value into text, for example 25 becomes "25".
        itemHolder.txtcashback.setText(String.valueOf(productsList.get(position).getCashback()));
        itemHolder.txtSubHead.setText(productsList.get(position).getRejectReason());
        // The no_image drawable is shown while the reject image loads.
        Glide.with(context).load(productsList.get(position).getRejectImage()).apply(RequestOptions.placeholderOf(R.drawable.no_image)).into(itemHolder.imgReject);
        itemHolder.txtDesc.setText(productsList.get(position).getDescription());
        // Holders are reused, so the panel is collapsed on every bind; otherwise a panel left open
        // by an earlier row would appear on this one.
        itemHolder.rejectlayout.setVisibility(View.GONE);
        isUp = true;
        itemHolder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productsList.get(position).getStatus().equalsIgnoreCase("rejected")) {
                    // Worked trace: with the panel GONE, isUp becomes true, so it slides down and
                    // shows; on the next tap it is VISIBLE, so isUp becomes false, and the panel
                    // slides up and hides.
                    isUp = itemHolder.rejectlayout.getVisibility() != View.VISIBLE;
                    if (isUp) {
                        Animation a = AnimationUtils.loadAnimation(context, R.anim.slide_down);
                        itemHolder.rejectlayout.startAnimation(a);
                        itemHolder.rejectlayout.setVisibility(View.VISIBLE);
                    } else {
                        Animation a = AnimationUtils.loadAnimation(context, R.anim.slide_up);
                        itemHolder.rejectlayout.startAnimation(a);
                        itemHolder.rejectlayout.setVisibility(View.GONE);
                    }
                    // After the flip, isUp is true exactly when the panel has just been hidden.
                    isUp = !isUp;
                }
            }
        });

    }

    /**
     * Shows the view, then moves it from its place down by its own height over 500 ms, and
     * fill-after keeps it at that offset. Before layout getHeight is 0, so nothing moves.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                0,                 // fromYDelta
                view.getHeight()); // toYDelta
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    //slide the view from below itself up to its current position
    public void slideDown(View view) {
        // If the view has not been laid out its height is 0, so the start and end match and
        // nothing visibly moves.
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                view.getHeight(),  // fromYDelta
                0);                 // toYDelta
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    @Override
    public int getItemCount() {
        return productsList.size();
    }

    /**
     * Fields stay package-private so ButterKnife's binding can assign them; ButterKnife.bind in
     * the constructor fills them all.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.consLayout)
        ConstraintLayout constraintLayout;
        @BindView(R.id.txtProduct)
        TextView txtProduct;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.txtcash)
        TextView txtcashback;
        @BindView(R.id.txtSub)
        TextView txtSubHead;
        @BindView(R.id.rejectlayout)
        RelativeLayout rejectlayout;
        @BindView(R.id.imgreject)
        ImageView imgReject;
        @BindView(R.id.txtDesc)
        TextView txtDesc;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
