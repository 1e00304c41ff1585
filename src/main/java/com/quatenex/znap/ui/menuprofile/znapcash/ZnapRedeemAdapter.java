/*
 * Shows ZnapRedeemedList records in a RecyclerView, one row per record from the list given to the
 * constructor. onCreateViewHolder inflates a row, and the holder's constructor binds the row's
 * views. onBindViewHolder then fills those views from the record at that position. The adapter
 * stores the caller's list reference, so changes to that list reach the screen once the adapter is
 * notified of them.
 */
package com.quatenex.znap.ui.menuprofile.znapcash;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;

import java.util.List;
import java.util.Locale;

public class ZnapRedeemAdapter extends RecyclerView.Adapter<ZnapRedeemAdapter.ZnapRedeemHolder> {
    private List<ZnapRedeemedList> redeemedLists;
    private Context context;
    public ZnapRedeemAdapter(Context activity, List<ZnapRedeemedList> redeemedLists){
        this.context=activity;
        this.redeemedLists=redeemedLists;
    }

    @NonNull
    @Override
    public ZnapRedeemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_allfrag, parent, false);
        return new ZnapRedeemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZnapRedeemHolder holder, int position) {

        // position comes from RecyclerView and stays below getItemCount, which is the size of the
        // same list.
        ZnapRedeemedList list=redeemedLists.get(position);
        holder.txtDate.setText(list.getDate());
        holder.txtRef.setText(list.getReferenceId());
        holder.imgLogo.setImageResource(R.drawable.redeem);
        holder.txtAed.setTextColor(Color.RED);
        // Locale.US keeps a dot as the decimal separator. For example, 12.5 gives "- AED 12.50",
        // and a null amount gives "- AED null".
        holder.txtAed.setText("- AED "+ String.format(Locale.US,"%.2f",list.getRedeemedCashback()));
        holder.txtLabel.setText(list.getStoreName());
    }

    @Override
    public int getItemCount() {
        return redeemedLists.size();
    }

    class ZnapRedeemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtRef)
        TextView txtRef;
        @BindView(R.id.txtLabel)
        TextView txtLabel;
        @BindView(R.id.txtAed)
        TextView txtAed;
        @BindView(R.id.txtDate)
        TextView txtDate;
        public ZnapRedeemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Every redeem row shows the label view, which onBindViewHolder fills with the store
            // name.
            txtLabel.setVisibility(View.VISIBLE);

        }
    }
}
