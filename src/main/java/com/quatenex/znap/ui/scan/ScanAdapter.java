/*
 * Shows a checklist of products to scan as RecyclerView rows and reports row taps to a
 * ScanClickManager. The adapter keeps its own list, which setList fills. On a tap, the row's
 * holder reads the item at its current adapter position and passes it, with that position, to the
 * manager. A full bind draws the brand, product name, variation, checkbox and image, while an
 * Integer payload only updates the item's scanned flag.
 */
package com.quatenex.znap.ui.scan;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatenex.znap.R;
import com.quatenex.znap.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ScanViewHolder> {

    private String scannedId;
    private Context contexts;
    private List<ScanProductInfoItem> productsItems;
    private LayoutInflater inflater ;
    private ScanClickManager scanClickManager;

    /**
     * The inflater is created once from the given context and reused for every row, and the same
     * context drives the Glide image loads.
     */
    public ScanAdapter(Context contexts,ScanClickManager scanClickManager) {
        this.contexts = contexts;
        this.scanClickManager = scanClickManager;
        inflater = LayoutInflater.from(contexts);
        this.productsItems = new ArrayList<>();
    }


    /**
     * A null list is ignored and the current rows stay. Otherwise the contents are copied into the
     * adapter's own list, so later changes to the caller's list appear only after another setList.
     */
    public void setList(List<ScanProductInfoItem> list){
        if (list == null) {
            return;
        }
        productsItems.clear();
        this.productsItems.addAll(list);
        notifyDataSetChanged();
    }

    public void setScanned(String scanned){
        scannedId = scanned;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ScanViewHolder(inflater.inflate(R.layout.item_scan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScanViewHolder holder, int position) {
        holder.setDataToView(productsItems.get(position), position);

    }

    /**
     * When the first payload is an Integer, only the item's scanned flag is set and the row's
     * views are not redrawn here, so the checkbox shows the change on the next full bind. Other
     * payload types do nothing, and an empty payload list falls through to a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ScanViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!payloads.isEmpty()){
            if (payloads.get(0) instanceof Integer){
                Log.v("payload",position+"===="+payloads.get(0).toString());
                productsItems.get(position).setScanned(true);
            }
        }else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return productsItems.size();
    }

    public class ScanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_sub)
        TextView tvProductSub;
        @BindView(R.id.tv_ml)
        TextView tvMl;
        @BindView(R.id.textView36)
        TextView textView36;
        @BindView(R.id.img_qrpros)
        ImageView imgQrpros;


        public ScanViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * getAdapterPosition returns a negative NO_POSITION while the row is being removed or a
         * full data-set change is pending, so such taps are dropped instead of indexing the list.
         */
        @OnClick(R.id.constaint_scan)
        public void onViewClicked() {
            int position = getAdapterPosition();
            if (position<0)
                return;
            if (scanClickManager!=null){
                scanClickManager.onScanClick(productsItems.get(position),position);
            }

        }

        /**
         * Null or empty fields become empty text, and the description is set but its view stays
         * hidden. Glide shows no_image as the placeholder while the product image loads.
         */
        public void setDataToView(ScanProductInfoItem productInfoItem, int position) {
            tvProductName.setText(!TextUtils.isEmpty(productInfoItem.getBrandName()) ? productInfoItem.getBrandName() : "");
            tvProductSub.setText(!TextUtils.isEmpty(productInfoItem.getProductName()) ? productInfoItem.getProductName() : "");
            tvMl.setText(!TextUtils.isEmpty(productInfoItem.getVariation()) ? productInfoItem.getVariation() : "");
            textView36.setText(!TextUtils.isEmpty(productInfoItem.getProductDescription()) ? productInfoItem.getProductDescription() : "");
            textView36.setVisibility(View.GONE);

            checkBox.setChecked(productInfoItem.isScanned());
            Glide.with(contexts).load(productInfoItem.getProductImage())
                    .apply(RequestOptions.placeholderOf(R.drawable.no_image)).into(imgQrpros);

        }
    }

    public interface ScanClickManager{
        void onScanClick(ScanProductInfoItem productInfoItem,int pos);
    }
}
