/*
 * Shows payment vouchers as selectable rows and reports the tapped voucher's amount, cashback and
 * offer details to a listener supplied by the caller. onBindViewHolder formats each row and paints
 * it blue with white text when its position equals selected_position. The holder's click handler
 * moves that selection, asks the RecyclerView to redraw the old and new rows and calls the
 * listener. It then uses previousselectedPosition to clear the selection when the same row is
 * tapped twice in a row.
 */
package com.quatenex.znap.ui.supermarket;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.ui.supermarket.response.Payinfo;

import java.util.List;
import java.util.Locale;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {

    private List<Payinfo> vouchersList;
    private Context context;
    /**
     * Position of the highlighted row, where -1 means no row is highlighted.
     */
    int selected_position = -1;
    /**
     * Last row tapped, kept to detect a repeat tap; -2 never equals a real position or the -1 of
     * no selection.
     */
    int previousselectedPosition = -2;

    private OnclickListener clickListener;

    public VoucherAdapter(Context context, List<Payinfo> vouchersList, OnclickListener clickListener) {
        this.context = context;
        this.vouchersList = vouchersList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public VoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_voucher, parent, false);
        return new VoucherViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherViewHolder holder, int position) {
        Payinfo vouchers = vouchersList.get(position);
        // The amount is printed with two decimals in the US locale so the separator is a dot, e.g.
        // 25.5 shows as AED 25.50.
        holder.txthead.setText("AED " + String.format(Locale.US,"%.2f",vouchers.getVoucherAmount()));
        holder.txtSub.setText(vouchers.getLabel());

        // Every bind sets both the selected and the plain look, because a recycled holder would
        // otherwise keep the colours of the row it showed before.
        holder.consLayout.setBackgroundResource(selected_position == position ? R.drawable.bg_voucher_blue : R.drawable.bg_voucher_white);
        holder.txthead.setTextColor(selected_position == position ? Color.WHITE : Color.BLACK);
        holder.txtSub.setTextColor(selected_position == position ? Color.WHITE : Color.BLACK);
    }

    @Override
    public int getItemCount() {
        return vouchersList.size();
    }

    class VoucherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.consLayout)
        ConstraintLayout consLayout;
        @BindView(R.id.txtHead)
        TextView txthead;
        @BindView(R.id.txtSub)
        TextView txtSub;

        public VoucherViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            consLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The holder has no position while it is being laid out
            if (getAdapterPosition() == -1)
                return;

            // Redrawing the old row first lets it repaint white once selected_position has moved
            // to the new row.
            notifyItemChanged(selected_position);
            selected_position = getAdapterPosition();
            notifyItemChanged(selected_position);

            // The listener fires on every tap with a position, including the second tap that
            // clears the selection below.
            clickListener.OnClick(vouchersList.get(selected_position).getVoucherAmount(),
                    vouchersList.get(selected_position).getCashBack(),
                    vouchersList.get(selected_position).getCashBackLimit(),
                    vouchersList.get(selected_position).getCashBackUnit(),
                    vouchersList.get(selected_position).getLabel(),
                    vouchersList.get(selected_position).getOfferId());

            // A second tap on the same voucher clears the selection
            if(previousselectedPosition == selected_position) {
                Log.v("previouss",previousselectedPosition+"==="+selected_position);
                // Example: tap row 3 twice. The first tap sets both positions to 3, and the second
                // finds them equal, resets them to -1 and -2 and redraws row 3 white. A tap on row
                // 5 after row 3 just sets both to 5.
                int deselectedPosition = selected_position;
                selected_position = -1;
                previousselectedPosition = -2;
                notifyItemChanged(deselectedPosition);
            } else previousselectedPosition = selected_position;
        }
    }

    public interface OnclickListener {

        /**
         * The arguments come from the tapped Payinfo in this order: voucher amount, cashback,
         * cashback limit, cashback unit, label and offer id.
         */
        void OnClick(double balAmt, double cashBack, double cashBackLimit,String cashBackUnit,String label,String vourcherId);
    }
}
