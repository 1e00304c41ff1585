/*
 * Hosts the main screen in one activity that swaps many tagged fragments in R.id.frameLayout and
 * drives the curved bottom bar, floating images, badge frames and a sliding side menu around them.
 * onCreate either routes a launch with extras (payment edits, and notification or deep-link keys
 * under "scan") straight to a target page, or, on a plain start, runs homeMethod, which adds the
 * home fragment and asks HomePresenter for the user profile. The presenter answers through the
 * HomeView callbacks. onBackPressed and the bar and menu handlers move between pages by tag, often
 * reading static origin strings that those pages set. Many widgets are public static fields shared
 * with the pages, so each new instance overwrites them, and several paths restart the activity
 * without extras to return to the plain home state.
 */
package com.quatenex.znap.ui.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.akshay.library.CurveBottomBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseActivity;
import com.quatenex.znap.data.bus.MainThreadBus;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.appsettings.AppSettingsResponse;
import com.quatenex.znap.data.response.appsettings.Profile;
import com.quatenex.znap.data.response.banner.BannerResponse;
import com.quatenex.znap.data.response.cashout.CashOutResponse;
import com.quatenex.znap.data.response.completeprofile.CompleteProfileResponse;
import com.quatenex.znap.data.response.count.CountResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.homemenu.HomeMenuResponse;
import com.quatenex.znap.data.response.menu.MenuResponse;
import com.quatenex.znap.data.response.profile.ProfileResponse;
import com.quatenex.znap.helper.DatabaseHandler;
import com.quatenex.znap.helper.filecompress.FileAttachmentSelector;
import com.quatenex.znap.helper.filecompress.ImageSelectionEvent;
import com.quatenex.znap.helper.runtimepermission.PermissionHelper;
import com.quatenex.znap.popup.PopupFragment;
import com.quatenex.znap.ui.ReferPending.ReferCashBackPendingFragment;
import com.quatenex.znap.ui.affiliate.AffiliateWebFragment;
import com.quatenex.znap.ui.applycoupon.ApplyCouponFragment;
import com.quatenex.znap.ui.bankdetails.BankDetailsFragment;
import com.quatenex.znap.ui.barcode.BarCodeFragment;
import com.quatenex.znap.ui.cashback.CashBackFragment;
import com.quatenex.znap.ui.cashbackearn.CashBackEarnFragment;
import com.quatenex.znap.ui.cashbacklist.CashBackListActivity;
import com.quatenex.znap.ui.categorieslist.CategoriesFragment;
import com.quatenex.znap.ui.contactus.ContactUsFragment;
import com.quatenex.znap.ui.help.HelpFragment;
import com.quatenex.znap.ui.history.HistoryFragment;
import com.quatenex.znap.ui.login.LoginActivity;
import com.quatenex.znap.ui.loyaltycards.CardDetailFragment;
import com.quatenex.znap.ui.loyaltycards.CardsFragment;
import com.quatenex.znap.ui.loyaltycards.LoyaltyFragment;
import com.quatenex.znap.ui.menuprofile.MenuAdapter;
import com.quatenex.znap.ui.menuprofile.MenuFragmentNew;
import com.quatenex.znap.ui.menuprofile.cashouts.CashWithdrawlFragment;
import com.quatenex.znap.ui.menuprofile.cashouts.CashoutFragment;
import com.quatenex.znap.ui.menuprofile.creditcard.CreditCardFragment;
import com.quatenex.znap.ui.menuprofile.payments.TransPaymentFragment;
import com.quatenex.znap.ui.menuprofile.vouchers.MenuVoucherFragment;
import com.quatenex.znap.ui.menuprofile.vouchers.VoucherListFragment;
import com.quatenex.znap.ui.menuprofile.znapcash.ZnapCashFragment;
import com.quatenex.znap.ui.newbrand.BrandFragmentNew;
import com.quatenex.znap.ui.newhome.BrochureFragment;
import com.quatenex.znap.ui.newhome.HomeFragmentNew;
import com.quatenex.znap.ui.newhome.SpecialFragment;
import com.quatenex.znap.ui.newstore.StoreFragmentNew;
import com.quatenex.znap.ui.notification.NotificationFragment;
import com.quatenex.znap.ui.notificationdetail.NotificationDetailFragment;
import com.quatenex.znap.ui.offer.OfferListFragment;
import com.quatenex.znap.ui.offer.OfferListNewFragment;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;
import com.quatenex.znap.ui.otp.ContactActivity;
import com.quatenex.znap.ui.paypal.PayPalFragment;
import com.quatenex.znap.ui.preview.ImageItem;
import com.quatenex.znap.ui.profile.ProfileFragment;
import com.quatenex.znap.ui.quiz.QuizFragment;
import com.quatenex.znap.ui.referfriend.ReferFriendFragment;
import com.quatenex.znap.ui.scan.ScanFragment;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.ui.search.SearchFragment;
import com.quatenex.znap.ui.searchnew.SearchHomeFragment;
import com.quatenex.znap.ui.setting.SettingFragment;
import com.quatenex.znap.ui.supermarket.PaymentFragment;
import com.quatenex.znap.ui.supermarket.RedeemFragment;
import com.quatenex.znap.ui.supermarket.StCashDetailFragment;
import com.quatenex.znap.ui.supermarket.StoreBranchFragment;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;
import com.quatenex.znap.ui.supermarket.SubscriptionFragment;
import com.quatenex.znap.ui.supermarket.SuperMarketFragment;
import com.quatenex.znap.ui.supermarket.SuperMarketOffersFragment;
import com.quatenex.znap.ui.supermarket.ViewAllStoresFragment;
import com.quatenex.znap.ui.supermarket.VoucherFragment;
import com.quatenex.znap.ui.supermarket.ZnapayDetailFragment;
import com.quatenex.znap.ui.supermarket.buyproducts.BuyProductFragment;
import com.quatenex.znap.ui.supermarket.buyproducts.CartFragment;
import com.quatenex.znap.ui.supermarket.paytabs.CashStoreFragment;
import com.quatenex.znap.ui.supermarket.paytabs.PaymentMethodFragment;
import com.quatenex.znap.ui.supermarket.qrcode.QRCodeFragment;
import com.quatenex.znap.ui.thankyou.ThankYouActivity;
import com.quatenex.znap.ui.video.VideoFragment;
import com.quatenex.znap.ui.withdrawmoney.AccountFragment;
import com.quatenex.znap.ui.withdrawmoney.UserDetailsView;
import com.quatenex.znap.ui.withdrawmoney.WithdrawMoneyFragment;
import com.quatenex.znap.utils.CommonUtils;
import com.quatenex.znap.utils.RxJavaUtils;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.OnCountryPickerListener;
import com.squareup.otto.Subscribe;
import com.zyyoona7.popup.EasyPopup;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import rx.functions.Action1;

/**
 * Besides the presenter's view, the class implements listeners for the bottom bar, the side menu
 * items, the attachment selector, the permission helper and several fragments, so all their
 * callbacks arrive on this activity. Most of those callbacks change which tagged fragment sits in
 * R.id.frameLayout and which floating controls are visible.
 */
