/*
 * Builds the vertical list of home sections. Each section is a row with a background, a header
 * image and its own horizontal list. onBindViewHolder reads the display type of the section at the
 * position. For offer, store or brand it loads both images through Glide and installs a
 * HomeOfferAdapter, HomeStoreAdapter or HomeBrandAdapter on the inner list. Taps in those inner
 * adapters are forwarded to one of three callbacks given at construction. Each row also gets a
 * scroll listener that shows the header image only while the inner list sits at its start.
 */
package com.quatenex.znap.ui.newhome;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatenex.znap.R;
import com.quatenex.znap.ui.newhome.response.BrandsNew;
import com.quatenex.znap.ui.newhome.response.HomeBrandAdapter;
import com.quatenex.znap.ui.newhome.response.HomeOffersNew;
import com.quatenex.znap.ui.newhome.response.HomeStoreAdapter;
import com.quatenex.znap.ui.newhome.response.OffersNew;
import com.quatenex.znap.ui.newhome.response.StoresNew;

import java.util.List;

public class HomeOfferListAdapter extends RecyclerView.Adapter<HomeOfferListAdapter.HomeListHolder> {
    private Context context;
    private List<HomeOffersNew> homeOffersNewList;
    /**
     * There is one callback per section type, and each inner adapter's clicks are passed to the
     * matching one.
     */
    private GetStoreDatum getStoreDatum;
    private GetOfferDatum getOfferDatum;
    private GetBrandDatum getBrandDatum;

    public HomeOfferListAdapter(Context context, List<HomeOffersNew> homeOffersNewList, GetStoreDatum getStoreDatum, GetOfferDatum getOfferDatum, GetBrandDatum getBrandDatum) {
        this.context = context;
        this.homeOffersNewList = homeOffersNewList;
        this.getStoreDatum = getStoreDatum;
        this.getOfferDatum = getOfferDatum;
        this.getBrandDatum = getBrandDatum;
    }

