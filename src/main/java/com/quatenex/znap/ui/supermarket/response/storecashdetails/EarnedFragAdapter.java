/*
 * Lists EarnedList entries in a RecyclerView and reuses the item_allfrag row layout shared with
 * the other two adapters. Each holder gets its four views through ButterKnife when it is created.
 * Each bind fills date and reference and then picks a redeemed or earned presentation from the
 * entry's own status, not from which list it came in.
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

public class EarnedFragAdapter extends RecyclerView.Adapter<EarnedFragAdapter.EarnedHolder> {
    private Context context;
    /**
     * The caller's list is held directly, so its size is read afresh on each getItemCount call,
     * and it must not be null.
     */
    private List<EarnedList> earnedLists;

    public EarnedFragAdapter(Context context, List<EarnedList> earnedLists) {
        this.context = context;
        this.earnedLists = earnedLists;
    }

    @NonNull
    @Override
    public EarnedHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for layout params but not attached, because the
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_allfrag,viewGroup,false);

        return new EarnedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EarnedHolder earnedHolder, int i) {
        EarnedList earnedList = earnedLists.get(i);

        earnedHolder.txtDate.setText(earnedList.getDate());
        earnedHolder.txtRef.setText(earnedList.getReferenceId());
        // Even in this list, a row whose status equals "redeemed" in any case is shown in red with
        // a minus sign.
        if (earnedList.getStatus().equalsIgnoreCase("redeemed")) {
            earnedHolder.imgLogo.setImageResource(R.drawable.redeem);
            earnedHolder.txtAed.setTextColor(Color.RED);
            earnedHolder.txtAed.setText("- AED " + String.format(Locale.US, "%.2f", earnedList.getRedeemedCashback()));
        } else {
            earnedHolder.imgLogo.setImageResource(R.drawable.earned);
            earnedHolder.txtAed.setTextColor(Color.BLUE);
            // Rounds to two places with a dot separator. For example, an earned cashback of 3.456
            // shows as "AED 3.46".
            earnedHolder.txtAed.setText("AED " + String.format(Locale.US, "%.2f", earnedList.getEarnedCashback()));
        }
    }

    @Override
    public int getItemCount() {
        return earnedLists.size();
    }

    class EarnedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtRef)
        TextView txtRef;
        @BindView(R.id.txtAed)
        TextView txtAed;

        public EarnedHolder(@NonNull View itemView) {
            super(itemView);

            // Binds the annotated view fields from the inflated row; the row must contain all four
            // ids.
            ButterKnife.bind(this,itemView);
        }
    }
}
