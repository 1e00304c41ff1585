/*
 * Shows ProductsItem rows with brand, product name, cashback, image and start time. setList
 * replaces the whole list and refreshes every row. onCreateViewHolder inflates item_week_offer for
 * MyTimerViewHolder to bind, and onBindViewHolder fills the row from the item at that position.
 * getTimeStampFromDateTime is a standalone helper that turns a date string into epoch
 * milliseconds.
 */
package com.quatenex.znap.ui.sample;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatenex.znap.R;
import com.quatenex.znap.data.response.nextweekoffer.ProductsItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Project : Znap
 */
public class TimerSampleAdapter extends RecyclerView.Adapter<TimerSampleAdapter.MyTimerViewHolder> {
    /**
     * setList copies items into this list instead of keeping the caller's list, so later changes
     * to that list do not show until setList runs again.
     */
    private List<ProductsItem> productsItemList;
    private Context contexts;
    private LayoutInflater inflater;
    private CustomRunnable customRunnable;
    private Handler handler = new Handler();

    public TimerSampleAdapter(Context contexts) {
        this.contexts = contexts;
        inflater = LayoutInflater.from(contexts);
        productsItemList = new ArrayList<>();
    }

    public void setList(List<ProductsItem> contents) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        if (contents == null)
            return;
        this.productsItemList.clear();
        this.productsItemList.addAll(contents);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyTimerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are applied.
        return new MyTimerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_week_offer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyTimerViewHolder holder, int i) {
        ProductsItem item = productsItemList.get(i);

        // A null or empty brand or product name becomes empty text, so a recycled row never keeps
        // the previous item's text.
        holder.tvProductName.setText(!TextUtils.isEmpty(item.getBrand()) ? item.getBrand() : "");
        holder.tvProductSub.setText(!TextUtils.isEmpty(item.getProductName()) ? item.getProductName() : "");
        // Cashback follows "AED" and two spaces, so a cashback of 12 shows "AED  12".
        holder.tvAed.setText("AED  " + item.getCashback());

        Log.v("weekImage", String.valueOf(item.getProductImage()));
        Glide.with(contexts)
                .load(item.getProductImage())
                .apply(RequestOptions.placeholderOf(R.drawable.no_image))
                .into(holder.imgOffer);

        // Shows the start date and time without seconds
        String result = item.getStartDate().substring(0, 16);
        // Needs a start date of at least 16 characters. A shorter one throws
        // StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        holder.tvOffer.setText(result);
    }

    /**
     * Builds a new formatter per call and parses in UTC, so the result does not depend on the
     * device's time zone. Fields the pattern omits take epoch defaults, so pattern "HH" with "01"
     * gives 3,600,000. Input that does not match throws ParseException.
     */
    public static long getTimeStampFromDateTime(String dateTime, String dateFormat) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date newDate = formatter.parse(dateTime);
        long timeInMilliseconds = newDate.getTime();
        return timeInMilliseconds;
    }


    @Override
    public int getItemCount() {
        return productsItemList.size();
    }

    public class MyTimerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_offer)
        TextView tvOffer;
        @BindView(R.id.img_offer)
        ImageView imgOffer;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_sub)
        TextView tvProductSub;
        @BindView(R.id.tv_aed)
        TextView tvAed;
        @BindView(R.id.tv_cask)
        TextView tvCask;
        @BindView(R.id.tv_dur)
        TextView tvDur;

        CountDownTimer countDownTimer;

        public MyTimerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
