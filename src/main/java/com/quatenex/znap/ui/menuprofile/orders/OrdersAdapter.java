/*
 * Lists the user's past orders in a RecyclerView and reports taps. Each row shows the store name,
 * city, a slice of the date string, the amount and the store logo, using the same row layout as
 * OrderItemAdapter. A tap on a row's card passes that order's id to the OrderListener given at
 * construction.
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

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrdersHolder> {

    private Context context;
    private List<Orders> ordersList;
    /**
     * Receives the order id on each card tap; it is called without a null check, so it must be
     * non-null.
     */
    private OrderListener orderListener;

    public OrdersAdapter(Context context, List<Orders> ordersList, OrderListener orderListener) {
        this.context = context;
        this.ordersList = ordersList;
        this.orderListener = orderListener;
    }

    @NonNull
    @Override
    public OrdersHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_vouchers, parent, false);
        return new OrdersHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrdersHolder holder, int position) {
        Orders orders = ordersList.get(position);
        holder.txtStore.setText(orders.getStoreName());
        holder.txtVoucherCount.setText(orders.getStoreCity());
        // substring(5, 16) keeps the 11 characters at indices 5 to 15, so "abcdefghijklmnopq"
        // becomes "fghijklmnop"; a date shorter than 16 characters throws
        // StringIndexOutOfBoundsException, and a null date throws NullPointerException.
        holder.txtDate.setText(orders.getDate().substring(5, 16));
        // Locale.US keeps a dot as the decimal separator, so an amount of 8 shows as "AED 8.00".
        holder.txtAmount.setText("AED " + String.format(Locale.US, "%.2f", orders.getAmount()));
        Glide.with(context).load(orders.getStoreLogo()).into(holder.imgLogo);

        // A new listener is set on each bind because holders are recycled; it captures this
        // position's orders, so a reused holder reports the id of the order it currently shows.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListener.OnClick(orders.getOrderId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ordersList.size();
    }

    /**
     * Callback for row taps, called with the tapped order's orderId.
     */
    public interface OrderListener {
        void OnClick(int orderId);
    }

    class OrdersHolder extends RecyclerView.ViewHolder {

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

        public OrdersHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only txtDate is forced visible; this holder has no quantity field.
            txtDate.setVisibility(View.VISIBLE);
        }
    }
}
