/*
 * Shows each line item of one order as a row in a RecyclerView. OrderDetailFragment passes in the
 * parsed item list. onCreateViewHolder inflates the shared voucher-row layout, and OrderItemHolder
 * binds its views with ButterKnife. onBindViewHolder writes brand, product name, variation,
 * quantity, price and image into those views.
 */
package com.quatenex.znap.ui.menuprofile.orders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;

import java.util.List;
import java.util.Locale;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemHolder> {

    private Context context;
    /**
     * Kept by reference; RecyclerView only re-reads it after a notify call, and this adapter makes
     * none.
     */
    private List<Order_Items> orderItemsList;

    public OrderItemAdapter(Context context, List<Order_Items> orderItemsList) {
        this.context = context;
        this.orderItemsList = orderItemsList;
    }

    @NonNull
    @Override
    public OrderItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the item_menu_vouchers layout, so product fields land in views whose ids name
        // stores, dates and voucher counts.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_vouchers, parent, false);
        return new OrderItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemHolder holder, int position) {
        Order_Items orderItems = orderItemsList.get(position);
        holder.txtStore.setText(orderItems.getBrandName());
        holder.txtVoucherCount.setText(orderItems.getProdName());
        holder.txtDate.setText(orderItems.getVariation());
        // The quantity is appended to the literal "Qty ", so 3 shows as "Qty 3".
        holder.txtQuantity.setText("Qty " + orderItems.getQuantity());
        // Locale.US keeps a dot as the decimal separator and %.2f pads or rounds to two places, so
        // a price of 12.5 shows as "AED 12.50" and 8 as "AED 8.00".
        holder.txtAmount.setText("AED " + String.format(Locale.US, "%.2f", orderItems.getPrice()));
        Glide.with(context).load(orderItems.getProdImage()).into(holder.imgLogo);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must be non-null by the time the
        // RecyclerView asks.
        return orderItemsList.size();
    }

    class OrderItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtStore)
        TextView txtStore;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtVoucherCount)
        TextView txtVoucherCount;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtQuantity)
        TextView txtQuantity;

        public OrderItemHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Forces txtDate and txtQuantity visible whatever their visibility in the shared
            // layout; OrdersAdapter forces only txtDate, since it has no quantity to show.
            txtDate.setVisibility(View.VISIBLE);
            txtQuantity.setVisibility(View.VISIBLE);
        }
    }

}
