/*
 * Shows a list of Subscriptions as selectable cards in a RecyclerView and reports the tapped one
 * to a SubscriptionClickListener. onBindViewHolder fills each row's validity, cashback and price
 * text, and once a row is chosen it dims every other row. The holder's click handler stores the
 * tapped position in the adapter's selected_position and asks for rows to be rebound so the
 * dimming updates. It then passes that item's offer id, label and amount to the listener.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.data.response.stores.Subscriptions;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionHolder> {

    private Context context;
    private List<Subscriptions> subscriptionsList;
    private SubscriptionAdapter.SubscriptionClickListener clickListener;
    /**
     * A value of -1 means nothing is selected yet. While it stays negative, onBindViewHolder
     * leaves row alpha untouched.
     */
    int selected_position = -1;
    int previousselectedPosition = -2;


    public SubscriptionAdapter(Context context, List<Subscriptions> subscriptionsList, SubscriptionAdapter.SubscriptionClickListener clickListener) {
        this.context = context;
        this.subscriptionsList = subscriptionsList;
        this.clickListener = clickListener;
    }

    public interface SubscriptionClickListener {
        /**
         * The amount arrives as String.valueOf of the subscription amount, not as a number.
         */
        void onClick(int offerId,String label,String amount);
    }

    @NonNull
    @Override
    public SubscriptionAdapter.SubscriptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vouchlist, parent, false);
        return new SubscriptionAdapter.SubscriptionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionAdapter.SubscriptionHolder holder, int position) {
        Subscriptions list = subscriptionsList.get(position);
        // With an amount of 25 this builds a small "AED " followed by a big bold "25".
        // Html.fromHtml below turns that into styled text for txtUpto.
        String priceHtml = "<small>AED </small>" + "<big><strong>" + list.getSubscriptionAmount() + "</strong></big>";
        holder.txtSepHead.setText(list.getSubscriptionValidity());
        // The unit is matched ignoring case, so cashback 5 with unit "Percent" makes txtAed show
        // "Earn 5%". The unused view of the pair is set to "" because rows are recycled and would
        // otherwise keep an earlier item's text.
        if (list.getCashbackUnit().equalsIgnoreCase("percent")) {
            holder.txtAed.setText("Earn " + list.getCashback() + "%");
            holder.txtEarn.setText("");
        } else {
            holder.txtEarn.setText("Earn " + list.getCashback());
            holder.txtAed.setText("");
        }
        holder.txtUpto.setText(Html.fromHtml(priceHtml, 0));

        // Once an item is selected, the other items are dimmed
        if (selected_position >= 0) {
            // After a tap on position 2, row 2 gets alpha 1.0 and every other bound row gets 0.3.
            holder.consTitle.setAlpha(selected_position == position ? 1.0f : 0.3f);
            holder.txtUpto.setAlpha(selected_position == position ? 1.0f : 0.3f);
        }
    }

    @Override
    public int getItemCount() {
        return subscriptionsList.size();
    }


    /**
     * The class is not static, so it can read and write the adapter's selected_position, list and
     * listener.
     */
    class SubscriptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txtSephead)
        TextView txtSepHead;
        @BindView(R.id.txtEarnPay)
        TextView txtEarn;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.container_offer)
        ConstraintLayout container;
        @BindView(R.id.consTitle)
        ConstraintLayout consTitle;
        @BindView(R.id.txtUpto)
        TextView txtUpto;
        @BindView(R.id.tv_aed_pay)
        TextView txtAed;
        @BindView(R.id.cardView)
        CardView cardView;

        public SubscriptionHolder(@NonNull View itemView) {
            super(itemView);
            // This must run before the lines below, which would otherwise use null fields.
            ButterKnife.bind(this, itemView);
            imgLogo.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the title's space in the layout.
            consTitle.setVisibility(View.INVISIBLE);
            txtSepHead.setVisibility(View.VISIBLE);
            // The whole card is the tap target and is handled by onClick below.
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the item is being removed or its layout is pending.
            // Using it would index the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // This redraws the previously selected row under the new selection. On the first tap
            // selected_position is still -1.
            notifyItemChanged(selected_position);
            selected_position = getAdapterPosition();
            notifyItemChanged(selected_position);
            clickListener.onClick(subscriptionsList.get(selected_position).getOfferId(),subscriptionsList.get(selected_position).getLabel(),
                    String.valueOf(subscriptionsList.get(selected_position).getSubscriptionAmount()));
            // Rebinds every row, because each unselected row's alpha depends on selected_position,
            // not only the two rows notified above.
            notifyDataSetChanged();
        }
    }
}
