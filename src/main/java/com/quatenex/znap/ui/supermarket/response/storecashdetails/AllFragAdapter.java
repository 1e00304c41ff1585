/*
 * Shows AllList entries as rows of the item_allfrag layout in a RecyclerView. onCreateViewHolder
 * inflates a row and wraps it in an AllFragHolder, whose fields ButterKnife fills from the row.
 * onBindViewHolder then writes one entry's date, reference and amount into those views, and picks
 * the icon, colour and sign from the entry's status.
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

public class AllFragAdapter extends RecyclerView.Adapter<AllFragAdapter.AllFragHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so the caller's later changes appear once the adapter is
     * notified. It must be non-null, because getItemCount reads its size.
     */
    private List<AllList> allLists;

    public AllFragAdapter(Context context, List<AllList> allLists) {
        this.context = context;
        this.allLists = allLists;
    }

    @NonNull
    @Override
    public AllFragHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves adding it to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_allfrag, viewGroup, false);
        return new AllFragHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllFragHolder allFragHolder, int i) {

        AllList allList = allLists.get(i);

        allFragHolder.txtDate.setText(allList.getDate());
        allFragHolder.txtRef.setText(allList.getReferenceId());
        // The match ignores case, so "Redeemed" or "REDEEMED" takes the red branch, and any other
        // status falls to the blue earned branch. The status must be non-null here.
        if (allList.getStatus().equalsIgnoreCase("redeemed")) {
            allFragHolder.imgLogo.setImageResource(R.drawable.redeem);
            allFragHolder.txtAed.setTextColor(Color.RED);
            // Locale.US keeps a dot as the decimal mark on every device. Worked example: a
            // redeemed cashback of 12.5 shows as "- AED 12.50".
            allFragHolder.txtAed.setText("- AED " + String.format(Locale.US, "%.2f", allList.getRedeemedCashback()));
        } else {
            allFragHolder.imgLogo.setImageResource(R.drawable.earned);
            allFragHolder.txtAed.setTextColor(Color.BLUE);
            allFragHolder.txtAed.setText("AED " + String.format(Locale.US, "%.2f", allList.getEarnedCashback()));
        }

    }

    @Override
    public int getItemCount() {
        return allLists.size();
    }

    class AllFragHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtRef)
        TextView txtRef;
        @BindView(R.id.txtAed)
        TextView txtAed;

        public AllFragHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the four annotated fields from this row view; they are used by every later
            // bind of this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
