/*
 * Shows a list of cashed-out entries in a RecyclerView, one row per element of the list given to
 * the constructor. Rows use the shared item_allfrag layout. Each holder binds its views once when
 * created, and onBindViewHolder copies the date, reference id and amount from the element at that
 * position. The constructor keeps the caller's list by reference.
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

public class CashedOutAdapter extends RecyclerView.Adapter<CashedOutAdapter.CashOutHolder> {
    private Context context;
    private List<CashedOutList> cashedOutLists;

    public CashedOutAdapter(Context context, List<CashedOutList> cashedOutLists) {
        this.context = context;
        this.cashedOutLists = cashedOutLists;
    }

    @NonNull
    @Override
    public CashOutHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself; parent is
        // still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allfrag, parent, false);
        return new CashOutHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CashOutHolder holder, int position) {
        CashedOutList cashedOutList = cashedOutLists.get(position);
        holder.txtDate.setText(cashedOutList.getDate());
        holder.txtRef.setText(cashedOutList.getReferenceId());
        holder.imgLogo.setImageResource(R.drawable.redeem);
        holder.txtAed.setTextColor(Color.RED);
        // Locale.US keeps a dot separator and two decimals whatever the device locale; for example
        // 12.5 shows as "- AED 12.50".
        holder.txtAed.setText("- AED " + String.format(Locale.US,"%.2f",cashedOutList.getEarnedCashback()));
    }

    @Override
    public int getItemCount() {
        return cashedOutLists.size();
    }

    class CashOutHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtRef)
        TextView txtRef;
        @BindView(R.id.txtAed)
        TextView txtAed;
        public CashOutHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