public class HomeActivity extends BaseActivity implements HomeView, BottomNavigationView.OnNavigationItemSelectedListener
        , View.OnClickListener, HomeMenuAdapter.HomeMenuClick, SlidingInterface, FileAttachmentSelector.AttachmentSelectionListener,
        PermissionHelper.PermissionListener, UserDetailsView, CashBackFragment.OnDeleteFromCashBack, OfferDetailsFragment.OnChooseItem,
        OfferListFragment.OnLoadMoreListener, HomeFragment.OnItemChangeListener, SearchCatFragment.OnSearchcatItemChangeListener {

    private List<HomeMenuResponse> homeMenuResponses = new ArrayList<>();
    /**
     * Bound by ButterKnife.bind in onCreate. homeMethod passes it to setSlideingNav together with
     * this activity, and this activity's onClick closes the sliding menu.
     */
    @BindView(R.id.img_root)
    ImageView imgRoot;
    private HomeMenuAdapter homeMenuAdapter;
    /**
     * Preference store taken from AppController. It is read throughout for the claim count, the
     * store cart count, the profile-complete flag and the payment or voucher origin flags, and
     * several branches write flags back so that the next launch or back press sees them.
     */
    private AppPreference appPreference;
    /**
     * Created in onCreate with this activity as its view. Every request made here (profile,
     * profile completion, photo upload, cash-out) answers through the HomeView callbacks near the
     * end of the class.
     */
    private HomePresenter homePresenter;
    /**
     * Replaced on each camera or gallery choice in selectImage. onActivityResult forwards results
     * only to the most recent selector, and forwards nothing while this is still null.
     */
    private FileAttachmentSelector attachmentSelector;
    /**
     * Static views shared with other classes. Profile() replaces imgProfile with the view its
     * caller passes in, and loadProfileImage draws into whichever view is stored when the upload
     * result arrives.
     */
    public static ImageView imgProfile, cameraImage;
    /**
     * Receives the absolute path of each compressed image in compressImage. Nothing in this class
     * removes entries, so the list grows by one for each successful compression.
     */
    private List<String> filePathList = new ArrayList<>();
    private boolean isProfilePictureUpdate = false;
    /**
     * The profile-completion dialog built most recently. onCompleteProfileResponse dismisses
     * whatever is stored here, so a dialog must have been created before a completion request is
     * sent.
     */
    private Dialog dialogProfile;
    /**
     * Static drawer and badge labels. tvUserName is filled by onUserProfileResponse, and the two
     * badge labels carry the claim count and the store cart count whenever their frames are shown.
     */
    public static TextView tvUserName, txtCashBadge, txtCartBadge;
    /**
     * Read only when permission request 134 is granted. A value below 100 makes that handler write
     * 255, the top of the 0 to 255 system brightness range.
     */
    int brightnessValue;
    /**
     * Static view with id tv_home. Nearly every fragment switch hides it, while notification
     * launches, the scan tab and side-menu item 4 show it.
     */
    public static ConstraintLayout constraintLayout;
    /**
     * Static drawer labels. tvCashBalance shows the balance from onUserProfileResponse with two
     * decimals and the currency suffix.
     */
    public static TextView tvCashBalance, tvCashOut;
    /**
     * Static counter label drawn over rotateView. getcount sets its text but hides it, while
     * StoreProdCount shows it with the store cart count.
     */
    public static TextView tvCount;
    /**
     * The checked gender button, looked up by the profile dialog's save handler. The lookup yields
     * null when no button is checked, which is why gender is read only when the checked id is not
     * -1.
     */
    RadioButton rdoSelected;
    /**
     * Static floating and header images shared with fragments. imageView20 acts as a back button,
     * imageView6 opens the sliding menu, and imageView8 switches the header into its back-arrow
     * form (see onViewClicked). The profile tab shows 4, 6, 7 and 8 and hides 20.
     */
    public static ImageView fabCashBack, fabCart, fabCheckout, imageView20, imageView8, imageView6, imageView4, imageView7;
    /**
     * Badge frames wrapping txtCashBadge and txtCartBadge. getcount and bottomBar show a frame
     * only when its count from preferences is above zero.
     */
    public static FrameLayout frameCash, frameCart;
    private Navigator navigator;
    /**
     * Nationality field of the dialog built most recently. The country picker listeners write the
     * chosen name into it, so it must be assigned before any picker can be shown.
     */
    EditText edtNationality;
    /**
     * Values collected by the profile dialog. The save handler sends them only when nationality,
     * gender and the date text are all non-empty. Both are fields, so a gender picked in an
     * earlier dialog is still set when the dialog is rebuilt.
     */
    String nationality, gender;
    /**
     * Adapter of the nationality list. filter(CharSequence) feeds it the matching names, so one of
     * the dialog builders must have created it first.
     */
    private NationalityAdapter nationalityAdapter;
    /**
     * Picker built from builder by setProfileDialog. The camera handlers build their own local
     * pickers instead of using this field.
     */
    CountryPicker picker;
    /**
     * Created at the end of homeMethod. setProfileDialog calls build on it, so that dialog can be
     * built only after homeMethod has run.
     */
    private CountryPicker.Builder builder;
    /**
     * Static bottom bar, inflated with R.menu.bottombar in onCreate. Its item clicks go to
     * onNavigationItemSelected once the listener is attached.
     */
    public static CurveBottomBar customBottomBar;
    /**
     * Static status bar row. onBackPressed hides it first, and individual branches show it again
     * for store, voucher and loyalty pages.
     */
    public static LinearLayout statusBarlayout;
    public static ProgressBar mainPrgbar;
    /**
     * Static progress bars exposed to fragments. Within this class pageBar is only hidden, on
     * referral and account launches.
     */
    public static ProgressBar pageBar;
    private ConstraintLayout sampleLayout;
    /**
     * Static central floating image. getcount, bottomBar and clearAllFragments make it visible,
     * StoreProdCount shows it but disabled, and the offers tab loads the special icon from
     * preferences into it.
     */
    public static ImageView fabimage;
    public static Toolbar myToolbar;
    /**
     * Set when a push launch opens NotificationFragment. Back from that page then clears the flag
     * and restarts the activity instead of showing home.
     */
    public boolean fromNotification = false;
    public static boolean firstLogin;
    /**
     * Static animation behind tvCount. Only StoreProdCount shows it, when the store cart count is
     * above zero; most other paths hide it.
     */
    public static LottieAnimationView rotateView;
    public static int scanItemPosition;
    /**
     * Static flag: true when the activity started with extras, false on a plain start. Back from
     * BarCodeFragment and from OfferDetailsFragment tests it and, when true, restarts without
     * extras instead of showing an earlier page.
     */
    public static boolean incomingNotification;
    /**
     * Static copy of the support fragment manager from the latest onCreate. Several back branches
     * look up the home, store and categories fragments through it.
     */
    public static FragmentManager fragmentManager;
    public static Dialog fetchDialog;
    /**
     * Static claim count, copied from preferences each time getcount runs.
     */
    public static int count;
    private OnVideoBackListener onVideoBackListener;
    private View transView;
    /**
     * Menu dialog from menuProfileDialog. onBackPressed dismisses it when it is showing and checks
     * the offers item again.
     */
    Dialog menuDialog;
    /**
     * Static flag cleared when the scan or categories tab is chosen; this class does not set it.
     */
    public static boolean menuDialogOpen;
    private EasyPopup mCirclePop;
    private MainThreadBus mainThreadBus;
    /**
     * Permission helper with request code 151. onRequestPermissionsResult forwards only that code
     * to it, and it reports back through onPermissionGranted or onPermissionDenied.
     */
    private PermissionHelper permissionHelper;
    /**
     * Latest profile from onUserProfileResponse. It stays null until the request made in
     * homeMethod answers, and the cash-out dialog reads its available cashback.
     */
    private GetUserProfileResponse getUserProfileResponse;
    private MenuResponse menuResponse;
    /**
     * Static header title. onViewClicked shows it together with the back arrow; it is hidden when
     * the profile tab opens or the settings page is removed.
     */
    public static TextView textView19;
    private int claimCount;
    int radioId;
    TextView  textCartItemCount;
    @BindView(R.id.guideline6)
    Guideline guideline6;
    private Profile profile;
    /**
     * Fragment instances kept for visibility checks. onNavigationItemSelected skips its work when
     * the matching instance is visible, and a non-null profileFragment makes back from the help,
     * history and account pages return to "profile" instead of "home".
     */
    BrandFragmentNew brandFragmentNew;
    StoreFragmentNew storeFragmentNew;
    HelpFragment helpFragment;
    HomeFragmentNew homeFragmentNew;
    CashBackFragment cashBackFragment;
    CategoriesFragment categoriesFragment;
    MenuFragmentNew profileFragment;
    SearchCatFragment searchCatFragment;
    Calendar cal1, cal2;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private DatabaseHandler db;
    long currentMillis;
    /**
     * Passed as AccountFragment's arguments by side-menu item 2.
     */
    Bundle accountBundle;
    /**
     * Launch extras read in onCreate. A non-null bundle selects the notification and deep-link
     * routing branch; null selects homeMethod.
     */
    Bundle extras;
    int click = 1;
    /**
     * Remote Config instance. checkForUpdate reads the long value stored under
     * LATEST_APP_VERSION_KEY.
     */
    private FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    private final String LATEST_APP_VERSION_KEY = "latest_app_version";
    private HashMap<String, Object> firebseDefaults;
    private boolean fabImageClick = false;
    private boolean payEdit = false;
    /**
     * Scratch reference used by the cash-out back branches to detach and reattach the fragment
     * they return to.
     */
    Fragment frg = null;

    /**
     * Assigns the static view fields before anything else, because getcount and both branches
     * below use them. The order then matters: ButterKnife binding, the permission helper,
     * preferences and navigator, the presenter, then the fragment manager, all before the first
     * getcount call and before any fragment transaction.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        constraintLayout = findViewById(R.id.tv_home);
        tvCount = findViewById(R.id.tv_count);
        rotateView = findViewById(R.id.rotateView);
        imageView20 = findViewById(R.id.imageView20);
        imageView7 = findViewById(R.id.imageView7);
        imageView6 = findViewById(R.id.imageView6);
        imageView8 = findViewById(R.id.imageView8);
        imageView4 = findViewById(R.id.imageView4);
        textView19 = findViewById(R.id.textView19);
        customBottomBar = findViewById(R.id.customBottomBar);
        statusBarlayout = findViewById(R.id.statusBar);
        myToolbar = findViewById(R.id.my_toolbar);
        fabimage = findViewById(R.id.imgFab);
        cameraImage = findViewById(R.id.imgCamera);
        transView = findViewById(R.id.transView);
        fabCashBack = findViewById(R.id.lin_id1);
        fabCart = findViewById(R.id.fab_cart);
        fabCheckout = findViewById(R.id.fab_checkout);
        // The menu is inflated before setSelectedItemId is used, because that call looks up the
        // item id in the inflated menu.
        customBottomBar.inflateMenu(R.menu.bottombar);
        customBottomBar.setBottomBarColor(Color.CYAN);
        // A null tint list leaves the menu icons in their own colors instead of one shared tint.
        customBottomBar.setItemIconTintList(null);
        mainPrgbar = findViewById(R.id.mainPrgbar);
        sampleLayout = findViewById(R.id.sampleLayout);
        pageBar = findViewById(R.id.pageBar);
        frameCash = (FrameLayout) findViewById(R.id.cashFrame);
        frameCart = (FrameLayout) findViewById(R.id.cartFrame);
        txtCashBadge = (TextView) findViewById(R.id.cash_badge);
        txtCartBadge = (TextView) findViewById(R.id.cart_badge);
        extras = getIntent().getExtras();
        // Runs after setContentView so that the @BindView ids exist. It fills imgRoot, guideline6
        // and frameLayout and connects the @OnClick handler onViewClicked.
        ButterKnife.bind(this);
        // 151 is the request code that onRequestPermissionsResult hands back to this helper; other
        // codes are handled inline there.
        permissionHelper = new PermissionHelper(151, this, this);
        appPreference = AppController.getInstance().getAppPreference();
        navigator = AppController.getInstance().getNavigator();
        homePresenter = new HomePresenter();
        // The view is set before any request so that the presenter's callbacks have somewhere to
        // go.
        homePresenter.setView(this);
        // Stored in the static field so that back branches and other classes can query fragments
        // through the latest activity's manager.
        fragmentManager = getSupportFragmentManager();
        // Badges are refreshed from preferences before either branch. getcount reads
        // appPreference, so it has to come after appPreference is assigned.
        getcount();
        // Marks email as verified in preferences each time this activity is created.
        appPreference.putEmailVerify(true);
        // Any extras at all select this branch. A bundle with neither payEdit nor scan adds no
        // fragment here, because the scan chain only logs when that key is missing.
        if (extras != null) {
            incomingNotification = true;
            // Notification launches show the tv_home layout, the status row, the bottom bar and
            // the floating image up front; individual cases below hide some of them again.
            constraintLayout.setVisibility(View.VISIBLE);
            statusBarlayout.setVisibility(View.VISIBLE);
            customBottomBar.setVisibility(View.VISIBLE);
            getcount();
            fabimage.setVisibility(View.VISIBLE);
            // The offers item is selected before the listener is attached, so this selection does
            // not run onNavigationItemSelected.
            customBottomBar.setSelectedItemId(R.id.offers_normal);
            customBottomBar.setOnNavigationItemSelectedListener(this);
            // A non-empty payEdit chooses between two flows. The text "true", in any case, reopens
            // a payment or voucher page; any other text opens the store detail page for the
            // storeId string extra.
            if (extras.getString("payEdit") != null && !TextUtils.isEmpty(extras.getString("payEdit"))) {
                if (extras.getString("payEdit").equalsIgnoreCase("true")) {
                    // Both preference flags are tested separately. If both are set, the payment
                    // and voucher fragments are both added, and the voucher one, added last, is
                    // drawn on top.
                    if (appPreference.getPaymentFrom()) {
                        Log.v("amountsss","in home page");
                        PaymentFragment paymentFragment = new PaymentFragment();
                        Bundle bundle = new Bundle();
                        // Ids arrive as int extras and are passed on as strings. A missing key
                        // reads as 0, so a launch without offer_id passes "0".
                        bundle.putString("offerId", String.valueOf(extras.getInt("offer_id")));
                        bundle.putString("storeId", String.valueOf(extras.getInt("store_id")));
                        bundle.putString("branchId", String.valueOf(extras.getInt("branch_id")));
                        bundle.putString("offerType", extras.getString("offer_type"));
                        // This is the current value of the static PaymentFragment.fromPaymentFrag,
                        // so the page keeps whatever origin it last recorded.
                        bundle.putString("from", PaymentFragment.fromPaymentFrag);
                        // Amounts are read with getDouble, which gives 0.0 for a missing key; the
                        // casts do not change the value.
                        bundle.putDouble("amount", (double) extras.getDouble("amount"));
                        bundle.putDouble("payment_amount", (double) extras.getDouble("payment_amount"));
                        bundle.putDouble("voucher_amount", (double) extras.getDouble("voucher_amount"));
                        bundle.putDouble("wallet_amount", (double) extras.getDouble("wallet_amount"));
                        paymentFragment.setArguments(bundle);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.add(R.id.frameLayout, paymentFragment, "payFrag");
                        ft.commit();
                        statusBarlayout.setVisibility(View.GONE);
                        constraintLayout.setVisibility(View.GONE);
                    }
                    // The voucher page gets the same ids and amounts as the payment page, but a
                    // fixed "home" origin.
                    if (appPreference.getVoucherFrom()) {
                        VoucherFragment voucherFragment = new VoucherFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("offerId", String.valueOf(extras.getInt("offer_id")));
                        bundle.putString("storeId", String.valueOf(extras.getInt("store_id")));
                        bundle.putString("branchId", String.valueOf(extras.getInt("branch_id")));
                        bundle.putString("offerType", extras.getString("offer_type"));
                        bundle.putString("from", "home");
                        bundle.putDouble("amount", (double) extras.getDouble("amount"));
                        bundle.putDouble("payment_amount", (double) extras.getDouble("payment_amount"));
                        bundle.putDouble("voucher_amount", (double) extras.getDouble("voucher_amount"));
                        bundle.putDouble("wallet_amount", (double) extras.getDouble("wallet_amount"));
                        voucherFragment.setArguments(bundle);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.add(R.id.frameLayout, voucherFragment, "voucherFrag");
                        ft.commit();
                        statusBarlayout.setVisibility(View.GONE);
                        constraintLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Here storeId is read as a string extra, unlike the int ids of the
                    // payment-edit flow.
                    Bundle bundle = new Bundle();
                    bundle.putString("storeId", extras.getString("storeId"));
                    bundle.putString("from", "home");
                    StoreDetailFragment storeDetailFragment = new StoreDetailFragment();
                    storeDetailFragment.setArguments(bundle);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(R.id.frameLayout, storeDetailFragment, "storedetail");
                    ft.commit();
                }
            }

            // Launches from notifications and deep links carry a "scan" string; a payment edit
            // (payEdit above) carries none. Matching ignores case.
            if (extras.getString("scan") == null) {
                Log.v("pageopens", "payment edit");
            } else if (extras.getString("scan").equalsIgnoreCase("cashstore")) {
                // This case only replaces an existing cash@store fragment: the old one is removed,
                // and a new one gets the refid and amount extras. With none attached, it opens
                // nothing.
                if (getSupportFragmentManager().findFragmentByTag("cash@store") instanceof CashStoreFragment) {
                    removeFragment("cash@store");
                    CashStoreFragment cashStoreFragment = new CashStoreFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("refId", extras.getString("refid"));
                    bundle.putString("amt", extras.getString("amount"));
                    cashStoreFragment.setArguments(bundle);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(R.id.frameLayout, cashStoreFragment, "cash@store");
                    ft.commit();
                }

            } else if (extras.getString("scan").equalsIgnoreCase("text")) {
                Log.v("finishhhhh", "finsishh");
                // Home is hidden when present so that it does not show under the loyalty page.
                if (getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                    hideFragment("home");
                }
                LoyaltyFragment loyaltyFragment = new LoyaltyFragment();
                Bundle bundle = new Bundle();
                // The cardid extra is passed on unchanged as the cardid argument.
                bundle.putString("cardid", extras.getString("cardid"));
                loyaltyFragment.setArguments(bundle);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, loyaltyFragment, "loyalty");
                ft.commit();
                constraintLayout.setVisibility(View.GONE);
            } else if (extras.getString("scan").equalsIgnoreCase("scan")) {
                BarCodeFragment barCodeFragment = new BarCodeFragment();
                // INVISIBLE keeps the bar's space in the layout while hiding it under the barcode
                // page.
                customBottomBar.setVisibility(View.INVISIBLE);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, barCodeFragment, "barcode");
                ft.commit();
            } else if (extras.getString("scan").equalsIgnoreCase("push")) {
                NotificationFragment notificationFragment = new NotificationFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("push", true);
                notificationFragment.setArguments(bundle);
                // Marks this as a push launch, so back from the notification page restarts the
                // activity.
                fromNotification = true;
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, notificationFragment, "notification");
                ft.commit();
                constraintLayout.setVisibility(View.GONE);
            } else if (extras.getString("scan").equalsIgnoreCase("offer")) {
                OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
                Bundle bundle = new Bundle();
                // The offerid extra must be a decimal string: parseInt("42") gives 42, while a
                // missing or non-numeric value throws NumberFormatException.
                bundle.putInt("offerid", Integer.parseInt(extras.getString("offerid")));
                // offertype receives the scan value exactly as sent. The chain matched it ignoring
                // case, so "Offer" or "OFFER" would pass through in that form.
                bundle.putString("offertype", extras.getString("scan"));
                bundle.putString("from", "offers");
                bundle.putString("fromPage", "homeactivity");
                offerDetailsFragment.setArguments(bundle);
                getcount();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, offerDetailsFragment, "offers");
                ft.commit();
                constraintLayout.setVisibility(View.GONE);
            } else if (extras.getString("scan").equalsIgnoreCase("category")) {
                Log.v("applinkkk", "category");
                SearchCatFragment searchCatFragment = new SearchCatFragment();
                Bundle bundle = new Bundle();
                // action_value must parse as an int; the same number goes into both offerid and
                // actionid.
                bundle.putInt("offerid", Integer.parseInt(extras.getString("action_value")));
                bundle.putString("offertype", "Category");
                bundle.putString("from", "notifications");
                // Upper-cases the first letter of the literal. "Category" comes out unchanged,
                // while the brand case below turns "brand" into "Brand".
                bundle.putString("name", Character.toUpperCase("Category".charAt(0)) + "Category".substring(1));
                bundle.putInt("actionid", Integer.parseInt(extras.getString("action_value")));
                searchCatFragment.setArguments(bundle);
                getcount();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // The searchcatnotify tag differs from the usual searchcat. The profile tab looks
                // for this tag and removes it before opening the menu page.
                ft.add(R.id.frameLayout, searchCatFragment, "searchcatnotify");
                ft.commit();
                constraintLayout.setVisibility(View.GONE);
            } else if (extras.getString("scan").equalsIgnoreCase("brand")) {
                Log.v("applinkkk", "brandddd");
                SearchCatFragment searchCatFragment = new SearchCatFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("offerid", Integer.parseInt(extras.getString("action_value")));
                // The offertype value is lower-case "brand", while the display name gets a capital
                // first letter.
                bundle.putString("offertype", "brand");
                bundle.putString("from", "notifications");
                bundle.putString("name", Character.toUpperCase("brand".charAt(0)) + "brand".substring(1));
                bundle.putInt("actionid", Integer.parseInt(extras.getString("action_value")));
                searchCatFragment.setArguments(bundle);
                getcount();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, searchCatFragment, "searchcatnotify");
                ft.commit();
                constraintLayout.setVisibility(View.GONE);
            } else if (extras.getString("scan").equalsIgnoreCase("referral")) {
                Log.i("pageopens", "referral");
                ReferFriendFragment referFriendFragment = new ReferFriendFragment();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, referFriendFragment, "refer");
                ft.commit();
                pageBar.setVisibility(View.GONE);
                fabimage.setVisibility(View.GONE);
                rotateView.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
                // Referral keeps the bottom bar visible but hides the floating image, the counter
                // and the page progress bar.
                customBottomBar.setVisibility(View.VISIBLE);
                constraintLayout.setVisibility(View.GONE);
                // return ends onCreate here, so the camera click handler installed after the chain
                // is not set for referral launches.
                return;
            } else if (extras.getString("scan").equalsIgnoreCase("account")) {
                AccountFragment accountFragment = new AccountFragment();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, accountFragment, "account");
                ft.commit();
                pageBar.setVisibility(View.GONE);
                fabimage.setVisibility(View.GONE);
                rotateView.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
                // GONE removes the bottom bar from the layout for the account page, unlike the
                // INVISIBLE used for the barcode page.
                customBottomBar.setVisibility(View.GONE);
                constraintLayout.setVisibility(View.GONE);
            } else if (extras.getString("scan").equalsIgnoreCase("promotions")) {
                BrochureFragment brochureFragment = new BrochureFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "home");
                bundle.putString("offer_type", "brochure");
                brochureFragment.setArguments(bundle);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, brochureFragment, "brochure");
                ft.commit();
                constraintLayout.setVisibility(View.GONE);
                // Disables the bar view itself; its item listener stays attached.
                customBottomBar.setEnabled(false);
            } else if (extras.getString("scan").equalsIgnoreCase("lucky_draw")) {
                SearchCatFragment searchCatFragment = new SearchCatFragment();
                Bundle bundle = new Bundle();
                // Lucky draw carries no id, so offerid and actionid are 0 and the name is a fixed
                // label.
                bundle.putInt("offerid", 0);
                bundle.putString("offertype", "lucky-draw");
                bundle.putString("from", "offers");
                bundle.putString("name", "Lucky Draw");
                bundle.putInt("actionid", 0);
                searchCatFragment.setArguments(bundle);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Uses the searchcat tag, so back from this page follows the SearchCatFragment
                // branch with the origin that fragment records.
                ft.add(R.id.frameLayout, searchCatFragment, "searchcat");
                ft.commit();
                constraintLayout.setVisibility(View.GONE);
            } else if (extras.getString("scan").equalsIgnoreCase("Loyalty")) {
                LoyaltyFragment loyaltyFragment = new LoyaltyFragment();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, loyaltyFragment, "loyalty");
                ft.commit();
                constraintLayout.setVisibility(View.GONE);
            } else if (extras.getString("scan").equalsIgnoreCase("payment")) {
                // This payment flow passes the amount string as vouch_amt and branchId "0", unlike
                // the payEdit flow, which passes doubles.
                PaymentFragment paymentFragment = new PaymentFragment();
                Bundle bundle = new Bundle();
                bundle.putString("storeId", extras.getString("storeId"));
                bundle.putString("branchId", "0");
                bundle.putString("offerType", "voucher");
                bundle.putString("offerId", extras.getString("offerId"));
                bundle.putString("from", "home");
                bundle.putString("vouch_amt", extras.getString("amount"));
                paymentFragment.setArguments(bundle);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, paymentFragment, "payFrag");
                ft.commit();
                statusBarlayout.setVisibility(View.GONE);
                constraintLayout.setVisibility(View.GONE);
            } else if (extras.getString("scan").equalsIgnoreCase("znapay")) {
                // This case and the next differ only in the offer_type argument. Both use the
                // storelist tag that back handling looks for.
                SuperMarketFragment superMarketFragment = new SuperMarketFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "home");
                bundle.putString("offer_type", "znapay");
                superMarketFragment.setArguments(bundle);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, superMarketFragment, "storelist");
                ft.commit();
                constraintLayout.setVisibility(View.GONE);
            } else if (extras.getString("scan").equalsIgnoreCase("znap-voucher")) {
                SuperMarketFragment superMarketFragment = new SuperMarketFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "home");
                bundle.putString("offer_type", "znap-voucher");
                superMarketFragment.setArguments(bundle);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, superMarketFragment, "storelist");
                ft.commit();
                constraintLayout.setVisibility(View.GONE);
            } else {
                // An unknown scan value starts a fresh HomeActivity with no extras, so the new
                // instance takes the homeMethod branch, and finish() closes this one.
                Log.i("pageopens", "home pageeee");
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
            }

            // Same camera handler as the one in homeMethod, installed here because launches with
            // extras skip homeMethod. This copy opens CashBackListActivity itself with from=dialog
            // and loads the camera_popup animation into the dialog image.
            cameraImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.v("cameraclick", click + "*****");
                    // CashBackFragment.itemSize is a static count of offers in the cash-back list.
                    // Below 1, only a toast is shown.
                    if (CashBackFragment.itemSize < 1) {
                        Toasty.error(HomeActivity.this, "Add Offes to Redeem", Toast.LENGTH_SHORT).show();
                    } else {
                        // An incomplete profile must be completed first through this dialog. Once
                        // preferences say it is complete, the add-bill dialog opens instead.
                        if (!appPreference.getProfileComplete()) {
                            // Local builder. Its listener writes into edtNationality, which is
                            // assigned a few lines below, before the picker can be opened.
                            CountryPicker.Builder builder = new CountryPicker.Builder().with(HomeActivity.this)
                                    .listener(new OnCountryPickerListener() {
                                        @Override
                                        public void onSelectCountry(Country country) {
                                            edtNationality.setText(country.getName());
                                            nationality = country.getName();
                                        }
                                    });
                            // Stored in the field so that onCompleteProfileResponse can dismiss it
                            // after a successful save.
                            dialogProfile = new Dialog(HomeActivity.this, R.style.dialog_center);
                            dialogProfile.setContentView(R.layout.dailog_profile);
                            // Not cancelable, so only the close image or a successful save removes
                            // it.
                            dialogProfile.setCancelable(false);
                            edtNationality = dialogProfile.findViewById(R.id.ed_number);
                            RecyclerView rvNationality = dialogProfile.findViewById(R.id.rv_nationality);
                            RadioGroup rdoGpGender = dialogProfile.findViewById(R.id.rd_pro_gender);
                            // The local picker is captured by both listeners below; the picker
                            // field is not touched here.
                            CountryPicker picker = builder.build();
                            // Gaining focus opens the picker as a dialog, while a click opens it
                            // as a bottom sheet.
                            edtNationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        picker.showDialog(HomeActivity.this);
                                    }
                                }
                            });
                            edtNationality.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    picker.showBottomSheet(HomeActivity.this);
                                }
                            });

                            Spinner spinner = (Spinner) dialogProfile.findViewById(R.id.spnPlaces);
                            spinner.setPrompt("Select Your Nationality");
                            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(HomeActivity.this, R.array.places_array, R.layout.spinner_item);
                            spinner.setAdapter(adapter);
                            // nationality starts as the spinner's first entry. The save check
                            // rejects the text "Your Nationality", so an entry with that text
                            // counts as no choice.
                            nationality = spinner.getItemAtPosition(0).toString();

                            // Each spinner selection overwrites nationality, and so does a country
                            // chosen in the picker; whichever happened last is sent.
                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    nationality = parent.getItemAtPosition(position).toString();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            TextView edtDob = dialogProfile.findViewById(R.id.ed_birth_day);
                            // Same id as rdoGpGender, so both names refer to the same radio group.
                            RadioGroup rdoGpGender1 = dialogProfile.findViewById(R.id.rd_pro_gender);
                            ImageView img_profile_close = dialogProfile.findViewById(R.id.img_close);
                            img_profile_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogProfile.dismiss();
                                }
                            });
                            Button btSave = dialogProfile.findViewById(R.id.bt_save);
                            edtDob.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The picker opens on today's date, but selection is capped at
                                    // 13 years before now, so the chosen date must be at least 13
                                    // years in the past.
                                    final Calendar c = Calendar.getInstance();
                                    int stYear = c.get(Calendar.YEAR);
                                    int stMonth = c.get(Calendar.MONTH);
                                    int stDay = c.get(Calendar.DAY_OF_MONTH);

                                    final Date date = new Date();
                                    Calendar cal = Calendar.getInstance();
                                    cal.setTime(date);
                                    cal.add(Calendar.YEAR, -13);
                                    long minTime = cal.getTime().getTime();
                                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                                        @SuppressLint("DefaultLocale")
                                        @Override
                                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                            String strMonth;
                                            int pos;
                                            // DatePicker months are zero-based. Index 0 becomes 1
                                            // and is padded to "01", while index 10 becomes 11 and
                                            // is not padded. Day and year are not padded, so day
                                            // 5, month index 0 and year Y give "5/01/Y".
                                            pos = month + 1;
                                            if (pos < 10) {
                                                strMonth = "0" + pos;
                                            } else
                                                strMonth = "" + pos;
                                            edtDob.setText(String.format("%d/%s/%d", dayOfMonth, strMonth, year));
                                        }
                                    }, stYear, stMonth, stDay);
                                    // setMaxDate takes epoch milliseconds, here the instant 13
                                    // years before now.
                                    datePickerDialog.getDatePicker().setMaxDate(minTime);

                                    datePickerDialog.show();
                                }
                            });
                            btSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A checked id of -1 means no gender button is chosen.
                                    // findViewById(-1) then returns null, gender keeps its
                                    // previous value, and the check below fails if that value was
                                    // never set.
                                    radioId = rdoGpGender1.getCheckedRadioButtonId();
                                    rdoSelected = (RadioButton) dialogProfile.findViewById(rdoGpGender.getCheckedRadioButtonId());
                                    if (rdoGpGender.getCheckedRadioButtonId() == -1) {
                                        Log.v("rdo", "unchecked");
                                    } else {
                                        Log.v("rdo", "checked");
                                        gender = rdoSelected.getText().toString();
                                    }
                                    String dob = edtDob.getText().toString();
                                    Log.v("nationality", nationality + "-" + gender + "-" + dob);
                                    // Nationality, the date text and gender must all be non-empty,
                                    // and nationality must not be the prompt text. Otherwise a
                                    // toast asks for the fields and nothing is sent.
                                    if (!TextUtils.isEmpty(nationality) &&
                                            !TextUtils.isEmpty(dob) && !nationality.equalsIgnoreCase("Your Nationality") && !TextUtils.isEmpty(gender)) {
                                        Log.v("params", appPreference.getUserId() + "==" + gender + "==" + dob + "==" + nationality);
                                        // The user id fills both id parameters. The dialog stays
                                        // open until onCompleteProfileResponse reports success.
                                        homePresenter.getCompleteProfile(appPreference.getUserId(), appPreference.getUserId(), gender, dob, nationality);
                                    } else {
                                        UiUtils.showToast(HomeActivity.this, "Plese enter required Fields");
                                    }
                                }
                            });
                            // The nationality list gets a new adapter each time the dialog is
                            // built; filter feeds it the matching names.
                            rvNationality.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
                            nationalityAdapter = new NationalityAdapter();
                            rvNationality.setAdapter(nationalityAdapter);
                            dialogProfile.show();
                        } else {
                            // Add-bill prompt for a completed profile. It is not cancelable, so
                            // only its two buttons close it.
                            final Dialog dialog = new Dialog(HomeActivity.this, R.style.dialog_center);
                            dialog.setContentView(R.layout.dialog_add_bill);
                            dialog.setCancelable(false);
                            ImageView imageView = dialog.findViewById(R.id.img_added);
                            Glide.with(HomeActivity.this).load(R.raw.camera_popup).into(imageView);
                            TextView tvYesSure = dialog.findViewById(R.id.tv_yes_sure);
                            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                            tvYesSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // from=dialog is passed to CashBackListActivity; the
                                    // homeMethod copy goes through navigator instead.
                                    startActivity(new Intent(HomeActivity.this, CashBackListActivity.class).putExtra("from", "dialog"));
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Cancel also hides the counter overlays.
                                    rotateView.setVisibility(View.GONE);
                                    tvCount.setVisibility(View.GONE);
                                }
                            });
                            dialog.show();
                        }
                    }


                }
            });
        } else {
            Log.i("pageopens", "home page1111");

            // A plain start clears the static notification flag, which back handling reads when
            // deciding whether to restart.
            incomingNotification = false;
            homeMethod();
        }
    }

    /**
     * Shows a non-cancelable update dialog when the installed version code is below the Remote
     * Config long: installed 41 and remote 42 show it, while 42 and 42 do not. Remote Config
     * returns 0 for a key without a value, so until a value exists the dialog stays hidden for any
     * positive installed code. OKAY opens this package's store listing through ACTION_VIEW.
     */
    private void checkForUpdate() {
        long latestAppVersion = firebaseRemoteConfig.getLong(LATEST_APP_VERSION_KEY);
        Log.v("versioncode", latestAppVersion + "====" + getCurrentVersionCode());
        if (getCurrentVersionCode() < latestAppVersion) {
            new AlertDialog.Builder(this)
                    .setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    })
                    .setTitle("Update your App")
                    .setMessage("Hey, a new Version of our app is live. Please update it ")
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * getLongVersionCode includes versionCodeMajor in its upper bits. A failed lookup returns -1,
     * which is below any positive remote value and so brings up the update dialog.
     */
    private long getCurrentVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Plain-start setup. It adds the home fragment, wires the sliding menu and drawer labels,
     * requests the user profile and badge counts, attaches the bottom bar listener, installs the
     * camera handler and creates the country picker builder that setProfileDialog uses.
     */
    private void homeMethod() {

        cal1 = Calendar.getInstance();
        // FLAG_LAYOUT_IN_SCREEN is applied from API 19, the same lower bound that flag() uses for
        // its layout flags.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
        homeFragmentNew = new HomeFragmentNew();
        // "home" is the tag that showFragment("home") and most back branches rely on.
        setNewFragment(homeFragmentNew, "home", true);
        constraintLayout.setVisibility(View.GONE);
        // The drawer labels and profile image below are looked up after setSlideingNav has run;
        // onUserProfileResponse and loadProfileImage write into them.
        setSlideingNav(imgRoot, this, this);
        tvCashBalance = findViewById(R.id.tvBalance);
        tvUserName = findViewById(R.id.tvUserName);
        tvCashOut = findViewById(R.id.tv_cash_out);
        imgProfile = findViewById(R.id.img_profile);
        // The drawer's cash-out dialog checks the amount against this profile's balance.
        homePresenter.getuserProfile(appPreference.getUserId());
        getcount();
        // Selected before the listener is attached, so this does not run onNavigationItemSelected.
        customBottomBar.setSelectedItemId(R.id.offers_normal);
        customBottomBar.setOnNavigationItemSelectedListener(this);
        // Camera handler for plain starts. It differs from the onCreate copy in opening the
        // cash-back list through navigator and in not loading the camera animation into the dialog
        // image.
        cameraImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("cameraclick", click + "*****");
                if (CashBackFragment.itemSize < 1) {
                    Toasty.error(HomeActivity.this, "Add Offes to Redeem", Toast.LENGTH_SHORT).show();
                } else {
                    if (!appPreference.getProfileComplete()) {
                        CountryPicker.Builder builder = new CountryPicker.Builder().with(HomeActivity.this)
                                .listener(new OnCountryPickerListener() {
                                    @Override
                                    public void onSelectCountry(Country country) {
                                        edtNationality.setText(country.getName());
                                        nationality = country.getName();
                                    }
                                });
                        dialogProfile = new Dialog(HomeActivity.this, R.style.dialog_center);
                        dialogProfile.setContentView(R.layout.dailog_profile);
                        dialogProfile.setCancelable(false);
                        edtNationality = dialogProfile.findViewById(R.id.ed_number);
                        RecyclerView rvNationality = dialogProfile.findViewById(R.id.rv_nationality);
                        RadioGroup rdoGpGender = dialogProfile.findViewById(R.id.rd_pro_gender);
                        CountryPicker picker = builder.build();
                        edtNationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    picker.showDialog(HomeActivity.this);
                                }
                            }
                        });
                        edtNationality.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                picker.showBottomSheet(HomeActivity.this);
                            }
                        });

                        Spinner spinner = (Spinner) dialogProfile.findViewById(R.id.spnPlaces);
                        spinner.setPrompt("Select Your Nationality");
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(HomeActivity.this, R.array.places_array, R.layout.spinner_item);
                        spinner.setAdapter(adapter);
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
                        TextView edtDob = dialogProfile.findViewById(R.id.ed_birth_day);
                        RadioGroup rdoGpGender1 = dialogProfile.findViewById(R.id.rd_pro_gender);
                        ImageView img_profile_close = dialogProfile.findViewById(R.id.img_close);
                        img_profile_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogProfile.dismiss();
                            }
                        });
                        Button btSave = dialogProfile.findViewById(R.id.bt_save);
                        edtDob.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final Calendar c = Calendar.getInstance();
                                int stYear = c.get(Calendar.YEAR);
                                int stMonth = c.get(Calendar.MONTH);
                                int stDay = c.get(Calendar.DAY_OF_MONTH);

                                final Date date = new Date();
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);
                                cal.add(Calendar.YEAR, -13);
                                long minTime = cal.getTime().getTime();
                                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                                    @SuppressLint("DefaultLocale")
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                        String strMonth;
                                        int pos;
                                        pos = month + 1;
                                        if (pos < 10) {
                                            strMonth = "0" + pos;
                                        } else
                                            strMonth = "" + pos;
                                        edtDob.setText(String.format("%d/%s/%d", dayOfMonth, strMonth, year));
                                    }
                                }, stYear, stMonth, stDay);
                                datePickerDialog.getDatePicker().setMaxDate(minTime);

                                datePickerDialog.show();
                            }
                        });
                        btSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                radioId = rdoGpGender1.getCheckedRadioButtonId();
                                rdoSelected = (RadioButton) dialogProfile.findViewById(rdoGpGender.getCheckedRadioButtonId());
                                if (rdoGpGender.getCheckedRadioButtonId() == -1) {
                                    Log.v("rdo", "unchecked");
                                } else {
                                    Log.v("rdo", "checked");
                                    gender = rdoSelected.getText().toString();
                                }
                                String dob = edtDob.getText().toString();
                                Log.v("nationality", nationality + "-" + gender + "-" + dob);
                                if (!TextUtils.isEmpty(nationality) &&
                                        !TextUtils.isEmpty(dob) && !nationality.equalsIgnoreCase("Your Nationality") && !TextUtils.isEmpty(gender)) {
                                    Log.v("params", appPreference.getUserId() + "==" + gender + "==" + dob + "==" + nationality);
                                    homePresenter.getCompleteProfile(appPreference.getUserId(), appPreference.getUserId(), gender, dob, nationality);
                                } else {
                                    UiUtils.showToast(HomeActivity.this, "Plese enter required Fields");
                                }
                            }
                        });
                        rvNationality.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
                        nationalityAdapter = new NationalityAdapter();
                        rvNationality.setAdapter(nationalityAdapter);
                        dialogProfile.show();
                    } else {
                        final Dialog dialog = new Dialog(HomeActivity.this, R.style.dialog_center);
                        dialog.setContentView(R.layout.dialog_add_bill);
                        dialog.setCancelable(false);
                        ImageView imageView = dialog.findViewById(R.id.img_added);
                        TextView tvYesSure = dialog.findViewById(R.id.tv_yes_sure);
                        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                        tvYesSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                navigator.navigateToCashBackListActivity(HomeActivity.this);
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                rotateView.setVisibility(View.GONE);
                                tvCount.setVisibility(View.GONE);
                            }
                        });
                        dialog.show();
                    }
                }


            }
        });
        // The listener body is empty, so taps on the floating image are consumed without any
        // action.
        fabimage.setOnClickListener((v -> {
        }));

        // Kept in the field for setProfileDialog. Its listener fills whichever edtNationality is
        // current when a country is chosen.
        builder = new CountryPicker.Builder().with(this)
                .listener(new OnCountryPickerListener() {
                    @Override
                    public void onSelectCountry(Country country) {
                        edtNationality.setText(country.getName());
                        nationality = country.getName();
                    }
                });
    }

    /**
     * Opens the bottom menu dialog and slides its content 260 px up over 200 ms. Tapping the outer
     * layout slides it to +260 and dismisses the dialog when that animation ends. The brand and
     * store images each dismiss it at once and add their page to the frame.
     */
    private void CenterDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_bottom_menu);

        ConstraintLayout dialogLayout = dialog.findViewById(R.id.dialogLayout);
        ConstraintLayout consLayout = dialog.findViewById(R.id.consLayout);
        ImageView imgBrand = dialog.findViewById(R.id.img_brand);
        ImageView imgStore = dialog.findViewById(R.id.img_store);
        // ofFloat with a single value animates from the current translationY, so the content moves
        // from 0 to -260 and, on close, from -260 to +260.
        ObjectAnimator animation = ObjectAnimator.ofFloat(consLayout, "translationY", -260f);
        animation.setDuration(200);
        animation.start();

        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator animation = ObjectAnimator.ofFloat(consLayout, "translationY", 260f);
                animation.setDuration(200);
                animation.start();
                // The listener is attached right after start(), before any frame has run, so
                // onAnimationEnd still fires and performs the dismiss.
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
            }
        });
        imgBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                brandFragmentNew = new BrandFragmentNew();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // brandFrag is the tag that back handling and the offers tab look for when they
                // remove or reshow this page; storeFrag below plays the same role for the store
                // page.
                ft.add(R.id.frameLayout, brandFragmentNew, "brandFrag");
                ft.commit();
                constraintLayout.setVisibility(View.GONE);
            }
        });
        imgStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                storeFragmentNew = new StoreFragmentNew();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, storeFragmentNew, "storeFrag");
                ft.commit();
                constraintLayout.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    /**
     * Removes every fragment the manager holds, one transaction each, then resets the floating
     * controls. commit() only schedules the removal, so lookups made right after this call can
     * still find the removed fragments; the bottom-bar handlers check tags right after calling it.
     */
    private void clearAllFragments() {
        List<Fragment> frags = getSupportFragmentManager().getFragments();
        for (Fragment f : frags) {
            getSupportFragmentManager().beginTransaction().remove(f).commit();
        }
        if (fabCashBack.getVisibility() == View.VISIBLE) {
            fabCashBack.setVisibility(View.GONE);
        }
        if (fabCart.getVisibility() == View.VISIBLE) {
            fabCart.setVisibility(View.GONE);
        }
        if (fabCheckout.getVisibility() == View.VISIBLE) {
            fabCheckout.setVisibility(View.GONE);
        }
        // Enables fabimage only when it was hidden. A visible but disabled image, as
        // StoreProdCount leaves it, stays disabled.
        if (fabimage.getVisibility() == View.GONE || fabimage.getVisibility() == View.INVISIBLE) {
            fabimage.setVisibility(View.VISIBLE);
            if (!fabimage.isEnabled())
                fabimage.setEnabled(true);
        }
        if (statusBarlayout.getVisibility() == View.VISIBLE) {
            statusBarlayout.setVisibility(View.GONE);
        }
    }


    /**
     * Non-cancelable notice showing the after-video drawable; only its close image dismisses it.
     */
    private void ShowDialogAfterVideo() {
        Dialog dialog = new Dialog(this, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_video);
        dialog.setCancelable(false);
        ImageView imgAfterVideo = dialog.findViewById(R.id.img_wrong);
        Glide.with(HomeActivity.this).load(R.drawable.ic_after_video).into(imgAfterVideo);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Lays content out under a transparent status bar. On API 19 and 20 the translucent-status
     * flag is set; from 19 the decor requests a stable fullscreen layout; from 21 the translucent
     * flag is cleared again and the bar color set to transparent, since a status bar color applies
     * only with that flag off. onResume and the scan tab call it.
     */
    public void flag() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT

                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }

    }


    /**
     * Routes permission results by request code: 151 to the permission helper, 141 to the fragment
     * now in frameLayout, and a granted 134 to a brightness change. Other codes reach only the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 151) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode == 141) {
            // The cast requires the fragment on top of frameLayout to be an OfferListNewFragment
            // when code 141 arrives.
            OfferListNewFragment fragment = (OfferListNewFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (requestCode == 134 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 255 is the top of the system brightness range; a brightnessValue of 100 or more
            // leaves brightness as it is.
            if (brightnessValue < 100) {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
            }
        }


    }

    /**
     * Uses the same version gates as flag(), but writes the raw value 8 as the system UI
     * visibility and colors the status bar from a hex string instead of making it transparent.
     */
    private void flags() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(8);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.parseColor("#4C92E7"));

        }

    }


    /**
     * Builds the same profile-completion dialog as the camera handlers, but takes its picker from
     * the builder field set in homeMethod and stores it in the picker field. builder must already
     * exist, so this is usable only after homeMethod.
     */
    private void setProfileDialog() {
        dialogProfile = new Dialog(HomeActivity.this, R.style.dialog_center);
        dialogProfile.setContentView(R.layout.dailog_profile);
        dialogProfile.setCancelable(false);
        edtNationality = dialogProfile.findViewById(R.id.ed_number);
        RecyclerView rvNationality = dialogProfile.findViewById(R.id.rv_nationality);
        RadioGroup rdoGpGender = dialogProfile.findViewById(R.id.rd_pro_gender);
        picker = builder.build();
        edtNationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    picker.showDialog(HomeActivity.this);
                }
            }
        });
        edtNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.showBottomSheet(HomeActivity.this);
            }
        });

        Spinner spinner = (Spinner) dialogProfile.findViewById(R.id.spnPlaces);
        spinner.setPrompt("Select Your Nationality");
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(HomeActivity.this, R.array.places_array, R.layout.spinner_item);

        spinner.setAdapter(adapter);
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
        TextView edtDob = dialogProfile.findViewById(R.id.ed_birth_day);
        RadioGroup rdoGpGender1 = dialogProfile.findViewById(R.id.rd_pro_gender);
        ImageView img_profile_close = dialogProfile.findViewById(R.id.img_close);
        img_profile_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogProfile.dismiss();
            }
        });
        Button btSave = dialogProfile.findViewById(R.id.bt_save);
        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int stYear = c.get(Calendar.YEAR);
                int stMonth = c.get(Calendar.MONTH);
                int stDay = c.get(Calendar.DAY_OF_MONTH);

                final Date date = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.YEAR, -13);
                long minTime = cal.getTime().getTime();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String strMonth;
                        int pos;
                        pos = month + 1;
                        if (pos < 10) {
                            strMonth = "0" + pos;
                        } else
                            strMonth = "" + pos;
                        edtDob.setText(String.format("%d/%s/%d", dayOfMonth, strMonth, year));
                    }
                }, stYear, stMonth, stDay);
                datePickerDialog.getDatePicker().setMaxDate(minTime);

                datePickerDialog.show();
            }
        });
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioId = rdoGpGender1.getCheckedRadioButtonId();
                rdoSelected = (RadioButton) dialogProfile.findViewById(rdoGpGender.getCheckedRadioButtonId());
                if (rdoGpGender.getCheckedRadioButtonId() == -1) {
                    Log.v("rdo", "unchecked");
                } else {
                    Log.v("rdo", "checked");
                    gender = rdoSelected.getText().toString();
                }
                String dob = edtDob.getText().toString();
                Log.v("nationality", nationality + "-" + gender + "-" + dob);
                if (!TextUtils.isEmpty(nationality) &&
                        !TextUtils.isEmpty(dob) && !nationality.equalsIgnoreCase("Your Nationality") && !TextUtils.isEmpty(gender)) {
                    homePresenter.getCompleteProfile(appPreference.getUserId(), appPreference.getUserId(), gender, dob, nationality);
                } else {
                    UiUtils.showToast(HomeActivity.this, "Plese enter required Fields");
                }
            }
        });
        rvNationality.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
        nationalityAdapter = new NationalityAdapter();
        rvNationality.setAdapter(nationalityAdapter);
        dialogProfile.show();
    }


    /**
     * Keeps each name from CommonUtils.getNationality() whose lower-cased text contains the
     * lower-cased query and hands the list to nationalityAdapter; "AN" keeps every name containing
     * "an" in any case. The adapter must already exist.
     */
    private void filter(CharSequence text) {
        List<String> filterList = new ArrayList<>();
        for (String type : CommonUtils.getNationality()) {
            if (type.toLowerCase().contains(text.toString().toLowerCase())) {
                filterList.add(type);
            }
        }
        nationalityAdapter.setNationalityList(filterList);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Add-bill prompt shown once the profile is saved. Yes opens the cash-back list through
     * navigator, and Cancel hides the counter overlays. Back does not close it, because it is not
     * cancelable.
     */
    private void setBillDialog()
    {
        final Dialog dialog = new Dialog(HomeActivity.this, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_add_bill);
        dialog.setCancelable(false);
        ImageView imageView = dialog.findViewById(R.id.img_added);
        // Glide loads R.raw.camera_popup into the dialog image.
        Glide.with(HomeActivity.this).load(R.raw.camera_popup).into(imageView);
        TextView tvYesSure = dialog.findViewById(R.id.tv_yes_sure);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvYesSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                navigator.navigateToCashBackListActivity(HomeActivity.this);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rotateView.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    /**
     * Sets or clears bits in the window's layout flags and writes the params back. With flags
     * 0b0110, bits 0b0010 and on=false the result is 0b0100; on=true keeps 0b0110.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * ButterKnife click handler for four ids. img_root has no case, so its click does nothing
     * here.
     */
    @OnClick({R.id.imageView20, R.id.imageView6, R.id.imageView8, R.id.img_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView20:
                // The back image runs the same chain as the system back key.
                onBackPressed();
                break;
            case R.id.imageView6:
                slidingRootNav.openMenu();
                break;
            // Switches the header to its back-arrow form: hides the four menu icons, shows
            // imageView20 and the title, hides the counter and puts the cash-back icon on
            // fabimage.
            case R.id.imageView8:
                imageView4.setVisibility(View.GONE);
                imageView7.setVisibility(View.GONE);
                imageView8.setVisibility(View.GONE);
                imageView6.setVisibility(View.GONE);
                imageView20.setVisibility(View.VISIBLE);
                textView19.setVisibility(View.VISIBLE);
                rotateView.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
                fabimage.setImageResource(R.drawable.ic_cash_back);
                constraintLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Camera or gallery chooser. A new FileAttachmentSelector is created on every pick, named from
     * the current time in milliseconds. Camera errors are printed and shown in a toast.
     */
    private void selectImage() {

        // The chosen label is compared with these strings to pick the source, so renaming an entry
        // also requires changing the comparisons below.
        final CharSequence[] items = {"Camera", "Gallery"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Log.v("dialog", "clickkkkkkkkkkkkkkkkkkk");
                dialog.dismiss();
                dialog.dismiss();
                if (items[item].equals("Camera")) {
                    // Both branches build a new selector named from the current time; its result
                    // comes back through onActivityResult and onAttachmentSelected.
                    attachmentSelector = new FileAttachmentSelector(String.valueOf(System.currentTimeMillis()), HomeActivity.this, HomeActivity.this);
                    try {
                        attachmentSelector.selectCameraAttachment();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(HomeActivity.this, "Unable to open the camera", Toast.LENGTH_SHORT).show();
                    }
                } else if (items[item].equals("Gallery")) {
                    attachmentSelector = new FileAttachmentSelector(String.valueOf(System.currentTimeMillis()), HomeActivity.this, HomeActivity.this);
                    attachmentSelector.selectGalleryAttachment();
                }
            }
        });
        builder.show();
    }


    /**
     * Refreshes counts from preferences. It copies the claim count into the static count, hides
     * the cart image, the rotate animation and the counter, shows fabimage enabled, and shows each
     * badge frame only for a count above zero. A claim count of 3 and a cart count of 0 show the
     * cash badge with "3" and hide the cart badge.
     */
    public void getcount() {
        // Logs the previous static value before it is replaced.
        Log.v("claimCount", count + "");
        count = appPreference.getClaimCount();
        Log.v("claimCount1", count + "");

        fabCart.setVisibility(View.GONE);
        fabimage.setVisibility(View.VISIBLE);
        fabimage.setEnabled(true);
        if (count > 0) {
            rotateView.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
            // The counter receives the claim count even though it stays hidden here.
            tvCount.setText(count + "");
            frameCash.setVisibility(View.VISIBLE);
            txtCashBadge.setText(String.valueOf(count));
        } else {
            rotateView.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
            frameCash.setVisibility(View.GONE);
        }

        // The store cart count is read from preferences twice, once for the test and once for the
        // text.
        if (appPreference.getStoreCartCount() > 0) {
            frameCart.setVisibility(View.VISIBLE);
            txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));
        } else {
            frameCart.setVisibility(View.GONE);
        }
    }


    /**
     * Finds the page to leave by testing tags, and then the class of the fragment on top of
     * frameLayout, in a fixed order, and acts on the first match; many branches read static origin
     * strings that the pages set. Because the first match wins, moving a test changes which page
     * leaves when several are attached. The default back handling is not called, so the activity
     * closes only where a branch calls finish() or starts a cleared task.
     */
    @Override
    public void onBackPressed() {
        // Hidden up front; branches that need the status row show it again.
        statusBarlayout.setVisibility(View.GONE);
        // Dismissing the menu dialog does not end the handling; the fragment checks below still
        // run on the same press.
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
            customBottomBar.getMenu().findItem(R.id.offers_normal).setChecked(true);
        }

        // Tag tests for store, payment and special pages come first, ahead of the empty-frame test
        // and the class checks on the top fragment.
        if (getSupportFragmentManager().findFragmentByTag("viewstore") instanceof ViewAllStoresFragment) {
            removeFragment("viewstore");
            showFragment("home");
        } else if (getSupportFragmentManager().findFragmentByTag("znapcashdt") instanceof ZnapCashFragment) {
            removeFragment("znapcashdt");
            showFragment("profile");
        } else if (getSupportFragmentManager().findFragmentByTag("credit") instanceof CreditCardFragment) {
            removeFragment("credit");
            showFragment("profile");
        } else if (getSupportFragmentManager().findFragmentByTag("subsFrag") instanceof SubscriptionFragment) {
            removeFragment("subsFrag");
            showFragment("specialFrag");
        }
        else if (getSupportFragmentManager().findFragmentByTag("paymethod") instanceof PaymentMethodFragment) {
            // StCashDetailFragment.fromCashDetailPage is a static origin string; here it tells
            // whether the payment-method page was opened from the subscription page.
            if (StCashDetailFragment.fromCashDetailPage != null && StCashDetailFragment.fromCashDetailPage.equalsIgnoreCase("subsFrag")) {
                removeFragment("paymethod");
                showFragment("subsFrag");
            } else {
                // Any other origin leaves the page the way its own back arrow does.
                getSupportFragmentManager().findFragmentByTag("paymethod").getView().findViewById(R.id.imgBack).performClick();
            }
        }
        else if (getSupportFragmentManager().findFragmentByTag("cashdetail") instanceof StCashDetailFragment) {
            // The same static origin chooses between returning to the store-cash page and the
            // store detail page.
            if (StCashDetailFragment.fromCashDetailPage != null && StCashDetailFragment.fromCashDetailPage.equalsIgnoreCase("storecash")) {
                removeFragment("cashdetail");
                showFragment("storecash");
            } else {
                removeFragment("cashdetail");
                showFragment("storedetail");
            }
            // Restores the bottom bar and the badges one by one, the same way bottomBar() does.
            customBottomBar.setVisibility(View.VISIBLE);
            fabimage.setVisibility(View.VISIBLE);
            if (appPreference.getClaimCount() > 0) {
                frameCash.setVisibility(View.VISIBLE);
                txtCashBadge.setText(String.valueOf(appPreference.getClaimCount()));
            } else {
                frameCash.setVisibility(View.GONE);
            }
            if (appPreference.getStoreCartCount() > 0) {
                frameCart.setVisibility(View.VISIBLE);
                txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));
            } else {
                frameCart.setVisibility(View.GONE);
            }
        } else if (getSupportFragmentManager().findFragmentByTag("specialFrag") instanceof SpecialFragment) {
            // SpecialFragment.fromSecialPage is a static origin string read without a null check,
            // so it must be set whenever this page is open.
            removeFragment("specialFrag");
            Log.v("frompageeee", SpecialFragment.fromSecialPage + "000000");
            if (SpecialFragment.fromSecialPage.equalsIgnoreCase("viewstore")) {
                Log.v("frompageeee", "5");
                if (getSupportFragmentManager().findFragmentByTag("viewstore") instanceof ViewAllStoresFragment) {
                    showFragment("viewstore");
                }
                bottomBar();
            } else if (SpecialFragment.fromSecialPage.equalsIgnoreCase("video")) {
                Log.v("frompageeee", "1");
                if (getSupportFragmentManager().findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                    showFragment("searchcat");
                } else {
                    showFragment("home");
                }
                bottomBar();
            } else if (SpecialFragment.fromSecialPage.equalsIgnoreCase("pay")) {
                Log.v("frompageeee", "2");
                showFragment("payFrag");
            } else if (SpecialFragment.fromSecialPage.equalsIgnoreCase("subs")) {
                Log.v("frompageeee", "3");
                showFragment("subsFrag");
            } else if (SpecialFragment.fromSecialPage.equalsIgnoreCase("redeem")) {
                Log.v("frompageeee", "4");
                showFragment("redeemFrag");
            } else {
                Log.v("frompageeee", "6");
                showFragment("home");
                bottomBar();
                // Every item is unchecked first, so that only offers_normal ends up checked.
                for (int i = 0; i < customBottomBar.getMenu().size(); i++) {
                    customBottomBar.getMenu().getItem(i).setChecked(false);
                }
                customBottomBar.getMenu().findItem(R.id.offers_normal).setChecked(true);
            }
        } else if (getSupportFragmentManager().findFragmentByTag("brandFrag") instanceof BrandFragmentNew) {
            removeFragment("brandFrag");
            showFragment("home");
            customBottomBar.getMenu().findItem(R.id.offers_normal).setChecked(true);
        } else if (getSupportFragmentManager().findFragmentByTag("storeFrag") instanceof StoreFragmentNew) {
            removeFragment("storeFrag");
            showFragment("home");

            customBottomBar.getMenu().getItem(0).setCheckable(true);
        } else if (getSupportFragmentManager().findFragmentByTag("redeemFrag") instanceof RedeemFragment) {
            // Returning from the redeem page reshows store detail together with the bottom bar and
            // the floating image.
            removeFragment("redeemFrag");
            showFragment("storedetail");
            fabimage.setVisibility(View.VISIBLE);
            customBottomBar.setVisibility(View.VISIBLE);
            statusBarlayout.setVisibility(View.GONE);
        } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == PayPalFragment.class) {
            // Asks the input method to hide the keyboard before the page is swapped for a new
            // withdraw page.
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(new View(HomeActivity.this)
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            removeFragment("paypal");
            // A new WithdrawMoneyFragment is added each time rather than an earlier one being
            // reshown.
            setNewFragment(new WithdrawMoneyFragment(), "withdraw", true);
        } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == BankDetailsFragment.class) {
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(new View(HomeActivity.this)
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            removeFragment("bank");
            setNewFragment(new WithdrawMoneyFragment(), "withdraw", true);
        } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == ReferCashBackPendingFragment.class) {
            // removeExistFragments runs first; then the pending page is removed by tag and the
            // refer page is opened with the floating image hidden.
            removeExistFragments();
            removeFragment("pending");
            setNewFragment(new ReferFriendFragment(), "refer", true);
            fabimage.setVisibility(View.GONE);
        } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == CashBackEarnFragment.class) {
            removeExistFragments();
            removeFragment("earn");
            setNewFragment(new ReferFriendFragment(), "refer", true);
            fabimage.setVisibility(View.GONE);
        } else if (!(getSupportFragmentManager().findFragmentByTag("popups") instanceof PopupFragment)) {
            if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == BarCodeFragment.class) {
                // A launch with extras restarts without them instead of following the barcode
                // origin.
                if (incomingNotification) {
                    removeFragment("barcode");
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else if (BarCodeFragment.fromPageBarcode.equalsIgnoreCase("scanFrag")) {
                    removeFragment("barcode");
                    constraintLayout.setVisibility(View.GONE);
                    ScanFragment scanFragment = new ScanFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("offerid", ScanFragment.offerid);
                    bundle.putString("offeraction", ScanFragment.offeractionid);
                    bundle.putString("fromPage", ScanFragment.fromPage);
                    bundle.putSerializable("scanResponse", ScanFragment.getScanResponse);
                    scanFragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.frameLayout, scanFragment, "multiplescan");
                    fragmentTransaction.commit();
                    getcount();
                    constraintLayout.setVisibility(View.GONE);
                    customBottomBar.setVisibility(View.VISIBLE);
                    fabimage.setImageResource(R.drawable.ic_cash_back);
                    fabimage.setVisibility(View.VISIBLE);
                } else if (BarCodeFragment.fromPageBarcode.equalsIgnoreCase("superoffers")) {
                    removeFragment("barcode");
                    hideFragment("home");
                    getcount();
                    constraintLayout.setVisibility(View.GONE);
                    customBottomBar.setVisibility(View.VISIBLE);
                    fabimage.setImageResource(R.drawable.ic_cash_back);
                    fabimage.setVisibility(View.VISIBLE);
                } else if (BarCodeFragment.fromPageBarcode.equalsIgnoreCase("bottom")) {
                    removeFragment("barcode");
                    hideFragment("home");
                    showFragment("searchcat");
                    getcount();
                    Log.v("backfrom", "bottom");
                    constraintLayout.setVisibility(View.GONE);
                    customBottomBar.setVisibility(View.VISIBLE);
                    fabimage.setImageResource(R.drawable.ic_cash_back);
                    fabimage.setVisibility(View.VISIBLE);
                    // For the bottom origin, bar item 2 is made checkable again.
                    customBottomBar.getMenu().getItem(2).setCheckable(true);
                } else if (BarCodeFragment.fromPageBarcode.equalsIgnoreCase("searchcat")) {
                    removeFragment("barcode");
                    hideFragment("home");
                    showFragment("searchcat");
                    getcount();
                    constraintLayout.setVisibility(View.GONE);
                    customBottomBar.setVisibility(View.VISIBLE);
                    fabimage.setImageResource(R.drawable.ic_cash_back);
                    fabimage.setVisibility(View.VISIBLE);
                } else if (BarCodeFragment.fromPageBarcode.equalsIgnoreCase("categories")) {
                    removeFragment("barcode");
                    hideFragment("home");
                    showFragment("searchcat");
                    constraintLayout.setVisibility(View.GONE);
                    customBottomBar.setVisibility(View.VISIBLE);
                    fabimage.setImageResource(R.drawable.ic_cash_back);
                    fabimage.setVisibility(View.VISIBLE);
                } else if (BarCodeFragment.fromPageBarcode.equalsIgnoreCase("offers")) {
                    // From the offers origin only the barcode page is removed; nothing else is
                    // shown here.
                    removeFragment("barcode");
                    constraintLayout.setVisibility(View.GONE);
                } else if (BarCodeFragment.fromPageBarcode.equalsIgnoreCase("popup")) {
                    removeFragment("barcode");
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Any other origin clears the usual pages and returns to home with the badges
                    // refreshed.
                    removeExistFragments();
                    showFragment("home");
                    fabimage.setImageResource(R.drawable.ic_cash_back);
                    getcount();
                    customBottomBar.setVisibility(View.VISIBLE);
                }

            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == CashBackFragment.class) {
                // The cash-back page is left by restarting the activity without extras.
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == HelpFragment.class) {
                // HelpFragment.wvHelp is a static web view. Back first steps through its history
                // and leaves the page only when there is no history left.
                if (HelpFragment.wvHelp.canGoBack()) {
                    HelpFragment.wvHelp.goBack();
                } else {
                    removeFragment("help");
                    // A non-null profileFragment means the menu page has been opened, so back
                    // returns there; otherwise it returns home.
                    if (profileFragment != null) {
                        showFragment("profile");
                    } else {
                        showFragment("home");
                    }
                    customBottomBar.setVisibility(View.VISIBLE);
                    fabimage.setVisibility(View.GONE);
                    if (appPreference.getClaimCount() > 0) {
                        frameCash.setVisibility(View.VISIBLE);
                        txtCashBadge.setText(String.valueOf(appPreference.getClaimCount()));
                    } else {
                        frameCash.setVisibility(View.GONE);
                    }
                    if (appPreference.getStoreCartCount() > 0) {
                        frameCart.setVisibility(View.VISIBLE);
                        txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));
                    } else {
                        frameCart.setVisibility(View.GONE);
                    }
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == HistoryFragment.class) {
                // The history page's static web view is handled the same way as the help page's.
                if (HistoryFragment.webLink.canGoBack()) {
                    HistoryFragment.webLink.goBack();
                } else {
                    removeFragment("history");
                    if (profileFragment != null) {
                        showFragment("profile");
                    } else {
                        showFragment("home");
                    }
                    customBottomBar.setVisibility(View.VISIBLE);
                    fabimage.setVisibility(View.GONE);
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == AccountFragment.class) {
                // If the menu page has been created, back clears pages and shows it; otherwise the
                // refer tag is removed and home is shown.
                if (profileFragment != null) {
                    removeExistFragments();
                    showFragment("profile");
                    if (statusBarlayout.getVisibility() == View.VISIBLE) {
                        statusBarlayout.setVisibility(View.GONE);
                    }
                } else {
                    removeFragment("refer");
                    showFragment("home");
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == ApplyCouponFragment.class
                    || getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == SettingFragment.class
                    || getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == SearchFragment.class) {
                // Coupon, settings and search pages all return to home with the cash-back icon on
                // fabimage.
                removeExistFragments();
                showFragment("home");
                fabimage.setImageResource(R.drawable.ic_cash_back);
            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == WithdrawMoneyFragment.class) {
                // Withdraw returns to the page tagged account.
                removeFragment("withdraw");
                showFragment("account");
                constraintLayout.setVisibility(View.GONE);

            } else if (Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.frameLayout)).getClass() == OfferDetailsFragment.class) {
                // OfferDetailsFragment.fromPageOffers is a static origin. The order matters:
                // incomingNotification is tested after the search and superoffers origins but
                // before the brand and store origins, so a notification launch opened from a brand
                // page restarts instead of returning to it.
                removeFragment("offers");
                // The searchcat origin only removes the offer page; nothing else is shown here.
                if (OfferDetailsFragment.fromPageOffers.equalsIgnoreCase("searchcat")) {
                } else if (OfferDetailsFragment.fromPageOffers.equalsIgnoreCase("search")) {
                    showFragment("search");
                } else if (OfferDetailsFragment.fromPageOffers.equalsIgnoreCase("superoffers")) {
                    hideFragment("home");
                    showFragment("superoffers");
                } else if (incomingNotification) {
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else if (OfferDetailsFragment.fromPageOffers.equalsIgnoreCase("brandFrag")) {
                    showFragment("brandFrag");
                } else if (OfferDetailsFragment.fromPageOffers.equalsIgnoreCase("storeFrag")) {
                    showFragment("storeFrag");
                } else {
                    removeExistFragments();
                    showFragment("home");
                    customBottomBar.setVisibility(View.VISIBLE);
                    fabimage.setVisibility(View.VISIBLE);
                    constraintLayout.setVisibility(View.GONE);
                    statusBarlayout.setVisibility(View.GONE);
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == NotificationFragment.class) {
                removeFragment("notification");
                // A push launch clears the flag and restarts without extras; otherwise back goes
                // home.
                if (fromNotification) {
                    fromNotification = false;
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    removeExistFragments();
                    showFragment("home");
                    customBottomBar.setVisibility(View.VISIBLE);
                    fabimage.setVisibility(View.VISIBLE);
                    constraintLayout.setVisibility(View.GONE);
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == NotificationDetailFragment.class) {
                // Notification detail returns to the notification list.
                removeFragment("notify");
                removeExistFragments();
                showFragment("notification");

            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == ContactUsFragment.class) {
                removeFragment("contactus");
                removeExistFragments();
                showFragment("home");
                constraintLayout.setVisibility(View.GONE);
            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == SuperMarketOffersFragment.class) {
                removeExistFragments();
                showFragment("home");
                customBottomBar.setVisibility(View.VISIBLE);
                fabimage.setVisibility(View.VISIBLE);
                constraintLayout.setVisibility(View.GONE);
                fabimage.setImageResource(R.drawable.ic_cash_back);
                getcount();
            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == AffiliateWebFragment.class) {
                removeExistFragments();
                showFragment("home");
                customBottomBar.setVisibility(View.VISIBLE);
                fabimage.setVisibility(View.VISIBLE);
                constraintLayout.setVisibility(View.GONE);
                fabimage.setImageResource(R.drawable.ic_cash_back);
                getcount();
            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == SearchCatFragment.class) {
                // SearchCatFragment.fromPage is a static origin string read without a null check.
                // Each origin picks its own return page and bar state, and getcount runs at the
                // end for all of them.
                Log.v("frompagebrand", SearchCatFragment.fromPage + "====");
                if (SearchCatFragment.fromPage.equalsIgnoreCase("brandFrag")) {
                    removeFragment("searchcat");
                    showFragment("brandFrag");
                    statusBarlayout.setVisibility(View.GONE);
                    customBottomBar.getMenu().setGroupCheckable(0, true, true);
                } else if (SearchCatFragment.fromPage.equalsIgnoreCase("offers")) {
                    removeFragment("searchcat");
                    if (fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                        showFragment("home");
                        customBottomBar.getMenu().getItem(2).setChecked(false);
                        customBottomBar.getMenu().getItem(0).setChecked(true);
                        customBottomBar.getMenu().getItem(0).setCheckable(true);
                    } else {
                        // FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK clears this task, so
                        // this activity is closed even without finish().
                        Intent intent = new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } else if (SearchCatFragment.fromPage.equalsIgnoreCase("viewall")) {
                    removeFragment("searchcat");
                    showFragment("viewall");
                    statusBarlayout.setVisibility(View.VISIBLE);
                } else if (SearchCatFragment.fromPage.equalsIgnoreCase("storeFrag")) {
                    removeFragment("searchcat");
                    showFragment("storeFrag");
                    statusBarlayout.setVisibility(View.GONE);
                    customBottomBar.getMenu().setGroupCheckable(0, true, true);
                } else if (SearchCatFragment.fromPage.equalsIgnoreCase("categories")) {
                    removeExistFragments();
                    // After removeExistFragments the top fragment is tested again. A
                    // CategoriesFragment there is reshown; otherwise a new one is added under the
                    // categories tag with bar item 1 checked.
                    if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == CategoriesFragment.class) {
                        showFragment("categories");
                    } else {
                        CategoriesFragment categoriesFragment = new CategoriesFragment();
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, categoriesFragment, "categories");
                        fragmentTransaction.commit();
                        constraintLayout.setVisibility(View.GONE);
                        customBottomBar.getMenu().getItem(1).setChecked(true);
                        customBottomBar.getMenu().getItem(1).setCheckable(true);
                    }
                } else if (SearchCatFragment.fromPage.equalsIgnoreCase("popup")) {
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else if (SearchCatFragment.fromPage.equalsIgnoreCase("homeActivity")) {
                    // The homeActivity origin reshows the top fragment if it is home, otherwise
                    // adds a new home fragment, and then checks bar item 0.
                    if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == HomeFragmentNew.class) {
                        showFragment("home");
                    } else {
                        homeFragmentNew = new HomeFragmentNew();
                        setNewFragment(homeFragmentNew, "home", true);
                        constraintLayout.setVisibility(View.GONE);
                    }
                    customBottomBar.getMenu().getItem(0).setChecked(true);
                    customBottomBar.getMenu().getItem(0).setCheckable(true);

                } else if (SearchCatFragment.fromPage.equalsIgnoreCase("notifications")) {
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else if (SearchCatFragment.fromPage.equalsIgnoreCase("bottom")) {
                    // For the bottom origin the header text decides: "Scan Offers" returns home,
                    // "Special Offer" restarts the activity, and anything else shows search. The
                    // page is removed and home shown before that test as well.
                    removeFragment("searchcat");
                    showFragment("home");
                    if (SearchCatFragment.txtHeadString.equalsIgnoreCase("Scan Offers")) {
                        removeFragment("searchcat");
                        if (getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                            showFragment("home");
                            customBottomBar.getMenu().getItem(2).setChecked(false);
                            customBottomBar.getMenu().getItem(0).setChecked(true);
                            customBottomBar.getMenu().getItem(0).setCheckable(true);
                        } else {
                            Intent intent = new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    } else if (SearchCatFragment.txtHeadString.equalsIgnoreCase("Special Offer")) {
                        removeFragment("searchcat");
                        Intent intent = new Intent(this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        removeFragment("searchcat");
                        showFragment("search");
                    }
                } else {
                    removeExistFragments();
                    showFragment("home");
                    customBottomBar.getMenu().getItem(2).setChecked(false);
                    customBottomBar.getMenu().getItem(0).setChecked(true);
                    customBottomBar.getMenu().getItem(0).setCheckable(true);
                }
                getcount();
            } else if (getSupportFragmentManager().findFragmentByTag("transpay") instanceof TransPaymentFragment) {
                // The transaction payment page returns to the menu page.
                removeFragment("transpay");
                showFragment("profile");

            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == CategoriesFragment.class) {
                // Categories returns to an existing home fragment; without one the activity
                // restarts in a cleared task.
                if (fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                    removeFragment("categories");
                    showFragment("home");
                    customBottomBar.setVisibility(View.VISIBLE);
                    fabimage.setVisibility(View.VISIBLE);
                    getcount();
                    customBottomBar.getMenu().getItem(0).setChecked(true);
                    customBottomBar.getMenu().getItem(0).setCheckable(true);
                } else {
                    Intent intent = new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            } else if (getSupportFragmentManager().findFragmentByTag("voucherList") instanceof VoucherListFragment) {
                removeFragment("voucherList");
                showFragment("storevoucher");
                statusBarlayout.setVisibility(View.VISIBLE);
            } else if (getSupportFragmentManager().findFragmentByTag("cashdraw") instanceof CashWithdrawlFragment) {
                removeFragment("cashdraw");
                frg = getSupportFragmentManager().findFragmentByTag("cashout");
                final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Detaching and reattaching the cashout fragment in one transaction destroys and
                // recreates its view, so it is redrawn before it is shown.
                ft.detach(frg);
                ft.attach(frg);
                ft.commit();
                showFragment("cashout");
            } else if (getSupportFragmentManager().findFragmentByTag("cashout") instanceof CashoutFragment) {
                removeFragment("cashout");
                frg = getSupportFragmentManager().findFragmentByTag("profile");
                final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // The same redraw is applied to the page tagged profile when leaving cash-out.
                ft.detach(frg);
                ft.attach(frg);
                ft.commit();
                showFragment("profile");
            } else if (getSupportFragmentManager().findFragmentByTag("storevoucher") instanceof MenuVoucherFragment) {
                statusBarlayout.setVisibility(View.GONE);
                removeFragment("storevoucher");
                showFragment("profile");
            } else if (getSupportFragmentManager().findFragmentByTag("carddetail") instanceof CardDetailFragment) {
                // Clears fullscreen, reshows loyalty and restores the badges, the bottom bar and
                // the status row.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                removeFragment("carddetail");
                showFragment("loyalty");
                fabCashBack.setVisibility(View.VISIBLE);
                if (appPreference.getClaimCount() > 0) {
                    frameCash.setVisibility(View.VISIBLE);
                    txtCashBadge.setText(String.valueOf(appPreference.getClaimCount()));
                } else {
                    frameCash.setVisibility(View.GONE);
                }
                if (appPreference.getStoreCartCount() > 0) {
                    frameCart.setVisibility(View.VISIBLE);
                    txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));
                } else {
                    frameCart.setVisibility(View.GONE);
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (customBottomBar.getVisibility() != View.VISIBLE) {
                    customBottomBar.setVisibility(View.VISIBLE);
                }
                statusBarlayout.setVisibility(View.VISIBLE);
            } else if (getSupportFragmentManager().findFragmentByTag("payFrag") instanceof PaymentFragment) {
                // Picks the return from a payment page by precedence: a buy-product offer type
                // goes to the cart; then a storedetail origin; then the payment launch flag from
                // preferences, which is cleared before a restart in a new cleared task; then
                // storelist; then the detail origin. Anything else restarts.
                Log.v("fromback", "paymentFrag");
                removeFragment("payFrag");
                bottomBar();
                fabimage.setVisibility(View.VISIBLE);

                // PaymentFragment.offerType is null-checked here; the fromPaymentFrag tests below
                // are not.
                if (PaymentFragment.offerType != null && PaymentFragment.offerType.equalsIgnoreCase("buy-product")) {
                    showFragment("cartFrag");
                    statusBarlayout.setVisibility(View.GONE);
                    fabCheckout.setVisibility(View.VISIBLE);
                    if (fabimage.getVisibility() == View.VISIBLE) {
                        fabimage.setVisibility(View.GONE);
                    }
                    statusBarlayout.setVisibility(View.GONE);
                } else if (PaymentFragment.fromPaymentFrag.equalsIgnoreCase("storedetail")) {
                    showFragment("storedetail");
                    statusBarlayout.setVisibility(View.GONE);
                } else if (appPreference.getPaymentFrom()) {
                    appPreference.clearPaymentFrom();
                    Intent intent = new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (PaymentFragment.fromPaymentFrag.equalsIgnoreCase("storelist")) {
                    showFragment("storelist");
                    statusBarlayout.setVisibility(View.VISIBLE);
                } else if (PaymentFragment.fromPaymentFrag.equalsIgnoreCase("znapdetailFrag")) {
                    showFragment("znapdetailFrag");
                    statusBarlayout.setVisibility(View.VISIBLE);
                } else {
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else if (getSupportFragmentManager().findFragmentByTag("znapdetailFrag") instanceof ZnapayDetailFragment) {
                removeFragment("znapdetailFrag");
                showFragment("storelist");
            } else if (getSupportFragmentManager().findFragmentByTag("cartFrag") instanceof CartFragment) {
                // Switches on CartFragment.fromCartPage, which must be non-null because switching
                // on a null string throws. An unlisted origin leaves the cart in place.
                switch (CartFragment.fromCartPage) {
                    case "storelist":
                        removeFragment("cartFrag");
                        showFragment("storelist");
                        fabCheckout.setVisibility(View.GONE);
                        // StoreProdCount shows the store cart count over the disabled floating
                        // image when returning to store pages.
                        StoreProdCount();
                        break;
                    case "productFrag":
                        removeFragment("cartFrag");
                        showFragment("productFrag");
                        fabCheckout.setVisibility(View.GONE);
                        statusBarlayout.setVisibility(View.VISIBLE);
                        StoreProdCount();
                        break;
                    case "storedetail":
                        removeFragment("cartFrag");
                        showFragment("storedetail");
                        fabCheckout.setVisibility(View.GONE);
                        statusBarlayout.setVisibility(View.VISIBLE);
                        StoreProdCount();
                        break;
                    case "storeFrag":
                        Intent intent = new Intent(this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        break;
                }
            } else if (getSupportFragmentManager().findFragmentByTag("productFrag") instanceof BuyProductFragment) {
                // Only the storelist and storedetail origins return somewhere; other origins just
                // reset the cart and floating images.
                if (BuyProductFragment.fromBuyPage.equalsIgnoreCase("storelist")) {
                    removeFragment("productFrag");
                    showFragment("storelist");
                    statusBarlayout.setVisibility(View.VISIBLE);
                } else if (BuyProductFragment.fromBuyPage.equalsIgnoreCase("storedetail")) {
                    removeFragment("productFrag");
                    showFragment("storedetail");
                    statusBarlayout.setVisibility(View.VISIBLE);
                }
                fabCart.setVisibility(View.GONE);
                fabimage.setVisibility(View.VISIBLE);
            } else if (getSupportFragmentManager().findFragmentByTag("storebranch") instanceof StoreBranchFragment) {
                removeFragment("storebranch");
                // Store detail is reshown only if it is still attached.
                if (getSupportFragmentManager().findFragmentByTag("storedetail") instanceof StoreDetailFragment) {
                    showFragment("storedetail");
                }
                statusBarlayout.setVisibility(View.VISIBLE);
            } else if (getSupportFragmentManager().findFragmentByTag("storedetail") instanceof StoreDetailFragment) {
                Log.v("fromPagesd", StoreDetailFragment.fromPageSD + " opopopo");
                removeFragment("storedetail");
                statusBarlayout.setVisibility(View.GONE);
                // Switches on StoreDetailFragment.fromPageSD, which must be non-null. The home and
                // video origins share one return path, and unlisted origins show nothing after the
                // removal.
                switch (StoreDetailFragment.fromPageSD) {
                    case "storelist":
                        showFragment("storelist");
                        statusBarlayout.setVisibility(View.VISIBLE);
                        StoreProdCount();
                        break;
                    case "storeFrag":
                        showFragment("storeFrag");
                        customBottomBar.setVisibility(View.VISIBLE);
                        StoreProdCount();
                        break;
                    case "home":
                    case "video":
                        showFragment("home");
                        customBottomBar.setVisibility(View.VISIBLE);
                        fabimage.setVisibility(View.VISIBLE);
                        getcount();
                        break;
                    default:
                        break;
                }
            } else if (getSupportFragmentManager().findFragmentByTag("storelist") instanceof SuperMarketFragment) {
                Log.v("fromStorePage", SuperMarketFragment.fromStorePage + " ====");
                // Leaving the store list restores the bar and the floating image first. The origin
                // then picks home (or a restart without one), the store page (reshown or newly
                // added), or cash-out.
                statusBarlayout.setVisibility(View.GONE);
                fabimage.setVisibility(View.VISIBLE);
                customBottomBar.setVisibility(View.VISIBLE);
                removeFragment("storelist");
                if (SuperMarketFragment.fromStorePage.equalsIgnoreCase("home")) {
                    Log.v("currentPage", "strorelisttt");
                    if (fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                        showFragment("home");
                    } else {
                        Intent intent = new Intent(this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    getcount();
                } else if (SuperMarketFragment.fromStorePage.equalsIgnoreCase("storeFrag")) {
                    Log.v("currentPage", "strorelisttt");
                    if (fragmentManager.findFragmentByTag("storeFrag") instanceof StoreFragmentNew) {
                        showFragment("storeFrag");
                    } else {
                        StoreFragmentNew storeFragmentNew = new StoreFragmentNew();
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, storeFragmentNew, "storeFrag");
                        fragmentTransaction.commit();
                        constraintLayout.setVisibility(View.GONE);
                    }
                } else if (SuperMarketFragment.fromStorePage.equalsIgnoreCase("cashout")) {
                    showFragment("cashout");
                }
            } else if (getSupportFragmentManager().findFragmentByTag("cards") instanceof CardsFragment) {
                // Cards returns to loyalty with the cash-back image shown.
                removeFragment("cards");
                customBottomBar.setVisibility(View.VISIBLE);
                fabimage.setVisibility(View.VISIBLE);
                fabCashBack.setVisibility(View.VISIBLE);
                showFragment("loyalty");
            } else if (getSupportFragmentManager().findFragmentByTag("loyalty") instanceof LoyaltyFragment) {
                // Leaving loyalty returns to a brand page or a store page or, failing both, a new
                // home fragment, and then checks only offers_normal.
                removeFragment("loyalty");
                statusBarlayout.setVisibility(View.GONE);
                if (getSupportFragmentManager().findFragmentByTag("brandFrag") instanceof BrandFragmentNew) {
                    showFragment("brandFrag");
                } else if (getSupportFragmentManager().findFragmentByTag("storeFrag") instanceof StoreFragmentNew) {
                    showFragment("storeFrag");
                } else {
                    Log.v("whichFrag", "Parent");
                    homeFragmentNew = new HomeFragmentNew();
                    setNewFragment(homeFragmentNew, "home", true);
                    constraintLayout.setVisibility(View.GONE);
                }
                fabimage.setVisibility(View.VISIBLE);
                getcount();
                fabCashBack.setVisibility(View.GONE);
                for (int i = 0; i < customBottomBar.getMenu().size(); i++)
                    customBottomBar.getMenu().getItem(i).setChecked(false);

                customBottomBar.getMenu().findItem(R.id.offers_normal).setChecked(true);
            } else if (getSupportFragmentManager().findFragmentByTag("qrcode") instanceof QRCodeFragment) {
                Log.v("frompageggggg", QRCodeFragment.fromPageQR + "ooooooo");
                // Switch with no default: only the storedetail and home origins remove the QR
                // page, but the floating image and bar reset below runs for every origin.
                switch (QRCodeFragment.fromPageQR) {
                    case "storedetail":
                        removeFragment("qrcode");
                        showFragment("storedetail");
                        break;
                    case "home":
                        removeFragment("qrcode");
                        showFragment("home");
                        break;
                }
                fabimage.setVisibility(View.VISIBLE);
                getcount();
                fabCashBack.setVisibility(View.GONE);
                for (int i = 0; i < customBottomBar.getMenu().size(); i++)
                    customBottomBar.getMenu().getItem(i).setChecked(false);

                customBottomBar.getMenu().findItem(R.id.offers_normal).setChecked(true);

                if (customBottomBar.getVisibility() != View.VISIBLE) {
                    customBottomBar.setVisibility(View.VISIBLE);
                }
            } else if (getSupportFragmentManager().findFragmentByTag("brochure") instanceof BrochureFragment) {
                // The brochure page returns home with the floating image shown and the status row
                // hidden.
                removeFragment("brochure");
                showFragment("home");
                fabimage.setVisibility(View.VISIBLE);
                statusBarlayout.setVisibility(View.GONE);

            } else if (getSupportFragmentManager().findFragmentByTag("searchome") instanceof SearchHomeFragment) {
                removeFragment("searchome");
                if (getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                    showFragment("home");
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == HomeFragmentNew.class) {
                Log.v("fromback", "paymentFrag1");
                finish();
            }
        }
    }

    /**
     * Return state for store pages. fabimage is shown but disabled, the cart image is hidden, and
     * tvCount over rotateView shows the store cart count when it is above zero: a count of 2 shows
     * "2", while zero hides both.
     */
    private void StoreProdCount() {
        fabimage.setVisibility(View.VISIBLE);
        fabimage.setEnabled(false);
        fabCart.setVisibility(View.GONE);
        if (appPreference.getStoreCartCount() > 0) {
            rotateView.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(appPreference.getStoreCartCount()));
        } else {
            rotateView.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the bottom bar, each badge frame only when its count is above zero, and the floating
     * image.
     */
    private void bottomBar() {
        customBottomBar.setVisibility(View.VISIBLE);
        if (appPreference.getClaimCount() > 0) {
            frameCash.setVisibility(View.VISIBLE);
            txtCashBadge.setText(String.valueOf(appPreference.getClaimCount()));
        } else {
            frameCash.setVisibility(View.GONE);
        }
        if (appPreference.getStoreCartCount() > 0) {
            frameCart.setVisibility(View.VISIBLE);
            txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));
        } else {
            frameCart.setVisibility(View.GONE);
        }
        fabimage.setVisibility(View.VISIBLE);

    }

    /**
     * Refreshes the badges, then removes the top fragment of frameLayout if it is one of the
     * listed classes, restoring the bar and floating image for most of them; categories and
     * search-category pages are hidden rather than removed. Each test calls getClass on the top
     * fragment, so one must be attached when this runs.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void removeExistFragments() {
        getcount();
        Log.d("ccount", "" + claimCount);
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == SuperMarketOffersFragment.class) {
            removeFragment("superoffers");
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == AffiliateWebFragment.class) {
            removeFragment("affiliateweb");
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == CashBackFragment.class) {
            removeFragment("cashback");
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == OfferDetailsFragment.class) {
            removeFragment("offers");
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == ContactUsFragment.class) {
            removeFragment("contactus");
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == WithdrawMoneyFragment.class) {
            removeFragment("withdraw");
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == CategoriesFragment.class) {
            // Hidden rather than removed, so that showFragment("categories") can bring it back.
            hideFragment("categories");
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == BankDetailsFragment.class) {
            removeFragment("bank");
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == PayPalFragment.class) {
            removeFragment("paypal");
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == NotificationFragment.class) {
            removeFragment("notification");
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == SearchFragment.class) {
            removeFragment("search");
            customBottomBar.setVisibility(View.VISIBLE);
            fabimage.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == SearchCatFragment.class) {
            // Hidden under its own tag, which is searchcat or searchcatnotify depending on how the
            // page was added.
            hideFragment(getSupportFragmentManager().findFragmentById(R.id.frameLayout).getTag());
            customBottomBar.setVisibility(View.VISIBLE);
            fabimage.setVisibility(View.VISIBLE);
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == AccountFragment.class) {
            // Removing the account page also shows home and hides the status row.
            removeFragment("account");
            showFragment("home");
            customBottomBar.setVisibility(View.VISIBLE);
            fabimage.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
            if (statusBarlayout.getVisibility() == View.VISIBLE) {
                statusBarlayout.setVisibility(View.GONE);
            }
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == SettingFragment.class) {
            removeFragment("settings");
            customBottomBar.setVisibility(View.VISIBLE);
            fabimage.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
            textView19.setVisibility(View.GONE);
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == ReferFriendFragment.class) {
            removeFragment("refer");
            customBottomBar.setVisibility(View.VISIBLE);
            fabimage.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == HistoryFragment.class) {
            removeFragment("history");
            customBottomBar.setVisibility(View.VISIBLE);
            fabimage.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
            if (statusBarlayout.getVisibility() == View.VISIBLE) {
                statusBarlayout.setVisibility(View.GONE);
            }
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == ScanFragment.class) {
            removeFragment("multiplescan");
            customBottomBar.setVisibility(View.VISIBLE);
            fabimage.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == BarCodeFragment.class) {
            removeFragment("barcode");
            customBottomBar.setVisibility(View.VISIBLE);
            fabimage.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == VideoFragment.class) {
            removeFragment("video");
            // Leaving the video page forces portrait orientation and clears the fullscreen flag.
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            customBottomBar.setVisibility(View.VISIBLE);
            fabimage.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // restore the system default brightness
            params.screenBrightness = -1;
            getWindow().setAttributes(params);
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            Log.d("minvolume", "" + audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC));
            // Sets the music stream to index 10 with flags 0, so no volume panel or sound
            // accompanies the change.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,  //Stream type.
                    10, //Index of volume.
                    0); //Volume flags.
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == QuizFragment.class) {
            removeFragment("quiz");
            customBottomBar.setVisibility(View.VISIBLE);
            fabimage.setVisibility(View.VISIBLE);
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass() == HelpFragment.class) {
            removeFragment("help");
            customBottomBar.setVisibility(View.VISIBLE);
            fabimage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the four bar items. Offers, scan and profile do nothing when their fragment is
     * already visible; otherwise each removes pages and adds its own. Returning true for every
     * item lets the bar mark the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.offers_normal:
                // With home already visible, only a leftover search-category page is removed.
                if (homeFragmentNew != null && homeFragmentNew.isVisible()) {
                    Log.v("HomeFragmentNew", "already visble");
                    if (getSupportFragmentManager().findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                        removeFragment("searchcat");
                    }
                } else {
                    item.setCheckable(true);
                    // removeExistFragments reads the top fragment, so it must run before
                    // clearAllFragments schedules every fragment for removal.
                    removeExistFragments();
                    clearAllFragments();
                    // clearAllFragments has only committed its removals, so these tags can still
                    // be found here and are removed again.
                    if (getSupportFragmentManager().findFragmentByTag("brandFrag") instanceof BrandFragmentNew) {
                        removeFragment("brandFrag");
                    }
                    if (getSupportFragmentManager().findFragmentByTag("storeFrag") instanceof StoreFragmentNew) {
                        removeFragment("storeFrag");
                    }
                    // Clears the banner-load flag that the categories tab and onLoadMore set.
                    if (appPreference.getBannerLoad()) {
                        appPreference.clearBannerLoad();
                    }
                    Log.v("HomeFragmentNew", "getBaner2");

                    homeFragmentNew = new HomeFragmentNew();
                    if (cameraImage.getVisibility() == View.VISIBLE) {
                        cameraImage.setVisibility(View.GONE);
                    }
                    // The floating image shows the special icon URL stored in preferences.
                    Glide.with(this).load(appPreference.getSpecialIcon()).into(fabimage);
                    fabimage.setVisibility(View.VISIBLE);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.frameLayout, homeFragmentNew, "home");
                    fragmentTransaction.commit();
                    constraintLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.scan_normal:
                if (cashBackFragment != null && cashBackFragment.isVisible()) {
                    Log.v("CashBackFragment", "already visble");
                } else {
                    item.setCheckable(true);
                    removeExistFragments();
                    clearAllFragments();
                    menuDialogOpen = false;
                    if (getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                        showFragment("home");
                    }
                    // removeExistFragments runs a second time, after home is reshown and before
                    // the cash-back page is added.
                    removeExistFragments();
                    fabimage.setVisibility(View.GONE);
                    cameraImage.setVisibility(View.VISIBLE);
                    rotateView.setVisibility(View.GONE);
                    tvCount.setVisibility(View.GONE);
                    cashBackFragment = new CashBackFragment();
                    setNewFragment(cashBackFragment, "cashback", true);
                    // The scan tab is the only tab that shows tv_home and applies the transparent
                    // status bar through flag().
                    constraintLayout.setVisibility(View.VISIBLE);
                    flag();
                }
                break;

            // Categories has no already-visible check. It sets the banner-load flag, adds a new
            // home fragment and then disables every bar item.
            case R.id.categories_normal:
                item.setCheckable(true);
                removeExistFragments();
                clearAllFragments();
                menuDialogOpen = false;
                appPreference.putBannerLoad(true);
                homeFragmentNew = new HomeFragmentNew();
                if (cameraImage.getVisibility() == View.VISIBLE) {
                    cameraImage.setVisibility(View.GONE);
                }
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frameLayout, homeFragmentNew, "home");
                fragmentTransaction.commit();
                constraintLayout.setVisibility(View.GONE);
                for (int i = 0; i < customBottomBar.getMenu().size(); i++) {
                    customBottomBar.getMenu().getItem(i).setEnabled(false);
                }
                break;

            case R.id.profile_normal:
                // ProfileFragment and MenuFragmentNew are separate classes, so the instanceof
                // tests on the profile tag match only a ProfileFragment stored under it; the page
                // added here is a MenuFragmentNew.
                if (profileFragment != null && profileFragment.isVisible()) {
                    Log.v("profileFragment", "already visble");
                } else {
                    item.setCheckable(true);
                    removeExistFragments();
                    clearAllFragments();
                    Log.v("profileFragment", "already visble1");
                    if (getSupportFragmentManager().findFragmentByTag("profile") instanceof ProfileFragment) {
                        Log.v("profileFragment", "already visble2");
                        removeFragment("profile");
                    }
                    if (getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
                        showFragment("home");
                    }
                    if (getSupportFragmentManager().findFragmentByTag("categories") instanceof CategoriesFragment) {
                        removeFragment("categories");
                    }

                    if (getSupportFragmentManager().findFragmentByTag("searchcat") instanceof SearchCatFragment) {
                        removeFragment("searchcat");
                    }
                    // Both branches add a new menu page and set the same header icons; the
                    // notification-origin branch first drops searchcatnotify.
                    if (getSupportFragmentManager().findFragmentByTag("searchcatnotify") instanceof SearchCatFragment) {
                        removeFragment("searchcatnotify");
                        profileFragment = new MenuFragmentNew();
                        setNewFragment(profileFragment, "profile", true);
                        fabimage.setVisibility(View.GONE);
                        if (cameraImage.getVisibility() == View.VISIBLE) {
                            cameraImage.setVisibility(View.GONE);
                        }
                        rotateView.setVisibility(View.GONE);
                        tvCount.setVisibility(View.GONE);
                        constraintLayout.setVisibility(View.GONE);
                        imageView4.setVisibility(View.VISIBLE);
                        imageView7.setVisibility(View.VISIBLE);
                        imageView8.setVisibility(View.VISIBLE);
                        imageView6.setVisibility(View.VISIBLE);
                        imageView20.setVisibility(View.GONE);
                        textView19.setVisibility(View.GONE);
                    } else {
                        if (getSupportFragmentManager().findFragmentByTag("profile") instanceof ProfileFragment) {
                            Log.v("profileFragment", "already visble3");
                            removeFragment("profile");
                        }
                        Log.v("profileFragment", "already visble4");
                        profileFragment = new MenuFragmentNew();
                        setNewFragment(profileFragment, "profile", true);
                        fabimage.setVisibility(View.GONE);
                        if (cameraImage.getVisibility() == View.VISIBLE) {
                            cameraImage.setVisibility(View.GONE);
                        }
                        rotateView.setVisibility(View.GONE);
                        tvCount.setVisibility(View.GONE);
                        constraintLayout.setVisibility(View.GONE);
                        imageView4.setVisibility(View.VISIBLE);
                        imageView7.setVisibility(View.VISIBLE);
                        imageView8.setVisibility(View.VISIBLE);
                        imageView6.setVisibility(View.VISIBLE);
                        imageView20.setVisibility(View.GONE);
                        textView19.setVisibility(View.GONE);
                    }
                }


                break;
        }
        return true;
    }


    /**
     * Builds the profile menu dialog: the name, the balance with two decimals and the AED suffix
     * (12.5 shows "12.50 AED"), a two-column menu grid, setting, contact and help cards, and a
     * logout confirmation.
     */
    private void menuProfileDialog(String uName, double balance, String uImage) {
        menuDialog = new Dialog(this, R.style.menuDialogAnimation);
        menuDialog.setContentView(R.layout.layout_menuprofile);
        menuDialog.setCancelable(false);
        // setCanceledOnTouchOutside(true) also makes a dialog cancelable, so after the
        // setCancelable(false) above this dialog closes both on back and on outside taps.
        menuDialog.setCanceledOnTouchOutside(true);

        TextView txtName = menuDialog.findViewById(R.id.txtName);
        TextView txtAmount = menuDialog.findViewById(R.id.txtAmount);
        ImageView imgLogout = menuDialog.findViewById(R.id.imgLogout);

        txtName.setText(uName);
        String amt = String.format(Locale.US, "%.2f", balance);
        txtAmount.setText(amt + " AED");
        RecyclerView profileRecycle;
        profileRecycle = menuDialog.findViewById(R.id.profileRecycle);
        profileRecycle.setLayoutManager(new GridLayoutManager(this, 2));

        MenuAdapter menuAdapter = new MenuAdapter(this, new MenuAdapter.MenuClickManager() {
            @Override
            public void onMenuItemClick(String menu, int position) {
                // Labels are matched exactly; an unmatched label only dismisses the dialog.
                switch (menu) {
                    case "Offers":
                        constraintLayout.setVisibility(View.GONE);
                        showFragment("home");
                        customBottomBar.getMenu().setGroupCheckable(0, true, true);
                        customBottomBar.setSelectedItemId(R.id.offers_normal);
                        break;
                    case "Refer a Friend":
                        hideFragment("home");
                        // Group 0 is made non-checkable while these pages are open; the Offers
                        // entry makes it checkable again.
                        customBottomBar.getMenu().setGroupCheckable(0, false, true);
                        ReferFriendFragment referFriendFragment = new ReferFriendFragment();
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.add(R.id.frameLayout, referFriendFragment, "refer");
                        ft.commit();
                        customBottomBar.getMenu().setGroupCheckable(0, false, true);
                        break;
                    case "Account":
                        hideFragment("home");
                        customBottomBar.setVisibility(View.GONE);
                        fabimage.setVisibility(View.GONE);
                        rotateView.setVisibility(View.GONE);
                        tvCount.setVisibility(View.GONE);
                        customBottomBar.getMenu().setGroupCheckable(0, false, true);
                        AccountFragment accountFragment = new AccountFragment();
                        FragmentTransaction ftAccount = getSupportFragmentManager().beginTransaction();
                        ftAccount.add(R.id.frameLayout, accountFragment, "account");
                        ftAccount.commit();
                        break;
                    case "History":
                        tvCount.setVisibility(View.GONE);
                        rotateView.setVisibility(View.GONE);
                        constraintLayout.setVisibility(View.GONE);
                        customBottomBar.setVisibility(View.GONE);
                        fabimage.setVisibility(View.GONE);
                        customBottomBar.getMenu().setGroupCheckable(0, false, true);
                        HistoryFragment historyFragment = new HistoryFragment();
                        FragmentTransaction ftHistory = getSupportFragmentManager().beginTransaction();
                        ftHistory.add(R.id.frameLayout, historyFragment, "history");
                        ftHistory.commit();
                        break;
                }
                menuDialog.dismiss();
            }
        });
        profileRecycle.setAdapter(menuAdapter);

        CardView cardSetting = menuDialog.findViewById(R.id.cardSetting);
        CardView cardContact = menuDialog.findViewById(R.id.cardContact);
        CardView cardHelp = menuDialog.findViewById(R.id.cardHelp);

        cardSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setting card adds its page without dismissing the menu dialog, unlike the
                // contact and help cards.
                customBottomBar.getMenu().setGroupCheckable(0, false, true);
                SettingFragment settingFragment = new SettingFragment();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, settingFragment, "settings");
                ft.commit();
            }
        });

        cardContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
                customBottomBar.getMenu().setGroupCheckable(0, false, true);
                Intent intent = new Intent(HomeActivity.this, ContactActivity.class);
                intent.putExtra("mobile", "");
                intent.putExtra("from", "home");
                startActivity(intent);
            }
        });

        cardHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
                customBottomBar.getMenu().setGroupCheckable(0, false, true);
                HelpFragment helpFragment = new HelpFragment();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.frameLayout, helpFragment, "help");
                ft.commit();
            }
        });

        imgLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(HomeActivity.this, R.style.dialog_center);
                dialog.setContentView(R.layout.dailog_signout);
                dialog.setCancelable(false);
                TextView tvSignOutYes = dialog.findViewById(R.id.tv_yes);
                TextView tvSignOutNo = dialog.findViewById(R.id.tv_no);
                tvSignOutYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The device token is read before clearPreferences and written back
                        // afterwards, so it survives logout.
                        String deviceToken = appPreference.getDeviceToken();
                        appPreference.clearPreferences();
                        appPreference.setDeviceToken(deviceToken);
                        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                        dialog.dismiss();
                        finish();
                    }
                });
                tvSignOutNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        menuDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // flag() runs on each resume, so the transparent status bar layout is applied again after
        // returning from other activities.
        flag();
    }

    @Override
    public void onClick(View v) {
        // Used as the sliding menu's click listener; any click routed here closes the menu.
        slidingRootNav.closeMenu();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("ondestroy", "APP HAS BEEN KILLED");
        // Clears the init-call flag when the activity is destroyed; onStop does the same.
        if(appPreference.getInitCall()){
            appPreference.putInitCall(false);
        }
    }

    /**
     * Static id of the last deleted offer, written by onDeleteItem and read by Event.doEvent.
     */
    public static String delItem;
    /**
     * Holds one listener and, on doEvent, passes it the current delItem; with no listener set,
     * doEvent does nothing.
     */
    public static class Event {

        public void setOnEventListener(OnEventListener onEventListener) {
            this.mOnEventListener = onEventListener;
        }

        private OnEventListener mOnEventListener;

        public void doEvent() {
            if (mOnEventListener != null) {
                mOnEventListener.onEvent(HomeActivity.delItem);
            }
        }

    }

    public interface OnEventListener {
        void onEvent(String success);
    }

    public interface OnVideoBackListener {
        void onBackClick();
    }


    /**
     * A status of "success" in any case marks the profile complete, so the camera handlers skip
     * the form next time; it then shows the add-bill prompt and closes the profile dialog. The
     * status itself is assumed non-null.
     */
    @Override
    public void onCompleteProfileResponse(CompleteProfileResponse completeProfileResponse) {
        if (completeProfileResponse != null && completeProfileResponse.getStatus().equalsIgnoreCase("success")) {
            appPreference.putProfileComplete(true);
            Log.v("profile", completeProfileResponse.getMessage());
            setBillDialog();
            dialogProfile.dismiss();
        } else {
            UiUtils.showToast(this, "Something went wrong");
        }
    }

    @Override
    public void OnUserProfileResponse(GetUserProfileResponse getUserProfileResponse) {
    }


    @Override
    public void onCashOutResponse(CashOutResponse cashOutResponse) {
        // The status is compared case-sensitively here, unlike in the completion response; only
        // "success" opens ThankYouActivity.
        if (cashOutResponse != null && cashOutResponse.getStatus().equals("success")) {
            startActivity(new Intent(this, ThankYouActivity.class));
        }
    }

    @Override
    public void onProfileResponse(ProfileResponse profileResponse) {
        // A successful photo upload loads the returned photo into imgProfile.
        if (profileResponse != null && profileResponse.getStatus().equals("success")) {
            loadProfileImage(profileResponse.getUserPhoto());
        }
    }

    /**
     * Stores the profile for the cash-out check. The balance gets two decimals, a tab and AED, so
     * 7 becomes "7.00\tAED".
     */
    @Override
    public void onUserProfileResponse(GetUserProfileResponse getUserProfileResponse) {
        this.getUserProfileResponse = getUserProfileResponse;
        // The drawer header shows this profile (only the old HomeFragment's init-data filled it).
        tvUserName.setText(getUserProfileResponse.getName());
        tvCashBalance.setText(String.format(Locale.US, "%.2f", getUserProfileResponse.getAvailableCashback()) + "\t" + "AED");
    }


    @Override
    public void OnAppSettingsResponse(AppSettingsResponse appSettingsResponse) {

    }

    /**
     * Otto subscriber. An image event with an item has its file path compressed, which then
     * uploads it as the profile photo.
     */
    @Subscribe
    public void onSelectedImages(ImageSelectionEvent imageSelectionEvent) {
        if (imageSelectionEvent != null && imageSelectionEvent.getItem() != null) {
            isProfilePictureUpdate = true;
            compressImage(imageSelectionEvent.getItem().getFilePath());
        }

    }

    /**
     * Applies a center crop and then a circle crop, with the user icon as placeholder and error
     * image. The signature is the current time, so each call uses a new cache key and the photo is
     * fetched again instead of a cached copy for the same URL being reused.
     */
    private void loadProfileImage(String userImage) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.signatureOf(new ObjectKey(System.currentTimeMillis())))
                .placeholder(R.drawable.ic_user_svg)
                .error(R.drawable.ic_user_svg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(userImage)
                .apply(requestOptions)
                .into(imgProfile);

    }

    /**
     * This activity serves as the presenter's view context and as the date pickers' context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Presenter errors appear as short toasts.
     */
    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Otto subscriber. Deletes the app-private directory that getDir names (getDir creates it if
     * it is missing, and File.delete removes a directory only when it is empty), then opens the
     * thank-you screen.
     */
    @Subscribe
    public void setImageItem(ImageItem imageItem) {
        File file = getContext().getDir("ZnapDir", MODE_PRIVATE);
        if (file.exists()) {
            file.delete();
        }
        navigator.navigateToThankyouActivity(this);
    }

    /**
     * Same sign-out confirmation as the menu dialog's logout: the device token survives
     * clearPreferences, then LoginActivity opens and this activity finishes.
     */
    @Override
    public void onLogoutClicked() {
        final Dialog dialog = new Dialog(this, R.style.dialog_center);
        dialog.setContentView(R.layout.dailog_signout);
        dialog.setCancelable(false);
        TextView tvSignOutYes = dialog.findViewById(R.id.tv_yes);
        TextView tvSignOutNo = dialog.findViewById(R.id.tv_no);
        tvSignOutYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String deviceToken = appPreference.getDeviceToken();
                appPreference.clearPreferences();
                appPreference.setDeviceToken(deviceToken);
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                dialog.dismiss();
                finish();
            }
        });
        tvSignOutNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Cash-out dialog. The view with id tv_cancel is the submit button and tv_yes_sure only closes
     * the dialog; the amount field has id img_added, and the radio group cashout holds the bank
     * and paypal choices.
     */
    @Override
    public void onCashOutClick() {
        final Dialog dialog = new Dialog(this, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_cashout);
        dialog.setCancelable(false);
        TextView tvYesSure = dialog.findViewById(R.id.tv_cancel);
        TextView tvCancel = dialog.findViewById(R.id.tv_yes_sure);
        EditText edtCashout = dialog.findViewById(R.id.img_added);
        RadioButton bank = dialog.findViewById(R.id.bank);
        RadioButton paypal = dialog.findViewById(R.id.paypal);
        RadioGroup cashout = dialog.findViewById(R.id.cashout);

        tvYesSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amt = edtCashout.getText().toString();
                // rb is null when no payment mode is checked; that case is rejected after the
                // amount checks.
                RadioButton rb = (RadioButton) dialog.findViewById(cashout.getCheckedRadioButtonId());
                if (TextUtils.isEmpty(amt)) {
                    UiUtils.showToast(HomeActivity.this, "Amount should not be empty!");
                    return;
                }
                // getUserProfileResponse arrives through onUserProfileResponse (requested in
                // homeMethod()). The amount must be a whole decimal number for parseInt. With an available
                // balance of 49.5, Math.round gives 50, so 50 is accepted and 51 is rejected.
                if (Math.round(getUserProfileResponse.getAvailableCashback()) < Integer.parseInt(amt)) {
                    UiUtils.showToast(HomeActivity.this, "Amount should not be within User Avaliable Amount");
                    return;
                }
                if (rb == null) {
                    Toast.makeText(HomeActivity.this, "Please select the PaymentMode", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The user id fills both id parameters, and the checked button's label is sent as
                // the payment mode.
                homePresenter.getCashout(
                        appPreference.getUserId(),
                        appPreference.getUserId(),
                        rb.getText().toString(),
                        amt
                );
                // The dialog closes and the activity finishes right after the request is sent;
                // onCashOutResponse opens the thank-you screen on success.
                dialog.dismiss();
                finish();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Stores the given view as the target for the uploaded photo, opens the chooser at once if
     * permission 141 is granted, and opens the permission dialog in either case.
     */
    @Override
    public void Profile(ImageView imgProfile) {
        HomeActivity.imgProfile = imgProfile;
        if (permissionHelper.isPermissionGranted(141)) {
            selectImage();
        }
        permissionHelper.openPermissionDialog();
    }

    /**
     * Side-menu positions 0 to 6 are home, refer, account, history, settings, contact and help.
     * Positions 1 to 4 and 6 hide home and the other home pages, remove the usual pages and add
     * their own page with the bar group made non-checkable.
     */
    @Override
    public void onItemClick(HomeMenuResponse homeMenuResponse, int position) {
        switch (position) {
            case 0:
                constraintLayout.setVisibility(View.GONE);
                removeExistFragments();
                showFragment("home");
                customBottomBar.getMenu().setGroupCheckable(0, true, true);
                customBottomBar.setSelectedItemId(R.id.offers_normal);
                // The sliding menu is closed only if it is open.
                if (slidingRootNav.isMenuOpened()) slidingRootNav.closeMenu();
                break;

            case 1:
                getcount();
                constraintLayout.setVisibility(View.GONE);
                hideFragment("home");
                hideHomeFragments();
                removeExistFragments();
                setNewFragment(new ReferFriendFragment(), "refer", true);
                customBottomBar.getMenu().setGroupCheckable(0, false, true);
                if (slidingRootNav.isMenuOpened()) slidingRootNav.closeMenu();
                break;

            case 2:
                constraintLayout.setVisibility(View.GONE);
                hideFragment("home");
                hideHomeFragments();
                customBottomBar.getMenu().setGroupCheckable(0, false, true);
                removeExistFragments();
                customBottomBar.setVisibility(View.GONE);
                fabimage.setVisibility(View.GONE);
                rotateView.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
                AccountFragment accountFragment = new AccountFragment();
                // AccountFragment receives accountBundle as its arguments.
                accountFragment.setArguments(accountBundle);
                setNewFragment(accountFragment, "account", true);
                if (slidingRootNav.isMenuOpened()) slidingRootNav.closeMenu();
                break;

            case 3:
                tvCount.setVisibility(View.GONE);
                rotateView.setVisibility(View.GONE);
                constraintLayout.setVisibility(View.GONE);
                customBottomBar.setVisibility(View.GONE);
                fabimage.setVisibility(View.GONE);
                hideFragment("home");
                hideHomeFragments();
                removeExistFragments();
                setNewFragment(new HistoryFragment(), "history", true);
                customBottomBar.getMenu().setGroupCheckable(0, false, true);
                if (slidingRootNav.isMenuOpened()) slidingRootNav.closeMenu();
                break;

            case 4:
                getcount();
                constraintLayout.setVisibility(View.VISIBLE);
                hideFragment("home");
                hideHomeFragments();
                removeExistFragments();
                setNewFragment(new SettingFragment(), "settings", true);
                customBottomBar.getMenu().setGroupCheckable(0, false, true);
                if (slidingRootNav.isMenuOpened()) slidingRootNav.closeMenu();
                break;

            case 5:
                // Contact opens ContactActivity with an empty mobile value and from=home, without
                // closing the sliding menu.
                Intent intent = new Intent(this, ContactActivity.class);
                intent.putExtra("mobile", "");
                intent.putExtra("from", "home");
                startActivity(intent);
                break;

            case 6:
                // Help also hides the menu icon, as well as the bar and the counter.
                imageView6.setVisibility(View.GONE);
                customBottomBar.setVisibility(View.GONE);
                fabimage.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
                rotateView.setVisibility(View.GONE);
                constraintLayout.setVisibility(View.GONE);
                customBottomBar.setVisibility(View.GONE);
                fabimage.setVisibility(View.GONE);
                hideFragment("home");
                hideHomeFragments();
                removeExistFragments();
                helpFragment = new HelpFragment();
                setNewFragment(helpFragment, "help", true);
                customBottomBar.getMenu().setGroupCheckable(0, false, true);
                if (slidingRootNav.isMenuOpened()) slidingRootNav.closeMenu();
                break;
        }
    }

    /**
     * Hides the search-category, categories and menu pages by tag when their fields are set, so
     * that they do not show under the side-menu page.
     */
    private void hideHomeFragments() {
        if (searchCatFragment != null) {
            hideFragment("searchcat");
        }
        if (categoriesFragment != null) {
            hideFragment("categories");
        }
        if (profileFragment != null) {
            hideFragment("profile");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the latest attachment selector, which reports a picked file through
        // onAttachmentSelected.
        if (attachmentSelector != null) {
            attachmentSelector.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 7) {
            VideoFragment videoFragment = new VideoFragment();
        } else {
            HomeFragmentNew homeFragmentNew = new HomeFragmentNew();
        }
    }

    /**
     * Empty paths are ignored. Camera (1234) and gallery (2345) pictures are compressed.
     */
    @Override
    public void onAttachmentSelected(String filePath, int requestCode) {
        if (TextUtils.isEmpty(filePath)) return;
        if (requestCode == 1234 || requestCode == 2345) {
            Log.e("FilePath", " - " + filePath);
            compressImage(filePath);
        }
    }

    /**
     * Compression runs on the schedulers from RxJavaUtils. The compressed file is then uploaded as
     * the profile photo, and its path is added to filePathList. Failures are printed and shown in a
     * toast.
     */
    private void compressImage(String imagePath) {
        AppController.getInstance().getFileCompressor().compress(this, new File(imagePath))
                .compose(RxJavaUtils.applyObserverSchedulers())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File compressedFile) {
                        // Each compressed path is recorded before the upload.
                        filePathList.add(compressedFile.getAbsolutePath());
                        Log.e("Compresses Path", compressedFile.getAbsolutePath());
                        String imageType = "";
                        // The MIME type comes from the path text: a path containing jpeg or jpg
                        // gives image/jpeg; otherwise imageType stays empty.
                        if (compressedFile.getAbsolutePath().contains("jpeg") || compressedFile.getAbsolutePath().contains("jpg")) {
                            imageType = "image/jpeg";
                        }
                        // The upload result arrives in onProfileResponse, which loads the photo
                        // into imgProfile.
                        homePresenter.getProfile(
                                appPreference.getUserId(), appPreference.getUserId(),
                                imageType, new File(compressedFile.getAbsolutePath()));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Toast.makeText(HomeActivity.this, "Could not read the picture, please take it again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onPermissionGranted() {
        // A granted permission opens the camera or gallery chooser.
        selectImage();
    }


    @Override
    public void onPermissionDenied() {
        // A denial opens the permission dialog again.
        permissionHelper.openPermissionDialog();
    }

    /**
     * Stores the deleted offer id in preferences and in the static delItem that Event.doEvent
     * passes on.
     */
    @Override
    public void onDeleteItem(String itemId) {
        Log.d("deleteoff", itemId);
        appPreference.putDeleteItem(itemId);
        delItem = itemId;
    }
    /**
     * Stores the id in preferences only; delItem is left unchanged.
     */
    @Override
    public void onItemId(String itemId) {
        Log.d("deleteoff", itemId);
        appPreference.putDeleteItem(itemId);
    }
    private String onWhichpage;
    @Override
    public void onWhichPage(String onWhichPage) {
        onWhichpage = onWhichPage;
    }

    @Override
    public void onItemChange(int position) {
    }
    @Override
    public void onSearchcatItemChange(int position)
    {
    }

    @Override
    public void onLoadMore(boolean load) {
        Log.d("deleteoff", "" + load);
        appPreference.putBannerLoad(load);
    }


    /**
     * Clears the init-call and on-view flags each time the activity stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.v("ondestroy", "APP HAS BEEN STOPPED");
        if(appPreference.getInitCall()){
            appPreference.putInitCall(false);
        }
        if (appPreference.getOnviewItem())
            appPreference.putOnViewItem(false);
    }

    @Override
    public void onBannerResponse(BannerResponse bannerResponse) {
    }

    @Override
    public void onCountResponse(CountResponse countResponse) {
    }

}
