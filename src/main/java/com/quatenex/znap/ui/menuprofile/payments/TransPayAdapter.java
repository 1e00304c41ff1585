/*
 * Fills RecyclerView rows from a list of Trans records, one row per record, and reports taps back
 * to the caller. onCreateViewHolder inflates a row and binds its views through TransPayHolder.
 * onBindViewHolder writes the store name, trimmed date, formatted amount, logo and a type icon
 * into the holder, then wires the card tap to TransListener with that record's transaction and
 * reference ids. The list is kept as the same object the caller passed, so its size and contents
 * are read afresh on every bind and count.
 */
package com.quatenex.znap.ui.menuprofile.payments;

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

public class TransPayAdapter extends RecyclerView.Adapter<TransPayAdapter.TransPayHolder> {


    private Context context;
    private List<Trans> transList;
    private TransListener transListener;

    public TransPayAdapter(Context context, List<Trans> transList, TransListener transListener) {
        this.context = context;
        this.transList = transList;
        this.transListener = transListener;
    }

    @NonNull
    @Override
    public TransPayHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_vouchers, parent, false);

        return new TransPayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransPayHolder transPayHolder, int i) {

        final Trans trans = transList.get(i);

        transPayHolder.txtStore.setText(trans.getStore_name());

        // A null date clears txtDate.
        // substring(5, 16) keeps characters 5 to 15, eleven in all, and needs a date at least 16
        // characters long.
        if (trans.getDate() != null)
            transPayHolder.txtDate.setText(trans.getDate().substring(5, 16));
        else
            transPayHolder.txtDate.setText("");

        // Locale.US keeps a dot as the decimal separator whatever the device locale, so an amount
        // of 12.5 shows as AED 12.50.
        transPayHolder.txtAmount.setText("AED " + String.format(Locale.US, "%.2f", trans.getAmount()));

        Glide.with(context).load(trans.getStore_logo()).into(transPayHolder.imgLogo);

        // A null type, or a type with no case, clears the icon.
        switch (trans.getOffer_type() == null ? "" : trans.getOffer_type()) {
            case "znapay":
                transPayHolder.imgType.setImageResource(R.drawable.znap_pay);
                break;

            case "znap-voucher":
                transPayHolder.imgType.setImageResource(R.drawable.voucher);
                break;

            case "redeem-voucher":
                transPayHolder.imgType.setImageResource(R.drawable.redeem_icon);
                break;

            case "buy-product":
                transPayHolder.imgType.setImageResource(R.drawable.buy_products);
                break;

            case "receipt-upload":
                transPayHolder.imgType.setImageResource(R.drawable.bill_upload);
                break;

            case "membership":
                transPayHolder.imgType.setImageResource(R.drawable.membership);
                break;

            case "subscription":
                transPayHolder.imgType.setImageResource(R.drawable.subscription);
                break;

            default:
                // Clearing here matters because holders are recycled. Without it, a row for an
                // unmatched type would keep the icon of the record it showed before.
                transPayHolder.imgType.setImageDrawable(null);
                break;

        }


        // A new listener is set on each bind, so a tap reports the record now shown (captured as
        // the final trans) and not one an earlier bind of this recycled holder held.
        transPayHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                transListener.OnClick(trans.getTransaction_id(), trans.getReference_id());

            }
        });

    }

    @Override
    public int getItemCount() {
        return transList.size();
    }



    /**
     * Callback for row taps. It receives the transaction id and reference id of the tapped record.
     */
    public interface TransListener{
        void OnClick(int transId, String refId);
    }


    class TransPayHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;

        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        @BindView(R.id.imgType)
        ImageView imgType;

        @BindView(R.id.txtStore)
        TextView txtStore;

        @BindView(R.id.txtDate)
        TextView txtDate;

        @BindView(R.id.txtAmount)
        TextView txtAmount;


        public TransPayHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both views are forced visible whatever the inflated layout declares for them.
            txtDate.setVisibility(View.VISIBLE);
            imgType.setVisibility(View.VISIBLE);

        }
    }
}
