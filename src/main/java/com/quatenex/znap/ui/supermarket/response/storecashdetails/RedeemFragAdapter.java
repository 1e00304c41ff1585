/*
 * Shows RedeemedList entries in a RecyclerView with the shared item_allfrag layout. Holders are
 * created with their views bound by ButterKnife. Each bind sets the date and reference, then
 * formats either the redeemed amount in red with a minus sign or the earned amount in blue,
 * according to the entry's status.
 */
package com.quatenex.znap.ui.supermarket.response.storecashdetails;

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

public class RedeemFragAdapter extends RecyclerView.Adapter<RedeemFragAdapter.RedeemHolder> {
    private Context context;
    /**
     * The list is not copied, and getItemCount depends on it being non-null.
     */
    private List<RedeemedList> redeemedLists;

    public RedeemFragAdapter(Context context, List<RedeemedList> redeemedLists) {
        this.context = context;
        this.redeemedLists = redeemedLists;
    }

    @NonNull
    @Override
    public RedeemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the RecyclerView decides when to add this row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_allfrag,viewGroup,false);

        return new RedeemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RedeemHolder redeemHolder, int i) {
        RedeemedList redeemedList = redeemedLists.get(i);

        redeemHolder.txtDate.setText(redeemedList.getDate());
        redeemHolder.txtRef.setText(redeemedList.getReferenceId());
        // A status of "REDEEMED" also matches here; any status other than "redeemed" in any case
        // uses the earned branch.
        if (redeemedList.getStatus().equalsIgnoreCase("redeemed")) {
            redeemHolder.imgLogo.setImageResource(R.drawable.redeem);
            redeemHolder.txtAed.setTextColor(Color.RED);
            // Example: a redeemed cashback of 7 prints as "- AED 7.00", always with a dot
            // separator.
            redeemHolder.txtAed.setText("- AED " + String.format(Locale.US, "%.2f", redeemedList.getRedeemedCashback()));
        } else {
            redeemHolder.imgLogo.setImageResource(R.drawable.earned);
            redeemHolder.txtAed.setTextColor(Color.BLUE);
            // getEarnedCashback here returns a primitive double, which is boxed again for format.
            // A null earned_cashback therefore throws inside the getter, before any formatting
            // happens.
            redeemHolder.txtAed.setText("AED " + String.format(Locale.US, "%.2f", redeemedList.getEarnedCashback()));
        }
    }

    @Override
    public int getItemCount() {
        return redeemedLists.size();
    }

    class RedeemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtRef)
        TextView txtRef;
        @BindView(R.id.txtAed)
        TextView txtAed;

        public RedeemHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
