/*
 * Shows one store's detail page inside HomeActivity: the arguments give the store, branch, offer
 * type and originating page, and the store detail request fills the header, ratings, store cash
 * and the bill upload, pay, voucher, membership and subscription sections. Each action hides this
 * fragment, tagged "storedetail", and adds another fragment to R.id.frameLayout. The toolbar arrow
 * and the back key remove it and show the page named in fromPageSD. Purchase buttons set a flag
 * and, with an incomplete profile, open a profile dialog whose presenter reply resumes the flagged
 * action. A time receiver, registered in onResume and unregistered in onStop, rebuilds the
 * fragment at the server's pay switch times.
 */
package com.quatenex.znap.ui.supermarket;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.gun0912.tedpermission.PermissionListener;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.banner.BannerResponse;
import com.quatenex.znap.data.response.cashout.CashOutResponse;
import com.quatenex.znap.data.response.completeprofile.CompleteProfileResponse;
import com.quatenex.znap.data.response.count.CountResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.profile.ProfileResponse;
import com.quatenex.znap.data.response.stores.HowTo;
import com.quatenex.znap.data.response.stores.Membership;
import com.quatenex.znap.data.response.stores.Receipt_Upload;
import com.quatenex.znap.data.response.stores.StoreDetail;
import com.quatenex.znap.data.response.stores.StoreOffers;
import com.quatenex.znap.data.response.stores.StoreOffersList;
import com.quatenex.znap.data.response.stores.Store_Terms;
import com.quatenex.znap.data.response.stores.Subscriptions;
import com.quatenex.znap.data.response.stores.Znap_Pay;
import com.quatenex.znap.data.response.stores.Znap_Voucher;
import com.quatenex.znap.data.response.stores.offers_list;
import com.quatenex.znap.helper.KKViewPager;
import com.quatenex.znap.popup.PopupWorksFragment;
import com.quatenex.znap.ui.cashbacklist.CashBackListActivity;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.home.HomePresenter;
import com.quatenex.znap.ui.home.HomeView;
import com.quatenex.znap.ui.supermarket.buyproducts.CartFragment;
import com.quatenex.znap.ui.supermarket.qrcode.QRCodeFragment;
import com.quatenex.znap.ui.supermarket.response.StoreComment;
import com.quatenex.znap.ui.supermarket.response.StoreCommentAdapter;
import com.quatenex.znap.ui.supermarket.response.StoreLike;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.OnCountryPickerListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements HomeView so that HomePresenter can deliver the profile completion result to
 * onCompleteProfileResponse, which is how a purchase interrupted by the profile dialog gets
 * resumed.
 */
public class StoreDetailFragment extends BaseFragment implements HomeView {

