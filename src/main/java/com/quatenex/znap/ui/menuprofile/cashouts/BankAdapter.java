/*
 * Shows a list of Bank entries in a RecyclerView, one item_bank row each, with the bank name and
 * account text. onCreateViewHolder inflates a row and onBindViewHolder fills it. A tap on a row's
 * layout hands that bank's id, not its position, to the BankListener given to the constructor. The
 * list is held by reference, so the caller owns it and must notify the adapter when it changes.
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
import com.quatenex.znap.ui.menuprofile.cashouts.response.Bank;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankHolder> {
    private Context context;
    private List<Bank> bankList;
    private BankListener bankListener;

    public BankAdapter(Context context, List<Bank> bankList, BankListener bankListener) {
        this.context = context;
        this.bankList = bankList;
        this.bankListener = bankListener;
    }

    public interface BankListener {
        void OnClick(int id);
    }

    /**
     * Maps a row position back to its bank id, for callers that know only the adapter position. A
     * position outside 0..size-1 throws from List.get.
     */
    public int bankItemId(int adapterPosition) {
        return bankList.get(adapterPosition).getId();
    }


    @NonNull
    @Override
    public BankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank,parent,false);
        return new BankHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankHolder holder, int position) {
        Bank bank=bankList.get(position);
        holder.txtBank.setText(bank.getBank());
        holder.txtAccount.setText(bank.getAccount());

        // The listener is set again on every bind, so a recycled holder reports the bank it shows
        // now, not the one it first held.
        holder.bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bank is the local of this bind, so the click sends the id captured when the row
                // was last bound.
                bankListener.OnClick(bank.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }

    class BankHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.bankLayout)
        ConstraintLayout bankLayout;
        @BindView(R.id.txtBank)
        TextView txtBank;
        @BindView(R.id.txtAccount)
        TextView txtAccount;

        public BankHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; they are null until this runs.
            ButterKnife.bind(this,itemView);
        }
    }
}
