/*
 * Feeds a RecyclerView with offer cards built from a list of ProductsItem, optionally framed by a
 * banner pager and a footer. getItemViewType picks the row kind from position and fromPage, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills an offer card from the
 * item at the same index and starts per-holder timers for some scan offers. The payload overload
 * changes only the action button after a user action, deciding from the button's current label.
 * Clicks go out through OfflistClickManager, while the list, the banner data, the countdown values
 * and the banner timer are adapter fields shared by all rows.
 */
package com.quatenex.znap.ui.offer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenex.znap.OnBottomReachedListener;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.repo.AppRepo;
import com.quatenex.znap.data.response.banner.BannerResponse;
import com.quatenex.znap.data.response.offer.ProductsItem;
import com.quatenex.znap.helper.KKViewPager;
import com.quatenex.znap.ui.home.BannerItemAdapter;
import com.quatenex.znap.ui.offer.pagelisting.OfferDiffCallback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OfferListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_NEXT_WEEK = 2;
    private static final int TYPE_BANNERS_ROLL = 0;
    private static final int TYPE_BANNER_ITEM = 4;
    private static final int TYPE_BOTTOM_LAYOUT = 5;
    private LayoutInflater inflater;
    private Context contexts;
    /**
     * Receiver of offer, action-button and banner clicks, supplied at construction.
     */
    private OfflistClickManager offlistClickManager;
    /**
     * Backing data for every row type. getItemCount is its size, so on the offers page its first
     * and last entries sit under the banner and footer rows rather than offer cards.
     */
    private List<ProductsItem> productsItems;
    private String delOfferId;
    /**
     * Page tag from the constructor; only "offers", in any case, adds banner and footer rows. It
     * must not be null, as equalsIgnoreCase is called on it for every row.
     */
    private String fromPage;
    private String itemFrequency;
    private String frequencyMeta;
    private long startTime = 0;
    private Handler handler = new Handler();
    private long timeInMilliseconds = 0L;
    private long timeSwapBuff = 0L;
    private long updatedTime = 0L;
    /**
     * Adapter-wide scratch values shared by all rows. mTimeMillis holds a bundle scan time in
     * milliseconds. mTimeLeftInMillis is the countdown length being prepared in timerFunction, and
     * afterwards the latest tick of whichever countdown ran last.
     */
    private long mTimeMillis,mTimeLeftInMillis = 4000;
    OnBottomReachedListener onBottomReachedListener;
    /**
     * Banner pager page, kept in the adapter so that a rebound banner row resumes where the
     * auto-advance left it.
     */
    private int currentPage;
    /**
     * The single timer driving the banner auto-advance; each banner bind cancels the previous one
     * before scheduling a new one.
     */
    private Timer bannerTimer;
    private boolean isodd=true;
    private boolean itemChanged = false;
    /**
     * Banner data from dispatchBannerList. On the offers page it must be set before row 0 binds,
     * since its banners are read there.
     */
    BannerResponse bannerResponse;
    private int changePosition = 0;
    private static final long START_TIME_IN_MILLIS = 4000;

    /**
     * Index used to notify appends: the list's size just before the item goes in. It is also set
     * to size-1 whenever the last row is bound.
     */
    private int previousOfferPosition = 0;
    private AppPreference appPreference;
    OfferPresenter offerPresenter;

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {

        this.onBottomReachedListener = onBottomReachedListener;
    }

    /**
     * Callbacks from rows to the host. onCasbackClick also receives the button's current text and
     * the button and progress bar views, so the host can update them.
     */
    public interface OfflistClickManager {
        void onItemClick(ProductsItem productsItem, int itemPosition);

        void onCasbackClick(ProductsItem productsItem, int itemPosition, String text, TextView textView, ProgressBar progressBar);

        void onBannerClick(int adapterPosition, String type, String adId);

    }

    /**
     * page decides the row layout (see fromPage). The LayoutInflater built from contexts inflates
     * the offer, footer and banner-item rows.
     */
    public OfferListAdapter(Context contexts, OfflistClickManager offlistClickManager, String page) {
        this.contexts = contexts;
        this.offlistClickManager = offlistClickManager;
        this.inflater = LayoutInflater.from(contexts);
        productsItems = new ArrayList<>();
        fromPage = page;
        appPreference= AppController.getInstance().getAppPreference();

        offerPresenter=new OfferPresenter();

    }

    /**
     * Keeps the caller's list object itself and issues no notification, so the caller must refresh
     * the view. Later appends and dispatchList change that same list. cashId only sets delOfferId.
     */
    public void setList(List<ProductsItem> offerList, String cashId) {
        this.productsItems = offerList;
        this.delOfferId = cashId;
    }

    /**
     * Each item is notified at its own index. Example: in a list of ten, two new items are
     * announced at 10 and 11, whether or not the tenth row was bound.
     */
    public void addOffers(List<ProductsItem> list, int previousOfferbatchSize) {
        for (ProductsItem item : list) {
            previousOfferPosition = productsItems.size();
            productsItems.add(item);
            notifyItemInserted(previousOfferPosition);
        }
    }

    /**
     * Appends one item and announces it at the old size; for example, with 7 items the new one is
     * inserted at index 7.
     */
    public void addOfferOneByOne(ProductsItem item) {
        previousOfferPosition = productsItems.size();
        productsItems.add(item);
        notifyItemInserted(previousOfferPosition);
    }

    /**
     * A notifyItemChanged without a payload reaches the payload overload with an empty list, which
     * falls back to a full rebind of row p.
     */
    public void itemChangedByPosition(int p){
        notifyItemChanged(p);
        Log.v("offerKeyCha",""+p);
    }

    /**
     * Computes the diff synchronously on the calling thread and dispatches the change
     * notifications. It then copies offerList into the existing list, so productsItems keeps its
     * identity. Rows are rebound in a later layout pass, by which time the list already holds the
     * new contents.
     */
    public void dispatchList(List<ProductsItem> offerList){
        Log.v("dispstch","yes");
        DiffUtil.DiffResult diffResult= DiffUtil.calculateDiff(new OfferDiffCallback(offerList,productsItems));
        diffResult.dispatchUpdatesTo(this);
        productsItems.clear();
        productsItems.addAll(offerList);
    }

    /**
     * Replaces both the context used for resources and fonts and the banner data. No notification
     * is issued, so row 0 shows the new banners on its next bind.
     */
    public void dispatchBannerList(Context context,BannerResponse bList) {
        this.contexts = context;
        this.bannerResponse = bList;
    }

    /**
     * offerList is only checked for null; otherwise every row is rebound from the current
     * productsItems.
     */
    public void addNewList(List<ProductsItem> offerList) {

        if (offerList == null) {
            return;
        }
        notifyDataSetChanged();
    }
    /**
     * Stores the id only; no row is redrawn.
     */
    public void setOnDeleteItem(String itemID) {
        this.delOfferId = itemID;
        Log.d("delite",delOfferId);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (fromPage.equalsIgnoreCase("offers")) {
            if (viewType == TYPE_BANNERS_ROLL) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_roll_item, parent, false);
                return new BannersRollHolder(v);
            } else if (viewType == TYPE_ITEM) {
                // create a new view
                View v = inflater.inflate(R.layout.item_offer, parent, false);
                return new OfferHolder(v);
            } else if (viewType == TYPE_BOTTOM_LAYOUT) {
                View v = inflater.inflate(R.layout.item_footer, parent, false);
                return new FooterHolder(v);
            } else if (viewType == TYPE_BANNER_ITEM) {

                View view = inflater.inflate(R.layout.item_banner_layout, parent, false);
                return new BannerHolder(view);
            }
        } else {
            if (viewType == TYPE_ITEM) {
                View v = inflater.inflate(R.layout.item_offer, parent, false);
                return new OfferHolder(v);
            }
        }

        return null;

    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position, so the casts below match the holder that
        // onCreateViewHolder made for this position's type.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_ITEM) {
            final OfferHolder offerHolder = (OfferHolder) holder;
            final ProductsItem productsItem = productsItems.get(position);
            Log.v("lastupd",""+productsItems.get(position).getOfferId());
            // Picasso ties the request to the ImageView, so a recycled row's newer load supersedes
            // the older one. The no_image placeholder shows until the 250x250 image arrives.
            Picasso.get().load(productsItem.getProductImage()).placeholder(R.drawable.no_image).resize(250,250).into(offerHolder.imgOffer);

            // Each text is set on every bind, falling back to an empty string, so a recycled card
            // never shows the previous item's text.
            offerHolder.tvProductName.setText(productsItem.getBrand() != null && !TextUtils.isEmpty(productsItem.getBrand()) ? productsItem.getBrand() : "");
            offerHolder.tvProductName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            offerHolder.tvProductSub.setText(productsItem.getProductName() != null && !TextUtils.isEmpty(productsItem.getProductName()) ? productsItem.getProductName() : "");
            offerHolder.tvMl.setText(productsItem.getVariation() != null && !TextUtils.isEmpty(productsItem.getVariation()) ? productsItem.getVariation() : "");
            // Both fonts are created from assets on each bind of an offer row.
            Typeface fontBold = Typeface.createFromAsset(contexts.getAssets(), "fonts/Poppins-SemiBold.otf");
            Typeface fontNor = Typeface.createFromAsset(contexts.getAssets(), "fonts/Poppins-Regular.otf");

            // Lucky-draw rows swap the two labels: tvAed shows "WIN" and tvCask shows the amount,
            // both in white. Other rows show the amount in tvAed and "CASH BACK" in tvCask, both
            // in black. A cashback of 7.5 formats as "AED 7.50", and Locale.US keeps the decimal
            // point a dot. Both branches set size, font and colour, so a recycled row keeps none
            // of the other style.
            if (productsItem.getLucky_draw().equalsIgnoreCase("yes")) {
                offerHolder.tvAed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                offerHolder.tvAed.setTypeface(fontBold);
                offerHolder.tvAed.setText("WIN");
                offerHolder.tvAed.setTextColor(Color.WHITE);
                offerHolder.tvCask.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                offerHolder.tvCask.setTypeface(fontBold);
                offerHolder.tvCask.setTextColor(Color.WHITE);
                offerHolder.tvCask.setText("AED " + String.format(Locale.US, "%.2f", productsItem.getCashback()));
                offerHolder.topBg.setBackgroundResource(R.drawable.bg_cash_yes);
            } else {
                offerHolder.tvAed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                offerHolder.tvAed.setTypeface(fontBold);
                offerHolder.tvAed.setText("AED " + String.format(Locale.US, "%.2f", productsItem.getCashback()));
                offerHolder.tvAed.setTextColor(Color.BLACK);
                offerHolder.tvCask.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                offerHolder.tvCask.setTypeface(fontNor);
                offerHolder.tvCask.setText("CASH BACK");
                offerHolder.tvCask.setTextColor(Color.BLACK);
                offerHolder.topBg.setBackgroundResource(R.drawable.bg_cashback);
            }
            Log.v("lastUpdateB",productsItem.getLastUpdate()+"=="+productsItem.getPage());
            // A recycled holder may still run the countdown of the item it showed before;
            // cancelling it keeps that timer from overwriting this row's button.
            if(offerHolder.countDownTimer!=null)
                offerHolder.countDownTimer.cancel();

            // Stock bands: 25 shows "25 Left", 15 shows "Limited", 10 and 1 show "Few Left", and 0
            // or any negative value shows "No Stock".
            if(productsItem.getStock()>20) {
                offerHolder.tvstock.setText(productsItem.getStock() + " Left");
            }
            else if(productsItem.getStock()>10 &&productsItem.getStock()<=20){
                offerHolder.tvstock.setText("Limited");
            }
            else if(productsItem.getStock()<=10&&productsItem.getStock()>0){
                offerHolder.tvstock.setText("Few Left");
            }
            else{
                offerHolder.tvstock.setText("No Stock");
            }
            // Stops a shine left running by a previous bind before deciding whether this item
            // needs one.
            if (offerHolder.shineAnimator != null) {
                offerHolder.shineAnimator.cancel();
                offerHolder.shineAnimator = null;
            }
            if (productsItem.getPromoted().equalsIgnoreCase("yes")){
                Log.d("promotetext",productsItem.getPromoted());
                offerHolder.imgShine.setVisibility(View.VISIBLE);
                // Resetting to 0 first matters because ofFloat with one value animates from the
                // current translation. Each 2-second pass slides the shine 1000 px right and
                // repeats until the next bind cancels it.
                offerHolder.imgShine.setTranslationX(0f);
                ObjectAnimator xMove = ObjectAnimator.ofFloat(offerHolder.imgShine, "translationX", 1000f);
                xMove.setDuration(2000);
                xMove.setRepeatCount(ValueAnimator.INFINITE);
                xMove.start();
                offerHolder.shineAnimator = xMove;
            }
            else{
                offerHolder.imgShine.setVisibility(View.GONE);
            }

            // The action button depends on offerType. "cashback", "video" and "quiz" are compared
            // case-sensitively, "scan" in any case. Any other type leaves the button, textView6
            // and imgSub as the holder last had them.
            if (productsItem.getOfferType().equals("cashback")) {
                // Only a redeemed cashback row relabels textView6 to "Stock". The button stays
                // enabled in both states, so the user can add or remove the offer.
                if (productsItem.isRedemptionStatus()){
                    offerHolder.tv_general.setText("Offer Added");
                    offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                    offerHolder.textView6.setText("Stock");
                }
                else{
                    offerHolder.tv_general.setText("Add to Cashback List");
                    offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer));
                }
                offerHolder.tv_general.setEnabled(true);
                offerHolder.imgSub.setVisibility(View.GONE);
            } else if (productsItem.getOfferType().equals("video")) {

                // Claimed video, quiz and scan offers disable the button, so further taps on it do
                // nothing.
                if (productsItem.isRedemptionStatus()){
                    offerHolder.tv_general.setText("Claimed");
                    offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                    offerHolder.tv_general.setEnabled(false);
                }
                else{
                    offerHolder.tv_general.setText("View Video & Earn");
                    offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_red));
                    offerHolder.tv_general.setEnabled(true);
                }

                offerHolder.textView6.setText("Views");
                offerHolder.imgSub.setVisibility(View.GONE);

            } else if (productsItem.getOfferType().equals("quiz")) {
                // Quiz rows hide the progress bar if an earlier state left it visible.
                if (offerHolder.prgCashBack.getVisibility()==View.VISIBLE){
                    offerHolder.prgCashBack.setVisibility(View.GONE);
                }
                if (productsItem.isRedemptionStatus()){
                    offerHolder.tv_general.setText("Claimed");
                    offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                    offerHolder.tv_general.setEnabled(false);
                }
                else{
                    offerHolder.tv_general.setText("Take Quiz & Earn");
                    offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_violet));
                    offerHolder.tv_general.setEnabled(true);
                }

                offerHolder.textView6.setText("Quiz");
                offerHolder.imgSub.setVisibility(View.GONE);

            } else if (productsItem.getOfferType().equalsIgnoreCase("scan")) {
                if (productsItem.isRedemptionStatus()){
                    offerHolder.tv_general.setText("Claimed");
                    offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                    offerHolder.tv_general.setEnabled(false);
                }
                else{
                    offerHolder.tv_general.setText("Scan Code & Earn");
                    offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_yellow));
                    offerHolder.tv_general.setEnabled(true);
                }

                offerHolder.textView6.setText("Scans");
                offerHolder.imgSub.setVisibility(View.VISIBLE);
               // Scan sub-types pick the icon. "multiple" may start a countdown over the button,
               // and bundle sub-types with a positive scan_time relabel it. Any other sub-type
               // keeps the scan label set above.
               switch (productsItem.getOfferSubType()) {
                   case "single":
                       offerHolder.imgSub.setImageResource(R.drawable.single_white);
                       break;
                   case "multiple":
                       offerHolder.imgSub.setImageResource(R.drawable.multiple_white);
                       timerFunction(offerHolder,offerHolder,productsItem);
                       break;
                   case "product":
                   case "brand":
                   case "category":
                       offerHolder.imgSub.setImageResource(R.drawable.bundle_white);
                       // scan_time is in seconds: "30" becomes 30000 ms and triggers
                       // startBundleTimer, while "0" keeps the label set above. A non-numeric
                       // value throws NumberFormatException out of the bind.
                       mTimeMillis= (Long.parseLong(productsItem.getScan_time())*1000);
                       if(mTimeMillis>0)
                       startBundleTimer(offerHolder,productsItem);
                       break;
               }
            }

            // Parsed in English, the language of the server's day and month names.
            SimpleDateFormat f = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);

            Date d = null;
            try {

                // The pattern carries a zone name, so the expiry is read in its own zone and
                // compared with now as an absolute instant.
                d = f.parse(productsItem.getExpiry());
                Date currentDate = new Date();
                long diff = d.getTime() - currentDate.getTime();

                // convert truncates to whole days. Under a day left gives 0 and shows "Ends Today",
                // 36 hours gives 1 and "Tomorrow", and an expiry a day or more past gives a
                // negative count.
                if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) == 0) {
                    offerHolder.tvEnd.setText("Ends");
                    offerHolder.tvDay.setText("Today");
                } else if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) == 1) {
                    offerHolder.tvEnd.setText("Ends");
                    offerHolder.tvDay.setText("Tomorrow");
                } else {
                    offerHolder.tvEnd.setText("Ends in");
                    offerHolder.tvDay.setText(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + " Days");
                }

            } catch (ParseException e) {
                // On a parse failure the day labels are cleared.
                e.printStackTrace();
                offerHolder.tvEnd.setText("");
                offerHolder.tvDay.setText("");
            }

        } else if (getItemViewType(position) == TYPE_BANNERS_ROLL) {
            // Rebuilt on each bind: a new BannerItemAdapter over bannerResponse's banners, with
            // clicks forwarded to offlistClickManager, and the pager put back on currentPage.
            if (fromPage.equalsIgnoreCase("offers")) {
                BannerItemAdapter adapter = new BannerItemAdapter(contexts, bannerResponse.getBanners(), new BannerItemAdapter.OnBannerClickListener() {
                    @Override
                    public void onBannerClick(int adapterPosition, String type, String adId) {
                        offlistClickManager.onBannerClick(adapterPosition, type, adId);
                    }
                });
                BannersRollHolder rollHolder = (BannersRollHolder) holder;
                rollHolder.bannerList.setAdapter(adapter);
                rollHolder.bannerList.setCurrentItem(currentPage);
                rollHolder.bannerList.setAnimationEnabled(false);
                rollHolder.bannerList.setFadeEnabled(true);
                rollHolder.bannerList.setFadeFactor(0.4f);
                rollHolder.bannerList.setPageMargin(0);
                // auto-advance the banner pager every 3 seconds
                final Handler handler = new Handler();
                final Runnable update = new Runnable() {
                    @Override
                    public void run() {
                        // currentPage is shown and then incremented, wrapping to 0 before it could
                        // overflow. With currentPage 2 after a bind, the first tick at 250 ms sets
                        // page 2 again, so there is no visible move, and stores 3. The tick 3 s
                        // later moves to page 3.
                        if (currentPage == Integer.MAX_VALUE) {
                            currentPage = 0;
                        }
                        rollHolder.bannerList.setCurrentItem(currentPage++, true);
                    }
                };
                // Cancelling the old timer keeps a single ticker even when the banner row is
                // rebound.
                if (bannerTimer != null) {
                    bannerTimer.cancel();
                }
                bannerTimer = new Timer();
                // Timer runs its task on a background thread. Posting to the Handler created
                // during the bind, on the main thread, changes the pager on the thread that owns
                // it.
                bannerTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(update);
                    }
                }, 250, 3000);
            }
        }
        // Records the last bound index; appends set their own.
        if (position == productsItems.size() -1) {
            previousOfferPosition = productsItems.size() -1;


        }
    }

    /**
     * Only relabels the button "Scanning Active" on a gray background; no timer is started and
     * holder.countDownTimer is left as it is.
     */
    private void startBundleTimer(final OfferHolder holder,final ProductsItem productsItem) {
        holder.tv_general.setText("Scanning Active");
        holder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
    }

    /**
     * Starts a countdown on the button of a "multiple" scan offer, running until the offer may be
     * scanned again. The single caller passes the same holder twice: the timer is stored on
     * offerHolder and its callbacks write to holder. Nothing happens when lastUpdate is empty.
     */
    private void timerFunction(final OfferHolder offerHolder, final OfferHolder holder, ProductsItem productsItem) {

        if (!TextUtils.isEmpty(productsItem.getLastUpdate()) ){
            final String lastTime=productsItem.getLastUpdate();
            Log.v("lastUpdate1",lastTime);
            itemFrequency=productsItem.getFrequency();
            frequencyMeta=productsItem.getFrequencyMeta();

            Date dateNow = new Date();
            // lastUpdate is read as GMT in this pattern, which has no space after the comma. Now
            // is formatted and reparsed the same way, so both sides are cut to whole seconds in
            // one format before subtracting.
            SimpleDateFormat compareFormat = new SimpleDateFormat("E,dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
            compareFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            System.out.println("" + compareFormat.format(new Date()));
            Log.v("compareDate",compareFormat.format(dateNow)+"=="+lastTime);

            final String currentTime=compareFormat.format(dateNow);
            try {

                Date lastDate =compareFormat.parse(lastTime);
                Date currentDate=compareFormat.parse(currentTime);
                long diff = currentDate.getTime() -lastDate.getTime();
                long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                long minute = TimeUnit.MILLISECONDS.toMinutes(diff);
                long hour = TimeUnit.MILLISECONDS.toHours(diff);
                long day  = TimeUnit.MILLISECONDS.toDays(diff);
                Log.v("compareDate",day+"days : "+hour+" hours : "+minute+" minutes : "+seconds+" seconds");

                long mC=Long.parseLong(itemFrequency);

                // frequency is a count and frequencyMeta is its unit. mTimeLeftInMillis holds
                // seconds here until it is scaled below. "2" with "hour" gives 7200, and an
                // unknown unit takes the number as seconds.
                switch (frequencyMeta) {
                    case "minute":
                        mTimeLeftInMillis = mC * 60;
                        break;
                    case "hour":
                        mTimeLeftInMillis = mC * 60 * 60;
                        break;
                    case "day":
                        mTimeLeftInMillis = mC * 24 * 60 * 60;
                        break;
                    default:
                        mTimeLeftInMillis = mC;
                        break;
                }

                Log.v("compareMillis",""+mTimeLeftInMillis);
                // Seconds remaining in the interval: with 7200 and a last update 1800 s ago,
                // timeDiff is 5400 and the countdown runs 5,400,000 ms. At zero or below no timer
                // starts and the button keeps the scan label from the bind.
                long timeDiff=mTimeLeftInMillis-seconds;
                Log.v("timeDiff",""+timeDiff);
                if (timeDiff>0) {

                    mTimeLeftInMillis=timeDiff*1000;
                    Log.v("compareFreq", "" + timeDiff);

                    // The timer is stored on the holder so that the next bind or payload update
                    // can cancel it. CountDownTimer calls back on the thread that created it, here
                    // the main thread.
                    offerHolder.countDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The shared field is written and read within this one callback, so
                            // the label reflects this timer's own remaining time. 5,400,000 ms
                            // formats as "01 : 30 : 00", and hours are not wrapped, so 2 days show
                            // "48 : 00 : 00".
                            mTimeLeftInMillis = millisUntilFinished;
                            int hours = (int) (mTimeLeftInMillis / 1000) / 3600;
                            int minutes = (int) ((mTimeLeftInMillis / 1000) % 3600) / 60;
                            int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

                            String timeLeftFormatted = String.format(Locale.getDefault(),
                                    "%02d : %02d : %02d", hours, minutes, seconds);

                            holder.tv_general.setText(timeLeftFormatted);
                            holder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));

                        }

                        @Override
                        public void onFinish() {

                            // When the interval ends, the button returns to the unredeemed scan
                            // look.
                            holder.tv_general.setText("Scan Code & Earn");
                            holder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_yellow));                    }
                    }.start();
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {

        if (!payloads.isEmpty()){

            if (payloads.get(0) instanceof Integer){
                Log.v("payload",""+payloads.get(0));
                OfferHolder holders=(OfferHolder) holder;
                // The next state is chosen from the label on screen, not from the item, and the
                // item's redemption flag is updated to match.
                String text=holders.tv_general.getText().toString();
                ProductsItem productsItem=productsItems.get(position);
                // Stopping the countdown first keeps it from replacing the new label on its next
                // tick.
                if(holders.countDownTimer!=null)
                    holders.countDownTimer.cancel();

                switch (text){
                    // The two cashback labels toggle: "Add to Cashback List" becomes "Offer Added"
                    // and back again, with the button staying enabled.
                    case "Add to Cashback List":
                        //product added
                        productsItem.setRedemptionStatus(true);
                        holders.tv_general.setText("Offer Added");
                        holders.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                        holders.tv_general.setEnabled(true);
                        break;

                    case "Offer Added":
                        //product removed
                        productsItem.setRedemptionStatus(false);
                        holders.tv_general.setText(("Add to Cashback List"));
                        holders.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer));
                        holders.tv_general.setEnabled(true);
                        break;
                    case "Scan Code & Earn":
                        // scanned successfully
                        Log.v("scanned","yessssss");
                        productsItem.setRedemptionStatus(true);
                        holders.tv_general.setText("Claimed");
                        holders.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                        holders.tv_general.setEnabled(false);
                        break;
                    case "View Video & Earn":
                        productsItem.setRedemptionStatus(true);
                        holders.tv_general.setText("Claimed");
                        holders.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                        holders.tv_general.setEnabled(false);
                        break;

                    case "Take Quiz & Earn":
                        productsItem.setRedemptionStatus(true);
                        holders.tv_general.setText("Claimed");
                        holders.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                        holders.tv_general.setEnabled(false);
                        break;
                }
                // Runs for every label except "Scan Code & Earn" on non-cashback rows, so those
                // rows end as Claimed and disabled whatever the switch set.
                if (!text.equalsIgnoreCase("Scan Code & Earn") && !productsItem.getOfferType().equals("cashback")) {
                    // Example: a scan row showing a countdown such as "00 : 05 : 10" matches no
                    // case above, and this block marks it claimed.
                    productsItem.setRedemptionStatus(true);
                    holders.tv_general.setText("Claimed");
                    holders.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                    holders.tv_general.setEnabled(false);
                }

            }

        }
        else {

            // RecyclerView's default forwards to the two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (fromPage.equalsIgnoreCase("offers")) {
            if (position == 0) {
                return TYPE_BANNERS_ROLL;
            }else if (position == productsItems.size()-1) {
                    return TYPE_BOTTOM_LAYOUT;
            }
            else {
                return TYPE_ITEM;
            }
        } else {
            return TYPE_ITEM;
        }

    }

    @Override
    public int getItemCount() {
        // Counts every entry, including those at the banner and footer positions.
        return productsItems.size();
    }

    /**
     * The footer row has no binding code in onBindViewHolder; it only shows its layout.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btmImglayout)
        LinearLayout btmLayout;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holds one offer card plus the countdown and shine animation started for it, kept here so
     * that a later bind can cancel them.
     */
    class OfferHolder extends RecyclerView.ViewHolder {
        CountDownTimer countDownTimer;
        ObjectAnimator shineAnimator;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_sub)
        TextView tvProductSub;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.textView6)
        TextView textView6;
        @BindView(R.id.textView7)
        TextView tvstock;
        @BindView(R.id.textView8)
        TextView tv_general;
        @BindView(R.id.img_offer)
        ImageView imgOffer;
        @BindView(R.id.tv_aed)
        TextView tvAed;
        @BindView(R.id.my_card)
        CardView cardView;
        @BindView(R.id.tv_ml)
        TextView tvMl;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.prgCashback)
        ProgressBar prgCashBack;
        @BindView(R.id.shine)
        ImageView imgShine;
        @BindView(R.id.imgsub)
        ImageView imgSub;
        @BindView(R.id.tv_cask_back)
        View topBg;
        @BindView(R.id.tv_cask)
        TextView tvCask;
        @Inject
        AppRepo appRepo;

        OfferHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Finds again the button that ButterKnife.bind already assigned, yielding the same
            // view.
            tv_general=itemView.findViewById(R.id.textView8);
            // This input type is replaced on each bind by TYPE_TEXT_FLAG_NO_SUGGESTIONS.
            tvProductName.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);


        }

        @OnClick({R.id.img_offer,R.id.textView8,R.id.tv_product_sub,R.id.tv_product_name})
        public void onViewClicked(View view) {
            int position = getAdapterPosition();
            switch (view.getId()) {
                case R.id.img_offer:
                case R.id.tv_product_name:
                case R.id.tv_product_sub:
                    if (position < 0) return;
                    if (offlistClickManager != null) {
                        offlistClickManager.onItemClick(productsItems.get(position),position);
                    }
                    break;
                case R.id.textView8:
                    if (position < 0) return;
                    if (offlistClickManager != null) {
                        offlistClickManager.onCasbackClick(productsItems.get(position),position,tv_general.getText().toString(),tv_general,prgCashBack);
                    }
                    break;

            }
        }
    }

    /**
     * Row holding the auto-advancing banner pager that onBindViewHolder sets up.
     */
    class BannersRollHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerList)
        KKViewPager bannerList;

        public BannersRollHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for TYPE_BANNER_ITEM rows, with a single banner image.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button2)
        ImageView btnbanner;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
