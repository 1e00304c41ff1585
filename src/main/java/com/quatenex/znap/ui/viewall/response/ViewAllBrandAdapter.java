/*
 * Lists brands as offer cards showing the name, a cashback amount, a logo and an offer count. A
 * tap passes the brand's id and name to a ViewAllBrandInterface. filteredList can swap in another
 * list, and every row is then rebound from it. The adapter keeps the list reference it is given
 * rather than copying the list.
 */
package com.quatenex.znap.ui.viewall.response;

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
import com.quatenex.znap.ui.newbrand.response.BrandsList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ViewAllBrandAdapter extends RecyclerView.Adapter<ViewAllBrandAdapter.ViewAllBrandHolder> {
    private Context context;
    private List<BrandsList> brandList;
    private ViewAllBrandInterface clickInterface;

    public ViewAllBrandAdapter(Context context, List<BrandsList> brandList,
                               ViewAllBrandInterface clickInterface) {
        this.context = context;
        this.brandList = brandList;
        this.clickInterface = clickInterface;
    }

    /**
     * Replaces the backing list as a whole. notifyDataSetChanged then makes RecyclerView recount
     * and rebind every visible row, because no per-item change is known. An empty list shows no
     * rows.
     */
    public void filteredList(ArrayList<BrandsList> filterList) {
        brandList = filterList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewAllBrandHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_offer, parent, false);
        ViewAllBrandHolder holder = new ViewAllBrandHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewAllBrandHolder holder, int position) {
        final BrandsList brandsList = brandList.get(position);
        holder.txtTitle.setText(brandsList.getBrandName());
        // Locale.US keeps a dot as the decimal separator whatever the device locale. For example,
        // a cashback of 12.5 shows as "UPTO AED 12.50".
        holder.txtAed.setText("UPTO AED " + String.format(Locale.US, "%.2f", brandsList.getTotalCashBack()));
        holder.txtAed.setBackgroundResource(R.drawable.bg_stores);
        Glide.with(context).load(brandsList.getBrandImage()).into(holder.imgLogo);
        // For example, an offer count of 3 shows as "3 Offers".
        holder.txtSub.setText(brandsList.getOfferCount() + " Offers");
        // A new listener is set on every bind. It captures the final brandsList for this position,
        // so a recycled card reports the brand now bound to it.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickInterface.OnClick(brandsList.getBrandId(), brandsList.getBrandName());
            }
        });


    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }

    class ViewAllBrandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtAed)
        TextView txtAed;
        @BindView(R.id.cardView1)
        CardView cardView;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtSub)
        TextView txtSub;

        public ViewAllBrandHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface ViewAllBrandInterface {
        /**
         * store_id and store_name receive the brand id and the brand name.
         */
        void OnClick(String store_id, String store_name);
    }

}
