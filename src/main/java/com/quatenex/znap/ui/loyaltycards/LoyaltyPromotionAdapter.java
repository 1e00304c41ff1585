/*
 * Lists brochures as cards that show a cover image, a name, a page count and an end-date label.
 * onCreateViewHolder inflates one item layout per row, and the holder binds its views.
 * onBindViewHolder parses the brochure's end date in the Asia/Dubai time zone and writes either
 * Expired or an Ends label relative to now. A tap on a card reports that brochure's id and name to
 * the listener given in the constructor.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.ui.newhome.brochure.Brochure;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class LoyaltyPromotionAdapter extends RecyclerView.Adapter<LoyaltyPromotionAdapter.LoyaltyPromotionHolder> {

    private Context context;
    private List<Brochure> brochureList;
    private OnPromoClickListener clickListener;
    /**
     * One formatter is shared by every bind. It expects English text of the form three-letter day,
     * day, three-letter month, four-digit year and 24-hour time.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);


    public LoyaltyPromotionAdapter(Context context, List<Brochure> brochureList, OnPromoClickListener clickListener) {
        this.context = context;
        this.brochureList = brochureList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public LoyaltyPromotionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_home_offer1, parent, false);
        return new LoyaltyPromotionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoyaltyPromotionHolder holder, final int position) {
        final Brochure brochure = brochureList.get(position);
        // Set on each bind so that parsed times are read as Asia/Dubai local time.
        inputFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
        try {
            Date date = inputFormat.parse(brochure.getEndDate());
            // The span is rounded to whole days, uses abbreviated wording and is measured against
            // the current clock.
            CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(date.getTime(),
                    System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
            // A past end date shows Expired whatever the span says; otherwise the label is Ends
            // followed by the span.
            if (date.getTime() < System.currentTimeMillis()) {
                holder.txtAed.setText("Expired");
            } else {
                String formattedDate = "Ends " + timeAgo;
                holder.txtAed.setText(formattedDate);
            }
        } catch (ParseException e) {
            holder.txtAed.setText("");
            e.printStackTrace();
        }
        // Glide loads the cover asynchronously into the row's image, tied to the adapter's
        // context.
        Glide.with(context).load(brochure.getCovImage()).into(holder.imgOffer);
        holder.txtName.setText(brochure.getBrochName());
        // The count is followed by the word pages, so 12 becomes "12 pages".
        String pages = brochure.getNoOfPages() + " pages";
        holder.txtSub.setText(pages);


        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the brochure captured for this position when the row was bound, not the
                // one shown at tap time.
                clickListener.OnClick(brochure.getBrochId(), brochure.getBrochName());

            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list passed in; changes to that list need the matching notify call
        // to show.
        return brochureList.size();
    }

    class LoyaltyPromotionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.view1)
        View card_bgView;
        @BindView(R.id.tv_aed)
        TextView txtAed;
        @BindView(R.id.img_offer)
        ImageView imgOffer;
        @BindView(R.id.tv_product_name)
        TextView txtName;
        @BindView(R.id.tv_product_sub)
        TextView txtSub;
        @BindView(R.id.tv_ml)
        TextView txtVariation;
        @BindView(R.id.iconsLayout)
        ConstraintLayout consIconLayout;
        @BindView(R.id.consBrand)
        ConstraintLayout consBrand;


        /**
         * Binds every annotated field before the first one is used.
         */
        public LoyaltyPromotionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden once when the holder is created; onBindViewHolder never shows it again.
            txtVariation.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for a tapped brochure card, given the brochure's id and name.
     */
    public interface OnPromoClickListener {
        void OnClick(int id, String name);
    }
}
