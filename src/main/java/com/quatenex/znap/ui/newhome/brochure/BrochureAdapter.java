/*
 * Shows brochures as cards in a RecyclerView and reports taps. Each holder hides the extra views
 * of the item_offer layout and styles the row once. Each bind then fills store, name, page count,
 * cover image and an end label worked out from the end date. Tapping a card passes the brochure's
 * id and name to the listener given to the constructor.
 */
package com.quatenex.znap.ui.newhome.brochure;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class BrochureAdapter extends RecyclerView.Adapter<BrochureAdapter.BrochureHolder>{
    /**
     * Held by reference, not copied, and it must not be null because getItemCount reads its size.
     */
    private List<Brochure> brochureList;
    private Context context;
    private OnClickListener clickListener;

    public BrochureAdapter(Context context, List<Brochure> brochureList, OnClickListener clickListener) {
        this.context=context;
        this.brochureList=brochureList;
        this.clickListener=clickListener;
    }

    public interface OnClickListener{
        void OnClick(int brochId, String name);
    }
    /**
     * Swaps in the given list without copying it. notifyDataSetChanged makes the RecyclerView
     * rebind every visible row, so positions refer to the new list from then on.
     */
    public void filteredList(ArrayList<Brochure> filteredList) {
        brochureList = filteredList;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public BrochureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_offer,parent,false);
        BrochureHolder oViewHolder = new BrochureHolder(view);
        return oViewHolder;
    }
    /**
     * One parser is shared by all rows. Day and month names are read in English, whatever the
     * device locale. SimpleDateFormat is not thread-safe, so use it only from binding on the UI thread.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat(
            "EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
    @Override
    public void onBindViewHolder(@NonNull BrochureHolder holder, int position) {
        Brochure brochure=brochureList.get(position);

        Log.v("brochureeee",brochure.getBrochName()+"=="+brochure.getCovImage());

        // The end date string carries no zone, so it is read as Dubai time. The zone is set here,
        // on the shared parser, before each parse.
        inputFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));

        try {
            Date date=inputFormat.parse(brochure.getEndDate());
            // With DAY_IN_MILLIS as the minimum resolution, the phrase counts days rather than
            // hours or minutes.
            CharSequence dateString = DateUtils.getRelativeTimeSpanString(
                    date.getTime(),
                    System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE);

            // The label uses the exact time, not the day phrase. An end one hour ago already shows
            // Expired, even though the day phrase may still say today.
            if (date.getTime()<System.currentTimeMillis()) {
                holder.txtHead.setText("Expired");
            }else {
                holder.txtHead.setText("Ends "+dateString);
            }

        } catch (ParseException e) {
            // An unparsable end date leaves the header blank, so a recycled holder does not keep
            // the previous row's label.
            e.printStackTrace();
            holder.txtHead.setText("");
        }


        Glide.with(context).load(brochure.getCovImage())
                .into(holder.imgLogo);

        holder.txtStore.setText(brochure.getStoreName());
        holder.txtName.setText(brochure.getBrochName());
        holder.txtSub.setText(brochure.getNoOfPages()+" pages");

        // Zeroes the name's margins on every bind. This only has an effect if its layout params
        // are MarginLayoutParams.
        setMargins(holder.txtName, 0, 0, 0, 0);

        // A new listener is set on each bind and captures this row's brochure. A recycled card
        // therefore reports the brochure it shows now.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnClick(brochure.getBrochId(), brochure.getBrochName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return brochureList.size();
    }

    class BrochureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parentView)
        ConstraintLayout parentView;
        @BindView(R.id.my_card)
        CardView cardView;
        @BindView(R.id.tv_cask_back)
        View topView;
        @BindView(R.id.view)
        View viewLine;

        @BindView(R.id.imageView30)
        ImageView imgShadow;
        @BindView(R.id.img_offer)
        ImageView imgLogo;
        @BindView(R.id.tv_product_name)
        TextView txtName;
        @BindView(R.id.tv_product_sub)
        TextView txtSub;
        @BindView(R.id.tv_ml)
        TextView txtMl;
        @BindView(R.id.imgsub)
        ImageView imgSub;
        @BindView(R.id.shine)
        ImageView imgShine;
        @BindView(R.id.tv_aed)
        TextView txtAed;
        @BindView(R.id.tv_cask)
        TextView txtCask;
        @BindView(R.id.txtHead)
        TextView txtHead;
        @BindView(R.id.textView8)
        TextView txtButton;
        @BindView(R.id.txtStore)
        TextView txtStore;

        @BindView(R.id.iconsLayout)
        ConstraintLayout iConsLayout;

        /**
         * ButterKnife.bind must come first, since every later line dereferences the bound fields.
         * The visibility, colour, gravity and margin changes that follow run once per holder, not
         * on each bind.
         */
        public BrochureHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgShadow.setVisibility(View.GONE);
            txtStore.setVisibility(View.VISIBLE);
            imgSub.setVisibility(View.GONE);
            txtAed.setVisibility(View.GONE);
            txtCask.setVisibility(View.GONE);
            imgShine.setVisibility(View.GONE);
            txtMl.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            txtButton.setVisibility(View.GONE);
            txtHead.setVisibility(View.VISIBLE);

            topView.setBackgroundResource(R.drawable.bg_stores);
            txtHead.setTextColor(Color.WHITE);

            txtName.setGravity(Gravity.CENTER);
            txtSub.setGravity(Gravity.CENTER);

            iConsLayout.setVisibility(View.GONE);
            setMargins(txtSub, 0, 0, 0, 0);
            setMargins(imgLogo, 0, 0, 0, 0);
            imgLogo.setPadding(10, 10, 10, 10);
            imgLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Values are in pixels: 20 on the left and right of the card and 50 below it.
            setMargins(cardView, 20, 0, 20, 50);

        }

    }

    /**
     * Applies pixel margins only when the view's layout params support margins; otherwise it does
     * nothing. requestLayout makes the new margins take effect on the next layout pass.
     */
    private void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
