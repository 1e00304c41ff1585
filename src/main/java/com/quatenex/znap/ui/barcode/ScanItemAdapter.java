package com.quatenex.znap.ui.barcode;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quatenex.znap.R;

/**
 * The slot row of a "multiple" scan offer: one slot per scan the offer needs, the first
 * scannedCount of them marked as done.
 */
public class ScanItemAdapter extends RecyclerView.Adapter<ScanItemAdapter.SlotHolder> {

    private int totalItems;
    private int scannedCount;

    public ScanItemAdapter() {
    }

    /**
     * For example, 5 and 2 show five slots with the first two filled.
     */
    public void setList(int totalItems, int scannedCount) {
        this.totalItems = totalItems;
        this.scannedCount = scannedCount;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SlotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlotHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_slot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlotHolder holder, int position) {
        holder.imgSlot.setImageResource(position < scannedCount ? R.drawable.active_dot : R.drawable.non_active_dot);
    }

    @Override
    public int getItemCount() {
        return totalItems;
    }

    public class SlotHolder extends RecyclerView.ViewHolder {

        ImageView imgSlot;

        public SlotHolder(@NonNull View itemView) {
            super(itemView);
            imgSlot = itemView.findViewById(R.id.img_slot);
        }
    }
}
