/*
 * Shows the details of one offer and handles the claim action for it. onViewCreated reads the
 * offer id, the page type and the origin page from the arguments and asks OfferDetailPresenter for
 * the detail. onOfferDetailResponse then fills the views and sets the text, background and enabled
 * state of the tv_offer_cash button from the offer type and the redemption status. Tapping that
 * button branches on offertypes into one of several paths: a profile dialog, a PopupFragment for
 * the quiz, scan or video, a bill review dialog, or a cashback add or delete request whose
 * response updates the claim count in AppPreference and in HomeActivity's static badge views.
 * While the fragment is resumed, a Timer polls preference flags set by other screens, and a
 * CountDownTimer can replace the button text with a cooldown countdown. The presenters and
 * appPreference are only assigned in onViewCreated, so every callback depends on that method
 * having run first.
 */
package com.quatenex.znap.ui.offerdetails;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.addcashback.AddCashbackResponse;
import com.quatenex.znap.data.response.completeprofile.CompleteProfileResponse;
import com.quatenex.znap.data.response.count.CountResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.getscan.GetScanResponse;
import com.quatenex.znap.data.response.nextweekoffer.NextWeekOfferResponse;
import com.quatenex.znap.data.response.offer.OfferResponse;
import com.quatenex.znap.data.response.offerdetail.OfferDetailResponse;
import com.quatenex.znap.data.response.video.GetVideoUrl;
import com.quatenex.znap.helper.runtimepermission.PermissionHelper;
import com.quatenex.znap.popup.PopupFragment;
import com.quatenex.znap.ui.barcode.BarCodeFragment;
import com.quatenex.znap.ui.cashbacklist.CashBackListActivity;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.offer.CommonOfferItem;
import com.quatenex.znap.ui.offer.OfferListView;
import com.quatenex.znap.ui.offer.OfferPresenter;
import com.quatenex.znap.ui.scan.ScanFragment;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.OnCountryPickerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets detail, cashback, delete, count and profile results through OfferDetailView. Gets scan
 * results through OfferListView, because getScan is sent through an OfferPresenter. Gets
 * permission results through PermissionListener.
 */
public class OfferDetailsFragment extends BaseFragment implements OfferDetailView, PermissionHelper.PermissionListener, OfferListView {

