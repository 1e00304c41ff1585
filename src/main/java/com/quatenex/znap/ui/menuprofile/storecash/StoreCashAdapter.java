/*
 * Renders StoreCash records as list rows showing store name, cashback amount and logo, and reports
 * a tapped card's store id to the StoreCashClickListener passed in by the owning screen.
 */
package com.quatenex.znap.ui.menuprofile.storecash;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class StoreCashAdapter extends RecyclerView.Adapter<StoreCashAdapter.StoreCashHolder> {
    private Context context;
    private List<StoreCash> storeCashList;
    private StoreCashClickListener storeCashClickListener;

    public StoreCashAdapter(Context context, List<StoreCash> storeCashList, StoreCashClickListener storeCashClickListener) {
        this.context = context;
        this.storeCashList = storeCashList;
        this.storeCashClickListener = storeCashClickListener;
    }

    @NonNull
    @Override
    public StoreCashHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached (false), as RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_vouchers, viewGroup, false);

        return new StoreCashHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreCashHolder storeCashHolder, int i) {
        StoreCash storeCash = storeCashList.get(i);

        storeCashHolder.txtStore.setText(storeCash.getStoreName());
        // Cleared on every bind so a recycled row never keeps text from an earlier item.
        storeCashHolder.txtVoucherCount.setText("");
        // Concatenation turns the HTML-decoded currency string into plain text, then appends the
        // cashback with two decimals; Locale.US keeps a dot separator, so 12.5 becomes "12.50"
        // after the prefix.
        storeCashHolder.txtAmount.setText(Html.fromHtml(context.getString(R.string.aed)) + String.format(Locale.US, "%.2f", storeCash.getCashback()));

        Glide.with(context).load(storeCash.getStoreLogo()).into(storeCashHolder.imgLogo);

        // A new listener is set on each bind, capturing this position's record, so a recycled card
        // reports the store it now shows.
        storeCashHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getStoreId is unboxed to int here, so a record without store_id throws a
                // NullPointerException on tap.
                storeCashClickListener.OnClick(storeCash.getStoreId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeCashList.size();
    }

    class StoreCashHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtStore)
        TextView txtStore;
        @BindView(R.id.txtVoucherCount)
        TextView txtVoucherCount;
        @BindView(R.id.txtAmount)
        TextView txtAmount;

        public StoreCashHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface StoreCashClickListener {
        void OnClick(int storeid);
    }
}
