/*
 * Lists Paypal entries in a RecyclerView with the bank row layout: the email goes into the txtBank
 * view and the account view is hidden. A tap on a row's layout reports that entry's id to the
 * PaypalListener. paypalItemId maps a position to the same id.
 */
package com.quatenex.znap.ui.menuprofile.cashouts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.ui.menuprofile.cashouts.response.Paypal;

import java.util.List;

public class PaypalAdapter extends RecyclerView.Adapter<PaypalAdapter.PaypalHolder> {

    private Context context;
    private List<Paypal> paypalList;
    private PaypalListener paypalListener;

    public PaypalAdapter(Context context, List<Paypal> paypalList, PaypalListener paypalListener) {
        this.context = context;
        this.paypalList = paypalList;
        this.paypalListener = paypalListener;
    }

    public interface PaypalListener {
        void OnClick(int id);
    }

    /**
     * Looks up the id at a row position; a position outside 0..size-1 throws from List.get.
     */
    public int paypalItemId(int adapterPosition) {
        return paypalList.get(adapterPosition).getId();
    }

    @NonNull
    @Override
    public PaypalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses item_bank, so PaypalHolder binds the same three ids as the bank row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false);
        return new PaypalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaypalHolder holder, int position) {
        Paypal paypal = paypalList.get(position);
        holder.txtBank.setText(paypal.getEmail());
        // Hidden on every bind, and nothing in this adapter makes it visible again, so every
        // PayPal row keeps it gone.
        holder.txtAccount.setVisibility(View.GONE);

        holder.bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the entry's id captured at bind time, the same kind of value BankAdapter
                // sends for banks.
                paypalListener.OnClick(paypal.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return paypalList.size();
    }

    class PaypalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bankLayout)
        ConstraintLayout bankLayout;
        @BindView(R.id.txtBank)
        TextView txtBank;
        @BindView(R.id.txtAccount)
        TextView txtAccount;

        public PaypalHolder(@NonNull View itemView) {
            super(itemView);
            // Fills bankLayout, txtBank and txtAccount; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