    @BindView(R.id.prgStore)
    ProgressBar prgStore;
    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.bannerList)
    KKViewPager bannerList;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtSub)
    TextView txtSub;
    @BindView(R.id.txtImage)
    TextView txtImage;
    @BindView(R.id.txtRating)
    TextView txtRating;
    @BindView(R.id.txtReviews)
    TextView txtReviews;
    @BindView(R.id.txtRedeem)
    TextView txtRedeem;
    @BindView(R.id.txtGeneral)
    TextView txtGeneral;
    @BindView(R.id.txtGenTerms)
    TextView txtGenTerms;
    @BindView(R.id.txtValidity)
    TextView txtValidity;
    @BindView(R.id.txtValTerms)
    TextView txtValTerms;
    @BindView(R.id.txtStore)
    TextView txtStore;
    @BindView(R.id.txtStTerms)
    TextView txtStTerms;
    @BindView(R.id.txtBranch)
    TextView txtBranchCount;
    @BindView(R.id.txtEarnings)
    TextView txtStoreCash;
    @BindView(R.id.btnPayRedeem)
    TextView txtPayBtn;
    @BindView(R.id.txtPayHow)
    TextView txtPayHow;
    @BindView(R.id.txtPayTerms)
    TextView txtPayTerms;
    @BindView(R.id.btnVouchRedeem)
    TextView txtVouchBtn;
    @BindView(R.id.txtVouchHow)
    TextView txtVouchHow;
    @BindView(R.id.txtVouchTerms)
    TextView txtVouchTerms;
    @BindView(R.id.txtSubVouch)
    TextView txtSubVouch;
    @BindView(R.id.txtSubPay)
    TextView txtSubPay;
    @BindView(R.id.txtSubBill)
    TextView txtSubBill;
    @BindView(R.id.txtSubMem)
    TextView txtSubMem;
    @BindView(R.id.btnMemRedeem)
    TextView txtBtmMemRedeem;
    @BindView(R.id.txtMemHow)
    TextView txtMemHow;
    @BindView(R.id.txtMemTerms)
    TextView txtMemTerms;
    @BindView(R.id.btnBillRedeem)
    TextView txtBillRedeeem;
    @BindView(R.id.payTerms)
    WebView payTerms;
    @BindView(R.id.callView)
    RelativeLayout callView;
    @BindView(R.id.shareView)
    RelativeLayout shareView;
    @BindView(R.id.imgPhone)
    ImageView imgCall;
    @BindView(R.id.directionView)
    RelativeLayout directionView;
    @BindView(R.id.imgDirection)
    ImageView imgDirection;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.webView)
    TextView webView;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.imgBanner)
    ImageView imgBanner;
    @BindView(R.id.view1)
    View branchView;
    @BindView(R.id.view2)
    View btnView;
    @BindView(R.id.view3)
    View redeemView;
    @BindView(R.id.view4)
    View aboutView;
    @BindView(R.id.view5)
    View billView;
    @BindView(R.id.view6)
    View payLine;
    @BindView(R.id.view7)
    View paytermsLine;
    @BindView(R.id.view8)
    View vouchLine;
    @BindView(R.id.view9)
    View vouchtermsLine;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.view12)
    View view12;
    @BindView(R.id.view13)
    View view13;
    @BindView(R.id.payCycle)
    RecyclerView payCycle;
    @BindView(R.id.vouchCycle)
    RecyclerView vouchCycle;
    @BindView(R.id.memberycle)
    RecyclerView memberCycle;
    @BindView(R.id.subsycle)
    RecyclerView subsCycle;
    @BindView(R.id.btnRedeem)
    TextView txtBtnRedeem;
    @BindView(R.id.txtRateNow)
    TextView txtRateNow;
    @BindView(R.id.offersRecycle)
    RecyclerView offersRecycle;
    @BindView(R.id.imgBogoLogo)
    ImageView imgBogoLogo;
    @BindView(R.id.txtBogo)
    TextView txtBogo;
    @BindView(R.id.btnBogo)
    TextView txtBtnBogo;
    @BindView(R.id.txtBogoHead)
    TextView txtBogoHead;
    @BindView(R.id.consBogo)
    ConstraintLayout consBogo;
    @BindView(R.id.consBillUpload)
    ConstraintLayout consBillUpload;
    @BindView(R.id.consPay)
    ConstraintLayout consPay;
    @BindView(R.id.consPayTerms)
    ConstraintLayout consPayTerms;
    @BindView(R.id.consVoucher)
    ConstraintLayout consVoucher;
    @BindView(R.id.consSubscription)
    ConstraintLayout consSubscription;
    @BindView(R.id.consMembers)
    ConstraintLayout consMembers;
    @BindView(R.id.consVouchTerms)
    ConstraintLayout consVouchTerms;
    @BindView(R.id.consMemTerms)
    ConstraintLayout consMemTerms;
    @BindView(R.id.consStoreCash)
    ConstraintLayout consStoreCash;

    @BindView(R.id.txtGeneral1)
    TextView txtGeneral1;
    @BindView(R.id.txtGenTerms1)
    TextView txtGenTerms1;
    @BindView(R.id.txtStTerms1)
    TextView txtStTerms1;
    @BindView(R.id.txtStore1)
    TextView txtStore1;
    @BindView(R.id.txtValTerms1)
    TextView txtValTerms1;
    @BindView(R.id.txtValidity1)
    TextView txtValidity1;
    @BindView(R.id.txtGeneral2)
    TextView txtGeneral2;
    @BindView(R.id.txtGenTerms2)
    TextView txtGenTerms2;
    @BindView(R.id.txtStTerms2)
    TextView txtStTerms2;
    @BindView(R.id.txtStore2)
    TextView txtStore2;
    @BindView(R.id.txtValTerms2)
    TextView txtValTerms2;
    @BindView(R.id.txtValidity2)
    TextView txtValidity2;

    @BindView(R.id.txtGeneral3)
    TextView txtGeneral3;
    @BindView(R.id.txtGenTerms3)
    TextView txtGenTerms3;
    @BindView(R.id.txtStTerms3)
    TextView txtStTerms3;
    @BindView(R.id.txtStore3)
    TextView txtStore3;
    @BindView(R.id.txtValTerms3)
    TextView txtValTerms3;
    @BindView(R.id.txtValidity3)
    TextView txtValidity3;

    @BindView(R.id.favView)
    RelativeLayout favView;
    @BindView(R.id.imgFav)
    ImageView imgLike;
    /**
     * Like state as sent by the server, expected to be "yes" or "no". The heart click sends the
     * opposite value, and SendUserLike writes back whatever the server returns, so "no" becomes
     * "yes" after a successful request. Any other value leaves the heart image as the layout set
     * it and makes a click do nothing, because both branches of the click handler require an exact
     * match.
     */
    public String getLike;
    private String getComments;
    private String memWorks;

    @BindView(R.id.commentRecycle)
    RecyclerView commentsRecycle;
    @BindView(R.id.prgFav)
    ProgressBar prgFav;
    private StoreCommentAdapter storeCommentAdapter;
    @BindView(R.id.consView2)
    ConstraintLayout consView2;

    @BindView(R.id.main_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.starCons)
    ConstraintLayout starCons;
    @BindView(R.id.consSubsTerms)
    ConstraintLayout consSubsTerms;
    @BindView(R.id.subsTermsLayout)
    ConstraintLayout subsTermsLayout;
    @BindView(R.id.txtSubsTerms)
    TextView txtSubsTerms;
    @BindView(R.id.txtsubsHow)
    TextView txtSubsHow;
    @BindView(R.id.imgMemLogo)
    ImageView imgMemLogo;
    @BindView(R.id.imgRedeemLogo)
    ImageView imgRedeemLogo;
    @BindView(R.id.imgVouchLogo)
    ImageView imgVouchLogo;
    @BindView(R.id.imgsubsLogo)
    ImageView imgsubsLogo;
    @BindView(R.id.imgBillLogo)
    ImageView imgBillLogo;
    @BindView(R.id.imgPayLogo)
    ImageView imgPayLogo;
    @BindView(R.id.vouchTermsLayout)
    ConstraintLayout vouchTermsLayout;
    @BindView(R.id.memTermsLayout)
    ConstraintLayout memTermsLayout;
    @BindView(R.id.txtSubsubs)
    TextView txtSubsubs;
    @BindView(R.id.btnsubsRedeem)
    TextView txtBtnsubsRedeeem;
    /**
     * Profile dialog most recently built by setProfileDialog. onCompleteProfileResponse dismisses
     * it after resuming the flagged action, so a successful presenter reply is expected to follow
     * a submit from this dialog.
     */
    Dialog dialogProfile;
    String gender;

    /**
     * Nationality field of the profile dialog, assigned each time setProfileDialog runs. The
     * country picker listener built in onViewCreated writes into it; that picker can only be
     * opened from the dialog, so the field is set before the listener can run.
     */
    EditText edtNationality;
    int radioId;
    RadioButton rdoSelected;
    /**
     * Nationality to submit. setProfileDialog seeds it with the spinner's first item, and then the
     * spinner selection and the country picker each overwrite it, so whichever the user touched
     * last wins. The submit check rejects both an empty value and the text "Your Nationality".
     */
    String nationality;
    private HomePresenter homePresenter;
    private AppPreference appPreference;
    /**
     * Accumulator for the pay terms HTML. It is reset to "" before the general list and again
     * before the store list, so the store terms build starts from nothing rather than appending to
     * the general terms.
     */
    String payString = "";
    private Navigator navigator;
    Store_Terms store_terms;
    private String storeName, locationName, imgLogoUrl, phoneNumber, getLatitude, getLongitude, payWorks, vouchWorks, subsWorks, getDescription;
    /**
     * Header value made of "Bearer " and the stored user id. It is set in onViewCreated before the
     * first request, and every call through serviceInterface in this class passes it.
     */
    private String authorization;
    /**
     * Created when the fragment object is built, from the shared Retrofit instance, so it already
     * exists before onViewCreated issues the first request.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    private List<StoreOffers> storeOffersList;
    /**
     * This fragment as found by its tag. Detaching and attaching it in one transaction destroys
     * and recreates its view, which runs onViewCreated again and so repeats the store detail and
     * comment requests with fresh data.
     */
    Fragment frg = null;
    private String shareMessage, getReferralCode;
    private Uri myInvitationUrl;
    /**
     * Each flag records which purchase button led into the profile dialog. A button click sets its
     * flag, the matching action method clears it, and the dialog's close button clears all five.
     * onCompleteProfileResponse checks them in a fixed order to decide which action to resume.
     */
    private boolean znapBtnClick = false, voucherBtnClick = false, memBtnClick = false, subsBtnClick = false, redeemBtnClick = false,
            vouchtermsClick = false, memtermsClick = false, substermsClick = false;
    /**
     * Whether the pay terms block is expanded. It starts false, so the first tap on txtPayTerms
     * expands the block and the next one collapses it.
     */
    private boolean paytermsClick;
    private float userRating;
    private CountryPicker.Builder countryBuilder;
    /**
     * Offer id shared by the voucher, membership and subscription buttons; each click overwrites
     * it, and the matching amount is kept in vouchAmountt, memAmountt or subsAmountt. Only the
     * flag set by that same click decides which id and amount pair onCompleteProfileResponse
     * passes on.
     */
    private int vouchOfferId;
    private String subsAmountt, memAmountt, vouchAmountt;

    /**
     * Static, so every instance shares it and the store detail opened last sets it. Both back
     * paths switch on it, and the detail response hides three sections when it equals
     * "voucherList". A value outside the eight names handled there makes back remove this fragment
     * without showing another one.
     */
    public static String fromPageSD;
    /**
     * znappOfferIdd keeps the tapped pay offer so the profile reply can resume the payment;
     * storeCashCount lets the store cash row open even when the shown amount is zero; branchCount
     * drives the locations label text and whether it is clickable.
     */
    private int znappOfferIdd, storeCashCount, branchCount;
    /**
     * Whole stars picked in the rating dialog. The rating change listener truncates, so 3.5 stars
     * is stored and sent as 3. The value starts at 0 and keeps its last value between dialogs.
     */
    private int dialogRate;
    TextView mTitle;
    /**
     * Branch id from the arguments, rewritten to "0" when absent. redeemClick and znaPayClick
     * parse it to choose between the path for a branch already known and the path that checks the
     * server's branch.
     */
    private String getStoreBranchId;
    /**
     * Branch id returned by the store detail request. Likes, ratings, the branch list, the store
     * cash detail, the bill review and the payment screens all use this value.
     */
    private String storeBranchId;
    private String billBranchId;
    /**
     * Offer type from the arguments; the detail request sends it as offer_type only when it is
     * non-empty.
     */
    private String offerType;
    private String billStoreId;
    /**
     * Times of day sent with the store detail. The broadcast receiver compares each entry, as
     * text, against the HH:mm:ss part of the current time and rebuilds the fragment on a match.
     */
    private List<String> znapayTimes;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Static list filled by the bill review Confirm button with "stores", the store id and the
     * branch id, in that order, just before CashBackListActivity starts.
     */
    public static List<String> parmsList;
    private int currentPage;
    private String storeId;

    /**
     * Shows the floating image button and keeps the cart count in the badge text. Both branches
     * leave rotateView and tvCount hidden; when the stored cart count is positive the cart button
     * is hidden as well, and a count of 3 is written as "3" into the hidden badge.
     */
    private void StoreProdCount() {
        HomeActivity.fabimage.setVisibility(View.VISIBLE);
        if (appPreference.getStoreCartCount() > 0) {
            HomeActivity.fabCart.setVisibility(View.GONE);
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
            HomeActivity.tvCount.setText(String.valueOf(appPreference.getStoreCartCount()));
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Only inflates the layout; view binding and all setup wait for onViewCreated, when the view
     * hierarchy exists.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_store_detail_new, container, false);
    }

    /**
     * Wires every listener, reads the arguments and starts the store detail request. The offer
     * sections are filled later, when that request answers, so most section listeners are attached
     * inside the response handler rather than here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any @BindView field is touched; every view access in this class
        // relies on it.
        ButterKnife.bind(this, view);
        // The presenter reports back to this fragment as its HomeView, which is how the profile
        // submit in setProfileDialog reaches onCompleteProfileResponse.
        homePresenter = new HomePresenter();
        homePresenter.setView(this);
        // Toolbar back arrow. It performs the same steps as the back key handler set further down,
        // so a change to one path needs the same change in the other. appPreference is assigned
        // below this listener, which works because the listener only runs on a later tap.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("storedetail");
                HomeActivity.statusBarlayout.setVisibility(View.GONE);
                Log.v("frompageeeee", fromPageSD + "*******");
                // Chooses which page to show again from the name stored in fromPageSD. For a name
                // not listed here, this fragment is removed and no other page is shown.
                switch (fromPageSD) {
                    // Returning to home, from either the home or the video page, shows the bottom
                    // bar, refreshes the claim badge through getcount and moves the bottom bar
                    // check to offers_normal. Every item is unchecked first so that exactly one
                    // item ends up checked.
                    case "home":
                    case "video":
                        showFragment("home");
                        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                        HomeActivity.fabimage.setVisibility(View.VISIBLE);
                        getcount();
                        for (int i = 0; i < HomeActivity.customBottomBar.getMenu().size(); i++) {
                            HomeActivity.customBottomBar.getMenu().getItem(i).setChecked(false);
                        }
                        HomeActivity.customBottomBar.getMenu().findItem(R.id.offers_normal).setChecked(true);
                        break;

                    // The store page and the store list also refresh the cart badge through
                    // StoreProdCount; the list pages restore the status bar that this screen hides
                    // on entry.
                    case "storeFrag":
                        showFragment("storeFrag");
                        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                        StoreProdCount();
                        break;

                    case "storelist":
                        showFragment("storelist");
                        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                        StoreProdCount();
                        break;

                    case "voucherList":
                        showFragment("voucherList");
                        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                        break;

                    case "favourites":
                        showFragment("favourites");
                        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                        break;

                    case "searchome":
                        showFragment("searchome");
                        break;

                    // Shows the all-stores list if it still exists, otherwise home, and resets the
                    // bottom bar the same way as the home case.
                    case "viewstore":
                        showViewStoresOrHome();
                        break;
                }
            }
        });
        appPreference = AppController.getInstance().getAppPreference();
        navigator = AppController.getInstance().getNavigator();

        // On entry this screen hides the status bar and makes sure the bottom bar is shown. The
        // cart badge is refreshed only when the cart button is not already visible.
        if (HomeActivity.statusBarlayout.getVisibility() == View.VISIBLE) {
            HomeActivity.statusBarlayout.setVisibility(View.GONE);
        }
        if (HomeActivity.customBottomBar.getVisibility() != View.VISIBLE) {
            HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
        }
        if (HomeActivity.fabCart.getVisibility() != View.VISIBLE) {
            StoreProdCount();
        }

        // Without arguments storeId, the branch id and the offer type stay null, and the detail
        // request below is sent with a null store id.
        if (getArguments() != null) {
            fromPageSD = getArguments().getString("from");
            Log.v("fromPage", fromPageSD);
            storeId = getArguments().getString("storeId");
            getStoreBranchId = getArguments().getString("branchId");
            offerType = getArguments().getString("offerType");
        }

        Log.v("stDetailll0", storeId + "=====" + getStoreBranchId + "======" + offerType);

        // A missing branch id, or the text "null", becomes "0" so that Integer.parseInt in
        // redeemClick and znaPayClick gets a number. Example: an argument "null" becomes "0",
        // which sends those methods down the path that looks at the server's branch id instead.
        if (getStoreBranchId == null || getStoreBranchId.equalsIgnoreCase("null")) {
            getStoreBranchId = "0";
        }

        Log.v("stDetailll", storeId + "=====" + getStoreBranchId + "======" + offerType);

        // Vertical lists for offers and comments; setHasFixedSize tells RecyclerView that changes
        // to the items will not change the size of the list view itself.
        offersRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        offersRecycle.setHasFixedSize(true);

        commentsRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        commentsRecycle.setHasFixedSize(true);

        prgStore.setVisibility(View.VISIBLE);
        authorization = "Bearer " + appPreference.getUserId();
        // Request fields are user_id and store_id; offer_type is added only when the argument is
        // non-empty, so an empty or missing type leaves the key out of the map entirely.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", appPreference.getUserId());
        hashMap.put("store_id", storeId);

        if (!TextUtils.isEmpty(offerType)) {
            hashMap.put("offer_type", offerType);
        }

        // Retrofit delivers these callbacks on the main thread on Android, so the handler can
        // update views directly. The progress bar shown above is hidden on each outcome: a filled
        // page, an unsuccessful response and a network failure.
        serviceInterface.getStoreDetail(authorization, hashMap).enqueue(new Callback<StoreDetail>() {
            @Override
            public void onResponse(Call<StoreDetail> call, Response<StoreDetail> response) {
                Log.v("yyyyyyyyy", "jfdjkhdsjfkdsjkf");
                if (response.isSuccessful()) {
                    // Body values are copied into fields because later click handlers, the rating
                    // dialog, the share action and the collapsing title read them after this
                    // callback returns.
                    storeName = response.body().getStoreName();
                    locationName = response.body().getLocation();
                    imgLogoUrl = response.body().getLogo();
                    shareMessage = response.body().getShareMessage();
                    getComments = response.body().getComments();

                    getDescription = response.body().getDescription();
                    getLatitude = response.body().getLatitude();
                    getLongitude = response.body().getLongitude();
                    znapayTimes = response.body().getZnapayTimes();
                    getReferralCode = response.body().getReferralCode();
                    txtName.setText(storeName);
                    store_terms = response.body().getStoreTerms();
                    storeBranchId = response.body().getStore_branch_id();
                    Log.v("stDetailll0", "store branch id : " + storeBranchId);
                    storeCashCount = response.body().getStoreCashCount();
                    // The four how-it-works video links. Each link handler opens the video screen
                    // only when its value is non-empty, so a missing link makes that tap do
                    // nothing.
                    HowTo howTo = response.body().getHowTo();
                    payWorks = howTo.getZnapayHow();
                    vouchWorks = howTo.getZnapVoucherHow();
                    memWorks = howTo.getMembership();
                    subsWorks = howTo.getSubscription();

                    // Comments are requested only after the detail succeeds, so a failed detail
                    // request leaves the review list and its header in their layout state.
                    GetComments(appPreference.getUserId(), storeId, storeBranchId);
                    // Store cash is shown as a small "AED " followed by the amount in large yellow
                    // text. Example: 12.5 gives "AED 12.50" and 0 gives "AED 0.00". The store cash
                    // click reads the number back from this text, so the four-character prefix
                    // must stay as it is.
                    double storeCash = response.body().getStoreCash();
                    if (storeCash > 0) {
                        txtStoreCash.setVisibility(View.VISIBLE);
                        txtStoreCash.setText("AED " + String.format(Locale.US, "%.2f", storeCash));
                        txtStoreCash.setText(Html.fromHtml("<small>AED </small>" + "<big><font color='" + "yellow" + "'>" + String.format(Locale.US, "%.2f", storeCash) + "</font></big>"));
                    } else {
                        txtStoreCash.setText(Html.fromHtml("<small>AED </small>" + "<big><font color='" + "yellow" + "'>" + "0.00" + "</font></big>"));
                    }
                    String vouchAmtMessage;
                    // A positive voucher amount reveals the redeem voucher block with the server's
                    // message and an animated logo that opens the redeem voucher explainer; zero
                    // or less hides the block and its divider.
                    double vocuherAmount = response.body().getVoucherAmount();
                    if (vocuherAmount > 0) {
                        Glide.with(mActivity).load(R.raw.redeem_vouchers).into(imgRedeemLogo);
                        vouchAmtMessage = response.body().getVouchAmtmessage();
                        txtRedeem.setText("" + vouchAmtMessage);
                        consView2.setVisibility(View.VISIBLE);
                        redeemView.setVisibility(View.VISIBLE);
                        imgRedeemLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                 OnWatchClick("redeem-voucher");
                            }
                        });
                    } else {
                        consView2.setVisibility(View.GONE);
                        redeemView.setVisibility(View.GONE);
                    }
                    TextView txtHead = toolbar.findViewById(R.id.toolbar_title);
                    // The app bar counts as collapsed only when its offset equals minus the total
                    // scroll range. Example: with a range of 600, an offset of -600 shows the
                    // store name as the toolbar title with ic_back_24, while -599 hides the title
                    // and switches to back_pix.
                    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                        @Override
                        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                            boolean isCollapsed = verticalOffset == -1 * appBarLayout.getTotalScrollRange();
                            Log.v("isCollapsed", isCollapsed + "====");
                            if (isCollapsed) {
                                toolbar.setNavigationIcon(R.drawable.ic_back_24);
                                txtHead.setText(storeName);
                                txtHead.setVisibility(View.VISIBLE);
                            } else {
                                toolbar.setNavigationIcon(R.drawable.back_pix);
                                txtHead.setVisibility(View.GONE);
                            }
                        }
                    });

                    txtSub.setText(locationName);
                    // The banner uses the first store image, so the response is expected to carry
                    // at least one image.
                    List<String> storeImages = response.body().getStoreImages();
                    Glide.with(mActivity).load(storeImages.get(0)).into(imgBanner);
                    Glide.with(mActivity).load(imgLogoUrl).into(imgLogo);
                    // The open or closed text and colour are set, then the label is made
                    // invisible, so it keeps its space in the layout without being seen.
                    if (response.body().getStoreOpen().equalsIgnoreCase("no")) {
                        txtImage.setText("Closed");
                        txtImage.setTextColor(Color.parseColor("#E8563F"));
                    } else {
                        txtImage.setText("open");
                        txtImage.setTextColor(Color.parseColor("#35BB9B"));
                    }
                    txtImage.setVisibility(View.INVISIBLE);
                    // Picks the filled or the empty heart from the server's like value; any other
                    // value keeps the image from the layout.
                    getLike = response.body().getLike();
                    switch (getLike) {
                        case "yes":
                            imgLike.setImageResource(R.drawable.like_color);
                            break;
                        case "no":
                            imgLike.setImageResource(R.drawable.like);
                            break;
                    }

                    phoneNumber = response.body().getPhoneNumber();
                    // The branch count arrives as text and has to parse as an integer. Example:
                    // "1" gives "1 Location", "3" gives "3 Locations", and "0" makes the label
                    // invisible and not clickable.
                    branchCount = Integer.parseInt(response.body().getBranch_count());
                    if (branchCount > 0) {
                        txtBranchCount.setVisibility(View.VISIBLE);
                        txtBranchCount.setClickable(true);
                        if (branchCount > 1) {
                            txtBranchCount.setText(branchCount + " Locations");
                        } else {
                            txtBranchCount.setText(branchCount + " Location");
                        }
                    } else {
                        txtBranchCount.setVisibility(View.INVISIBLE);
                        txtBranchCount.setClickable(false);
                    }
                    // The average rating also arrives as text; it is shown only when above zero,
                    // otherwise the whole star block is hidden.
                    double rating = Double.parseDouble(response.body().getRating());
                    if (rating > 0) {
                        txtRating.setText(String.valueOf(rating));
                        starCons.setVisibility(View.VISIBLE);
                    } else {
                        starCons.setVisibility(View.GONE);
                    }
                    // A positive user rating shows the user's own stars and hides "rate now"; zero
                    // clears the bar and shows "rate now". The bar is set as an indicator, so
                    // touches on it here do not change it.
                    userRating = response.body().getUser_rating();

                    if (userRating > 0) {
                        ratingBar.setRating(userRating);
                        txtRateNow.setVisibility(View.GONE);
                        ratingBar.setVisibility(View.VISIBLE);
                    } else {
                        ratingBar.setRating(0);
                        txtRateNow.setVisibility(View.VISIBLE);
                    }
                    ratingBar.setIsIndicator(true);
                    // Each of the four offer lists below is read without a null check; an empty
                    // list hides its section and divider.
                    offers_list offers_list = response.body().getOffers_list();
                    List<Receipt_Upload> receiptUploadList = offers_list.getReceiptUploadList();
                    // Only the first receipt upload entry is used. A claimed entry turns the
                    // button grey, labelled "Offer Claimed" and disabled; otherwise it is labelled
                    // "Upload Bill" and enabled.
                    if (receiptUploadList.size() > 0) {
                        consBillUpload.setVisibility(View.VISIBLE);
                        billView.setVisibility(View.VISIBLE);
                        txtSubBill.setText(receiptUploadList.get(0).getLabel());
                        Glide.with(mActivity).load(R.raw.upload_bill).into(imgBillLogo);
                        if (receiptUploadList.get(0).isClaimed()) {
                            txtBillRedeeem.setBackgroundResource(R.drawable.bg_offer_gray);
                            txtBillRedeeem.setText("Offer Claimed");
                            txtBillRedeeem.setEnabled(false);
                        } else {
                            txtBillRedeeem.setBackgroundResource(R.drawable.bg_offer);
                            txtBillRedeeem.setText("Upload Bill");
                            txtBillRedeeem.setEnabled(true);
                        }
                        // With an incomplete profile the dialog opens without any purchase flag
                        // set, so a successful profile submit falls through to the bill review
                        // dialog in onCompleteProfileResponse.
                        txtBillRedeeem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!appPreference.getProfileComplete()) {
                                    setProfileDialog();
                                } else {
                                    BillReviewDialog();
                                }
                            }
                        });

                        imgBillLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                 OnWatchClick("receipt-upload");
                            }
                        });
                    } else {
                        consBillUpload.setVisibility(View.GONE);
                        billView.setVisibility(View.GONE);
                    }

                    // The pay section starts with its caption and button hidden; they appear only
                    // after a tile in the horizontal list is chosen.
                    List<Znap_Pay> znapPayList = offers_list.getZnapPayList();
                    if (znapPayList.size() > 0) {
                        Log.v("znapaysize", "" + znapPayList.size());
                        consPay.setVisibility(View.VISIBLE);
                        payLine.setVisibility(View.VISIBLE);
                        consPayTerms.setVisibility(View.VISIBLE);
                        paytermsLine.setVisibility(View.VISIBLE);
                        payCycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                        txtSubPay.setText("");
                        txtSubPay.setVisibility(View.GONE);
                        txtPayBtn.setVisibility(View.GONE);
                        Glide.with(mActivity).load(R.raw.pay_bill).into(imgPayLogo);
                        imgPayLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OnWatchClick("znap-pay");
                            }
                        });
                        // Tile callback. An invalid tile shows the server's error as a tooltip
                        // above the tile's how-it-works view, hidden after 1000 ms. A valid tile
                        // with a positive id shows its caption and the "Pay Bill" button; a valid
                        // tile with an id of 0 or less hides them again.
                        ZnapayAdapter znapayAdapter = new ZnapayAdapter(mActivity, znapPayList, new ZnapayAdapter.PayClickListener() {
                            @Override
                            public void onClick(final int znapayOfferId, final String text, boolean isValidated, TextView txtHowWorks, String errorMessage) {
                                Log.v("payclickss", znapayOfferId + " ==== " + isValidated);
                                if (isValidated == false) {
                                    ViewTooltip
                                            .on(mActivity, txtHowWorks)
                                            .autoHide(true, 1000)
                                            .corner(30)
                                            .position(ViewTooltip.Position.TOP)
                                            .text(errorMessage)
                                            .show();

                                } else {
                                    if (znapayOfferId > 0) {
                                        txtSubPay.setText(text);
                                        txtPayBtn.setBackgroundResource(R.drawable.bg_offer_yellow);
                                        txtPayBtn.setText("Pay Bill");
                                        txtSubPay.setVisibility(View.VISIBLE);
                                        txtPayBtn.setVisibility(View.VISIBLE);

                                        // A new listener replaces the previous one on each tile
                                        // choice, so the button always pays for the offer chosen
                                        // last.
                                        txtPayBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Log.v("paybtn", znapayOfferId + "ppppp" + getStoreBranchId);
                                                // Disabling the button blocks a second tap;
                                                // znaPayClick or the profile dialog's close button
                                                // enables it again. The offer id is kept in a field
                                                // so that the profile reply can resume the payment.
                                                txtPayBtn.setEnabled(false);
                                                znapBtnClick = true;

                                                znappOfferIdd = znapayOfferId;
                                                if (!appPreference.getProfileComplete()) {
                                                    setProfileDialog();
                                                } else {
                                                    znaPayClick(znapayOfferId);
                                                }
                                            }
                                        });
                                    } else {
                                        txtSubPay.setVisibility(View.GONE);
                                        txtPayBtn.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        payCycle.setAdapter(znapayAdapter);
                        // Scrolls to each valid tile in turn, so the last valid one ends up in
                        // view. Example: with tiles 1 and 3 valid, the list ends at position 3.
                        for (int i = 0; i < znapPayList.size(); i++) {
                            if (znapPayList.get(i).isValidity()) {
                                payCycle.scrollToPosition(i);
                            }
                        }


                        // Each term becomes a bullet line. Example: general terms "A" and "B"
                        // build "• A" and "• B", each inside a grey font tag and followed by a
                        // line break, wrapped in html and body tags before Html.fromHtml renders
                        // them.
                        if (store_terms.getZnapayTerms().getGeneralTermsList() != null && store_terms.getZnapayTerms().getGeneralTermsList().size() > 0) {
                            consPayTerms.setVisibility(View.VISIBLE);
                            paytermsLine.setVisibility(View.VISIBLE);
                            payString = "";
                            for (String owo : store_terms.getZnapayTerms().getGeneralTermsList()) {
                                payString = payString + "<font='#777777'>" + "\u2022 " + owo + "<br></font>";
                            }

                            String html2 = "<html><body>" + payString + "</body></html>";

                            txtGenTerms.setText(Html.fromHtml(html2));
                            txtGeneral.setVisibility(View.VISIBLE);
                            txtGenTerms.setVisibility(View.VISIBLE);

                            if (store_terms.getZnapayTerms().getStoreTermsList() != null && store_terms.getZnapayTerms().getStoreTermsList().size() > 0) {

                                payString = "";
                                for (String owo : store_terms.getZnapayTerms().getStoreTermsList()) {
                                    payString = payString + "<font='#777777'>" + " \u2022 " + owo + "<br></font>";
                                }

                                String store_payTerms = "<html><body>" + payString + "</body></html>";
                                txtStTerms.setText(Html.fromHtml(store_payTerms));
                                txtStTerms.setVisibility(View.VISIBLE);
                                txtStore.setVisibility(View.VISIBLE);
                            } else {
                                txtStTerms.setVisibility(View.GONE);
                                txtStore.setVisibility(View.GONE);
                            }
                        } else {
                            txtGenTerms.setVisibility(View.GONE);
                            consPayTerms.setVisibility(View.GONE);
                            paytermsLine.setVisibility(View.GONE);
                        }
                        // Whatever was built above, all pay term texts start hidden; only the
                        // txtPayTerms toggle shows them.
                        txtGeneral.setVisibility(View.GONE);
                        txtGenTerms.setVisibility(View.GONE);
                        txtValidity.setVisibility(View.GONE);
                        txtValTerms.setVisibility(View.GONE);
                        txtStore.setVisibility(View.GONE);
                        txtStTerms.setVisibility(View.GONE);
                        // Expanding shows the general and store parts only when their lists are
                        // non-empty and turns the arrow up; collapsing hides all four views and
                        // turns it down.
                        txtPayTerms.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!paytermsClick) {
                                    if (store_terms.getZnapayTerms().getGeneralTermsList() != null && store_terms.getZnapayTerms().getGeneralTermsList().size() > 0) {
                                        txtGeneral.setVisibility(View.VISIBLE);
                                        txtGenTerms.setVisibility(View.VISIBLE);
                                    }
                                    if (store_terms.getZnapayTerms().getStoreTermsList() != null && store_terms.getZnapayTerms().getStoreTermsList().size() > 0) {
                                        txtStore.setVisibility(View.VISIBLE);
                                        txtStTerms.setVisibility(View.VISIBLE);
                                    }

                                    paytermsClick = true;

                                    txtPayTerms.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                                } else {
                                    txtGeneral.setVisibility(View.GONE);
                                    txtGenTerms.setVisibility(View.GONE);
                                    txtStore.setVisibility(View.GONE);
                                    txtStTerms.setVisibility(View.GONE);
                                    paytermsClick = false;
                                    txtPayTerms.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_grey, 0);
                                }

                            }
                        });

                    } else {
                        Log.v("znapaysize", znapPayList.size() + "pppp");
                        consPay.setVisibility(View.GONE);
                        payLine.setVisibility(View.GONE);
                        consPayTerms.setVisibility(View.GONE);
                        paytermsLine.setVisibility(View.GONE);
                    }

                    // The voucher section follows the pay section, except that its terms toggle
                    // shows or hides the whole vouchTermsLayout instead of single views, and its
                    // tiles have no validity check.
                    List<Znap_Voucher> znap_voucherList = offers_list.getZnapVoucherList();
                    if (znap_voucherList.size() > 0) {
                        consVoucher.setVisibility(View.VISIBLE);
                        vouchLine.setVisibility(View.VISIBLE);
                        consVouchTerms.setVisibility(View.VISIBLE);
                        vouchtermsLine.setVisibility(View.VISIBLE);
                        vouchCycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                        txtSubVouch.setText("");
                        txtSubVouch.setVisibility(View.GONE);
                        txtVouchBtn.setVisibility(View.GONE);
                        Glide.with(mActivity).load(R.raw.buy_vouchers).into(imgVouchLogo);
                        imgVouchLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OnWatchClick("znap-voucher");
                            }
                        });
                        VouchAdapter vouchAdapter = new VouchAdapter(mActivity, znap_voucherList, new VouchAdapter.VouchClickListener() {
                            @Override
                            public void onClick(final int offerId, final String text, final String vouchAmount) {
                                // A positive offer id shows the caption and the red "Buy Vouchers"
                                // button; an id of 0 or less hides them.
                                if (offerId > 0) {
                                    txtSubVouch.setText(text);
                                    txtVouchBtn.setBackgroundResource(R.drawable.bg_offer_red);
                                    txtVouchBtn.setText("Buy Vouchers");
                                    txtSubVouch.setVisibility(View.VISIBLE);
                                    txtVouchBtn.setVisibility(View.VISIBLE);
                                    txtVouchBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Log.v("paybtn", offerId + "ppppp");
                                            // Disabling blocks a second tap until vouchBtnClick or
                                            // the dialog's close button enables it again. The id
                                            // and amount are stored because the profile reply
                                            // resumes the purchase from these fields.
                                            txtVouchBtn.setEnabled(false);
                                            voucherBtnClick = true;
                                            vouchOfferId = offerId;
                                            vouchAmountt = vouchAmount;
                                            if (!appPreference.getProfileComplete()) {
                                                setProfileDialog();
                                            } else {
                                                vouchBtnClick(offerId, vouchAmount);
                                            }
                                        }
                                    });
                                } else {
                                    txtSubVouch.setVisibility(View.GONE);
                                    txtVouchBtn.setVisibility(View.GONE);
                                }
                            }
                        });
                        vouchCycle.setAdapter(vouchAdapter);
                        // Validity and store terms are only examined when the general terms list
                        // is non-empty. Each list fills its own numbered views: suffix 1 for
                        // vouchers, 2 for memberships and 3 for subscriptions.
                        if (store_terms.getZnapVoucherTerms().getGeneralTermsList() != null && store_terms.getZnapVoucherTerms().getGeneralTermsList().size() > 0) {
                            consVouchTerms.setVisibility(View.VISIBLE);
                            vouchtermsLine.setVisibility(View.VISIBLE);
                            String generalTerms = "";
                            for (String owo : store_terms.getZnapVoucherTerms().getGeneralTermsList()) {
                                generalTerms = generalTerms + "<font='#777777'>" + "\u2022 " + owo + "<br></font>";
                            }

                            String gen_html = "<html><body>" + generalTerms + "</body></html>";

                            txtGenTerms1.setText(Html.fromHtml(gen_html));
                            txtGeneral1.setVisibility(View.VISIBLE);
                            txtGenTerms1.setVisibility(View.VISIBLE);
                            if (store_terms.getZnapVoucherTerms().getValidityTermsList() != null && store_terms.getZnapVoucherTerms().getValidityTermsList().size() > 0) {
                                txtValidity1.setVisibility(View.VISIBLE);
                                txtValTerms1.setVisibility(View.VISIBLE);
                                String validityTerms = "";
                                for (String owo : store_terms.getZnapVoucherTerms().getValidityTermsList()) {
                                    validityTerms = validityTerms + "<font='#777777'>" + "\u2022 " + owo + "<br></font>";
                                }
                                String validity_html = "<html><body>" + validityTerms + "</body></html>";

                                txtValTerms1.setText(Html.fromHtml(validity_html));
                            } else {
                                txtValidity1.setVisibility(View.GONE);
                                txtValTerms1.setVisibility(View.GONE);
                            }

                            if (store_terms.getZnapVoucherTerms().getStoreTermsList() != null && store_terms.getZnapVoucherTerms().getStoreTermsList().size() > 0) {
                                txtStore1.setVisibility(View.VISIBLE);
                                txtStTerms1.setVisibility(View.VISIBLE);
                                String storeTerms = "";
                                for (String owo : store_terms.getZnapVoucherTerms().getStoreTermsList()) {
                                    storeTerms = storeTerms + "<font='#777777'>" + "\u2022 " + owo + "<br></font>";
                                }
                                String message = "<html><body>" + storeTerms + "</body></html>";
                                txtStTerms1.setText(Html.fromHtml(message));
                            } else {
                                txtStore1.setVisibility(View.GONE);
                                txtStTerms1.setVisibility(View.GONE);
                            }

                        } else {
                            consVouchTerms.setVisibility(View.GONE);
                            vouchtermsLine.setVisibility(View.GONE);
                            txtGeneral1.setVisibility(View.GONE);
                            txtGenTerms1.setVisibility(View.GONE);
                        }

                        // Toggles the voucher terms block and its arrow; vouchtermsClick starts
                        // false, so the first tap expands it.
                        txtVouchTerms.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!vouchtermsClick) {
                                    vouchtermsClick = true;
                                    txtVouchTerms.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                                    vouchTermsLayout.setVisibility(View.VISIBLE);
                                } else {
                                    vouchtermsClick = false;
                                    txtVouchTerms.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_grey, 0);
                                    vouchTermsLayout.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        consVoucher.setVisibility(View.GONE);
                        vouchLine.setVisibility(View.GONE);
                        consVouchTerms.setVisibility(View.GONE);
                        vouchtermsLine.setVisibility(View.GONE);
                    }

                    // The membership section follows the voucher section with its own views, the
                    // purple "Buy Membership" button and the suffix-2 term views.
                    List<Membership> membership = offers_list.getMembershipList();
                    if (membership.size() > 0) {
                        view10.setVisibility(View.VISIBLE);
                        consMembers.setVisibility(View.VISIBLE);
                        consMemTerms.setVisibility(View.VISIBLE);
                        memberCycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                        txtSubMem.setText("");
                        txtSubMem.setVisibility(View.GONE);
                        txtBtmMemRedeem.setVisibility(View.GONE);
                        Glide.with(mActivity).load(R.raw.member_gif).into(imgMemLogo);
                        imgMemLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OnWatchClick("membership");
                            }
                        });
                        MembershipAdapter membershipAdapter = new MembershipAdapter(mActivity, membership, new MembershipAdapter.MemberClickListener() {
                            @Override
                            public void onClick(final int offerId, final String text, final String memberAmount) {
                                if (offerId > 0) {
                                    txtSubMem.setText(text);
                                    txtBtmMemRedeem.setBackgroundResource(R.drawable.bg_offer_purple);
                                    txtBtmMemRedeem.setText("Buy Membership");
                                    txtSubMem.setVisibility(View.VISIBLE);
                                    txtBtmMemRedeem.setVisibility(View.VISIBLE);
                                    txtBtmMemRedeem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Log.v("paybtn", offerId + "ppppp");
                                            txtBtmMemRedeem.setEnabled(false);
                                            memBtnClick = true;
                                            // Membership clicks store their id in vouchOfferId,
                                            // the field shared with the voucher and subscription
                                            // buttons; memBtnClick tells the profile reply to pair
                                            // it with memAmountt.
                                            vouchOfferId = offerId;
                                            memAmountt = memberAmount;
                                            if (!appPreference.getProfileComplete()) {
                                                setProfileDialog();
                                            } else {
                                                memBtnClick(offerId, memberAmount);
                                            }
                                        }
                                    });
                                } else {
                                    txtSubMem.setVisibility(View.GONE);
                                    txtBtmMemRedeem.setVisibility(View.GONE);
                                }
                            }
                        });
                        memberCycle.setAdapter(membershipAdapter);
                        if (store_terms.getMembershipTerms().getGeneralTermsList() != null && store_terms.getMembershipTerms().getGeneralTermsList().size() > 0) {
                            consMemTerms.setVisibility(View.VISIBLE);
                            view11.setVisibility(View.VISIBLE);
                            String generalTerms = "";
                            for (String owo : store_terms.getMembershipTerms().getGeneralTermsList()) {
                                generalTerms = generalTerms + "<font='#777777'>" + "\u2022 " + owo + "<br></font>";
                            }

                            String gen_html = "<html><body>" + generalTerms + "</body></html>";

                            txtGenTerms2.setText(Html.fromHtml(gen_html));
                            txtGeneral2.setVisibility(View.VISIBLE);
                            txtGenTerms2.setVisibility(View.VISIBLE);

                            if (store_terms.getMembershipTerms().getValidityTermsList() != null && store_terms.getMembershipTerms().getValidityTermsList().size() > 0) {
                                txtValidity2.setVisibility(View.VISIBLE);
                                txtValTerms2.setVisibility(View.VISIBLE);
                                String validityTerms = "";
                                for (String owo : store_terms.getMembershipTerms().getValidityTermsList()) {
                                    validityTerms = validityTerms + "<font='#777777'>" + "\u2022 " + owo + "<br></font>";
                                }
                                String message = "<html><body>" + validityTerms + "</body></html>";
                                txtValTerms2.setText(Html.fromHtml(message));
                            } else {
                                txtValidity2.setVisibility(View.GONE);
                                txtValTerms2.setVisibility(View.GONE);
                            }

                            if (store_terms.getMembershipTerms().getStoreTermsList() != null && store_terms.getMembershipTerms().getStoreTermsList().size() > 0) {
                                txtStore2.setVisibility(View.VISIBLE);
                                txtStTerms2.setVisibility(View.VISIBLE);
                                String storeTerms = "";
                                for (String owo : store_terms.getMembershipTerms().getStoreTermsList()) {
                                    storeTerms = storeTerms + "<font='#777777'>" + "\u2022 " + owo + "<br></font>";
                                }
                                String message = "<html><body>" + storeTerms + "</body></html>";
                                txtStTerms2.setText(Html.fromHtml(message));
                            } else {
                                txtStore2.setVisibility(View.GONE);
                                txtStTerms2.setVisibility(View.GONE);
                            }

                        } else {
                            consMemTerms.setVisibility(View.GONE);
                            txtGeneral2.setVisibility(View.GONE);
                            txtGenTerms2.setVisibility(View.GONE);
                        }

                        txtMemTerms.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!memtermsClick) {
                                    memtermsClick = true;
                                    txtMemTerms.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                                    memTermsLayout.setVisibility(View.VISIBLE);
                                } else {
                                    memtermsClick = false;
                                    txtMemTerms.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_grey, 0);
                                    memTermsLayout.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        view11.setVisibility(View.GONE);
                        view10.setVisibility(View.GONE);
                        consMembers.setVisibility(View.GONE);
                        consMemTerms.setVisibility(View.GONE);
                    }

                    // The subscription section follows the membership section with the orange "Buy
                    // Subscription" button and the suffix-3 term views.
                    List<Subscriptions> subscriptions = offers_list.getSubscriptionsList();
                    if (subscriptions.size() > 0) {
                        view12.setVisibility(View.VISIBLE);
                        consSubscription.setVisibility(View.VISIBLE);
                        consSubsTerms.setVisibility(View.VISIBLE);
                        subsCycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                        txtSubsubs.setText("");
                        txtSubsubs.setVisibility(View.GONE);
                        txtBtnsubsRedeeem.setVisibility(View.GONE);
                        Glide.with(mActivity).load(R.raw.subs_gif).into(imgsubsLogo);
                        imgsubsLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OnWatchClick("subscription");
                            }
                        });
                        SubscriptionAdapter subscriptionAdapter = new SubscriptionAdapter(mActivity, subscriptions, new SubscriptionAdapter.SubscriptionClickListener() {
                            @Override
                            public void onClick(final int offerId, final String text, final String subscriptionAmount) {
                                if (offerId > 0) {
                                    txtSubsubs.setText(text);
                                    txtBtnsubsRedeeem.setBackgroundResource(R.drawable.bg_offer_orange);
                                    txtBtnsubsRedeeem.setText("Buy Subscription");
                                    txtSubsubs.setVisibility(View.VISIBLE);
                                    txtBtnsubsRedeeem.setVisibility(View.VISIBLE);
                                    txtBtnsubsRedeeem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Log.v("paybtn", offerId + "ppppp");
                                            txtBtnsubsRedeeem.setEnabled(false);
                                            subsBtnClick = true;
                                            vouchOfferId = offerId;
                                            subsAmountt = subscriptionAmount;
                                            if (!appPreference.getProfileComplete()) {
                                                setProfileDialog();
                                            } else {
                                                subsBtnClick(offerId, subscriptionAmount);
                                            }
                                        }
                                    });
                                } else {
                                    txtSubsubs.setVisibility(View.GONE);
                                    txtBtnsubsRedeeem.setVisibility(View.GONE);
                                }
                            }
                        });
                        subsCycle.setAdapter(subscriptionAdapter);
                        if (store_terms.getSubscriptionTerms().getGeneralTermsList() != null && store_terms.getSubscriptionTerms().getGeneralTermsList().size() > 0) {
                            consSubsTerms.setVisibility(View.VISIBLE);
                            view13.setVisibility(View.VISIBLE);
                            String generalTerms = "";
                            for (String owo : store_terms.getSubscriptionTerms().getGeneralTermsList()) {
                                generalTerms = generalTerms + "<font='#777777'>" + "\u2022 " + owo + "<br></font>";
                            }

                            String gen_html = "<html><body>" + generalTerms + "</body></html>";

                            txtGenTerms3.setText(Html.fromHtml(gen_html));
                            txtGeneral3.setVisibility(View.VISIBLE);
                            txtGenTerms3.setVisibility(View.VISIBLE);

                            if (store_terms.getSubscriptionTerms().getValidityTermsList() != null && store_terms.getSubscriptionTerms().getValidityTermsList().size() > 0) {
                                txtValidity3.setVisibility(View.VISIBLE);
                                txtValTerms3.setVisibility(View.VISIBLE);
                                String validityTerms = "";
                                for (String owo : store_terms.getSubscriptionTerms().getValidityTermsList()) {
                                    validityTerms = validityTerms + "<font='#777777'>" + "\u2022 " + owo + "<br></font>";
                                }
                                String message = "<html><body>" + validityTerms + "</body></html>";
                                txtValTerms3.setText(Html.fromHtml(message));
                            } else {
                                txtValidity3.setVisibility(View.GONE);
                                txtValTerms3.setVisibility(View.GONE);
                            }

                            if (store_terms.getSubscriptionTerms().getStoreTermsList() != null && store_terms.getSubscriptionTerms().getStoreTermsList().size() > 0) {
                                txtStore3.setVisibility(View.VISIBLE);
                                txtStTerms3.setVisibility(View.VISIBLE);
                                String storeTerms = "";
                                for (String owo : store_terms.getSubscriptionTerms().getStoreTermsList()) {
                                    storeTerms = storeTerms + "<font='#777777'>" + "\u2022 " + owo + "<br></font>";
                                }
                                String message = "<html><body>" + storeTerms + "</body></html>";
                                txtStTerms3.setText(Html.fromHtml(message));
                            } else {
                                txtStore3.setVisibility(View.GONE);
                                txtStTerms3.setVisibility(View.GONE);
                            }

                        } else {
                            consSubsTerms.setVisibility(View.GONE);
                            view13.setVisibility(View.GONE);
                            txtGeneral3.setVisibility(View.GONE);
                            txtGenTerms3.setVisibility(View.GONE);
                        }

                        txtSubsTerms.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!substermsClick) {
                                    substermsClick = true;
                                    txtSubsTerms.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                                    subsTermsLayout.setVisibility(View.VISIBLE);
                                } else {
                                    substermsClick = false;
                                    txtSubsTerms.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_grey, 0);
                                    subsTermsLayout.setVisibility(View.GONE);
                                }
                            }
                        });

                    } else {
                        // With no subscriptions, both the divider before the section and the terms
                        // divider are hidden.
                        view12.setVisibility(View.GONE);
                        if (view13.getVisibility() == View.VISIBLE) {
                            view13.setVisibility(View.GONE);
                        }
                        consSubscription.setVisibility(View.GONE);
                        consSubsTerms.setVisibility(View.GONE);
                    }
                    String html3 = "<html><head><style type=\"text/css\">body{color: #777;" +
                            "background-color: #" +
                            "000;}" +
                            "</style></head>" +
                            "<body>" + getDescription + "</body></html>";

                    // The description is server HTML rendered into a TextView through
                    // Html.fromHtml.
                    webView.setText(Html.fromHtml(getDescription));
                    // When opened from the voucher list, the bill upload, pay and voucher sections
                    // are hidden even when offers exist; membership and subscription stay as set
                    // above. This runs after every section, so it overrides the visibility chosen
                    // earlier.
                    if (fromPageSD.equalsIgnoreCase("voucherList")) {
                        consBillUpload.setVisibility(View.GONE);
                        billView.setVisibility(View.GONE);

                        consPay.setVisibility(View.GONE);
                        payLine.setVisibility(View.GONE);
                        consPayTerms.setVisibility(View.GONE);
                        paytermsLine.setVisibility(View.GONE);

                        consVoucher.setVisibility(View.GONE);
                        vouchLine.setVisibility(View.GONE);
                        consVouchTerms.setVisibility(View.GONE);
                        vouchtermsLine.setVisibility(View.GONE);
                    }

                    // Hidden only after every section is filled, so the progress bar covers the
                    // whole build.
                    prgStore.setVisibility(View.GONE);
                } else {
                    Log.v("rerere", "sdfsdfsdfsd");
                    prgStore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<StoreDetail> call, Throwable t) {
                Log.v("rerere", "failure: " + t.getMessage());
                prgStore.setVisibility(View.GONE);
            }
        });

        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

            }
        };

        // The row is disabled during the check to ignore repeated taps and enabled again on both
        // paths. The detail opens when either the shown amount or the store cash count is
        // positive. Example: "AED 0.00" with a count of 2 still opens it; "AED 0.00" with a count
        // of 0 shows the "Storecash is empty" tooltip for 1000 ms.
        consStoreCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consStoreCash.setEnabled(false);
                // The label reads "AED <amount>", so the amount starts at index 4
                if (Double.parseDouble(txtStoreCash.getText().toString().substring(4)) > 0 || storeCashCount > 0) {
                    hideFragment("storedetail");
                    StCashDetailFragment stCash = new StCashDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("storeid", storeId);
                    bundle.putString("branchid", storeBranchId);
                    bundle.putString("from", "storedetail");
                    stCash.setArguments(bundle);
                    // The detail is added on top rather than replacing this fragment, which stays
                    // hidden under its tag; the status bar, bottom bar, floating button and both
                    // frames are hidden while it shows.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.frameLayout, stCash, "cashdetail");//give your fragment container id in first parameter
                    transaction.commit();
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                    HomeActivity.fabimage.setVisibility(View.GONE);
                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                    HomeActivity.frameCart.setVisibility(View.GONE);
                    HomeActivity.frameCash.setVisibility(View.GONE);
                    consStoreCash.setEnabled(true);
                } else {
                    ViewTooltip
                            .on(mActivity, consStoreCash)
                            .autoHide(true, 1000)
                            .corner(30)
                            .position(ViewTooltip.Position.TOP)
                            .text("Storecash is empty")
                            .show();
                    consStoreCash.setEnabled(true);

                }
            }
        });


        // The call, directions and locations controls all open the branch list rather than acting
        // directly.
        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreBranchFragment();
            }
        });

        // Sharing builds a short dynamic link from the referral code. The button stays disabled
        // and the progress bar visible until either the success or the failure listener runs, and
        // both restore them.
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareView.setEnabled(false);
                prgStore.setVisibility(View.VISIBLE);
                String shareLink = "https://referral.example/app/?ref=" + getReferralCode;
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse(shareLink))
                        .setDomainUriPrefix("https://links.example")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.quatenex.znap").setMinimumVersion(48).build())
                        .setIosParameters(
                                new DynamicLink.IosParameters.Builder("com.example.ios")
                                        .setAppStoreId("123456789")
                                        .setMinimumVersion("1.0.1")
                                        .build())
                        .buildShortDynamicLink()
                        .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                            @Override
                            public void onSuccess(ShortDynamicLink shortDynamicLink) {
                                myInvitationUrl = shortDynamicLink.getShortLink();


                                String subject = String.format("%s wants you to sign Znap app!",
                                        "Znap Referrral");
                                String invitationLink = myInvitationUrl.toString();
                                // The server's share message marks the place for the link with
                                // "###". Example: "Join me: ###" becomes "Join me: " followed by
                                // the short link, sent as plain text through the chooser.
                                String msg = shareMessage.replace("###", invitationLink);
                                String msgHtml = String.format("<p>Let's use Znap app together! Use my " +
                                        "<a href=\"%s\">referrer link</a>!</p>", invitationLink);
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT, msg);
                                intent.setType("text/plain");
                                startActivity(Intent.createChooser(intent, "Send via.."));
                                prgStore.setVisibility(View.GONE);
                                shareView.setEnabled(true);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                prgStore.setVisibility(View.GONE);
                                shareView.setEnabled(true);
                            }
                        });
            }
        });
        directionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreBranchFragment();
            }
        });

        // Disabled before the dialog opens so only one rating dialog can be open; the dialog's
        // close button, an unsuccessful response and a failed request enable it again.
        txtRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtRateNow.setEnabled(false);
                txtRateNow.setClickable(false);
                rateNowFunction();
            }
        });

        txtBranchCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreBranchFragment();
            }
        });

        // Sends the opposite of the current like value; the heart and getLike change only when the
        // server answers with a success status.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(getLike) && getLike.equalsIgnoreCase("no")) {
                    SendUserLike(appPreference.getUserId(), storeBranchId, storeId, "yes");

                } else if (!TextUtils.isEmpty(getLike) && getLike.equalsIgnoreCase("yes")) {

                    SendUserLike(appPreference.getUserId(), storeBranchId, storeId, "no");
                }

            }
        });

        // Replaces the static cart button's click handler with one that opens the cart for
        // buy-product from this screen; the handler stays set until another listener replaces it.
        HomeActivity.fabCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFragment("storedetail");
                CartFragment cartFragment = new CartFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "storedetail");
                bundle.putString("offerType", "buy-product");
                cartFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, cartFragment, "cartFrag");//give your fragment container id in first parameter
                transaction.commit();
            }
        });

        // Each how-it-works link opens the video screen only when its link is non-empty and hides
        // the floating button and bottom bar; the four handlers differ only in the link passed as
        // videourl.
        txtPayHow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!android.text.TextUtils.isEmpty(payWorks)) {
                    hideFragment("storedetail");
                    HowWorksFragment hwFrag = new HowWorksFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("videourl", payWorks);
                    hwFrag.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.frameLayout, hwFrag, "howworks");//give your fragment container id in first parameter
                    transaction.commit();
                    HomeActivity.fabimage.setVisibility(View.GONE);
                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                }
            }
        });

        txtVouchHow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!android.text.TextUtils.isEmpty(vouchWorks)) {
                    hideFragment("storedetail");
                    HowWorksFragment hwFrag = new HowWorksFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("videourl", vouchWorks);
                    hwFrag.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.frameLayout, hwFrag, "howworks");//give your fragment container id in first parameter
                    transaction.commit();
                    HomeActivity.fabimage.setVisibility(View.GONE);
                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                }
            }
        });

        txtMemHow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!android.text.TextUtils.isEmpty(memWorks)) {
                    hideFragment("storedetail");
                    HowWorksFragment hwFrag = new HowWorksFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("videourl", memWorks);
                    hwFrag.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.frameLayout, hwFrag, "howworks");//give your fragment container id in first parameter
                    transaction.commit();
                    HomeActivity.fabimage.setVisibility(View.GONE);
                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                }
            }
        });

        txtSubsHow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!android.text.TextUtils.isEmpty(subsWorks)) {
                    hideFragment("storedetail");
                    HowWorksFragment hwFrag = new HowWorksFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("videourl", subsWorks);
                    hwFrag.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.frameLayout, hwFrag, "howworks");//give your fragment container id in first parameter
                    transaction.commit();
                    HomeActivity.fabimage.setVisibility(View.GONE);
                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                }
            }
        });
        // The root view must be focusable and hold focus to receive key events, which the back key
        // handler below depends on.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is handled, and it is consumed by returning true;
                // other keys and the key-up return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        removeFragment("storedetail");
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        // fromPageSD is mapped to a number first, then the number chooses the same
                        // actions as the toolbar arrow. An unknown name keeps -1, so no case runs
                        // and only the removal above takes place.
                        int fragFrom = -1;
                        switch (fromPageSD) {
                            case "home":
                                fragFrom = 0;
                                break;
                            case "video":
                                fragFrom = 1;
                                break;
                            case "storeFrag":
                                fragFrom = 2;
                                break;
                            case "storelist":
                                fragFrom = 3;
                                break;
                            case "voucherList":
                                fragFrom = 4;
                                break;
                            case "favourites":
                                fragFrom = 5;
                                break;
                            case "searchome":
                                fragFrom = 6;
                                break;
                            case "viewstore":
                                fragFrom = 7;
                                break;

                        }
                        switch (fragFrom) {
                            case 0:
                            case 1:
                                showFragment("home");
                                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                                HomeActivity.fabimage.setVisibility(View.VISIBLE);
                                getcount();
                                for (int i = 0; i < HomeActivity.customBottomBar.getMenu().size(); i++) {
                                    HomeActivity.customBottomBar.getMenu().getItem(i).setChecked(false);
                                }

                                HomeActivity.customBottomBar.getMenu().findItem(R.id.offers_normal).setChecked(true);
                                break;

                            case 2:
                                showFragment("storeFrag");
                                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                                StoreProdCount();
                                break;

                            case 3:
                                showFragment("storelist");
                                HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                                StoreProdCount();
                                break;

                            case 4:
                                showFragment("voucherList");
                                HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                                break;

                            case 5:
                                showFragment("favourites");
                                HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                                break;

                            case 6:
                                showFragment("searchome");
                                break;

                            case 7:
                                showViewStoresOrHome();
                                break;
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Opens BogoFragement without arguments on top of this hidden fragment and hides the
        // status bar and HomeActivity.constraintLayout.
        txtBtnBogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFragment("storedetail");
                BogoFragement bogoFragement = new BogoFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, bogoFragement, "bogoFrag");//give your fragment container id in first parameter
                transaction.commit();

                HomeActivity.statusBarlayout.setVisibility(View.GONE);
                HomeActivity.constraintLayout.setVisibility(View.GONE);
            }
        });

        // The redeem flag is set and then cleared at the end of redeemClick, which also enables
        // the button again, so the disabled state lasts only for that call.
        txtBtnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtBtnRedeem.setEnabled(false);
                redeemBtnClick = true;
                redeemClick();
            }
        });

        // Built once per view; setProfileDialog creates a picker from it each time the dialog
        // opens, and the chosen country fills both the nationality field and the nationality
        // value.
        countryBuilder = new CountryPicker.Builder().with(mActivity).listener(new OnCountryPickerListener() {
            @Override
            public void onSelectCountry(Country country) {
                edtNationality.setText(country.getName());
                nationality = country.getName();
            }
        });

        // Found by tag, so it is only non-null when this fragment was added as "storedetail". The
        // time receiver and the rating success both rebuild the fragment through this reference.
        frg = getFragmentManager().findFragmentByTag("storedetail");
        // Reloads this fragment when the clock reaches one of the Znap Pay switch times
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy", so characters 11 to
                // 18 are the time. Example: the current time 14:30:00 matches only an entry
                // "14:30:00"; the comparison is exact to the second.
                String currentDateTimeString = Calendar.getInstance().getTime().toString();
                String currentTime = currentDateTimeString.substring(11, 19);
                if (znapayTimes != null) {
                    for (int i = 0; i < znapayTimes.size(); i++) {
                        String str = znapayTimes.get(i);
                        if (currentTime.equalsIgnoreCase(str)) {
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.detach(frg);
                            transaction.attach(frg);
                            transaction.commit();
                        }
                    }
                }
            }
        };
    }

    /**
     * Opens voucher redemption. With argument branch "0", a positive server branch opens
     * RedeemFragment for that branch, and an empty or non-positive one opens the QR code screen
     * with the store name. With any other argument branch, RedeemFragment opens with the server's
     * branch. Example: argument "0" with server "15" opens RedeemFragment for branch 15.
     */
    private void redeemClick() {
        hideFragment("storedetail");
        Log.v("paybtn", storeBranchId + "pppppoioioi" + getStoreBranchId);
        if (Integer.parseInt(getStoreBranchId) == 0) {
            if (!TextUtils.isEmpty(storeBranchId) && Integer.parseInt(storeBranchId) > 0) {
                hideFragment("storedetail");
                RedeemFragment redeemFragment = new RedeemFragment();
                Bundle bundle = new Bundle();
                bundle.putString("offerId", "0");
                bundle.putString("storeId", storeId);
                bundle.putString("branchId", storeBranchId);
                bundle.putString("offerType", "redeem-voucher");
                bundle.putString("from", "storedetail");
                redeemFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, redeemFragment, "redeemFrag");//give your fragment container id in first parameter
                transaction.commit();
                HomeActivity.statusBarlayout.setVisibility(View.GONE);
                HomeActivity.constraintLayout.setVisibility(View.GONE);
            } else {
                hideFragment("storedetail");
                QRCodeFragment qrCodeFragment = new QRCodeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "storedetail");
                bundle.putString("offerType", "redeem-voucher");
                bundle.putString("offerId", "0");
                bundle.putString("st_name", storeName);
                bundle.putString("storeId", storeId);
                qrCodeFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, qrCodeFragment, "qrcode");//give your fragment container id in first parameter
                transaction.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);
            }
        } else {
            RedeemFragment redeemFragment = new RedeemFragment();
            Bundle bundle = new Bundle();
            bundle.putString("offerId", "0");
            bundle.putString("storeId", storeId);
            bundle.putString("branchId", storeBranchId);
            bundle.putString("offerType", "redeem-voucher");
            bundle.putString("from", "storedetail");
            redeemFragment.setArguments(bundle);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, redeemFragment, "redeemFrag");//give your fragment container id in first parameter
            transaction.commit();
            HomeActivity.statusBarlayout.setVisibility(View.GONE);
            HomeActivity.constraintLayout.setVisibility(View.GONE);
        }
        redeemBtnClick = false;
        txtBtnRedeem.setEnabled(true);
    }

    /**
     * Opens the payment screen for a subscription: offerType is "voucher", the amount goes under
     * vouch_amt and request is "Subscription". The flag is cleared and the button enabled again so
     * the section works after returning.
     */
    private void subsBtnClick(int offerId, String subscriptionAmount) {
        hideFragment("storedetail");
        PaymentFragment payFragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("branchId", storeBranchId);
        bundle.putString("offerType", "voucher");
        bundle.putString("offerId", String.valueOf(offerId));
        bundle.putString("from", "storedetail");
        bundle.putString("vouch_amt", subscriptionAmount);
        bundle.putString("request", "Subscription");
        payFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, payFragment, "payFrag");//give your fragment container id in first parameter
        transaction.commit();
        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        HomeActivity.constraintLayout.setVisibility(View.GONE);
        subsBtnClick = false;
        txtBtnsubsRedeeem.setEnabled(true);
    }

    /**
     * Opens the payment screen for a membership with offerType "voucher", the amount under
     * vouch_amt and request "Membership", then clears the flag and enables the button.
     */
    private void memBtnClick(int offerId, String memberAmount) {
        hideFragment("storedetail");
        PaymentFragment payFragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("branchId", storeBranchId);
        bundle.putString("offerType", "voucher");
        bundle.putString("offerId", String.valueOf(offerId));
        bundle.putString("from", "storedetail");
        bundle.putString("vouch_amt", memberAmount);
        bundle.putString("request", "Membership");
        payFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, payFragment, "payFrag");//give your fragment container id in first parameter
        transaction.commit();
        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        HomeActivity.constraintLayout.setVisibility(View.GONE);
        memBtnClick = false;
        txtBtmMemRedeem.setEnabled(true);
    }

    /**
     * Opens the payment screen for a voucher. Apart from the flag and button it resets, it differs
     * from memBtnClick and subsBtnClick only in leaving out the request key.
     */
    private void vouchBtnClick(int offerId, String vouchAmount) {
        hideFragment("storedetail");
        PaymentFragment payFragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("branchId", storeBranchId);
        bundle.putString("offerType", "voucher");
        bundle.putString("offerId", String.valueOf(offerId));
        bundle.putString("from", "storedetail");
        bundle.putString("vouch_amt", vouchAmount);
        payFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, payFragment, "payFrag");//give your fragment container id in first parameter
        transaction.commit();
        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        HomeActivity.constraintLayout.setVisibility(View.GONE);
        voucherBtnClick = false;
        txtVouchBtn.setEnabled(true);
    }

    /**
     * Opens payment for a pay offer. With argument branch "0", a positive server branch opens
     * PaymentFragment with that branch; otherwise the QR code screen opens and gets a branch id
     * only when the server's is non-empty. Any other argument branch is passed as is: argument "7"
     * sends branchId "7", whereas redeemClick sends the server's branch there.
     */
    private void znaPayClick(int znapayOfferId) {
        if (Integer.parseInt(getStoreBranchId) == 0) {
            Log.v("paybtn11111", znapayOfferId + "ppppp" + storeBranchId);
            hideFragment("storedetail");
            if (!TextUtils.isEmpty(storeBranchId) && Integer.parseInt(storeBranchId) > 0) {
                PaymentFragment payFragment = new PaymentFragment();
                Bundle bundle = new Bundle();
                bundle.putString("storeId", storeId);
                bundle.putString("branchId", storeBranchId);
                bundle.putString("offerType", "znapay");
                bundle.putString("offerId", String.valueOf(znapayOfferId));
                bundle.putString("from", "storedetail");
                payFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, payFragment, "payFrag");//give your fragment container id in first parameter
                transaction.commit();
                HomeActivity.statusBarlayout.setVisibility(View.GONE);
                HomeActivity.constraintLayout.setVisibility(View.GONE);
            } else {
                QRCodeFragment qrCodeFragment = new QRCodeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "storedetail");
                bundle.putString("offerType", "znapay");
                bundle.putString("offerId", String.valueOf(znapayOfferId));
                bundle.putString("storeId", storeId);
                bundle.putString("st_name", storeName);
                if (!TextUtils.isEmpty(storeBranchId)) {
                    bundle.putString("branchId", storeBranchId);
                }
                qrCodeFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, qrCodeFragment, "qrcode");//give your fragment container id in first parameter
                transaction.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);
            }
        } else {
            Log.v("paybtn22222", znapayOfferId + "ppppp" + storeBranchId);
            hideFragment("storedetail");
            PaymentFragment payFragment = new PaymentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("storeId", storeId);
            bundle.putString("branchId", getStoreBranchId);
            bundle.putString("offerType", "znapay");
            bundle.putString("offerId", String.valueOf(znapayOfferId));
            bundle.putString("from", "storedetail");
            payFragment.setArguments(bundle);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, payFragment, "payFrag");//give your fragment container id in first parameter
            transaction.commit();
            HomeActivity.statusBarlayout.setVisibility(View.GONE);
            HomeActivity.constraintLayout.setVisibility(View.GONE);
        }

        znapBtnClick = false;
        txtPayBtn.setEnabled(true);
    }

    /**
     * Listens for clock changes and for the time tick sent every minute, so the receiver can
     * compare the current time with the pay switch times while the screen is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        mActivity.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Unregisters the receiver that onResume registered.
     */
    @Override
    public void onStop() {
        super.onStop();
        mActivity.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Opens the branch list with the store id and the server's branch id under the lowercase keys
     * storeid and branchid, then hides the status bar and HomeActivity.constraintLayout.
     */
    private void StoreBranchFragment() {
        hideFragment("storedetail");
        StoreBranchFragment branchFragment = new StoreBranchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeid", storeId);
        bundle.putString("branchid", storeBranchId);
        branchFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, branchFragment, "storebranch");//give your fragment container id in first parameter
        transaction.commit();
        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        HomeActivity.constraintLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the explainer popup for one offer type; the callers here pass "redeem-voucher",
     * "receipt-upload", "znap-pay", "znap-voucher", "membership" or "subscription". The status
     * bar, floating button, bottom bar and both frames are hidden while it shows.
     */
    public void OnWatchClick(String offerType) {
        hideFragment("storedetail");
        PopupWorksFragment worksFragment = new PopupWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("offerType", offerType);
        bundle.putString("from", "storedetail");
        worksFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, worksFragment, "works");//give your fragment container id in first parameter
        transaction.commit();
        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.GONE);
        HomeActivity.customBottomBar.setVisibility(View.GONE);
        HomeActivity.frameCash.setVisibility(View.GONE);
        HomeActivity.frameCart.setVisibility(View.GONE);
    }

    /**
     * Builds a non-cancellable profile dialog asking for nationality, gender and date of birth.
     * The ways out are the close button, which resets every purchase flag and enables every
     * purchase button, and a submit whose successful reply reaches onCompleteProfileResponse.
     */
    private void setProfileDialog() {
        dialogProfile = new Dialog(mActivity, R.style.dialog_center);
        dialogProfile.setContentView(R.layout.dailog_profile);
        dialogProfile.setCancelable(false);
        edtNationality = dialogProfile.findViewById(R.id.ed_number);
        RecyclerView rvNationality = dialogProfile.findViewById(R.id.rv_nationality);
        RadioGroup radioGroup = dialogProfile.findViewById(R.id.rd_pro_gender);

        // A new picker for each dialog; both gaining focus and a click on the nationality field
        // open it.
        final CountryPicker picker = countryBuilder.build();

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

        Spinner spinnerNationality = dialogProfile.findViewById(R.id.spnPlaces);
        spinnerNationality.setPrompt("Select Your Nationality");
        ArrayAdapter aa_nationality = ArrayAdapter.createFromResource(mActivity, R.array.places_array, R.layout.spinner_item);
        spinnerNationality.setAdapter(aa_nationality);
        // The first spinner item is taken as the starting nationality; the submit check rejects it
        // when it is the "Your Nationality" text.
        nationality = spinnerNationality.getItemAtPosition(0).toString();
        spinnerNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nationality = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        final TextView edtDob = dialogProfile.findViewById(R.id.ed_birth_day);

        final RadioGroup rdoGpGender = dialogProfile.findViewById(R.id.rd_pro_gender);
        ImageView img_close = dialogProfile.findViewById(R.id.img_close);
        // Closing abandons the interrupted action: all five flags are cleared so a later profile
        // reply cannot resume it, and all five buttons are enabled again.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                znapBtnClick = false;
                voucherBtnClick = false;
                memBtnClick = false;
                subsBtnClick = false;
                redeemBtnClick = false;
                txtPayBtn.setEnabled(true);
                txtVouchBtn.setEnabled(true);
                txtBtmMemRedeem.setEnabled(true);
                txtBtnsubsRedeeem.setEnabled(true);
                txtBtnRedeem.setEnabled(true);
                dialogProfile.dismiss();
            }
        });
        final Button btnSubmit = dialogProfile.findViewById(R.id.bt_save);
        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                int Year = calendar.get(Calendar.YEAR);
                int Month = calendar.get(Calendar.MONTH);
                int Day = calendar.get(Calendar.DAY_OF_MONTH);

                // Latest selectable birth date is 13 years ago
                Date d = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                cal.add(Calendar.YEAR, -13);
                Date d2 = cal.getTime();
                long manualTime = d2.getTime();

                final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, so one is added and single digits get
                                // a leading zero. Example: day 5 with monthOfYear 2 gives "5/03/"
                                // followed by the year, while monthOfYear 10 gives "11" with no
                                // padding. The day itself is never padded.
                                String month;

                                if (monthOfYear + 1 < 10) {
                                    monthOfYear = monthOfYear + 1;
                                    month = "0" + monthOfYear;
                                } else {
                                    month = monthOfYear + 1 + "";
                                }
                                edtDob.setText(String.format("%d/%s/%d", dayOfMonth, month, year));
                            }
                        }, Year, Month, Day);
                datePickerDialog.getDatePicker().setMaxDate(manualTime);
                datePickerDialog.show();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no button checked the id is -1 and gender keeps its earlier value; gender
                // is a field, so a choice made in an earlier dialog still counts.
                radioId = rdoGpGender.getCheckedRadioButtonId();
                rdoSelected = dialogProfile.findViewById(rdoGpGender.getCheckedRadioButtonId());
                if (rdoGpGender.getCheckedRadioButtonId() == -1) {
                    Log.v("rdo", "unchecked");
                } else {
                    Log.v("rdo", "checked");
                    gender = rdoSelected.getText().toString();
                }
                String dob = edtDob.getText().toString();
                Log.v("nationality", nationality + "-" + gender + "-" + dob);
                // All four checks must pass; the presenter then receives the user id twice,
                // followed by gender, date of birth and nationality. The dialog stays open until
                // the reply arrives.
                if (!TextUtils.isEmpty(nationality) && !TextUtils.isEmpty(dob) && !nationality.equalsIgnoreCase("Your Nationality") && !TextUtils.isEmpty(gender)) {
                    homePresenter.getCompleteProfile(appPreference.getUserId(), appPreference.getUserId(), gender, dob, nationality);
                } else {
                    UiUtils.showToast(mActivity, "Plese enter required Fields");
                }
            }
        });
        dialogProfile.show();
    }

    /**
     * Reuses the sign-out dialog layout with replaced texts to confirm the bill upload terms;
     * Cancel and a tap outside only close it.
     */
    private void BillReviewDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dailog_signout);

        TextView tv_log_out = dialog.findViewById(R.id.tv_signout);
        TextView tv_are_you_sure = dialog.findViewById(R.id.tv_are_you_sure);
        TextView tv_reed_noo = dialog.findViewById(R.id.tv_no);
        TextView tv_reed_yes = dialog.findViewById(R.id.tv_yes);

        tv_log_out.setText("Please Review");
        tv_are_you_sure.setText("Bill to be uploaded to Znap within 2 days from date of purchase.");
        tv_are_you_sure.setPadding(20, 0, 20, 0);
        tv_reed_noo.setText("Cancel");
        tv_reed_yes.setText("Confirm");

        tv_reed_noo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_reed_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm removes this screen, shows home and fills the static parmsList before
                // starting CashBackListActivity with from set to "stores".
                removeFragment("storedetail");
                showFragment("home");
                parmsList = new ArrayList<String>();
                parmsList.add("stores");
                parmsList.add(storeId);
                parmsList.add(storeBranchId);
                startActivity(new Intent(mActivity,CashBackListActivity.class).putExtra("from", "stores"));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBannerResponse(BannerResponse bannerResponse) {

    }
    /**
     * Opens the rating dialog only while the page's bar shows less than one whole star, since the
     * rating is truncated to an int. Example: 0.5 gives 0 and opens the dialog; 1.0 gives 1 and
     * nothing happens.
     */
    private void rateNowFunction() {

        int num = (int) ratingBar.getRating();
        if (num == 0) {
            final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
            dialog.setContentView(R.layout.dialog_store_rating);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            ImageView imgLogo = (ImageView) dialog.findViewById(R.id.imgLogo);
            TextView txtStore = (TextView) dialog.findViewById(R.id.txtStore);
            // This local bar shadows the field of the same name; the success path names
            // StoreDetailFragment.this.ratingBar to update the page's bar.
            RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
            ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
            final EditText edtComment = (EditText) dialog.findViewById(R.id.edtComment);
            Button btnRate = (Button) dialog.findViewById(R.id.button);
            Glide.with(mActivity).load(imgLogoUrl).into(imgLogo);
            txtStore.setText(storeName);

            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Keeps the last touched value, truncated; if the user never touches the bar,
                    // dialogRate keeps its earlier value, 0 the first time.
                    dialogRate = (int) rating;
                }
            });

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    dialog.dismiss();
                    txtRateNow.setEnabled(true);
                    txtRateNow.setClickable(true);
                }
            });

            btnRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends user, branch, store, the truncated star count and the comment text
                    // with the same authorization header as the detail request.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("user_id", appPreference.getUserId());
                    hashMap.put("store_branch_id", storeBranchId);
                    hashMap.put("store_id", storeId);
                    hashMap.put("rating", dialogRate);
                    hashMap.put("comment", edtComment.getText().toString());
                    serviceInterface.sendStoreRating(authorization, hashMap).enqueue(new Callback<DeleteResponse>() {
                        @Override
                        public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                            if (response.isSuccessful()) {
                                // On success the page shows the new rating, hides "rate now",
                                // reloads the comments and then rebuilds the whole fragment
                                // through frg, which repeats the detail request.
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    StoreDetailFragment.this.ratingBar.setRating(dialogRate);
                                    txtRateNow.setVisibility(View.GONE);
                                    dialog.cancel();
                                    dialog.dismiss();
                                    GetComments(appPreference.getUserId(), storeId, storeBranchId);
                                    Toasty.success(mActivity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.detach(frg);
                                    transaction.attach(frg);
                                    transaction.commit();
                                }
                            } else {
                                // An unsuccessful response closes the dialog, enables "rate now"
                                // and shows the response message; a network failure does the same
                                // without a message.
                                dialog.cancel();
                                dialog.dismiss();
                                txtRateNow.setEnabled(true);
                                txtRateNow.setClickable(true);
                                Toasty.info(mActivity, response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<DeleteResponse> call, Throwable t) {
                            dialog.cancel();
                            dialog.dismiss();
                            txtRateNow.setEnabled(true);
                            txtRateNow.setClickable(true);
                        }
                    });
                }
            });
            dialog.show();
        }
    }

    /**
     * Loads the comments for the stored user and this store. A non-empty list shows the list and
     * the reviews header with a fresh adapter, an empty one hides both, and another status or a
     * failure leaves them as they were.
     */
    private void GetComments(String user_id, String storeId, String s) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", appPreference.getUserId());
        hashMap.put("store_id", storeId);
        serviceInterface.getStoreComments(authorization, hashMap).enqueue(new Callback<StoreComment>() {
            @Override
            public void onResponse(Call<StoreComment> call, Response<StoreComment> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        List commentsList = response.body().getCommentsList();
                        if (commentsList.size() > 0) {
                            Log.v("commentssssssss", "" + commentsList.size());
                            commentsRecycle.setVisibility(View.VISIBLE);
                            storeCommentAdapter = new StoreCommentAdapter(mActivity, commentsList);
                            commentsRecycle.setAdapter(storeCommentAdapter);
                            txtReviews.setVisibility(View.VISIBLE);
                        } else {
                            commentsRecycle.setVisibility(View.GONE);
                            txtReviews.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreComment> call, Throwable t) {
                Log.v("commentssssssss", t.getMessage() + "*******");
            }
        });
    }

    /**
     * Hides the heart and shows a spinner while the like is sent. Every outcome restores the
     * heart, and only a success status updates getLike and the image from the like value the
     * server returns.
     */
    private void SendUserLike(String user_id, String storeBranchId, String storeId, String like) {
        prgFav.setVisibility(View.VISIBLE);
        imgLike.setVisibility(View.INVISIBLE);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", appPreference.getUserId());
        hashMap.put("store_branch_id", storeBranchId);
        hashMap.put("store_id", storeId);
        hashMap.put("like", like);
        serviceInterface.sendStoreLike(authorization, hashMap).enqueue(new Callback<StoreLike>() {
            @Override
            public void onResponse(Call<StoreLike> call, Response<StoreLike> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        String storeLike = response.body().getLike();
                        switch (storeLike) {
                            case "yes":
                                imgLike.setImageResource(R.drawable.like_color);
                                getLike = "yes";
                                break;
                            case "no":
                                imgLike.setImageResource(R.drawable.like);
                                getLike = "no";
                                break;
                        }
                        prgFav.setVisibility(View.GONE);
                        imgLike.setVisibility(View.VISIBLE);
                    } else {
                        prgFav.setVisibility(View.GONE);
                        imgLike.setVisibility(View.VISIBLE);
                    }
                } else {
                    prgFav.setVisibility(View.GONE);
                    imgLike.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<StoreLike> call, Throwable t) {
                prgFav.setVisibility(View.GONE);
                imgLike.setVisibility(View.VISIBLE);
            }
        });

    }

    private void getStoreOffersAPI(HashMap<String, String> hashMap, String authorization) {
        serviceInterface.getStoreOffers(authorization, hashMap).enqueue(new Callback<StoreOffersList>() {
            @Override
            public void onResponse(Call<StoreOffersList> call, Response<StoreOffersList> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        storeOffersList = response.body().getOffers();
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreOffersList> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the all-stores list this page was opened from, or home when no ViewAllStoresFragment is
     * registered under "viewstore", with the bottom bar, the claim count and the home tab checked.
     */
    private void showViewStoresOrHome() {
        // instanceof is false for a null lookup, so a missing view-stores fragment falls back to
        // home.
        if (HomeActivity.fragmentManager.findFragmentByTag("viewstore") instanceof ViewAllStoresFragment) {
            showFragment("viewstore");
        } else {
            showFragment("home");
        }
        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
        HomeActivity.fabimage.setVisibility(View.VISIBLE);
        getcount();
        for (int i = 0; i < HomeActivity.customBottomBar.getMenu().size(); i++) {
            HomeActivity.customBottomBar.getMenu().getItem(i).setChecked(false);
        }
        HomeActivity.customBottomBar.getMenu().findItem(R.id.offers_normal).setChecked(true);
    }

    /**
     * Hides the cart button, shows and enables the floating image button and writes the stored
     * claim count into the badge text. Both branches keep rotateView and tvCount hidden.
     */
    public void getcount() {
        int claimCount = appPreference.getClaimCount();
        Log.v("claimCount1", "" + claimCount);
        HomeActivity.fabCart.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.VISIBLE);
        HomeActivity.fabimage.setEnabled(true);
        if (claimCount > 0) {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
            HomeActivity.tvCount.setText("" + claimCount);
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCashOutResponse(CashOutResponse cashOutResponse) {

    }


    /**
     * The purchase flags are checked in a fixed order: pay, voucher, membership, subscription,
     * then redeem. If none is set, the bill review dialog opens. The profile is stored as complete
     * before the interrupted action resumes, and the dialog closes after it starts. A null
     * response or a status other than "success" leaves the dialog open.
     */
    @Override
    public void onCompleteProfileResponse(CompleteProfileResponse completeProfileResponse) {
        if (completeProfileResponse != null) {
            if (completeProfileResponse.getStatus().equalsIgnoreCase("success")) {
                if (znapBtnClick) {
                    appPreference.putProfileComplete(true);
                    znaPayClick(znappOfferIdd);
                    dialogProfile.dismiss();
                } else if (voucherBtnClick) {
                    appPreference.putProfileComplete(true);
                    vouchBtnClick(vouchOfferId, vouchAmountt);
                    dialogProfile.dismiss();
                } else if (memBtnClick) {
                    appPreference.putProfileComplete(true);
                    memBtnClick(vouchOfferId, memAmountt);
                    dialogProfile.dismiss();
                } else if (subsBtnClick) {
                    appPreference.putProfileComplete(true);
                    subsBtnClick(vouchOfferId, subsAmountt);
                    dialogProfile.dismiss();
                } else if (redeemBtnClick) {
                    appPreference.putProfileComplete(true);
                    redeemClick();
                    dialogProfile.dismiss();
                } else {
                    // Reached when no purchase flag is set, which is the case after the bill
                    // upload button opened the dialog, so the bill review dialog follows.
                    appPreference.putProfileComplete(true);
                    BillReviewDialog();
                    dialogProfile.dismiss();
                }
            }
        }
    }


    @Override
    public void onUserProfileResponse(GetUserProfileResponse userProfileResponse) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void onCountResponse(CountResponse countResponse) {

    }

    @Override
    public void onProfileResponse(ProfileResponse profileResponse) {

    }
}