    /**
     * ButterKnife fills these bound views when bind runs in onCreateView and again in
     * onViewCreated, so they are null until the view exists.
     */
    @BindView(R.id.img_offer_detail)
    ImageView imgOfferDetail;
    @BindView(R.id.tv_offer_name)
    TextView tvOfferName;
    @BindView(R.id.tv_offer_brand)
    TextView tvOfferBrand;
    @BindView(R.id.tv_offer_cash)
    TextView tvOfferCash;
    @BindView(R.id.img_offer_stock)
    ImageView imgOfferStock;
    @BindView(R.id.tv_offer_stock)
    TextView tvOfferStock;
    @BindView(R.id.tv_offer_quiz)
    View tvOfferQuiz;
    @BindView(R.id.tv_offer_video)
    View tvOfferVideo;
    @BindView(R.id.tv_offer_get_quiz)
    TextView tvOfferGetQuiz;
    @BindView(R.id.tv_offer_get_cash)
    TextView tvOfferGetCash;
    @BindView(R.id.img_offr_clock)
    ImageView imgOffrClock;
    @BindView(R.id.tv_offer_left)
    TextView tvOfferLeft;
    @BindView(R.id.img_limit)
    ImageView imgLimit;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_rewarded)
    TextView tvRewarded;
    @BindView(R.id.tv_offer_days)
    TextView tvOfferDays;
    @BindView(R.id.tv_offer_ends)
    TextView tvOfferEnds;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.img_quiz)
    ImageView imgQuiz;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.textView20)
    TextView tvPickupTitle;
    /**
     * Holds the comma-joined store list. Tapping it expands or collapses it through the maxLines
     * animation set up in onOfferDetailResponse.
     */
    @BindView(R.id.textView21)
    TextView tvPickupStore;
    /**
     * Heading above the web view. It is set to the terms string for bulk offers, to "Description"
     * for cashback offers, and to "Terms & Conditions" by termsWebview.
     */
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.descLayout)
    LinearLayout descLayout;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.howLayout)
    LinearLayout howLayout;
    @BindView(R.id.textHow)
    TextView txtHow;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.imageView12)
    ImageView imageView12;
    /**
     * Parse pattern for the expiry string in onOfferDetailResponse: short day name, a comma and a
     * space, day, short month, year, 24-hour time and a zone. An expiry in any other shape throws
     * ParseException, which is caught and leaves the day text as it was.
     */
    private String dateFormat = "E, dd MMM yyyy HH:mm:ss z";

    private OfferDetailPresenter offerDetailPresenter;
    private int offerid;
    /**
     * Starts as the "offertype" argument and is replaced by the server's offer type in
     * onOfferDetailResponse. onViewClicked and the polling runnable branch on whichever value is
     * current.
     */
    private String offertypes;
    /**
     * The "from" argument. It decides which id argument onViewCreated reads, and it must be
     * non-null there because equalsIgnoreCase is called on it.
     */
    private String pagetype;
    private boolean isFirstImage = true;
    private String supermarketId;
    private Navigator navigator;
    private OfferDetailResponse offerDetailResponse;
    private PermissionHelper permissionHelper;
    /**
     * Static, so every instance shares it and the most recently created detail screen sets it. The
     * back handler reads it, and the scan fragments receive it in their "fromPage" argument.
     */
    public static String fromPageOffers;
    private String metaOfferId;
    private String metaOfferAction;
    private List<String> superMarketList;
    /**
     * Toggle state for the store list: false means collapsed to 2 lines, true means expanded to 5.
     */
    private boolean expand = false;
    /**
     * Local copy of the claim count stored in AppPreference. It is rewritten by one up or down on
     * each successful add or delete.
     */
    private int claimCount;
    private AppPreference appPreference;
    /**
     * The profile dialog's save handler fills this. If no radio button is checked, it keeps the
     * value from an earlier save, which is null before the first one.
     */
    String gender;
    int radioId;
    RadioButton rdoSelected;
    /**
     * Set to the first spinner item when the profile dialog opens. It is then overwritten by
     * whichever of the spinner or the country picker the user used last.
     */
    String nationality;
    private AlertDialog dialog;
    private Dialog dialogProfile;
    Dialog dialogScan;
    EditText edtNationality;
    /**
     * Built once in onViewCreated. setProfileDialog calls build on it to get a picker for each new
     * profile dialog.
     */
    private CountryPicker.Builder builder;
    /**
     * Time of the last scan as sent by the server. When it is non-empty, startTimer parses it in
     * GMT to work out the remaining cooldown.
     */
    private String lastUpdate;
    private ServiceInterface serviceInterface;

    private CountDownTimer countDownTimer;
    /**
     * Used two ways inside startTimer: first to hold the frequency converted to seconds, then the
     * remaining time in milliseconds that feeds the CountDownTimer and is updated on each tick.
     */
    private long mTimeLeftInMillis = 6000;
    private static final long START_TIME_IN_MILLIS = 6000;
    private String typeName;
    private String actionId;
    private String marketName;
    private long mTimeMillis;
    /**
     * Cooldown length as a numeric string. It is read with Long.parseLong, so a non-numeric value
     * throws out of startTimer.
     */
    private String frequency;
    /**
     * Unit for frequency: "minute", "hour" or "day". Any other value makes startTimer treat
     * frequency as seconds.
     */
    private String frequencyMeta;
    /**
     * Any non-empty value makes onOfferDetailResponse call startBundleTimer.
     */
    private String scanTime;

    /**
     * The host activity, cast in onAttach. onItemId is called with the offer id after each
     * successful cashback add or delete.
     */
    public OnChooseItem onChooseItem;
    private OfferPresenter offerListPresenter;
    /**
     * Created anew in every onResume and cancelled in onPause, so polling runs only while the
     * fragment is resumed.
     */
    Timer timer;
    /**
     * Retrofit service built when the field is initialised. CheckVideoUrl uses it directly instead
     * of going through a presenter.
     */
    ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
    private boolean getScanItem = false;
    /**
     * Accumulates the how-to bullet HTML. It is reset at the start of every detail response.
     */
    private String payString = "";

    /**
     * Callbacks the host activity must provide. onAttach enforces this by casting the attaching
     * context.
     */
    public interface OnChooseItem {
        void onItemId(String title);

        void onWhichPage(String whichPage);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Failing the cast at attach time makes a host that does not implement OnChooseItem fail
        // at once, rather than on the first add or delete callback.
        try {
            onChooseItem = (OnChooseItem) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement listener");
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        Log.v("visiblehint", "" + super.getUserVisibleHint());

        return super.getUserVisibleHint();
    }

    /**
     * Creates the permission helper once per fragment instance. This fragment is its
     * PermissionListener, so onPermissionGranted and onPermissionDenied are delivered here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionHelper = new PermissionHelper(141, this, this);
    }

    /**
     * The presenters' loading and error callbacks do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String strMsg) {

    }

    /**
     * Inflates the detail layout and hides HomeActivity's static status bar and page bar while
     * this screen is shown. The back handler's default branch hides the status bar again.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_offer_detail, container, false);
        ButterKnife.bind(this, v);
        if (HomeActivity.statusBarlayout.getVisibility() == View.VISIBLE) {
            HomeActivity.statusBarlayout.setVisibility(View.GONE);
        }
        HomeActivity.pageBar.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Handler is created on the main thread, so Update runs there. The TimerTask itself
        // runs on the Timer's background thread and only posts to it, because views must not be
        // touched from that thread.
        final Handler handler = new Handler();
        // Polls preference flags set by other screens and refreshes the offer state
        final Runnable Update = new Runnable() {
            public void run() {
                // A non-empty scan detail flag means another screen recorded a scan. The flag is
                // cleared before the detail is requested again, so each setting triggers exactly
                // one reload.
                if (!TextUtils.isEmpty(appPreference.getScanDetItem())) {
                    Log.v("scann", appPreference.getScanDetItem());
                    appPreference.clearScanDetItem();
                    offerDetailPresenter.offerDetail(appPreference.getUserId(), String.valueOf(offerid));
                }
                // Applies only when the stored id equals this offer's id and the current type is
                // video. The button then shows the lucky draw state and the flag is consumed.
                if (!TextUtils.isEmpty(appPreference.getSearchCatItem()) && appPreference.getSearchCatItem().equalsIgnoreCase(String.valueOf(offerid)) && offertypes.equalsIgnoreCase("video")) {
                    tvOfferCash.setText("Added to Lucky Draw");
                    tvOfferCash.setBackgroundResource(R.drawable.bg_offer_red);
                    tvOfferCash.setEnabled(true);
                    appPreference.clearSearchCatItem();
                }
            }
        };

        // The first check runs 250 ms after resume, then one runs every 3000 ms until onPause
        // cancels the timer.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 250, 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Puts the button into a gray "Scanning Active" state. It is called from onOfferDetailResponse
     * before the type branches, and each of those branches sets the text and background again
     * afterwards.
     */
    private void startBundleTimer(String time) {
        Log.v("scanTimer", "bundle");
        tvOfferCash.setText("Scanning Active");
        tvOfferCash.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer_gray));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Hides the host's constraint layout for this screen. onGetScanResponse shows it again
        // only on the barcode path.
        HomeActivity.constraintLayout.setVisibility(View.GONE);
        navigator = AppController.getInstance().getNavigator();
        appPreference = AppController.getInstance().getAppPreference();
        // Both presenters must be created and given this view before the detail request below,
        // because its result comes back through these view interfaces.
        offerDetailPresenter = new OfferDetailPresenter();
        offerDetailPresenter.setView(this);
        offerListPresenter = new OfferPresenter();
        offerListPresenter.setView(this);
        // Without arguments, no detail request is made and offertypes keeps no value.
        if (getArguments() != null) {
            offerid = getArguments().getInt("offerid");
            offertypes = getArguments().getString("offertype");
            pagetype = getArguments().getString("from");
            typeName = getArguments().getString("name");
            fromPageOffers = getArguments().getString("fromPage");
            Log.v("fromPage", fromPageOffers);
            fromPageOffers.equalsIgnoreCase("superoffers");

            // The page type chooses which id argument to read: "brand" reads brandid, "market"
            // reads id and name, and any other value reads catid. The match ignores case.
            if (pagetype.equalsIgnoreCase("brand")) {
                actionId = getArguments().getString("brandid");
            } else if (pagetype.equalsIgnoreCase("market")) {
                supermarketId = getArguments().getString("id");
                marketName = getArguments().getString("name");
            } else {
                actionId = getArguments().getString("catid");
            }

            // The result arrives in onOfferDetailResponse, which fills the screen. The same call
            // is repeated by the polling runnable after a scan.
            offerDetailPresenter.offerDetail(appPreference.getUserId(), String.valueOf(offerid));
        }

        imgBack.setVisibility(View.VISIBLE);

        // Every branch first removes the fragment tagged "offers", then picks what to show from
        // fromPageOffers, ignoring case.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v("fromPageOffer", fromPageOffers);
                // "searchcat" and "bottom" only hide home, which leaves whatever fragment is
                // underneath visible.
                if (fromPageOffers.equalsIgnoreCase("searchcat")) {
                    removeFragment("offers");
                    hideFragment("home");
                } else if (fromPageOffers.equalsIgnoreCase("homeactivity")) {
                    removeFragment("offers");
                    startActivity(new Intent(mActivity, HomeActivity.class));
                    mActivity.finish();
                } else if (fromPageOffers.equalsIgnoreCase("superoffers")) {
                    removeFragment("offers");
                    showFragment("superoffers");
                    hideFragment("home");
                } else if (fromPageOffers.equalsIgnoreCase("bottom")) {
                    removeFragment("offers");
                    hideFragment("home");
                } else if (fromPageOffers.equalsIgnoreCase("search")) {
                    removeFragment("offers");
                    showFragment("search");
                } else if (fromPageOffers.equalsIgnoreCase("brandFrag")) {
                    removeFragment("offers");
                    showFragment("brandFrag");
                } else if (fromPageOffers.equalsIgnoreCase("storeFrag")) {
                    removeFragment("offers");
                    showFragment("storeFrag");
                } else {
                    removeFragment("offers");
                    showFragment("home");
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                }
            }
        });

        // The picker writes the chosen country into edtNationality and nationality. edtNationality
        // is only assigned in setProfileDialog, which is also the only place a picker is built and
        // shown.
        builder = new CountryPicker.Builder().with(mActivity).listener(new OnCountryPickerListener() {
            @Override
            public void onSelectCountry(Country country) {
                edtNationality.setText(country.getName());
                nationality = country.getName();
            }
        });

        // Consumes the quiz flag left by the quiz screen when the view is created. A detail
        // response arriving later sets the button again from the server's redemption status.
        if (!TextUtils.isEmpty(appPreference.getQuizDetItem()) && offertypes.equalsIgnoreCase("quiz")) {
            tvOfferCash.setText("Quiz Taken");
            tvOfferCash.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_offer_gray));
            tvOfferCash.setEnabled(false);
            appPreference.clearQuizDetItem();
        }
    }

    @Override
    public void onOfferDetailResponse(OfferDetailResponse offerDetailResponse) {
        // Success here is an exact, case-sensitive match on "success", while the scan and delete
        // callbacks ignore case.
        if (offerDetailResponse != null && offerDetailResponse.getStatus().equals("success")) {
            this.offerDetailResponse = offerDetailResponse;
            // From this point the server's type replaces the argument type for all later
            // branching, including button clicks.
            offertypes = offerDetailResponse.getOfferType();
            lastUpdate = offerDetailResponse.getLast_update();
            frequency = offerDetailResponse.getFrequency();
            frequencyMeta = offerDetailResponse.getFrequency_meta();
            scanTime = offerDetailResponse.getScan_time();

            // Reset so that a reload triggered by the polling runnable does not add the bullets
            // twice. For example, how-to items "A" and "B" become two bullet lines, each ending in
            // a line break.
            payString = "";
            for (String item : offerDetailResponse.getHowTo()) {
                payString += "<font='#777777'>\u2022 " + item + "<br></font>";
            }
            String html = "<html><body>" + payString + "</body></html>";
            txtHow.setText(Html.fromHtml(html));
            // The how-to section is shown only for bulk offers. For every other type it is hidden
            // even though its text was set above.
            if (offertypes.equalsIgnoreCase("bulk-offer")) {
                howLayout.setVisibility(View.VISIBLE);
            } else {
                howLayout.setVisibility(View.GONE);
            }


            // A non-empty scan time only affects the button until the type branches below
            // overwrite it.
            if (!TextUtils.isEmpty(scanTime)) {
                startBundleTimer(scanTime);
            }

            Glide.with(this).
                    load(offerDetailResponse.getPrimaryImage()).apply(RequestOptions.placeholderOf(R.drawable.no_image)).
                    into(imgOfferDetail);
            txtHead.setVisibility(View.VISIBLE);
            txtHead.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            txtHead.setText(offerDetailResponse.getBrand());
            // The server may send the literal string "null". If either the product name or the
            // variation is "null", the brand line is left empty, so "Milk" with "null" shows
            // nothing.
            if (offerDetailResponse.getProductName().equalsIgnoreCase("null") || offerDetailResponse.getVariation().equalsIgnoreCase("null")) {
                tvOfferBrand.setText("");
            } else {
                tvOfferBrand.setText(offerDetailResponse.getProductName() + " - " + offerDetailResponse.getVariation());
            }

            tvPurchase.setText(offerDetailResponse.getOfferTerms());
            // Shows the user limit followed by " per user", for example "3 per user".
            tvUser.setText(offerDetailResponse.getUserLimit() + " per user");
            superMarketList = offerDetailResponse.getSupermarket();
            Log.d("supermar", "" + (superMarketList != null ? superMarketList.size() : 0));

            // Joins the store names with commas, so "A" and "B" give "A,B". A list whose join is
            // the text "null", such as a single "null" entry, falls back to the default store
            // text, as does a null or empty list.
            if (superMarketList != null && superMarketList.size() > 0) {
                String markets_res = android.text.TextUtils.join(",", superMarketList);
                if (markets_res.equalsIgnoreCase("null")) {
                    tvPickupStore.setText("Stores Across UAE");
                } else {
                    tvPickupStore.setText(markets_res.trim());
                }
            } else {
                tvPickupStore.setText("Stores Across UAE");
            }

            // The listener is set again on each response. The expand field carries the state
            // between taps, animating maxLines to 5 or back to 2 over 100 ms.
            tvPickupStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!expand) {
                        expand = true;
                        ObjectAnimator anim = ObjectAnimator.ofInt(tvPickupStore, "maxLines", 5);
                        anim.setDuration(100).start();
                    } else {
                        expand = false;
                        ObjectAnimator anim = ObjectAnimator.ofInt(tvPickupStore, "maxLines", 2);
                        anim.setDuration(100).start();
                    }
                }
            });

            String expiry = offerDetailResponse.getExpiry();

            SimpleDateFormat format1 = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            try {
                Date date1 = format1.parse(expiry);
                Date date2 = new Date();
                long Difference = date1.getTime() - date2.getTime();
                // TimeUnit.DAYS.convert truncates toward zero. A 36-hour difference gives 1 and
                // shows "Tomorrow", and a 20-hour difference gives 0 and shows "Today". A
                // difference between zero and minus one day also gives 0. "Offer ends" is hidden
                // only in the "Tomorrow" case.
                if ((TimeUnit.DAYS.convert(Difference, TimeUnit.MILLISECONDS)) == 0) {
                    tvOfferEnds.setVisibility(View.VISIBLE);
                    tvOfferDays.setText("Today");
                } else if ((TimeUnit.DAYS.convert(Difference, TimeUnit.MILLISECONDS)) == 1) {
                    tvOfferEnds.setVisibility(View.GONE);
                    tvOfferDays.setText("Tomorrow");
                } else {
                    tvOfferEnds.setVisibility(View.VISIBLE);
                    tvOfferDays.setText("in " + (TimeUnit.DAYS.convert(Difference, TimeUnit.MILLISECONDS)) + " Days");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // For bulk and cashback offers, the button text "Offer Added" marks a claimed offer.
            // onViewClicked compares against that exact text to choose between delete and add for
            // cashback offers.
            if (offertypes.equals("bulk-offer")) {
                descLayout.setVisibility(View.VISIBLE);
                textView4.setText(getString(R.string.terms));
                String body = "<html><head><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Poppins-Regular.otf\")}body {font-family:MyFont;font-size:12px;color:#636363;text-align:left;line-height:1.3;}</style></head><body>"
                        + offerDetailResponse.getTermsCondition() + "</body></html>";
                webview.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);

                if (offerDetailResponse.isRedemptionStatus()) {
                    tvOfferCash.setText("Offer Added");
                    tvOfferCash.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_offer_gray));
                    tvOfferCash.setVisibility(View.VISIBLE);
                    tvOfferStock.setText("Stock");
                } else {
                    // The cashback is formatted in Locale.US with two decimals, so 5.0 shows as
                    // "5.00" whatever the device locale.
                    tvOfferCash.setText("Claim Offer & Earn AED " + String.format(Locale.US, "%.2f", offerDetailResponse.getCashback()));
                    tvOfferCash.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_offer));
                    tvOfferCash.setVisibility(View.VISIBLE);
                }
            } else if (offertypes.equals("cashback")) {

                // Cashback offers show their description rather than the terms in the web view,
                // under a "Description" heading.
                descLayout.setVisibility(View.VISIBLE);
                textView4.setText("Description");
                String body = "<html><head><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Poppins-Regular.otf\")}body {font-family:MyFont;font-size:12px;color:#636363;text-align:left;line-height:1.3;}</style></head><body>"
                        + offerDetailResponse.getDescription() + "</body></html>";
                webview.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);

                if (offerDetailResponse.isRedemptionStatus()) {
                    tvOfferCash.setText("Offer Added");
                    tvOfferCash.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_offer_gray));
                    tvOfferCash.setVisibility(View.VISIBLE);
                    tvOfferStock.setText("Stock");
                } else {
                    tvOfferCash.setText("Claim Offer & Earn AED " + String.format(Locale.US, "%.2f", offerDetailResponse.getCashback()));
                    tvOfferCash.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_offer));
                    tvOfferCash.setVisibility(View.VISIBLE);
                }
            } else if (offertypes.equals("video")) {

                // Video offers keep the button enabled in both states, so tapping it after
                // redemption still calls CheckVideoUrl. The label is shown as sent, without number
                // formatting.
                termsWebview(offerDetailResponse);
                tvOfferStock.setText("Views");
                tvOfferCash.setVisibility(View.VISIBLE);
                if (offerDetailResponse.isRedemptionStatus()) {
                    tvOfferCash.setText("Added to Lucky Draw");
                    tvOfferCash.setBackground(getContext().getResources().getDrawable(R.drawable.bg_offer_red));
                    tvOfferCash.setEnabled(true);
                } else {
                    tvOfferCash.setText("View Video & Win AED " + offerDetailResponse.getLabel());
                    tvOfferCash.setBackground(getContext().getResources().getDrawable(R.drawable.bg_offer_red));
                    tvOfferCash.setEnabled(true);
                }
            } else if (offertypes.equals("quiz")) {

                // A redeemed quiz disables the button. An open quiz shows the amount with two
                // decimals on the violet background.
                termsWebview(offerDetailResponse);
                tvOfferCash.setVisibility(View.VISIBLE);
                tvOfferStock.setText("Quiz");
                if (offerDetailResponse.isRedemptionStatus()) {
                    tvOfferCash.setText("Quiz taken");
                    tvOfferCash.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_offer_gray));
                    tvOfferCash.setEnabled(false);
                } else {
                    tvOfferCash.setText("Take Quiz & Win " + String.format(Locale.US, "%.2f", offerDetailResponse.getCashback()));
                    tvOfferCash.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_offer_violet));
                    tvOfferCash.setEnabled(true);
                }
            } else {
                // Every type other than bulk-offer, cashback, video and quiz is treated as a scan
                // offer.
                termsWebview(offerDetailResponse);
                tvOfferStock.setText("Scans");
                tvOfferCash.setVisibility(View.VISIBLE);
                if (offerDetailResponse.isRedemptionStatus()) {
                    tvOfferCash.setText("Scanned");
                    tvOfferCash.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_offer_gray));
                    tvOfferCash.setEnabled(false);
                } else {
                    tvOfferCash.setText("Scan Code & Win AED " + String.format(Locale.US, "%.2f", offerDetailResponse.getCashback()));
                    tvOfferCash.setBackground(Objects.requireNonNull(getContext()).getResources().getDrawable(R.drawable.bg_offer_yellow));
                    tvOfferCash.setEnabled(true);
                }
            }
            // Maps stock to a label: 25 gives "25 Left", 15 gives "Limited", 5 gives "Few Left",
            // and 0 or less gives "No Stock".
            if (offerDetailResponse.getStock() > 20) {
                tvOfferLeft.setText(offerDetailResponse.getStock() + " Left");
            } else if (offerDetailResponse.getStock() > 10 && offerDetailResponse.getStock() <= 20) {
                tvOfferLeft.setText("Limited");
            } else if (offerDetailResponse.getStock() <= 10 && offerDetailResponse.getStock() > 0) {
                tvOfferLeft.setText("Few Left");
            } else if (offerDetailResponse.getStock() <= 0) {
                tvOfferLeft.setText("No Stock");
            }
            // Runs after the type branches, so an active cooldown replaces the label those
            // branches set, starting from the first tick.
            if (!TextUtils.isEmpty(lastUpdate)) {
                startTimer(lastUpdate, frequency, frequencyMeta, tvOfferCash);
            }
        } else {
            UiUtils.showToast(mActivity, offerDetailResponse.getMessage());
        }
    }

    /**
     * Works out how much of the cooldown after the last scan is left and counts it down on the
     * given button.
     */
    private void startTimer(String lastScanTime, String frequency, String frequencyMeta, TextView tvOfferCash) {
        // Cancels any running countdown first, so a reload of the detail never leaves two timers
        // writing to the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The current time is formatted in GMT with the same pattern and then parsed back. Both
        // instants therefore go through the same pattern, and the sub-second part of now is
        // dropped. lastScanTime must match this pattern, with no space after the comma, or a
        // ParseException skips the countdown.
        Date date = new Date();
        SimpleDateFormat endedFormat = new SimpleDateFormat("E,dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
        endedFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        System.out.println("" + endedFormat.format(new Date()));
        Log.v("compareDate", endedFormat.format(date) + "==" + lastScanTime);
        String endedText = endedFormat.format(date);
        try {
            Date startDate = endedFormat.parse(lastScanTime);
            Date endDate = endedFormat.parse(endedText);

            // Elapsed time since the last scan. For example, a scan 30 minutes ago gives 1,800,000
            // ms and timeSeconds 1800.
            long difference = endDate.getTime() - startDate.getTime();
            long timeSeconds = TimeUnit.MILLISECONDS.toSeconds(difference);
            long timeMinutes = TimeUnit.MILLISECONDS.toMinutes(difference);
            long timeHours = TimeUnit.MILLISECONDS.toHours(difference);
            long timedays = TimeUnit.MILLISECONDS.toDays(difference);
            Log.v("compareDate", timedays + "days : " + timeHours + " hours : " + timeMinutes + " minutes : " + timeSeconds + " seconds");
            long parseseconds = Long.parseLong(frequency);
            // Frequency converted to seconds
            switch (frequencyMeta) {
                // For example, frequency "2" with "hour" gives 7200, "10" with "minute" gives 600,
                // and "1" with "day" gives 86400.
                case "minute":
                    mTimeLeftInMillis = parseseconds * 60;
                    break;
                case "hour":
                    mTimeLeftInMillis = parseseconds * 60 * 60;

                    break;
                case "day":
                    mTimeLeftInMillis = parseseconds * 60 * 60 * 24;
                    break;
                default:
                    mTimeLeftInMillis = parseseconds;
                    break;
            }
            Log.v("compareMillis", "" + mTimeLeftInMillis);
            // Remaining cooldown in seconds. For example, 7200 minus 1800 leaves 5400, which
            // becomes 5,400,000 ms for the timer.
            long timeDiff = mTimeLeftInMillis - timeSeconds;
            Log.v("timeDiff", "" + timeDiff);
            // When the cooldown has already passed, no timer is started and the button keeps the
            // state set by onOfferDetailResponse.
            if (timeDiff > 0) {
                mTimeLeftInMillis = timeDiff * 1000;
                Log.v("compareFreq", "" + timeDiff);
                countDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into hours, minutes and seconds. For example,
                        // 5,400,000 ms shows as 01:30:00, and 3,725,000 ms as 01:02:05.
                        mTimeLeftInMillis = millisUntilFinished;
                        int hours = (int) (mTimeLeftInMillis / 1000) / 3600;
                        int minutes = (int) ((mTimeLeftInMillis / 1000) % 3600) / 60;
                        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;
                        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                        tvOfferCash.setText(timeLeftFormatted);

                        tvOfferCash.setTextSize(14);
                        tvOfferCash.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer_gray));
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the button switches to the scan text and yellow
                        // background whatever the offer type, and its size returns from 14 to 12.
                        tvOfferCash.setText("Scan Code & Earn");
                        tvOfferCash.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_offer_yellow));

                        tvOfferCash.setTextSize(12);
                    }
                }.start();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the terms into the web view, wrapped in the same inline style as the bulk and cashback
     * bodies. It is shared by the video, quiz and scan branches.
     */
    private void termsWebview(OfferDetailResponse offerDetailResponse2) {
        textView4.setText("Terms & Conditions");
        String body = "<html><head><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Poppins-Regular.otf\")}body {font-family:MyFont;font-size:12px;color:#636363;text-align:left;line-height:1.3;}</style></head><body>"
                + offerDetailResponse2.getTermsCondition() + "</body></html>";
        webview.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
    }

    @Override
    public void OnOfferResponse(OfferResponse offerResponse) {

    }

    @Override
    public void OnLoadMoreResponse(OfferResponse offerResponse) {

    }

    /**
     * A successful add stores the offer id under both the click and delete preference keys, tells
     * the host through onItemId, and raises the stored claim count by one. The count is stored
     * before the badge is updated.
     */
    @Override
    public void onCashbackResponse(AddCashbackResponse addCashbackResponse) {
        if (addCashbackResponse != null && addCashbackResponse.getStatus().equals("success")) {
            appPreference.putOfferClickItem(String.valueOf(offerid));
            appPreference.putDeleteItem(String.valueOf(offerid));
            onChooseItem.onItemId(String.valueOf(offerid));
            tvOfferCash.setText("Offer Added");
            tvOfferCash.setBackground(getContext().getResources().getDrawable(R.drawable.bg_offer_gray));
            // Reads the stored count rather than the field, so several detail screens stay in step
            // through AppPreference.
            claimCount = appPreference.getClaimCount() + 1;
            appPreference.putClaimCount(claimCount);
            if (claimCount > 0) {
                HomeActivity.rotateView.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);
                HomeActivity.frameCash.setVisibility(View.VISIBLE);
                HomeActivity.txtCashBadge.setText(String.valueOf(claimCount));
            } else {
                HomeActivity.frameCash.setVisibility(View.GONE);
            }
        } else {
            // Any non-success status is shown as a short toast of the status text itself.
            Toast.makeText(mActivity, "" + addCashbackResponse.getStatus(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the scanner that matches the scan type. Both paths read the offer id and action from
     * offerDetailResponse, so a detail response must have arrived first.
     */
    @Override
    public void onGetScanResponse(GetScanResponse getScanResponse) {
        if (getScanResponse != null && getScanResponse.getStatus().equalsIgnoreCase("success")) {
            // "multiple" or "single", ignoring case, opens BarCodeFragment tagged "barcode" with
            // the host layout visible. Any other scan type opens ScanFragment tagged
            // "multiplescan" with that layout hidden.
            if (getScanResponse.getScanType().equalsIgnoreCase("multiple") || getScanResponse.getScanType().equalsIgnoreCase("single")) {
                HomeActivity.constraintLayout.setVisibility(View.VISIBLE);
                removeFragment("offers");
                BarCodeFragment barCodeFragment = new BarCodeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("offerid", offerDetailResponse.getOfferId());
                bundle.putString("offeraction", offerDetailResponse.getOfferAction());
                bundle.putSerializable("scanResponse", getScanResponse);
                bundle.putString("fromPage", fromPageOffers);
                barCodeFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, barCodeFragment, "barcode");
                transaction.commit();
                if (dialogScan != null && dialogScan.isShowing()) {
                    dialogScan.dismiss();
                    dialogScan.cancel();
                }
            } else {
                // This fragment is removed before the scanner is added. The scanner gets
                // fromPageOffers so it can go back to the same origin.
                removeFragment("offers");
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                ScanFragment scanFragment = new ScanFragment();
                Bundle sbundle = new Bundle();
                sbundle.putInt("offerid", offerDetailResponse.getOfferId());
                sbundle.putString("offeraction", offerDetailResponse.getOfferAction());
                sbundle.putSerializable("scanResponse", getScanResponse);
                sbundle.putString("fromPage", fromPageOffers);
                scanFragment.setArguments(sbundle);
                FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                transaction1.add(R.id.frameLayout, scanFragment, "multiplescan");
                transaction1.commit();
                if (dialogScan != null && dialogScan.isShowing()) {
                    dialogScan.dismiss();
                    dialogScan.cancel();
                }
            }
        } else {
            // On failure, a non-cancelable dialog shows the server message. Only its OK button
            // closes it, and that marks the button as "Scanned" and disables it.
            new AlertDialog.Builder(mActivity)
                    .setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            tvOfferCash.setEnabled(false);
                            tvOfferCash.setText("Scanned");
                            tvOfferCash.setBackground(getContext().getResources().getDrawable(R.drawable.bg_offer_gray));
                        }
                    })
                    .setTitle("Info")
                    .setMessage(getScanResponse.getMessage())
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Mirrors onCashbackResponse. It writes the same preference keys, and the new text "Add to
     * Cashback List" is not "Offer Added", so the next tap adds the offer again. A non-success
     * status is ignored without feedback.
     */
    @Override
    public void OnDeleteResponse(DeleteResponse deleteResponse) {
        if (deleteResponse != null && deleteResponse.getStatus().equalsIgnoreCase("success")) {
            appPreference.putOfferClickItem(String.valueOf(offerid));
            appPreference.putDeleteItem(String.valueOf(offerid));
            onChooseItem.onItemId(String.valueOf(offerid));
            tvOfferCash.setText("Add to Cashback List");
            tvOfferCash.setBackground(getContext().getResources().getDrawable(R.drawable.bg_offer));
            // Lowers the stored count by one. When the result is 0 or less, the cashback badge on
            // HomeActivity is hidden.
            claimCount = appPreference.getClaimCount() - 1;
            appPreference.putClaimCount(claimCount);
            if (claimCount > 0) {
                HomeActivity.rotateView.setVisibility(View.GONE);
                HomeActivity.tvCount.setVisibility(View.GONE);
                HomeActivity.frameCash.setVisibility(View.VISIBLE);
                HomeActivity.txtCashBadge.setText(String.valueOf(claimCount));
            } else {
                HomeActivity.frameCash.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the server count into HomeActivity's static counter. A non-success status shows the
     * server message instead.
     */
    @Override
    public void onCountResponse(CountResponse countResponse) {
        if (countResponse != null && countResponse.getStatus().equals("success")) {
            HomeActivity.tvCount.setText("" + countResponse.getCount());
        } else {
            UiUtils.showToast(mActivity, countResponse.getMessage());
        }

    }

    @Override
    public void onCommonOfferResponse(CommonOfferItem commonOfferItem) {

    }

    @Override
    public void onNextWeekOfferResponse(NextWeekOfferResponse nextWeekOfferResponse) {

    }

    @Override
    public void onCompleteProfileResponse(CompleteProfileResponse completeProfileResponse) {
        if (completeProfileResponse != null && completeProfileResponse.getStatus().equalsIgnoreCase("success")) {
            appPreference.putProfileComplete(true);
            // After the profile is saved, the user is taken on to the step they tapped for. A quiz
            // opens the quiz popup, and every other type except video, including bulk-offer and
            // cashback, opens the scan popup. Video opens nothing here.
            if (!offertypes.equals("video")) {
                if (offertypes.equals("quiz")) {
                    setQuizDialog();
                } else {
                    setScanDialog();
                }
            }
            // The profile dialog is closed only on success. On failure it stays open so the user
            // can retry.
            dialogProfile.dismiss();

        } else {
            UiUtils.showToast(mActivity, "Something went wrong");
        }
    }

    /**
     * Adds a PopupFragment tagged "popups" over the frame layout without removing this fragment.
     * The offer type sent with it is the server's, taken from offerDetailResponse.
     */
    private void setQuizDialog() {
        PopupFragment popupFragments = new PopupFragment();
        Bundle sbundle = new Bundle();
        sbundle.putString("offerId", String.valueOf(offerid));
        sbundle.putString("fromPage", "offerDetail");
        sbundle.putString("offerType", offerDetailResponse.getOfferType());
        popupFragments.setArguments(sbundle);
        FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
        transaction1.add(R.id.frameLayout, popupFragments, "popups");
        transaction1.commit();

    }

    /**
     * Builds the same arguments as setQuizDialog. PopupFragment tells the two apart only by the
     * offer type it receives.
     */
    private void setScanDialog() {
        PopupFragment popupFragments = new PopupFragment();
        Bundle sbundle = new Bundle();
        sbundle.putString("offerId", String.valueOf(offerid));
        sbundle.putString("fromPage", "offerDetail");
        sbundle.putString("offerType", offerDetailResponse.getOfferType());
        popupFragments.setArguments(sbundle);
        FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
        transaction1.add(R.id.frameLayout, popupFragments, "popups");
        transaction1.commit();

    }

    /**
     * Same popup as the other dialogs, with the video URL returned by CheckVideoUrl added.
     */
    private void setVideoDialog(String videoUrl) {
        PopupFragment popupFragments = new PopupFragment();
        Bundle sbundle = new Bundle();
        sbundle.putString("offerId", String.valueOf(offerid));
        sbundle.putString("fromPage", "offerDetail");
        sbundle.putString("offerType", offerDetailResponse.getOfferType());
        sbundle.putString("videoUrl", videoUrl);
        popupFragments.setArguments(sbundle);
        FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
        transaction1.add(R.id.frameLayout, popupFragments, "popups");
        transaction1.commit();
    }

    /**
     * Builds a linear gradient from top left to bottom right, with square corners, from the given
     * colours.
     */
    private GradientDrawable popupStyle(int[] colors) {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        gd.setCornerRadius(0f);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gd;
    }

    @Override
    public void onPermissionGranted() {
        if (dialogScan != null && dialogScan.isShowing()) {
            dialogScan.dismiss();
        }
        // Asks the OfferPresenter for the scan details with the offer id and action. The result
        // comes back in onGetScanResponse.
        offerListPresenter.getScan(appPreference.getUserId(), String.valueOf(offerDetailResponse.getOfferId()), offerDetailResponse.getOfferAction());
    }

    /**
     * A denied permission leaves the screen as it is, with no request and no message.
     */
    @Override
    public void onPermissionDenied() {

    }

    @Override
    public void onDestroyView() {
        // Cancels the countdown before the views are destroyed, so onTick cannot write to a
        // detached button. The polling timer is already stopped in onPause.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.tv_offer_cash)
    public void onViewClicked() {
        // Quiz, bulk, video and scan offers all need a completed profile first. Otherwise the
        // profile dialog opens, and onCompleteProfileResponse continues the flow. Cashback offers
        // skip this check.
        if (offertypes.equals("quiz")) {
            if (!appPreference.getProfileComplete()) {
                setProfileDialog();
            } else {
                setQuizDialog();
            }
        } else if (offertypes.equalsIgnoreCase("bulk-offer")) {
            if (!appPreference.getProfileComplete()) {
                setProfileDialog();
            } else {
                BillReviewDialog();
            }
        } else if (offertypes.equals("cashback")) {
            // For cashback offers, the claimed state is read back from the button text. "Offer
            // Added", ignoring case, asks for confirmation and then deletes; any other text adds
            // the offer.
            if (tvOfferCash.getText().toString().equalsIgnoreCase("Offer Added")) {
                final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
                dialog.setContentView(R.layout.dailog_delete_offer);
                dialog.setCancelable(false);
                TextView tvRetry = dialog.findViewById(R.id.tvRetry);
                TextView tvCancel = dialog.findViewById(R.id.tvCancel);
                tvRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        offerDetailPresenter.getDelete(appPreference.getUserId(), String.valueOf(offerid));
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            } else {
                // The result comes back in onCashbackResponse, which switches the button to "Offer
                // Added".
                offerDetailPresenter.getCashback(appPreference.getUserId(), String.valueOf(offerid));
            }
        } else if (offertypes.equals("video")) {
            if (!appPreference.getProfileComplete()) {
                setProfileDialog();
            } else {
                CheckVideoUrl(appPreference.getUserId(), offerid);
            }
        } else {
            // The fallback branch covers scan offers and any unknown type, matching the scan
            // branch in onOfferDetailResponse.
            if (!appPreference.getProfileComplete()) {
                setProfileDialog();
            } else {
                setScanDialog();
            }
        }
    }

    /**
     * Asks the user to confirm the bill upload rule before claiming a bulk offer. Confirm leaves
     * this screen and opens CashBackListActivity.
     */
    private void BillReviewDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setCanceledOnTouchOutside(true);
        // Reuses the sign-out layout and replaces its title, message and button texts below.
        // Tapping outside the dialog or pressing Cancel dismisses it.
        dialog.setContentView(R.layout.dailog_signout);
        final TextView tv_sign_out = dialog.findViewById(R.id.tv_signout);
        final TextView tv_are_you_sure = dialog.findViewById(R.id.tv_are_you_sure);
        final TextView tv_no = dialog.findViewById(R.id.tv_no);
        final TextView tv_yes = dialog.findViewById(R.id.tv_yes);

        tv_sign_out.setText("Please Review");
        tv_are_you_sure.setText("Bill to be uploaded to Znap within 2 days from date of purchase.");
        tv_are_you_sure.setPadding(20,0,20,0);
        tv_no.setText("Cancel");
        tv_yes.setText("Confirm");

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Removes this fragment and shows home before starting the activity, so going back from
        // that activity lands on home. The extras pass "offers" as the origin and the offer id as
        // a string.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("offers");
                showFragment("home");

                startActivity(new Intent(mActivity, CashBackListActivity.class)
                        .putExtra("from", "offers")
                        .putExtra("offerId", String.valueOf(offerid)));

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Requests the video URL for this user and offer directly through Retrofit. The result decides
     * between opening the video popup and showing the lucky draw state.
     */
    private void CheckVideoUrl(String user_id, int OfferId) {
        HashMap<String, String> videoMap = new HashMap<>();
        videoMap.put("user_id", user_id);
        videoMap.put("offer_id", String.valueOf(OfferId));
        // The header value is "Bearer " followed by the user id from preferences. The body map
        // carries user_id and offer_id.
        service.getVideoUrl("Bearer " + appPreference.getUserId(), videoMap).enqueue(new Callback<GetVideoUrl>() {
            @Override
            public void onResponse(Call<GetVideoUrl> call, Response<GetVideoUrl> response) {
                // A missing body, such as from an error HTTP status, leaves the button as it was.
                if (response.body() == null) {
                    return;
                }
                // Success opens the video popup. Any other status means no video is offered, so
                // the button shows the lucky draw state.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    setVideoDialog(response.body().getVideoUrl());
                } else {
                    tvOfferCash.setEnabled(true);
                    tvOfferCash.setText("Added to Lucky Draw");
                    tvOfferCash.setBackground(getContext().getResources().getDrawable(R.drawable.bg_offer_red));
                }
            }

            // A network failure is ignored, and the button is unchanged.
            @Override
            public void onFailure(Call<GetVideoUrl> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a new, non-cancelable profile dialog on each call. Only the close icon or a
     * successful save closes it.
     */
    private void setProfileDialog() {
        dialogProfile = new Dialog(mActivity, R.style.dialog_center);
        dialogProfile.setContentView(R.layout.dailog_profile);
        dialogProfile.setCancelable(false);
        edtNationality = (EditText) dialogProfile.findViewById(R.id.ed_number);
        final RecyclerView recycler_view = (RecyclerView) dialogProfile.findViewById(R.id.rv_nationality);
        final RadioGroup radioGender = (RadioGroup) dialogProfile.findViewById(R.id.rd_pro_gender);

        // A fresh picker is built from the builder on each dialog. Focusing or tapping the
        // nationality field opens it, and both can fire on one tap.
        final CountryPicker picker = builder.build();

        edtNationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    picker.showDialog(mActivity);
                }
            }
        });
        edtNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.showDialog(mActivity);
            }
        });

        // The spinner offers a second way to set nationality, from a string array resource.
        Spinner spinner = (Spinner) dialogProfile.findViewById(R.id.spnPlaces);
        spinner.setPrompt("Select Your Nationality");
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mActivity, R.array.places_array, R.layout.spinner_item);
        spinner.setAdapter(adapter);

        // Starts from the first spinner entry, so the array must contain at least one item. Save
        // rejects the placeholder "Your Nationality" if the user never changes it.
        nationality = spinner.getItemAtPosition(0).toString();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nationality = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        final TextView edtDob = (TextView) dialogProfile.findViewById(R.id.ed_birth_day);

        final ImageView imgClose = (ImageView) dialogProfile.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogProfile.dismiss();
            }
        });

        Button btnSave = (Button) dialogProfile.findViewById(R.id.bt_save);

        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Users must be at least 13 years old
                Date presentDate = new Date();
                Calendar maxDate = Calendar.getInstance();
                maxDate.setTime(presentDate);
                // The picker's latest selectable date is today's date minus 13 years.
                maxDate.add(Calendar.YEAR, -13);
                long maxDates = maxDate.getTime().getTime();

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            @SuppressLint("DefaultLocale")
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // DatePicker months start at 0, so the month is increased by one
                                // and padded to two digits. The day is not padded, so day 5 with
                                // month index 2 gives "5/03/" followed by the year.
                                month++;
                                String monthName;
                                if (month < 10) {
                                    monthName = "0" + month;
                                } else {
                                    monthName = month + "";
                                }
                                edtDob.setText(String.format("%d/%s/%d", dayOfMonth, monthName, year));

                            }
                        }, mYear, mMonth, mDay);
                // Caps the selectable date. The dialog opens on today's date, which lies past that
                // cap.
                datePickerDialog.getDatePicker().setMaxDate(maxDates);
                datePickerDialog.show();

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked radio button id is -1 when none is selected. In that case gender
                // keeps its earlier value.
                radioId = radioGender.getCheckedRadioButtonId();
                rdoSelected = (RadioButton) dialogProfile.findViewById(radioGender.getCheckedRadioButtonId());

                if (radioGender.getCheckedRadioButtonId() == -1) {
                    Log.v("rdo", "unchecked");
                } else {
                    Log.v("rdo", "checked");
                    gender = rdoSelected.getText().toString();
                }
                String dob = edtDob.getText().toString();
                Log.v("nationality", nationality + "-" + gender + "-" + dob);
                // All of nationality, date of birth and gender must be non-empty, and nationality
                // must not be the placeholder, before the profile is sent.
                if (!TextUtils.isEmpty(nationality) && !TextUtils.isEmpty(dob) && !nationality.equalsIgnoreCase("Your Nationality") && !TextUtils.isEmpty(gender)) {
                    // The result comes back in onCompleteProfileResponse, which closes this dialog
                    // and continues to the popup for the offer type.
                    offerDetailPresenter.getCompleteProfile(appPreference.getUserId(), gender, dob, nationality);
                } else {
                    UiUtils.showToast(mActivity, "Plese enter required Fields");
                }
            }
        });
        dialogProfile.show();
    }
}
