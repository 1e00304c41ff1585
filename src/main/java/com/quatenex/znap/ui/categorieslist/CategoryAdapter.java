/*
 * Backs the category grid: each item shows the category image through Glide, its name, an
 * offer-count line and a bottom divider. The list passed in is held by reference and read on every
 * bind, so changes to it need an adapter notification. Taps go to the CategoryClickListener with
 * the category id and name. Clear_GlideCaches is a separate utility: it clears Glide's memory
 * cache through a Handler on the calling thread's looper and its disk cache on a background
 * thread.
 */
package com.quatenex.znap.ui.categorieslist;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatenex.znap.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.categoryHolder> {

    private static final int VIEW_ORDINARY = 0;
    private static final int VIEW_WITH_EXTRA_TEXT_VIEW = 1;
    private List<CatResponse> categoriesList;
    private List<CatResponse> catOffersList;
    private Context context;
    private CategoryClickListener clickListener;

    public CategoryAdapter(Context context, List<CatResponse> categoriesList,CategoryClickListener listener) {
        this.context = context;
        this.categoriesList = categoriesList;
        this.clickListener=listener;
        catOffersList=new ArrayList<>();
    }

    @NonNull
    @Override
    public categoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View productView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new categoryHolder(productView);
    }

    @Override
    public void onBindViewHolder(@NonNull categoryHolder holder, int position) {

        // Glide shows the no_image drawable until the image loads.
        Glide.with(context).load(categoriesList.get(position).getImage()).apply(RequestOptions.placeholderOf(R.drawable.no_image)).into(holder.getImgOffer);

        holder.getTxtProductname.setText(categoriesList.get(position).getName());
        // E.g. a count of 5 gives "5 Offers"; a count of zero or less leaves txtSub as it was.
        if (categoriesList.get(position).getOffers()>0){
            holder.txtSub.setText(MessageFormat.format("{0} Offers",categoriesList.get(position).getOffers()));
        }

        holder.myCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Id and name are read from the list at click time, using the position captured
               // when the holder was bound.
               clickListener.callBack(v, categoriesList.get(position).getId(),categoriesList.get(position).getName());

            }
        });


        // hide the bottom divider on the last grid row
        holder.btmView.setVisibility(View.VISIBLE);
        // The divider is first reset to visible because holders are recycled; the last three
        // positions then hide it. E.g. with 8 items, positions 7, 6 and 5 lose it. With fewer than
        // three items, the negative targets never match.
        if (position == categoriesList.size() - 1) {
            holder.btmView.setVisibility(View.GONE);
        }
        if (position == categoriesList.size() - 2) {
            holder.btmView.setVisibility(View.GONE);
        }

        if (position == categoriesList.size() - 3) {
            holder.btmView.setVisibility(View.GONE);
        }
    }

    // clear Glide's memory and disk caches
    public void Clear_GlideCaches() {

        // The Handler uses the calling thread's looper, so this method must be called on a thread
        // with one; Glide requires clearMemory on the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearMemory();
            }
        }, 0);

        // Glide requires clearDiskCache off the main thread, so it runs on AsyncTask's shared
        // executor.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        });
    }
    @Override
    public int getItemCount() {
        // Counts the list as handed in, which the fragment has already filtered.
        return categoriesList.size();
    }

    /**
     * Non-static inner holder; ButterKnife.bind in the constructor fills its annotated fields from
     * the item view.
     */
    class categoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_offer)
        ImageView getImgOffer;
        @BindView(R.id.tv_product_name)
        TextView getTxtProductname;
        @BindView(R.id.tv_product_sub)
        TextView txtSub;
        @BindView(R.id.my_card)
        LinearLayout myCard;

        @BindView(R.id.btmView)
        View btmView;


        public categoryHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
