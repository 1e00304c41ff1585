/*
 * Lists vouchers as cards that show the cashback and the voucher amount, and tracks one selected
 * card. A tap in VouchHolder stores the position in selected_position, rebinds the rows, and
 * reports the voucher's offer id, label and amount to the listener. onBindViewHolder then dims
 * every card except the selected one.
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
import com.quatenex.znap.data.response.stores.Znap_Voucher;

import java.util.List;

public class VouchAdapter extends RecyclerView.Adapter<VouchAdapter.VouchHolder> {

    private List<Znap_Voucher> znapVoucherList;
    /**
     * A value of -1 means nothing is chosen yet, so no card is dimmed.
     */
    int selected_position = -1;
    int previousselectedPosition = -2;
    private Context context;
    private VouchClickListener vouchClickListener;

    public VouchAdapter(Context context, List<Znap_Voucher> znapVoucherList, VouchClickListener vouchClickListener) {
        this.context = context;
        this.znapVoucherList = znapVoucherList;
        this.vouchClickListener = vouchClickListener;
    }

    @NonNull
    @Override
    public VouchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vouchlist, parent, false);
        VouchHolder viewholder = new VouchHolder(view);
        return viewholder;

    }

    @Override
    public void onBindViewHolder(@NonNull VouchHolder holder, int position) {
        final Znap_Voucher vouchers = znapVoucherList.get(position);
        String aedvalue = "<big><strong>" + vouchers.getVoucherAmount() + "</strong></big>";
        // Percentage cashback goes to txtAed with a % sign and blanks txtEarn. Any other unit goes
        // to txtEarn without a sign and blanks txtAed, so a cashback of 10 shows "Earn 10%" or
        // "Earn 10".
        if (vouchers.getCashbackUnit().equalsIgnoreCase("percent")) {
            holder.txtAed.setText("Earn " + vouchers.getCashback() + "%");
            holder.txtEarn.setText("");
        } else {
            holder.txtEarn.setText("Earn " + vouchers.getCashback());
            holder.txtAed.setText("");
        }
        // Shows the voucher amount large and bold.
        holder.txtUpto.setText(Html.fromHtml(aedvalue, Html.FROM_HTML_MODE_LEGACY));

        // Once a choice exists, alpha is set on every bind so recycled views get the right level:
        // 1 for the selected row and 0.3 for the rest.
        if (selected_position >= 0) {
            holder.consTitle.setAlpha((selected_position == position) ? 1 : 0.3f);
            holder.txtUpto.setAlpha((selected_position == position) ? 1 : 0.3f);
        }


    }

    @Override
    public int getItemCount() {
        return znapVoucherList.size();
    }

    public interface VouchClickListener {
        void onClick(int offer_id, String label, String amount);
    }

    class VouchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.container_offer)
        ConstraintLayout container;
        @BindView(R.id.txtEarnPay)
        TextView txtEarn;
        @BindView(R.id.consTitle)
        ConstraintLayout consTitle;
        @BindView(R.id.txtUpto)
        TextView txtUpto;
        @BindView(R.id.tv_aed_pay)
        TextView txtAed;

        public VouchHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cardView.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // Ignores taps on a row whose adapter position is no longer valid.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Rebinds the previously selected row so it is dimmed once the selection moves.
            notifyItemChanged(selected_position);
            selected_position = getAdapterPosition();
            notifyItemChanged(selected_position);
            vouchClickListener.onClick(znapVoucherList.get(selected_position).getOfferId(),znapVoucherList.get(selected_position).getLabel(),znapVoucherList.get(selected_position).getVoucherAmount());
            // Rebinds all rows so that every card's alpha reflects the new selection.
            notifyDataSetChanged();
        }
    }
}
