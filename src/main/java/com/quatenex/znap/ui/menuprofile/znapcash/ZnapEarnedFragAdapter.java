/*
 * Lists earned cashback entries in a RecyclerView, one row per element of the list passed in. It
 * uses the same item_allfrag row layout as CashedOutAdapter, but it also shows the offer type
 * label, the earned icon and a blue amount without a minus sign. Holders bind their views once at
 * creation, and onBindViewHolder fills them from the element at the given position.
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

public class ZnapEarnedFragAdapter extends RecyclerView.Adapter<ZnapEarnedFragAdapter.ZnapEarnedHolder> {
    private Context context;
    private List<ZnapEarnedList> earnedLists;

    public ZnapEarnedFragAdapter(Context context, List<ZnapEarnedList> earnedLists) {
        this.context = context;
        this.earnedLists = earnedLists;
    }

    @NonNull
    @Override
    public ZnapEarnedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allfrag, parent, false);
        return new ZnapEarnedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZnapEarnedHolder holder, int position) {
        ZnapEarnedList znapEarnedList = earnedLists.get(position);
        holder.txtDate.setText(znapEarnedList.getDate());
        holder.txtRef.setText(znapEarnedList.getReferenceId());
        holder.imgLogo.setImageResource(R.drawable.earned);
        holder.txtAed.setTextColor(Color.BLUE);
        // Locale.US gives two decimals with a dot; for example 7.0 shows as "AED 7.00".
        holder.txtAed.setText("AED " + String.format(Locale.US, "%.2f",znapEarnedList.getEarnedCashback()));
        holder.txtLabel.setText(znapEarnedList.getOfferTypeLabel());

    }

    @Override
    public int getItemCount() {
        // Reads the size of the held list on each call, so changes made to that same list are
        // counted once the adapter is notified.
        return earnedLists.size();
    }

    class ZnapEarnedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtRef)
        TextView txtRef;
        @BindView(R.id.txtAed)
        TextView txtAed;
        @BindView(R.id.txtLabel)
        TextView txtLabel;

        public ZnapEarnedHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // txtLabel is shown here once per holder. CashedOutAdapter, which inflates the same
            // layout, never changes its visibility.
            txtLabel.setVisibility(View.VISIBLE);
        }

    }
}
