/*
 * Shows membership offers in a RecyclerView; each card shows a label, the cashback either as a
 * percent or as a plain amount, and the AED price rendered from HTML. Tapping a card makes it the
 * one selected item: rows are redrawn so the selected one stays opaque and the others fade to 30
 * percent, and the listener receives the offer id, label and amount as text. No row is faded until
 * the first tap.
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
import com.quatenex.znap.data.response.stores.Membership;

import java.util.List;

public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.MembershipHolder> {

    private Context context;
    private List<Membership> membershipList;
    /**
     * -1 means nothing is selected yet; onClick replaces it with the tapped adapter position.
     */
    int selected_position = -1;
    int previousselectedPosition = -2;
    private MemberClickListener memberClickListener;


    public MembershipAdapter(Context context, List<Membership> membershipList, MemberClickListener memlistener) {
        this.context = context;
        this.membershipList = membershipList;
        this.memberClickListener = memlistener;
    }

    @NonNull
    @Override
    public MembershipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vouchlist, parent, false);
        return new MembershipHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MembershipHolder holder, int position) {

        Membership memmodel = membershipList.get(position);
        // The amount is wrapped in HTML so the currency is small and the number large, e.g. 99
        // gives "<small>AED </small><big><strong>99</strong></big>".
        String price = "<small>AED </small>" + "<big><strong>" + memmodel.getMembershipAmount() + "</strong></big>";

        holder.txtSepHead.setText(memmodel.getMembershipLabel());

        // The unit is compared without regard to case; "percent" puts "Earn 5%" in txtAed, any
        // other unit puts "Earn 5" in txtEarn. The other view is cleared each time because holders
        // are reused for other rows.
        if (memmodel.getCashbackUnit().equalsIgnoreCase("percent")) {
            holder.txtAed.setText("Earn " + memmodel.getCashback() + "%");
            holder.txtEarn.setText("");
        } else {
            holder.txtEarn.setText("Earn " + memmodel.getCashback());
            holder.txtAed.setText("");
        }

        holder.txtUpto.setText(Html.fromHtml(price,Html.FROM_HTML_MODE_LEGACY));

        // Alpha is set only once a selection exists; after that every bound row gets 1 or 0.3, so
        // a reused holder never keeps a stale fade.
        if (selected_position >= 0) {

            holder.consTitle.setAlpha((selected_position == position) ? (float) 1 : (float) 0.3);
            holder.txtUpto.setAlpha((selected_position == position) ? (float) 1 : (float) 0.3);

        }

    }

    @Override
    public int getItemCount() {
        return membershipList.size();
    }


    class MembershipHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.container_offer)
        ConstraintLayout container;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtSephead)
        TextView txtSepHead;

        @BindView(R.id.tv_aed_pay)
        TextView txtAed;

        @BindView(R.id.txtEarnPay)
        TextView txtEarn;

        @BindView(R.id.txtUpto)
        TextView txtUpto;
        @BindView(R.id.consTitle)
        ConstraintLayout consTitle;

        /**
         * Hides the logo, keeps consTitle's space but hides its contents, and makes the whole card
         * the tap target.
         */
        public MembershipHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            imgLogo.setVisibility(View.GONE);
            consTitle.setVisibility(View.INVISIBLE);
            txtSepHead.setVisibility(View.VISIBLE);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap can arrive while the row is being removed or laid out; with no adapter
            // position there is nothing to select.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The old row is redrawn first, then selected_position moves and the new row is
            // redrawn, so both fades update.
            notifyItemChanged(selected_position);
            selected_position = getAdapterPosition();
            notifyItemChanged(selected_position);

            // The amount is passed on as text through String.valueOf, while the offer id stays an
            // int.
            memberClickListener.onClick(membershipList.get(selected_position).getOfferId(), membershipList.get(selected_position).getLabel(), String.valueOf(membershipList.get(selected_position).getMembershipAmount()));
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the chosen offer's id, label and amount as text each time a card is tapped.
     */
    public interface MemberClickListener {

        void onClick(int offerId, String label, String membershipAmount);


    }

}
