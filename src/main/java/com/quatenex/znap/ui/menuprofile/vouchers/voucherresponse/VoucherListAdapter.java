/*
 * Shows each voucher of a store in a RecyclerView, reusing the item_home_offer row layout reshaped
 * for vouchers. Once per holder, it hides the product image, name and icon area and shows the
 * amount, the reference id and a Redeem button. Binding fills the amount, the expiry text and the
 * reference id from one VoucherList_Vouchers entry. Tapping Redeem passes that voucher's id and
 * available amount to the listener supplied at construction.
 */
package com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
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

public class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.VoucherListHolder>  {

    private VoucherListListener clickListener;
    private List<VoucherList_Vouchers> voucherListVouchers;
    private Context context;

    public VoucherListAdapter(Context context, List<VoucherList_Vouchers> voucherListVouchers,VoucherListListener listener) {
        this.context = context;
        this.voucherListVouchers = voucherListVouchers;
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public VoucherListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_home_offer, viewGroup, false);
        return new VoucherListHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherListHolder listHolder, int i) {
        final VoucherList_Vouchers vouchers = voucherListVouchers.get(i);
        // The amount always has two decimals and a period separator, whatever the device locale;
        // for example, 75.0 becomes "75.00".
        listHolder.txtAmount.setText(String.format(Locale.US,"%.2f",vouchers.getAvailAmount()));
        // substring(4,16) takes characters 4 through 15 of voucher_end. The string must be at
        // least 16 characters long, or this throws StringIndexOutOfBoundsException, and a null
        // voucher_end throws NullPointerException. txtSub is then hidden, so only the expiry line
        // below it is visible.
        listHolder.txtSub.setText("Valid till : "+vouchers.getVoucherEnd().substring(4,16));
        listHolder.txtSub.setVisibility(View.GONE);
        listHolder.tvAed.setText("Expires "+vouchers.getVoucherEnd().substring(4,16));
        // The text and the red background are set on every bind, so a reused row always shows the
        // redeem style.
        listHolder.txtRemove.setText("Redeem");
        listHolder.txtRemove.setBackgroundResource(R.drawable.bg_offer_red);
        listHolder.txtRefId.setText(vouchers.getRefId());

        // The listener is replaced on each bind, so it captures the entry this recycled holder
        // shows now.
        listHolder.txtRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.OnClick(vouchers.getVoucherId(),vouchers.getAvailAmount());
            }
        });
    }

    @Override
    public int getItemCount() {
        return voucherListVouchers.size();
    }

    /**
     * Callback for Redeem taps; it receives the voucher id and that voucher's available amount.
     */
    public interface VoucherListListener{
        void OnClick(int voucherId,double amount);
    }

    class VoucherListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.topLayout)
        ConstraintLayout topLayout;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.img_offer)
        ImageView imgOffer;
        @BindView(R.id.tv_product_name)
        TextView txtName;
        @BindView(R.id.tv_product_sub)
        TextView txtSub;
        @BindView(R.id.tv_ml)
        TextView txtMl;
        @BindView(R.id.txtRemove)
        TextView txtRemove;
        @BindView(R.id.iconsLayout)
        ConstraintLayout consLayout;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtAed)
        TextView txtAed;
        @BindView(R.id.tv_aed)
        TextView tvAed;
        @BindView(R.id.txtRefId)
        TextView txtRefId;

        public VoucherListHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
            view1.setBackgroundResource(R.drawable.bg_transparent);
            view1.setBackgroundResource(R.drawable.bg_cashback);
            // context is the outer adapter's field, reachable here because the holder is an inner
            // class. It is already set, since the adapter constructor assigns it before any holder
            // is created.
            tvAed.setTextColor(ContextCompat.getColor(context,R.color.black));
            // INVISIBLE keeps the image's space in the layout, while the views set to GONE below
            // give up theirs.
            imgOffer.setVisibility(View.INVISIBLE);
            txtAmount.setVisibility(View.VISIBLE);
            txtAed.setVisibility(View.VISIBLE);
            txtRefId.setVisibility(View.VISIBLE);
            consLayout.setVisibility(View.GONE);
            txtRemove.setVisibility(View.VISIBLE);
            txtRemove.setText("Redeem");
            txtName.setVisibility(View.GONE);
            txtMl.setVisibility(View.GONE);
            // txtSub is limited to three lines at 13; the one-argument setTextSize reads that
            // value in scaled pixels (sp).
            txtSub.setMaxLines(3);
            txtSub.setTextSize(13);

        }
    }
}
