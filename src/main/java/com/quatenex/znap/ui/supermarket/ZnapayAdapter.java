/*
 * Lists pay offers with their cashback headline, limit and time label, and hands offer details to
 * a PayClickListener. The listener is reached in two ways. onBindViewHolder calls it directly for
 * every offer that reports itself valid, each time that row is bound. The row container's click
 * calls it only for offers that are not valid. Both calls pass the row's earn TextView so the
 * listener can act on that view.
 */
package com.quatenex.znap.ui.supermarket;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.data.response.stores.Znap_Pay;

import java.util.List;

public class ZnapayAdapter extends RecyclerView.Adapter<ZnapayAdapter.ZnapayHolder> {

    private List<Znap_Pay> znapPayList;
    private Context context;

    private ZnapayAdapter.PayClickListener payClickListener;
    int selected_position = -1;
    int previousselectedPosition = -2;

    public ZnapayAdapter(Context context, List<Znap_Pay> znapPayList, ZnapayAdapter.PayClickListener payClickListener) {
        this.context = context;
        this.znapPayList = znapPayList;
        this.payClickListener = payClickListener;
    }


    @NonNull
    @Override
    public ZnapayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_paylist, parent, false);
        return new ZnapayHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ZnapayHolder holder, int position) {
        Znap_Pay znap_pay = znapPayList.get(position);

        // The two strings differ only in the percent sign, e.g. a cashback of 10 reads Earn 10% in
        // percent mode and Earn 10 otherwise.
        String percentText = "<small>Earn </small><big><strong>" + znap_pay.getCashback() + "%</strong></big>";
        String amountText = "<small>Earn </small><big><strong>" + znap_pay.getCashback() + "</strong></big>";

        // Any unit other than percent, in any letter case, falls into the amount branch.
        if (znap_pay.getCashbackUnit().equalsIgnoreCase("percent")) {
            holder.txtEarn.setText(Html.fromHtml(percentText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.txtEarn.setText(Html.fromHtml(amountText, Html.FROM_HTML_MODE_LEGACY));
        }

        holder.txtUpto.setText("Upto AED " + znap_pay.getCashbackLimit());
        holder.txtAed.setText(znap_pay.getTimeLabel());

        // Valid rows are made fully opaque and reported to the listener as they are bound, and
        // since RecyclerView may bind a row many times, the listener can hear about the same offer
        // repeatedly.
        if(znap_pay.isValidity()){
            holder.container.setAlpha(1);
            payClickListener.onClick(znap_pay.getOfferId(),znap_pay.getLabel(), znap_pay.isValidity(), holder.txtEarn,znap_pay.getValidityMessage());
        }

        // A new click listener replaces the previous one on each bind, so the captured znap_pay
        // always matches the row now shown.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (!znap_pay.isValidity()){
                    payClickListener.onClick(znap_pay.getOfferId(),znap_pay.getLabel(), znap_pay.isValidity(), holder.txtEarn,znap_pay.getValidityMessage());
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return znapPayList.size();
    }

    class ZnapayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.container_offer)
        ConstraintLayout container;
        @BindView(R.id.txtEarnPay)
        TextView txtEarn;
        @BindView(R.id.txtUpto)
        TextView txtUpto;
        @BindView(R.id.tv_aed_pay)
        TextView txtAed;

        public ZnapayHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cardView.setOnClickListener(this);

            // selected_position is an adapter field, so creating any holder resets it to 0 for the
            // whole adapter.
            selected_position = 0;
        }

        @Override
        public void onClick(View view) {
            // The card's own click returns early without a position and otherwise does nothing,
            // and offer taps are handled by the container listener set in onBindViewHolder.
            if (getAdapterPosition() == -1)
                return;
        }
    }

    public interface PayClickListener {
        /**
         * Validity is passed as isvalid and its text as valdityMessage, which lets the receiver
         * tell a bind-time report of a valid offer from a tap on an invalid one.
         */
        void onClick(int id, String label,boolean isvalid,TextView txtEarn,String valdityMessage);
    }
}
