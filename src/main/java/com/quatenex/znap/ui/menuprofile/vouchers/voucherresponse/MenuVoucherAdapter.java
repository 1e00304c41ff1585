/*
 * Shows one card per store voucher summary in a RecyclerView. Each card holds the store name, the
 * voucher count, the available amount behind a currency prefix from resources, and the store logo
 * loaded through Glide. Rows are inflated from item_menu_vouchers, and ButterKnife fills the
 * holder's fields as each holder is built. Tapping a card passes that store's id to the listener
 * given at construction. The adapter holds the list by reference and reads its items and size on
 * every bind and count.
 */
package com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse;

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

public class MenuVoucherAdapter  extends RecyclerView.Adapter<MenuVoucherAdapter.MenuVoucherHolder>{

    private VoucherClickListener clickListener;
    private List<Vouchers> vouchersList;
    private Context context;

    public MenuVoucherAdapter(Context context, List<Vouchers> vouchersList,VoucherClickListener listener) {
        this.context = context;
        this.vouchersList = vouchersList;
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public MenuVoucherHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_menu_vouchers, viewGroup, false);
        return new MenuVoucherHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuVoucherHolder menuVoucherHolder, int i) {
        final Vouchers vouchers = vouchersList.get(i);
        menuVoucherHolder.txtStore.setText(vouchers.getStoreName());

        // voucher_count arrives as a string and is parsed here, so a null or non-numeric value
        // throws NumberFormatException while the row binds. Example: "1" shows "1 Voucher", "3"
        // shows "3 Vouchers", and "0" also takes the plural branch.
        if (Integer.parseInt(vouchers.getVoucherCount())==1){
            menuVoucherHolder.txtVoucherCount.setText("1 Voucher");
        } else {
            menuVoucherHolder.txtVoucherCount.setText(vouchers.getVoucherCount()+" Vouchers");
        }

        // The Spanned from Html.fromHtml is joined to a String, which keeps only its plain text.
        // The amount always shows two decimals with a period, whatever the device locale; for
        // example, 12.5 becomes "12.50".
        menuVoucherHolder.txtAmount.setText(Html
                .fromHtml(context.getString(R.string.aed))
                + String.format(Locale.US,"%.2f",vouchers.getAvailAmount()));

        Glide.with(context).load(vouchers.getStoreLogo()).into(menuVoucherHolder.imgLogo);

        // Holders are reused, so a new listener is set on every bind. It captures this row's
        // vouchers entry, which means a recycled card reports the store it currently shows.
        menuVoucherHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.OnClick(vouchers.getStoreId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return vouchersList.size();
    }

    /**
     * Callback for card taps; it receives the store_id of the tapped row.
     */
    public interface VoucherClickListener{
        void OnClick(int storeId);
    }

    /**
     * Holds the row's views. ButterKnife fills the annotated fields in the constructor, so they
     * stay null until bind returns.
     */
    class MenuVoucherHolder extends RecyclerView.ViewHolder {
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

        public MenuVoucherHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
