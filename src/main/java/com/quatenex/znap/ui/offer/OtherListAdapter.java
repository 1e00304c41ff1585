/*
 * Shows a list of ProductsItem offers in a RecyclerView, one card per item. Every position has
 * TYPE_ITEM, so onCreateViewHolder inflates item_offer into an OfferHolder and onBindViewHolder
 * fills it from the item at that index. The list is replaced by setList or setListProducts, grown
 * by addOffers or addOfferOneByOne with one insert notice per item, or swapped through DiffUtil in
 * dispatchList. A partial bind with an Integer payload moves a row's button to its next label,
 * chosen from the button's current text, without a full rebind. Each holder carries its own
 * CountDownTimer and shine animator, which are cancelled on rebind and on recycling. Clicks on the
 * button, image or names go to the OfflistClickManager with the row's position at click time.
 */
package com.quatenex.znap.ui.offer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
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
import com.quatenex.znap.ui.offer.pagelisting.OfferDiffCallback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OtherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns TYPE_ITEM for every position, so onCreateViewHolder and
     * onBindViewHolder act only on that constant.
     */
    private static final int TYPE_BANNERS_ROLL = 0;
    OfferPresenter offerPresenter;
    private String delOfferId;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_NEXT_WEEK = 2;
    private static final int TYPE_BANNER_ITEM = 4;
    private static final int TYPE_BOTTOM_LAYOUT = 5;
    private LayoutInflater inflater;
    /**
     * Backing list of the rows. setList and setListProducts adopt the caller's list object itself,
     * so later adds and clears made here also change that caller's list.
     */
    private List<ProductsItem> productsItems;
    private Context contexts;
    /**
     * May be null. Both click paths check for null before calling it.
     */
    private OfflistClickManager offlistClickManager;
    private String fromPage;
    BannerResponse bannerResponse;
    /**
     * Bundle scan time in milliseconds, shared by all rows and overwritten by each bundle-scan
     * bind.
     */
    private long mTimeMillis;
    private String itemFrequency, frequencyMeta;
    private static final long START_TIME_IN_MILLIS = 4000;
    /**
     * One value for the whole adapter. timerFunction first stores the scan frequency in seconds
     * here, then the milliseconds left, and each tick of any running timer overwrites it.
     */
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;
    /**
     * The index at which an append is notified: the list's size just before the item goes in. It
     * is also set to the last index when the last row is bound.
     */
    private int previousOfferPosition = 0;
    OnBottomReachedListener onBottomReachedListener;
    private AppPreference appPreference;

    /**
     * The context serves the inflater, the asset fonts and the drawables used while binding.
     * AppController's instance must already exist, since its preferences are read here.
     */
    public OtherListAdapter(Context contexts, OfflistClickManager offlistClickManager, String fromPage) {
        this.contexts = contexts;
        this.offlistClickManager = offlistClickManager;
        this.fromPage = fromPage;
        inflater = LayoutInflater.from(this.contexts);
        productsItems = new ArrayList<>();
        appPreference = AppController.getInstance().getAppPreference();
        offerPresenter = new OfferPresenter();
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    /**
     * Adopts the list and the deleted offer id but sends no change notice, so the caller has to
     * notify the RecyclerView before the rows reflect the new list.
     */
    public void setList(List<ProductsItem> productsItems, String delOfferId) {
        this.productsItems = productsItems;
        this.delOfferId = delOfferId;
    }

    /**
     * Adopts the list and redraws every row.
     */
    public void setListProducts(List<ProductsItem> productsItems) {
        this.productsItems = productsItems;
        notifyDataSetChanged();
    }

    /**
     * Each offer is notified at its own index, the list's size before it goes in: in a list of 10,
     * the first new item is notified at 10.
     */
    public void addOffers(List<ProductsItem> offers, int addCount) {

        // productsItems must be non-null and mutable. A list adopted from setList that does not
        // support add throws UnsupportedOperationException here.
        for (ProductsItem productsItem : offers) {
            previousOfferPosition = productsItems.size();
            productsItems.add(productsItem);
            notifyItemInserted(previousOfferPosition);
        }

    }

    /**
     * Same as one pass of addOffers. Example: with 4 items, the product goes in at index 4 and
     * index 4 is notified.
     */
    public void addOfferOneByOne(ProductsItem product) {
        previousOfferPosition = productsItems.size();
        productsItems.add(product);
        notifyItemInserted(previousOfferPosition);
    }

    /**
     * A change notice without payload reaches the payload overload with an empty list, which falls
     * through to the full bind.
     */
    public void itemChangedByPosition(int position) {
        notifyItemChanged(position);
        Log.v("offerKeyCha", "" + position);

    }

    public void dispatchList(final List<ProductsItem> list) {

        Log.v("dispstch", "yes");
        // The new list goes to OfferDiffCallback first and the current list second, and DiffUtil
        // computes the moves, inserts and removals between them on the calling thread.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new OfferDiffCallback(list, productsItems));
        diffResult.dispatchUpdatesTo(this);
        // productsItems keeps its own object and is emptied and refilled, so list must not be that
        // same object, or clear() would empty it before addAll.
        productsItems.clear();
        productsItems.addAll(list);

    }

    /**
     * Stores the context and banner data only. No rows are notified, and the new context is then
     * used for fonts and drawables in later binds.
     */
    public void dispatchBannerList(Context contexts, BannerResponse list) {
        this.contexts = contexts;
        this.bannerResponse = list;

    }

    public void addNewList(List<ProductsItem> list) {
        // The list's contents are not read. A non-null list only triggers a full redraw of the
        // current productsItems.
        if (list == null) {
            return;
        }
        notifyDataSetChanged();

    }

    public void setOnDeleteItem(String delOfferId) {
        this.delOfferId = delOfferId;
        Log.d("delite", delOfferId);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        switch (viewType) {

            case TYPE_ITEM:

                View listAllSubView = inflater.inflate(R.layout.item_offer, viewGroup, false);
                return new OfferHolder(listAllSubView);

        }

        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        if (getItemViewType(i) == TYPE_ITEM) {

            final OfferHolder offersHolder = (OfferHolder) holder;
            final ProductsItem productsItem = productsItems.get(i);

            // Picasso loads the image in the background, shows no_image meanwhile and resizes it
            // to 250 by 250 pixels. It replaces any earlier request for the same ImageView, which
            // matters for a recycled holder.
            Picasso.get().load(productsItem.getProductImage()).placeholder(R.drawable.no_image).resize(250, 250).into(offersHolder.imgOffer);
            // A null or empty brand shows as empty text rather than the text "null".
            offersHolder.tvProductName.setText(!TextUtils.isEmpty(productsItem.getBrand()) ? productsItem.getBrand() : "");
            offersHolder.tvProductName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            offersHolder.tvProductSub.setText(!TextUtils.isEmpty(productsItem.getProductName()) ? productsItem.getProductName() : "");
            offersHolder.tvMl.setText(!TextUtils.isEmpty(productsItem.getVariation()) ? productsItem.getVariation() : "");

            // The claim flag drives the "Added to Lucky Draw" label: false hides it and true shows
            // it.
            if (productsItem.getClaim() != null) {
                if (!productsItem.getClaim()) {
                    offersHolder.txtWatched.setVisibility(View.GONE);
                } else {
                    offersHolder.txtWatched.setVisibility(View.VISIBLE);
                    offersHolder.txtWatched.setText("Added to Lucky Draw");
                }
            }
            // Both fonts are loaded from the app's assets on every bind, so these files must exist
            // under assets/fonts.
            Typeface tfBold = Typeface.createFromAsset(contexts.getAssets(), "fonts/Poppins-SemiBold.otf");
            Typeface tf = Typeface.createFromAsset(contexts.getAssets(), "fonts/Poppins-Regular.otf");
            // getLucky_draw must be non-null. "yes" in any case shows the WIN badge with the
            // item's label, and anything else shows the cashback badge.
            if (productsItem.getLucky_draw().equalsIgnoreCase("yes")) {
                offersHolder.tvAed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                offersHolder.tvAed.setTypeface(tfBold);
                offersHolder.tvAed.setText("WIN");
                offersHolder.tvAed.setTextColor(Color.WHITE);
                offersHolder.tvCask.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                offersHolder.tvCask.setTypeface(tfBold);
                offersHolder.tvCask.setText(productsItem.getLabel());
                offersHolder.tvCask.setTextColor(Color.WHITE);
                offersHolder.topBg.setBackgroundResource(R.drawable.bg_cash_yes);
            } else {
                offersHolder.tvAed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                offersHolder.tvAed.setTypeface(tfBold);
                // Locale.US keeps a dot as the decimal separator on any device. Example: a
                // cashback of 5.5 shows "AED 5.50".
                offersHolder.tvAed.setText("AED " + String.format(Locale.US, "%.2f", productsItem.getCashback()));
                offersHolder.tvAed.setTextColor(Color.BLACK);
                offersHolder.tvCask.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                offersHolder.tvCask.setTypeface(tf);
                offersHolder.tvCask.setText("CASH BACK");
                offersHolder.tvCask.setTextColor(Color.BLACK);
                offersHolder.topBg.setBackgroundResource(R.drawable.bg_cashback);
            }


            Log.v("lastUpdateB", "" + productsItem.getLastUpdate() + "==" + productsItem.getPage());

            // A recycled holder may still run another row's countdown. A new one is started below
            // only for a multiple-scan row.
            if (offersHolder.countDownTimer != null) {
                offersHolder.countDownTimer.cancel();
            }


            // Bands by stock: 25 shows "25 Left", 11 to 20 shows "Limited", 1 to 10 shows "Few
            // Left", and 0 or less shows "No Stock". A null stock leaves the earlier text.
            if (productsItem.getStock() != null) {
                if (productsItem.getStock() > 20) {
                    offersHolder.tvstock.setText(productsItem.getStock() + " Left");
                } else if (productsItem.getStock() > 10 && productsItem.getStock() <= 20) {
                    offersHolder.tvstock.setText("Limited");
                } else if (productsItem.getStock() <= 10 && productsItem.getStock() > 0) {
                    offersHolder.tvstock.setText("Few Left");
                } else {
                    offersHolder.tvstock.setText("No Stock");
                }
            }


            // A recycled holder may still run another row's shine, which is stopped and put back
            // before this row's is started.
            if (offersHolder.shine != null) {
                offersHolder.shine.cancel();
                offersHolder.imgShine.setTranslationX(0f);
            }
            // A null promoted value leaves imgShine visible or hidden as the holder last had it.
            if (productsItem.getPromoted() != null) {
                if (productsItem.getPromoted().equalsIgnoreCase("yes")) {
                    Log.d("promotetext", productsItem.getPromoted());
                    offersHolder.imgShine.setVisibility(View.VISIBLE);
                    // Slides the shine 1000 px to the right over 2 s and repeats without end. The
                    // animator is kept on the holder, so that a rebind can stop it.
                    ObjectAnimator animation = ObjectAnimator.ofFloat(offersHolder.imgShine, "translationX", 1000f);
                    animation.setDuration(2000);
                    animation.setRepeatCount(ObjectAnimator.INFINITE);
                    animation.start();
                    offersHolder.shine = animation;

                } else {
                    offersHolder.imgShine.setVisibility(View.GONE);
                }
            }


            Log.i("offertypeeeeeeee", productsItem.getOfferType() + " ******kkkkdsvndsmnfd");
            // A recycled holder may come from a claimed row whose button was disabled. Only a
            // claimed quiz disables it again below.
            offersHolder.tv_general.setEnabled(true);
            // getOfferType must be non-null. "bulk-offer" and "scan" match in any case, while
            // "cashback", "video" and "quiz" must match exactly. Any other type keeps the button
            // text and background a recycled holder had.
            if (productsItem.getOfferType().equalsIgnoreCase("bulk-offer")) {
                if (productsItem.isRedemptionStatus() != null) {
                    if (productsItem.isRedemptionStatus()) {
                        offersHolder.tv_general.setText("Offer Added");
                        offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                        // textView6 is written only on some paths. Where it is not, it keeps what
                        // an earlier bind or the layout gave it.
                        offersHolder.textView6.setText("Stock");


                    } else {
                        offersHolder.tv_general.setText("View Offer");
                        offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer));

                    }
                } else {
                    offersHolder.tv_general.setText("View Offer");
                    offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer));

                }
                offersHolder.imgSub.setVisibility(View.GONE);

            } else if (productsItem.getOfferType().equals("cashback")) {
                if (productsItem.isRedemptionStatus() != null) {
                    if (productsItem.isRedemptionStatus()) {
                        offersHolder.tv_general.setText("Offer Added");
                        offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                        offersHolder.textView6.setText("Stock");


                    } else {
                        offersHolder.tv_general.setText("Add to Cashback List");
                        offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer));

                    }
                } else {
                    offersHolder.tv_general.setText("Add to Cashback List");
                    offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer));

                }
                offersHolder.imgSub.setVisibility(View.GONE);

            } else if (productsItem.getOfferType().equals("video")) {
                if (productsItem.isRedemptionStatus() != null) {
                    if (productsItem.isRedemptionStatus()) {
                        offersHolder.tv_general.setText("Added to Lucky Draw");
                        offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_red));

                    } else {
                        offersHolder.tv_general.setText("View Video & Win");
                        offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_red));

                    }
                } else {
                    offersHolder.tv_general.setText("View Video & Win");
                    offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_red));

                }
                offersHolder.textView6.setText("Views");
                offersHolder.imgSub.setVisibility(View.GONE);

            } else if (productsItem.getOfferType().equals("quiz")) {
                if (productsItem.isRedemptionStatus() != null) {
                    if (productsItem.isRedemptionStatus()) {
                        offersHolder.tv_general.setText("Claimed");
                        offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                        // A claimed quiz is the only full-bind state that disables the button.
                        offersHolder.tv_general.setEnabled(false);

                    } else {
                        offersHolder.tv_general.setText("Take Quiz & Win");
                        offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_violet));
                        offersHolder.tv_general.setEnabled(true);

                    }
                } else {
                    offersHolder.tv_general.setText("Take Quiz & Win");
                    offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_violet));
                    offersHolder.tv_general.setEnabled(true);

                }

                offersHolder.textView6.setText("Quiz");                offersHolder.imgSub.setVisibility(View.GONE);

            } else if (productsItem.getOfferType().equalsIgnoreCase("scan")) {
                if (productsItem.isRedemptionStatus() != null) {
                    if (productsItem.isRedemptionStatus()) {
                        offersHolder.tv_general.setText("Claimed");
                        offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));

                    } else {
                        offersHolder.tv_general.setText("Scan Code & Win");
                        offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_yellow));
                    }
                } else {
                    offersHolder.tv_general.setText("Scan Code & Win");
                    offersHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_yellow));
                }
                offersHolder.textView6.setText("Scans");                offersHolder.imgSub.setVisibility(View.VISIBLE);

                // A switch on a null String throws NullPointerException, so a scan offer needs a
                // subtype. An unknown subtype leaves imgSub showing its earlier image.
                switch (productsItem.getOfferSubType()) {
                    case "single":
                        offersHolder.imgSub.setImageResource(R.drawable.single_white);
                        break;
                    case "multiple":
                        offersHolder.imgSub.setImageResource(R.drawable.multiple_white);
                        // Starts the countdown since the last scan, which then overwrites the
                        // button text each second while it runs.
                        timerFunction(offersHolder, offersHolder, productsItem);
                        break;
                    case "product":
                    case "brand":
                    case "category":
                        offersHolder.imgSub.setImageResource(R.drawable.bundle_white);
                        // scan_time is in seconds. Example: "30" gives 30000 ms, which is
                        // positive, so the button reads "Scanning Active". A null or non-numeric
                        // value throws NumberFormatException, which is not caught here.
                        mTimeMillis = Long.parseLong(productsItem.getScan_time()) * 1000;
                        if (mTimeMillis > 0) {
                            startBundleTimer(offersHolder, productsItem);
                        }
                        break;
                }

            }


            // Parsed in English, the language of the server's day and month names.
            SimpleDateFormat format = new SimpleDateFormat(
                    "E, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
            // The expiry must be a day name, day, month name, year, time and zone. Only
            // ParseException is caught, so a null expiry throws out of the bind.
            try {
                Date dateExp = (format.parse(productsItem.getExpiry()));
                Date date = new Date();

                long diffInMillisec = dateExp.getTime() - date.getTime();
                // Whole days, truncated: under 24 hours left gives 0 ("Today") and 30 hours gives 1
                // ("Tomorrow"). An expiry a day or more past gives a negative count, shown as
                // "Ends in N Days".
                long dayCount = TimeUnit.DAYS.convert(diffInMillisec, TimeUnit.MILLISECONDS);

                if (dayCount == 0) {
                    offersHolder.tvEnd.setText("Ends");
                    offersHolder.tvDay.setText("Today");
                } else if (dayCount == 1) {
                    offersHolder.tvEnd.setText("Ends");
                    offersHolder.tvDay.setText("Tomorrow");
                } else {
                    offersHolder.tvEnd.setText("Ends in");
                    // The same whole-day count is computed again for the text. Example: 3 days and
                    // 5 hours left shows "Ends in 3 Days".
                    offersHolder.tvDay.setText(TimeUnit.DAYS.convert(diffInMillisec, TimeUnit.MILLISECONDS) + " Days");
                }

            } catch (ParseException e) {
                // On a parse failure, tvEnd and tvDay are cleared.
                e.printStackTrace();
                offersHolder.tvEnd.setText("");
                offersHolder.tvDay.setText("");
            }

        }


        // Runs for every view type; appends set the counter again from the list's size.
        if (i == (productsItems.size() - 1)) {

            previousOfferPosition = productsItems.size() - 1;
        }


    }

    /**
     * Despite the name, no timer starts here: the button shows "Scanning Active" on a gray
     * background.
     */
    private void startBundleTimer(final OfferHolder headerHolder, ProductsItem productsItem) {
        headerHolder.tv_general.setText("Scanning Active");
        headerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
    }

    /**
     * Computes how long the next scan must wait and runs a visible countdown for it. Elapsed
     * seconds since lastUpdate are subtracted from the frequency in seconds, and only a positive
     * rest starts a one-second CountDownTimer on the holder. Example: frequency "2" with meta
     * "hour" gives 7200 s; if the last update was 1800 s ago, 5400 s remain and the first tick
     * shows "01 : 30 : 00". With no time left, the button keeps the label set before this call.
     */
    private void timerFunction(final OfferHolder rechargeTimerTextView, final OfferHolder headerHolder, final ProductsItem marketGSRItem) {

        if (!TextUtils.isEmpty(marketGSRItem.getLastUpdate())) {


            String startTimeString = marketGSRItem.getLastUpdate();

            Log.v("lastUpdate1", startTimeString);
            itemFrequency = marketGSRItem.getFrequency();
            frequencyMeta = marketGSRItem.getFrequencyMeta();

            String timestamp;


            Date now = new Date();
            // The current time is formatted and then parsed with the same pattern, so both values
            // are read in GMT at whole-second precision. lastUpdate must match this pattern, with
            // no space after the comma and no zone.
            SimpleDateFormat format_SS = new SimpleDateFormat("E,dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
            format_SS.setTimeZone(TimeZone.getTimeZone("GMT"));
            System.out.println("" + format_SS.format(new Date()));


            Log.v("compareDate", format_SS.format(now) + "==" + startTimeString);
            timestamp = format_SS.format(now);


            Date date1 = null;
            Date date2 = null;
            try {
                date1 = format_SS.parse(startTimeString);
                date2 = format_SS.parse(timestamp);
                long difference = date2.getTime() - date1.getTime();
                //in milliseconds
                long day = TimeUnit.MILLISECONDS.toDays(difference);
                long hours = TimeUnit.MILLISECONDS.toHours(difference);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(difference);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(difference);
                Log.v("compareDate", "" + day + "days : " + hours + " hours : " + minutes + " minutes : " + seconds + " seconds");
                // A null or non-numeric frequency throws NumberFormatException, and a null
                // frequency unit throws in the switch below. Neither is caught here, since only
                // ParseException is.
                long freq = Long.parseLong(itemFrequency);
                // scan frequency converted to seconds
                switch (frequencyMeta) {
                    case "minute":
                        mTimeLeftInMillis = freq * 60;
                        break;
                    case "hour":
                        mTimeLeftInMillis = freq * 60 * 60;
                        break;
                    case "day":
                        mTimeLeftInMillis = freq * 60 * 60 * 24;
                        break;
                    default:
                        // Any other unit takes freq as a count of seconds as it stands.
                        mTimeLeftInMillis = freq;
                        break;
                }

                Log.v("compareMillis", mTimeLeftInMillis + "");
                long timeDiff = mTimeLeftInMillis - seconds;
                Log.v("timeDiff", timeDiff + "");
                if (timeDiff > 0) {
                    // Converted to milliseconds for the timer. Example: 5400 s becomes 5400000 ms.
                    mTimeLeftInMillis = timeDiff * 1000;
                    Log.v("compareFreq", "" + (timeDiff));
                    // The timer is kept on the holder so that a rebind, a payload bind or
                    // recycling can cancel it.
                    rechargeTimerTextView.countDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
                        @Override
                        public void onTick(long mTimeLeftInMillis) {
                            // The tick's own argument replaces the adapter-wide field, so the last
                            // tick of any running row wins.
                            OtherListAdapter.this.mTimeLeftInMillis = mTimeLeftInMillis;
                            // Example: 3725000 ms is 3725 s, which gives 1 hour, (3725 % 3600) /
                            // 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as "01 : 02 : 05".
                            int hours = (int) (OtherListAdapter.this.mTimeLeftInMillis / 1000) / 3600;
                            int minutes = (int) ((OtherListAdapter.this.mTimeLeftInMillis / 1000) % 3600) / 60;
                            int seconds = (int) (OtherListAdapter.this.mTimeLeftInMillis / 1000) % 60;

                            String timeLeftFormatted = String.format(Locale.getDefault(), "%02d : %02d : %02d",
                                    hours, minutes, seconds);
                            headerHolder.tv_general.setText(timeLeftFormatted);
                            headerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                        }

                        @Override
                        public void onFinish() {
                            headerHolder.tv_general.setText("Scan Code & Win");
                            headerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_yellow));
                        }
                    };

                    rechargeTimerTextView.countDownTimer.start();

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List<Object> payloads) {
        // Only the first payload is checked, and only an Integer acts. Other non-empty payloads
        // change nothing, and an empty list goes to the full bind.
        if (!payloads.isEmpty()) {
            if (payloads.get(0) instanceof Integer) {
                Log.v("payloadSearch", payloads.get(0) + "****");
                OfferHolder offerHolder = (OfferHolder) viewHolder;
                // The button's current text, not the model, picks the next state. Any text not
                // listed below, such as a running countdown, only gets the claim label update, and
                // its timer is cancelled.
                String keyCheck = offerHolder.tv_general.getText().toString();
                ProductsItem modelOffer = productsItems.get(i);

                // Cancelled for every payload bind, so a countdown row stops on its last shown
                // time.
                if (offerHolder.countDownTimer != null) {
                    offerHolder.countDownTimer.cancel();
                }

                // As in the full bind, a null claim leaves txtWatched as it is.
                if (Boolean.FALSE.equals(modelOffer.getClaim())) {
                    offerHolder.txtWatched.setVisibility(View.GONE);

                } else if (modelOffer.getClaim() != null) {
                    offerHolder.txtWatched.setVisibility(View.VISIBLE);
                    offerHolder.txtWatched.setText("Added to Lucky Draw");
                }


                switch (keyCheck) {
                    case "Add to Cashback List":
                        // The model is changed in place, so a later full bind of this position
                        // shows the same state.
                        modelOffer.setRedemptionStatus(true);
                        offerHolder.tv_general.setText("Offer Added");
                        offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                        offerHolder.tv_general.setEnabled(true);
                        break;
                    // Bulk-offer rows also show "Offer Added". They have no cashback list
                    // action, so they stay as they are.
                    case "Offer Added":
                        if (modelOffer.getOfferType().equalsIgnoreCase("bulk-offer")) break;
                        modelOffer.setRedemptionStatus(false);
                        offerHolder.tv_general.setText("Add to Cashback List");
                        offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer));
                        offerHolder.tv_general.setEnabled(true);
                        break;
                    // The video label stays the same while the item is marked redeemed and the
                    // lucky draw label is shown.
                    case "View Video & Win":
                        Log.v("VideoComplete", "yessssss");
                        modelOffer.setRedemptionStatus(true);
                        offerHolder.tv_general.setText("View Video & Win");
                        offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_red));
                        offerHolder.tv_general.setEnabled(true);
                        offerHolder.txtWatched.setVisibility(View.VISIBLE);
                        offerHolder.txtWatched.setText("Added to Lucky Draw");
                        break;
                    case "Scan Code & Win":
                        Log.v("scanned", "yessssss");
                        modelOffer.setRedemptionStatus(true);
                        offerHolder.tv_general.setText("Claimed");
                        offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                        offerHolder.tv_general.setEnabled(false);
                        break;

                    case "Take Quiz & Win":
                        modelOffer.setRedemptionStatus(true);
                        offerHolder.tv_general.setText("Quiz Taken");
                        offerHolder.tv_general.setBackground(contexts.getResources().getDrawable(R.drawable.bg_offer_gray));
                        offerHolder.tv_general.setEnabled(false);
                        break;
                }

            }
        } else {
            super.onBindViewHolder(viewHolder, i, payloads);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A row that is put aside, or whose list has left the window, stops its countdown and its
        // shine. The next bind starts them again.
        OfferHolder offerHolder = (OfferHolder) viewHolder;
        if (offerHolder.countDownTimer != null) {
            offerHolder.countDownTimer.cancel();
        }
        if (offerHolder.shine != null) {
            offerHolder.shine.cancel();
        }
    }

    @Override
    public int getItemCount() {
        if (productsItems != null) {
            return productsItems.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }


    /**
     * Receives row clicks. Within this adapter, only onItemClick and onCasbackClick are called.
     */
    public interface OfflistClickManager {
        void onBannerClick(int position, String type, String id);

        void onItemClick(ProductsItem productsItem, int position);

        /**
         * type is the button's current text, so the receiver can tell the row's state. The button
         * and progress bar are passed so that the receiver can change them directly.
         */
        void onCasbackClick(ProductsItem productsItem, int position, String type, TextView tv_general, ProgressBar prgCashBack);
    }

    /**
     * Inner class, so clicks read the adapter's productsItems and offlistClickManager.
     * countDownTimer and shine are not views: they are set by the adapter's binds and cleared by
     * cancellation only.
     */
    class OfferHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_offer)
        ImageView imgOffer;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_sub)
        TextView tvProductSub;
        @BindView(R.id.tv_aed)
        TextView tvAed;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.textView6)
        TextView textView6;
        @BindView(R.id.textView7)
        TextView tvstock;
        @BindView(R.id.textView8)
        TextView tv_general;

        @BindView(R.id.my_card)
        CardView cardView;
        @BindView(R.id.tv_ml)
        TextView tvMl;

        @BindView(R.id.prgCashback)
        ProgressBar prgCashBack;
        /**
         * Set only for multiple-scan rows with time left.
         */
        CountDownTimer countDownTimer;
        /**
         * Set only for promoted rows. It repeats without end until cancelled.
         */
        ObjectAnimator shine;

        @Inject
        AppRepo appRepo;
        @BindView(R.id.shine)
        ImageView imgShine;
        @BindView(R.id.imgsub)
        ImageView imgSub;
        @BindView(R.id.imageView30)
        ImageView imgShadow;
        @BindView(R.id.txtWatched)
        TextView txtWatched;
        @BindView(R.id.tv_cask)
        TextView tvCask;
        @BindView(R.id.tv_cask_back)
        View topBg;


        public OfferHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills every @BindView field and the click handler, and throws if
            // item_offer lacks any of those ids.
            ButterKnife.bind(this, itemView);


            tv_general = itemView.findViewById(R.id.textView8);
            // Every full bind replaces this with TYPE_TEXT_FLAG_NO_SUGGESTIONS alone.
            tvProductName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            imgShadow.setVisibility(View.VISIBLE);


        }

        @OnClick({R.id.textView8, R.id.img_offer, R.id.tv_product_name, R.id.tv_product_sub})
        public void onViewClicked(View view) {
            // The position is read at click time, so rows inserted above since the bind do not
            // misroute the click. NO_POSITION, which is -1, means the row is being removed or not
            // yet laid out, so the click is dropped.
            int i = getAdapterPosition();
            if (i < 0) return;
            switch (view.getId()) {
                case R.id.textView8:
                    if (offlistClickManager != null) {
                        offlistClickManager.onCasbackClick(productsItems.get(i), i, tv_general.getText().toString(), tv_general, prgCashBack);
                    }
                    break;
                case R.id.tv_product_sub:
                case R.id.tv_product_name:
                case R.id.img_offer:
                    if (offlistClickManager != null) {
                        offlistClickManager.onItemClick(productsItems.get(i), i);
                    }
                    break;
            }


        }
    }
}
