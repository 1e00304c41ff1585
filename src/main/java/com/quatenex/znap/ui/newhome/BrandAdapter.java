/*
 * Backs a RecyclerView in which each row shows up to four brand tiles taken from one inner list of
 * Brand objects. onCreateViewHolder inflates item_trend_brand, and BrandHolder binds its child
 * views through ButterKnife. onBindViewHolder picks a layout from the inner list's size, 1 to 4.
 * It fills each tile with cashback text, a logo loaded by Glide, a name and an offer count, then
 * sets which cards, view-all texts and views are visible, invisible or gone. It then attaches
 * click listeners to the four used cards. Each listener decides, at click time, whether to report
 * that tile's brand id and name or "viewall" to the TrendBrandClickListener.
 */
package com.quatenex.znap.ui.newhome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.ui.newhome.response.trending.Brand;

import java.util.List;
import java.util.Locale;

/**
 * Each adapter position is one row of the outer list, not one brand.
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandHolder> {
    /**
     * Used only as the Glide context when loading logos.
     */
    private Context context;
    /**
     * Outer list is rows; each inner list is the brands of one row, expected to hold 1 to 4 items.
     * A size of 0 or more than 4 matches no switch case, so a recycled holder keeps whatever the
     * previous row showed. The reference is stored as given, so changes the caller makes to it
     * affect later binds and getItemCount.
     */
    private List<List<Brand>> brandList;
    /**
     * Receives every tile click from all rows.
     */
    private TrendBrandClickListener clickListener;

    public BrandAdapter(Context context, List<List<Brand>> brandList, TrendBrandClickListener listener) {
        this.context = context;
        this.brandList = brandList;
        this.clickListener = listener;
    }

    /**
     * Inflates with the parent so the row gets the right layout params. attachToRoot is false
     * because RecyclerView adds the row itself.
     */
    @NonNull
    @Override
    public BrandHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trend_brand, parent, false);
        return new BrandHolder(v);
    }

    /**
     * Because holders are recycled, every case must reset the visibility of each card, view-all
     * text and view it depends on. Otherwise a row with four brands could inherit hidden widgets
     * from a row that had one.
     */
    @Override
    public void onBindViewHolder(@NonNull BrandHolder holder, int position) {
        List<Brand> newList = brandList.get(position);
        Log.v("trendlistSize", newList.size() + "");
        // The number of brands in the row selects which slots (1, 2, 4, 5) show brands and which
        // slot, if any, becomes the view-all tile.
        switch (newList.size()) {
            // One brand: slot 1 shows it, slot 2 becomes the view-all tile, and slots 4 and 5 are
            // INVISIBLE. INVISIBLE keeps their space so the grid keeps its shape, while GONE on
            // the view-all texts removes them from layout.
            case 1:
                // Locale.US with %.2f gives a dot decimal and two places whatever the device
                // locale. For example, 12.5 becomes "UPTO AED 12.50". %.2f accepts only
                // floating-point arguments, so getTotalCashback must return one.
                holder.txtAed.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(0).getTotalCashback()));
                holder.txtAed.setBackgroundResource((R.drawable.bg_stores));
                Glide.with(context).load(newList.get(0).getBrandImage()).into(holder.imgLogo);
                holder.txtTitle.setText(newList.get(0).getBrandName());
                // The count is joined as text, so 3 becomes "3 Offers".
                holder.txtSub.setText(newList.get(0).getOfferCount() + " Offers");

                holder.cardView1.setVisibility(View.VISIBLE);
                holder.cardView2.setVisibility(View.VISIBLE);
                holder.cardView4.setVisibility(View.INVISIBLE);
                holder.cardView5.setVisibility(View.INVISIBLE);
                holder.txtViewAll1.setVisibility(View.GONE);
                holder.txtViewAll2.setVisibility(View.VISIBLE);
                holder.txtViewAll2.setBackgroundResource(R.drawable.bg_view_brand);
                holder.txtViewAll4.setVisibility(View.GONE);
                holder.txtViewAll5.setVisibility(View.GONE);
                holder.view1.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.GONE);
                holder.view4.setVisibility(View.VISIBLE);
                holder.view5.setVisibility(View.VISIBLE);

                // Second slot is filled but hidden, leaving only the "view all" tile visible there
                holder.txtAed2.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(0).getTotalCashback()));
                holder.txtAed2.setBackgroundResource((R.drawable.bg_stores));
                // Card 2 stays VISIBLE to host txtViewAll2, so its brand widgets have to be hidden
                // one by one instead of hiding the card.
                holder.txtAed2.setVisibility(View.INVISIBLE);
                Glide.with(context).load(newList.get(0).getBrandImage()).into(holder.imgLogo2);
                holder.imgLogo2.setVisibility(View.INVISIBLE);
                holder.txtTitle2.setText(newList.get(0).getBrandName());
                holder.txtTitle2.setVisibility(View.INVISIBLE);
                holder.txtSub2.setText(newList.get(0).getOfferCount() + " Offers");
                holder.txtSub2.setVisibility(View.INVISIBLE);
                // This later call wins over the GONE set earlier, so view2 ends up invisible but
                // still takes its space.
                holder.view2.setVisibility(View.INVISIBLE);

                break;
            // Two brands: slots 1 and 2 show them, slot 4 becomes the view-all tile, and slot 5 is
            // INVISIBLE.
            case 2:
                holder.txtAed.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(0).getTotalCashback()));
                holder.txtAed2.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(1).getTotalCashback()));
                holder.txtAed.setBackgroundResource((R.drawable.bg_stores));
                holder.txtAed2.setBackgroundResource((R.drawable.bg_stores));
                Glide.with(context).load(newList.get(0).getBrandImage()).into(holder.imgLogo);
                Glide.with(context).load(newList.get(1).getBrandImage()).into(holder.imgLogo2);
                holder.txtTitle.setText(newList.get(0).getBrandName());
                holder.txtSub.setText(newList.get(0).getOfferCount() + " Offers");
                holder.txtTitle2.setText(newList.get(1).getBrandName());
                holder.txtSub2.setText(newList.get(1).getOfferCount() + " Offers");
                // Slot 2's widgets may have been hidden when this holder last bound a one-brand
                // row, so they are shown again.
                showViews(holder.txtAed2, holder.imgLogo2, holder.txtTitle2, holder.txtSub2);
                holder.cardView1.setVisibility(View.VISIBLE);
                holder.cardView2.setVisibility(View.VISIBLE);
                holder.cardView4.setVisibility(View.VISIBLE);
                holder.cardView5.setVisibility(View.INVISIBLE);
                holder.txtViewAll1.setVisibility(View.GONE);
                holder.txtViewAll2.setVisibility(View.GONE);
                holder.txtViewAll4.setVisibility(View.VISIBLE);
                holder.txtViewAll4.setBackgroundResource(R.drawable.bg_view_brand);
                holder.txtViewAll5.setVisibility(View.GONE);
                holder.view1.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.VISIBLE);
                holder.view4.setVisibility(View.GONE);
                holder.view5.setVisibility(View.VISIBLE);

                // Slot 4 gets the second brand's data but stays hidden, the same way slot 2 is
                // handled for one brand. Only its view-all text shows.
                holder.txtAed4.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(1).getTotalCashback()));
                holder.txtAed4.setBackgroundResource((R.drawable.bg_stores));
                holder.txtAed4.setVisibility(View.INVISIBLE);
                Glide.with(context).load(newList.get(1).getBrandImage()).into(holder.imgLogo4);
                holder.imgLogo4.setVisibility(View.INVISIBLE);
                holder.txtTitle4.setText(newList.get(1).getBrandName());
                holder.txtTitle4.setVisibility(View.INVISIBLE);
                holder.txtSub4.setText(newList.get(1).getOfferCount() + " Offers");
                holder.txtSub4.setVisibility(View.INVISIBLE);
                // Overrides the GONE set above; view4 ends INVISIBLE.
                holder.view4.setVisibility(View.INVISIBLE);

                break;
            // Three brands fill slots 1, 2 and 4, and slot 5 becomes the view-all tile.
            case 3:
                holder.txtAed.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(0).getTotalCashback()));
                holder.txtAed2.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(1).getTotalCashback()));
                holder.txtAed4.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(2).getTotalCashback()));
                holder.txtAed.setBackgroundResource((R.drawable.bg_stores));
                holder.txtAed2.setBackgroundResource((R.drawable.bg_stores));
                holder.txtAed4.setBackgroundResource((R.drawable.bg_stores));
                Glide.with(context).load(newList.get(0).getBrandImage()).into(holder.imgLogo);
                Glide.with(context).load(newList.get(1).getBrandImage()).into(holder.imgLogo2);
                Glide.with(context).load(newList.get(2).getBrandImage()).into(holder.imgLogo4);
                holder.txtTitle.setText(newList.get(0).getBrandName());
                holder.txtSub.setText(newList.get(0).getOfferCount() + " Offers");
                holder.txtTitle2.setText(newList.get(1).getBrandName());
                holder.txtSub2.setText(newList.get(1).getOfferCount() + " Offers");
                holder.txtTitle4.setText(newList.get(2).getBrandName());
                holder.txtSub4.setText(newList.get(2).getOfferCount() + " Offers");
                // Slots 2 and 4 may have been hidden by an earlier one- or two-brand bind, so they
                // are made visible again.
                showViews(holder.txtAed2, holder.imgLogo2, holder.txtTitle2, holder.txtSub2,
                        holder.txtAed4, holder.imgLogo4, holder.txtTitle4, holder.txtSub4);
                holder.cardView1.setVisibility(View.VISIBLE);
                holder.cardView2.setVisibility(View.VISIBLE);
                holder.cardView4.setVisibility(View.VISIBLE);
                holder.cardView5.setVisibility(View.VISIBLE);
                // Slot 5 is filled with the third brand's data and then hidden just below, leaving
                // only its view-all text visible.
                holder.txtAed5.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(2).getTotalCashback()));
                holder.txtAed5.setBackgroundResource((R.drawable.bg_stores));
                Glide.with(context).load(newList.get(2).getBrandImage()).into(holder.imgLogo5);
                holder.txtTitle5.setText(newList.get(2).getBrandName());
                holder.txtSub5.setText(newList.get(2).getOfferCount() + " Offers");
                // The INVISIBLE set a few lines further down is the final state for view5.
                holder.view5.setVisibility(View.VISIBLE);
                holder.txtViewAll1.setVisibility(View.GONE);
                holder.txtViewAll2.setVisibility(View.GONE);
                holder.txtViewAll4.setVisibility(View.GONE);
                holder.txtViewAll5.setVisibility(View.VISIBLE);
                // Only this case sets txtViewAll5's text, as two lines split by the newline. The
                // other view-all texts keep whatever text the layout gives them.
                holder.txtViewAll5.setText("View All\nBrands");
                holder.txtViewAll5.setBackgroundResource(R.drawable.bg_view_brand);
                holder.view1.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.VISIBLE);
                holder.view4.setVisibility(View.VISIBLE);
                holder.view5.setVisibility(View.INVISIBLE);
                holder.txtAed5.setVisibility(View.INVISIBLE);
                holder.txtTitle5.setVisibility(View.INVISIBLE);
                holder.txtSub5.setVisibility(View.INVISIBLE);
                holder.imgLogo5.setVisibility(View.INVISIBLE);
                break;

            // Four brands fill every used slot, and every view-all text is GONE, so no card in
            // this row reports "viewall".
            case 4:
                holder.txtAed.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(0).getTotalCashback()));
                holder.txtAed2.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(1).getTotalCashback()));
                holder.txtAed4.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(2).getTotalCashback()));
                holder.txtAed5.setText("UPTO AED " + String.format(Locale.US, "%.2f", newList.get(3).getTotalCashback()));
                holder.txtAed.setBackgroundResource((R.drawable.bg_stores));
                holder.txtAed2.setBackgroundResource((R.drawable.bg_stores));
                holder.txtAed4.setBackgroundResource((R.drawable.bg_stores));
                holder.txtAed5.setBackgroundResource((R.drawable.bg_stores));
                Glide.with(context).load(newList.get(0).getBrandImage()).into(holder.imgLogo);
                Glide.with(context).load(newList.get(1).getBrandImage()).into(holder.imgLogo2);
                Glide.with(context).load(newList.get(2).getBrandImage()).into(holder.imgLogo4);
                Glide.with(context).load(newList.get(3).getBrandImage()).into(holder.imgLogo5);
                holder.txtTitle.setText(newList.get(0).getBrandName());
                holder.txtSub.setText(newList.get(0).getOfferCount() + " Offers");
                holder.txtTitle2.setText(newList.get(1).getBrandName());
                holder.txtSub2.setText(newList.get(1).getOfferCount() + " Offers");
                holder.txtTitle4.setText(newList.get(2).getBrandName());
                holder.txtSub4.setText(newList.get(2).getOfferCount() + " Offers");
                holder.txtTitle5.setText(newList.get(3).getBrandName());
                holder.txtSub5.setText(newList.get(3).getOfferCount() + " Offers");
                // All twelve slot widgets are re-shown, because cases 1 to 3 may have hidden slot
                // 2, 4 or 5 on this recycled holder.
                showViews(holder.txtAed2, holder.imgLogo2, holder.txtTitle2, holder.txtSub2,
                        holder.txtAed4, holder.imgLogo4, holder.txtTitle4, holder.txtSub4,
                        holder.txtAed5, holder.imgLogo5, holder.txtTitle5, holder.txtSub5);
                holder.cardView1.setVisibility(View.VISIBLE);
                holder.cardView2.setVisibility(View.VISIBLE);
                holder.cardView4.setVisibility(View.VISIBLE);
                holder.cardView5.setVisibility(View.VISIBLE);
                holder.txtViewAll1.setVisibility(View.GONE);
                holder.txtViewAll2.setVisibility(View.GONE);
                holder.txtViewAll4.setVisibility(View.GONE);
                holder.txtViewAll5.setVisibility(View.GONE);
                holder.view1.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.VISIBLE);
                holder.view4.setVisibility(View.VISIBLE);
                holder.view5.setVisibility(View.VISIBLE);
                break;
        }
        // Listeners are replaced on every bind and capture this row's holder and newList. The
        // choice between brand and view-all is made at click time from the view-all text's
        // visibility, so it follows whatever the switch last set. Brand ids pass through
        // String.valueOf, so the listener always gets a String.
        holder.cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every case of the switch sets txtViewAll1 GONE, so after those binds card 1
                // reports the first brand.
                if (holder.txtViewAll1.getVisibility() != View.VISIBLE)
                    clickListener.OnClick(String.valueOf(newList.get(0).getBrandId()), newList.get(0).getBrandName());
                else clickListener.OnClick("viewall", "");
            }
        });
        holder.cardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // txtViewAll2 is visible only for a one-brand row, which sends ("viewall", "").
                // For rows of 2 to 4, index 1 exists and its brand is sent.
                if (holder.txtViewAll2.getVisibility() != View.VISIBLE)
                    clickListener.OnClick(String.valueOf(newList.get(1).getBrandId()), newList.get(1).getBrandName());
                else clickListener.OnClick("viewall", "");
            }
        });
        holder.cardView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reports view-all for a two-brand row and the third brand for three or four. For
                // one brand, cardView4 is INVISIBLE, and Android does not deliver touches to
                // invisible views.
                if (holder.txtViewAll4.getVisibility() != View.VISIBLE)
                    clickListener.OnClick(String.valueOf(newList.get(2).getBrandId()), newList.get(2).getBrandName());
                else clickListener.OnClick("viewall", "");
            }
        });
        // Reports view-all for three brands and the fourth brand for four. The card is INVISIBLE
        // for one or two brands, so it gets no clicks there.
        holder.cardView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.txtViewAll5.getVisibility() != View.VISIBLE)
                    clickListener.OnClick(String.valueOf(newList.get(3).getBrandId()), newList.get(3).getBrandName());
                else clickListener.OnClick("viewall", "");
            }
        });
    }

    /**
     * Sets VISIBLE on every view passed; passing no views does nothing.
     */
    private void showViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Margins are in pixels. The call changes nothing unless the view's layout params support
     * margins, and requestLayout is needed for the new margins to take effect.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * One row per inner list, so five inner lists give five rows whatever their sizes.
     */
    @Override
    public int getItemCount() {
        return brandList.size();
    }

    /**
     * Fields are package-visible so the ViewBinding class can assign and clear them directly. Each
     * numbered group of fields belongs to one tile slot.
     */
    class BrandHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView1)
        CardView cardView1;
        @BindView(R.id.cardView2)
        CardView cardView2;
        @BindView(R.id.cardView3)
        CardView cardView3;
        @BindView(R.id.cardView4)
        CardView cardView4;
        @BindView(R.id.cardView5)
        CardView cardView5;
        @BindView(R.id.cardView6)
        CardView cardView6;
        @BindView(R.id.consLayout1)
        ConstraintLayout consLayout1;
        @BindView(R.id.consLayout2)
        ConstraintLayout consLayout2;
        @BindView(R.id.consLayout4)
        ConstraintLayout consLayout4;
        @BindView(R.id.consLayout5)
        ConstraintLayout consLayout5;
        @BindView(R.id.consLayout5_1)
        ConstraintLayout consLayout5_1;
        /**
         * txtAed and the other un-suffixed fields belong to slot 1, next to cardView1 and
         * txtViewAll1.
         */
        @BindView(R.id.txtAed)
        TextView txtAed;
        @BindView(R.id.txtAed2)
        TextView txtAed2;
        @BindView(R.id.txtAed3)
        TextView txtAed3;
        @BindView(R.id.txtAed4)
        TextView txtAed4;
        @BindView(R.id.txtAed5)
        TextView txtAed5;
        @BindView(R.id.txtAed6)
        TextView txtAed6;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.imgLogo2)
        ImageView imgLogo2;
        @BindView(R.id.imgLogo3)
        ImageView imgLogo3;
        @BindView(R.id.imgLogo4)
        ImageView imgLogo4;
        @BindView(R.id.imgLogo5)
        ImageView imgLogo5;
        @BindView(R.id.imgLogo6)
        ImageView imgLogo6;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtTitle2)
        TextView txtTitle2;
        @BindView(R.id.txtTitle3)
        TextView txtTitle3;
        @BindView(R.id.txtTitle4)
        TextView txtTitle4;
        @BindView(R.id.txtTitle5)
        TextView txtTitle5;
        @BindView(R.id.txtTitle6)
        TextView txtTitle6;
        @BindView(R.id.txtSub)
        TextView txtSub;
        @BindView(R.id.txtSub2)
        TextView txtSub2;
        @BindView(R.id.txtSub3)
        TextView txtSub3;
        @BindView(R.id.txtSub4)
        TextView txtSub4;
        @BindView(R.id.txtSub5)
        TextView txtSub5;
        @BindView(R.id.txtSub6)
        TextView txtSub6;
        /**
         * The view-all texts exist only for slots 1, 2, 4 and 5. Their visibility is what the card
         * click listeners read.
         */
        @BindView(R.id.txtViewAll1)
        TextView txtViewAll1;
        @BindView(R.id.txtViewAll2)
        TextView txtViewAll2;
        @BindView(R.id.txtViewAll4)
        TextView txtViewAll4;
        @BindView(R.id.txtViewAll5)
        TextView txtViewAll5;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.view4)
        View view4;
        @BindView(R.id.view5)
        View view5;

        /**
         * ButterKnife.bind must run before any field is touched, because the fields stay null
         * until it fills them. Setting consLayout5_1 VISIBLE here happens once per holder, not on
         * each bind.
         */
        public BrandHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            consLayout5_1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * id is either the brand id as text or "viewall", in which case title is the empty string.
     */
    public interface TrendBrandClickListener {
        void OnClick(String id, String title);
    }
}