    @NonNull
    @Override
    public HomeListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recycle, parent, false);
        return new HomeListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeListHolder holder, final int position) {
        // A new horizontal LinearLayoutManager is set on every bind, so a recycled row does not
        // reuse the layout state of the section it showed before.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.itemRecycle.setLayoutManager(manager);
        // An earlier section's scroll listener may have hidden the header image, so it is made
        // visible again before the new content loads.
        holder.imgView.setVisibility(View.VISIBLE);
        // Cancels the background load stored on this holder by the previous bind. Without this, a
        // slow image for the previous section could arrive late and overwrite this row's
        // background.
        Glide.with(context).clear(holder.backgroundTarget);
        // Tells the inner list that its own size does not depend on its adapter's contents, so
        // item changes do not force the list itself to be measured again.
        holder.itemRecycle.setHasFixedSize(true);
        HomeOffersNew hon = homeOffersNewList.get(position);
        Log.v("homoffersdisplayyyy", hon.getDisplayType()+" ****=== "+position);
        // The display type is matched ignoring case. A value other than offer, store or brand sets
        // no images and no adapter, so a recycled holder keeps the inner adapter it had before.
        if(hon.getDisplayType().equalsIgnoreCase("offer")) {
            // The load's target is stored on the holder so that the next bind can cancel it. The
            // drawable becomes the row background only on API 16 and above, because setBackground
            // does not exist below that level.
            holder.backgroundTarget = Glide.with(context).load(homeOffersNewList.get(position).getBackground()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.itemLayout.setBackground(resource);
                    }
                }
            });

            Glide.with(context).load(homeOffersNewList.get(position).getImage()).into(holder.imgView);
            List<OffersNew> offersList = homeOffersNewList.get(position).getOffersList();
            // The inner adapter is rebuilt on each bind from this section's offer list. The id and
            // type from a tapped card go straight to getOfferDatum.
            HomeOfferAdapter offersAdapter = new HomeOfferAdapter(context, offersList, holder.imgView, new HomeOfferAdapter.HomeOfferClickListener() {
                @Override
                public void OnClick(String id, String value) {
                    getOfferDatum.getIds(id, value);
                }
            });
            holder.itemRecycle.setAdapter(offersAdapter);
        }else if(hon.getDisplayType().equalsIgnoreCase("store")){
            holder.backgroundTarget = Glide.with(context).load(homeOffersNewList.get(position).getBackground()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.itemLayout.setBackground(resource);
                    }
                }
            });
            Glide.with(context).load(homeOffersNewList.get(position).getImage()).into(holder.imgView);
            List<StoresNew> storesNewList = homeOffersNewList.get(position).getStoresList();
            // A store tap carries three strings, which are passed unchanged to
            // getStoreDatum.getIds.
            HomeStoreAdapter storeAdapter = new HomeStoreAdapter(context, storesNewList, holder.imgView, new HomeStoreAdapter.HomeStoreClickListener() {
                @Override
                public void OnClick(String id, String time, String sub) {
                    getStoreDatum.getIds(id, time, sub);
                }
            });
            holder.itemRecycle.setAdapter(storeAdapter);
        }else if(hon.getDisplayType().equalsIgnoreCase("brand")){
            holder.backgroundTarget = Glide.with(context).load(homeOffersNewList.get(position).getBackground()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.itemLayout.setBackground(resource);
                    }
                }
            });
            Glide.with(context).load(homeOffersNewList.get(position).getImage()).into(holder.imgView);
            List<BrandsNew> brandsNewList = homeOffersNewList.get(position).getBrandsList();
            // A brand tap carries two strings, which are passed unchanged to
            // getBrandDatum.getBrandIds.
            HomeBrandAdapter homeBrandAdapter = new HomeBrandAdapter(context,brandsNewList,holder.imgView, new HomeBrandAdapter.HomeBrandClickListener() {
                @Override
                public void OnClick(String id, String time) {
                    getBrandDatum.getBrandIds(id,time);
                }
            });
            holder.itemRecycle.setAdapter(homeBrandAdapter);
        }

        // Header image fades in at the start of the row and fades out once the row is scrolled
        holder.itemRecycle.removeOnScrollListener(holder.scrollListener);
        // The previous listener has just been removed, so each row keeps exactly one listener.
        // Otherwise a recycled row would collect another listener on every bind, and all of them
        // would fire on each scroll.
        holder.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollHorizontally(-1) is false only when the list cannot move further toward
                // its start, that is, when it rests at its first item. In that case the image
                // fades in. In any other state it fades out and is hidden. The check runs on every
                // scroll state change, including when scrolling stops.
                if (!recyclerView.canScrollHorizontally(-1)) {
                    holder.imgView.setVisibility(View.VISIBLE);
                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setInterpolator(new AccelerateInterpolator());
                    // A 10 ms duration makes each fade close to instant.
                    anim.setDuration(10);
                    anim.setRepeatCount(0);
                    holder.imgView.setAnimation(anim);
                } else {
                    Animation anim = new AlphaAnimation(1.0f, 0.0f);
                    anim.setInterpolator(new AccelerateInterpolator());
                    anim.setDuration(10);
                    anim.setRepeatCount(0);
                    holder.imgView.setAnimation(anim);
                    // GONE, unlike INVISIBLE, also removes the header's space from the row layout.
                    holder.imgView.setVisibility(View.GONE);
                }
            }
        };
        holder.itemRecycle.addOnScrollListener(holder.scrollListener);

    }

    @Override
    public int getItemCount() {
        return homeOffersNewList.size();
    }

    class HomeListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recycle)
        RecyclerView itemRecycle;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.imgView)
        ImageView imgView;
        /**
         * Both fields persist across binds of a recycled holder. onBindViewHolder uses them to
         * cancel the old background load and to remove the old scroll listener.
         */
        SimpleTarget<Drawable> backgroundTarget;
        RecyclerView.OnScrollListener scrollListener;

        public HomeListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface GetStoreDatum{
        /**
         * Receives a store id plus two more strings from HomeStoreAdapter, passed through
         * unchanged.
         */
        void getIds(String id,String a,String b);
    }

    public interface GetOfferDatum{
        void getIds(String id,String value);
    }

    public interface GetBrandDatum{
        void getBrandIds(String id,String brand_name);
    }
}
