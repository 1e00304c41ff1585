/*
 * Builds one store's detail screen for its pay and voucher offers. On view creation it requests
 * the store detail, then fills the header, like state and share data, builds up to three offer
 * sections (bill upload, pay, vouchers) with collapsible terms, and then requests the store's
 * comments. Taps move on in one of two ways: by hiding this fragment and adding another one into
 * the host's frame (branches, payment, how-it-works), or by removing it and showing the store list
 * or home. Fields written by the detail callback, such as the like flag, share message, referral
 * code and terms, are read later by click listeners, so those actions depend on the detail load
 * having succeeded. Uploading a bill first needs a completed profile; the profile dialog saves
 * through the home presenter, and the reply returns in onCompleteProfileResponse.
 */
package com.quatenex.znap.ui.supermarket;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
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
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.profile.ProfileResponse;
import com.quatenex.znap.data.response.stores.Receipt_Upload;
import com.quatenex.znap.data.response.stores.StoreDetail;
import com.quatenex.znap.data.response.stores.StoreOffers;
import com.quatenex.znap.data.response.stores.Store_Terms;
import com.quatenex.znap.data.response.stores.Znap_Pay;
import com.quatenex.znap.data.response.stores.Znap_Voucher;
import com.quatenex.znap.data.response.stores.offers_list;
import com.quatenex.znap.popup.PopupWorksFragment;
import com.quatenex.znap.ui.cashbacklist.CashBackListActivity;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.home.HomePresenter;
import com.quatenex.znap.ui.home.HomeView;
import com.quatenex.znap.ui.supermarket.response.StoreComment;
import com.quatenex.znap.ui.supermarket.response.StoreCommentAdapter;
import com.quatenex.znap.ui.supermarket.response.StoreLike;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.OnCountryPickerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements HomeView so the presenter's profile-completion reply comes back to this fragment; the
 * other view callbacks are left empty.
 */
public class ZnapayDetailFragment extends BaseFragment implements HomeView {

    TextView mTitle;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.vouchCycle)
    RecyclerView vouchCycle;
    @BindView(R.id.payCycle)
    RecyclerView payCycle;
    @BindView(R.id.callView)
    RelativeLayout callView;
    @BindView(R.id.favView)
    RelativeLayout favView;
    @BindView(R.id.shareView)
    RelativeLayout shareView;
    @BindView(R.id.directionView)
    RelativeLayout directionView;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.webView)
    TextView webView;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.imgFav)
    ImageView imgLike;
    @BindView(R.id.prgFav)
    ProgressBar prgFav;
    @BindView(R.id.imgPhone)
    ImageView imgCall;
    @BindView(R.id.imgDirection)
    ImageView imgDirection;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.commentRecycle)
    RecyclerView commentsRecycle;
    @BindView(R.id.vouchTermsLayout)
    ConstraintLayout vouchTermsLayout;
    @BindView(R.id.consView2)
    ConstraintLayout consView2;
    @BindView(R.id.consBillUpload)
    ConstraintLayout consBillUpload;
    @BindView(R.id.consPay)
    ConstraintLayout consPay;
    @BindView(R.id.consPayTerms)
    ConstraintLayout consPayTerms;
    @BindView(R.id.consVoucher)
    ConstraintLayout consVoucher;
    @BindView(R.id.consVouchTerms)
    ConstraintLayout consVouchTerms;
    @BindView(R.id.payTerms)
    WebView payTerms;
    @BindView(R.id.imgRedeemLogo)
    ImageView imgRedeemLogo;
    @BindView(R.id.imgBillLogo)
    ImageView imgBillLogo;
    @BindView(R.id.imgPayLogo)
    ImageView imgPayLogo;
    @BindView(R.id.btnPayRedeem)
    TextView txtPayBtn;
    @BindView(R.id.btnVouchRedeem)
    TextView txtVouchBtn;
    @BindView(R.id.btnBillRedeem)
    TextView txtBillRedeeem;
    @BindView(R.id.txtStore)
    TextView txtStore;
    @BindView(R.id.txtStTerms)
    TextView txtStTerms;
    @BindView(R.id.txtStTerms1)
    TextView txtStTerms1;
    @BindView(R.id.txtStore1)
    TextView txtStore1;
    @BindView(R.id.txtGeneral)
    TextView txtGeneral;
    @BindView(R.id.txtGenTerms)
    TextView txtGenTerms;
    @BindView(R.id.txtGeneral1)
    TextView txtGeneral1;
    @BindView(R.id.txtGenTerms1)
    TextView txtGenTerms1;
    @BindView(R.id.txtValTerms)
    TextView txtValTerms;
    @BindView(R.id.txtValTerms1)
    TextView txtValTerms1;
    @BindView(R.id.txtValidity)
    TextView txtValidity;
    @BindView(R.id.txtValidity1)
    TextView txtValidity1;
    @BindView(R.id.txtSubBill)
    TextView txtSubBill;
    @BindView(R.id.txtSubPay)
    TextView txtSubPay;
    @BindView(R.id.txtSubVouch)
    TextView txtSubVouch;
    @BindView(R.id.txtRedeem)
    TextView txtRedeem;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtPayTerms)
    TextView txtPayTerms;
    @BindView(R.id.txtVouchTerms)
    TextView txtVouchTerms;
    /**
     * Filled from the detail response and placed in the share link, so it stays null until the
     * detail call has returned.
     */
    private String getReferralCode;
    private String storeId;
    private String storeBranchId;
    /**
     * One Retrofit service per fragment instance; the detail, comments and like requests all go
     * through it.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private String offerType;
    private String fromClick;
    private int branchCount;
    private String phoneNumber;
    /**
     * Holds the like state "yes" or "no" as the server reports it. The favourite tap acts only
     * while it holds one of those two values, and only the detail reply and the like reply write
     * it.
     */
    public String getLike;
    private String storeName;
    private String getLatitude;
    private String getLongitude;
    private String locationName;
    private String imgLogoUrl;
    private String getComments;
    private String getDescription;
    private Uri myInvitationUrl;
    /**
     * Share text template from the detail response; the share flow puts the short link in place of
     * "###" and opens nothing while this is null.
     */
    private String shareMessage;
    private Navigator navigator;
    /**
     * Terms from the detail response; the pay and voucher term blocks and the pay terms toggle
     * read its two groups of lists.
     */
    Store_Terms store_terms;
    private String fromPage;
    private String billStoreId;
    private String billBranchId;
    @BindView(R.id.view1)
    View branchView;
    @BindView(R.id.view2)
    View btnView;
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
    @BindView(R.id.view3)
    View redeemView;
    /**
     * Created anew in each onViewCreated, with this fragment as its view.
     */
    private HomePresenter homePresenter;
    String gender;
    int radioId;
    RadioButton rdoSelected;
    /**
     * The nationality field inside the profile dialog; the country picker writes the chosen
     * country name into it.
     */
    EditText edtNationality;
    /**
     * Written by both the country picker and the spinner, so the value saved is whichever of the
     * two was chosen last.
     */
    String nationality;
    private CountryPicker.Builder countryBuilder;
    /**
     * Kept as a field so that onCompleteProfileResponse can dismiss it after a successful save.
     */
    Dialog dialogProfile;
    private String authorization;
    private int dialogRate;
    private List<StoreOffers> storeOffersList;
    private int currentPage;
    private float userRating;
    /**
     * Static, so it outlives this fragment. It is filled with the section name, the store id and
     * the branch id just before the cashback list activity starts.
     */
    public static List<String> parmsList;
    @BindView(R.id.offersRecycle)
    RecyclerView offersRecycle;
    public static String fromPageSD;
    @BindView(R.id.imgVouchLogo)
    ImageView imgVouchLogo;
    @BindView(R.id.btnRedeem)
    TextView txtBtnRedeem;
    /**
     * Expanded state of the pay terms. It starts false, which matches the term views being hidden
     * once the detail has loaded.
     */
    private boolean paytermsClick;
    /**
     * Expanded state of the voucher terms layout; each tap flips it.
     */
    private boolean vouchtermsClick = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager attaches it.
        View view = inflater.inflate(R.layout.layout_znapay_detail, container, false);

        // Binding has to happen before any @BindView field is touched, and onViewCreated relies on
        // every one of them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering this fragment as the presenter's view is what routes the getCompleteProfile
        // reply back to onCompleteProfileResponse.
        homePresenter = new HomePresenter();
        homePresenter.setView(this);

        txtHead.setVisibility(View.VISIBLE);

        // Without arguments, fromClick, storeId, storeBranchId and offerType stay null; the detail
        // request still goes out with null values in its map, and the header takes the pay
        // wording.
        if (getArguments() != null) {

            fromClick = getArguments().getString("fromclick");
            storeId = getArguments().getString("storeId");
            storeBranchId = getArguments().getString("branchId");
            offerType = getArguments().getString("offerType");
            fromPage = getArguments().getString("from");
            Log.v("argumentss", fromClick + "===" + storeId + "===" + offerType + "===" + fromPage);
        }

        commentsRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The comment list is swapped in as a whole adapter, never resized item by item, so a
        // fixed size is declared.
        commentsRecycle.setHasFixedSize(true);

        // Both branches load the same detail and differ only in the header and the terms caption.
        // A null value, or any value other than "voucher" (case ignored), chooses the pay wording.
        if (fromClick == null || !fromClick.equalsIgnoreCase("voucher")) {
            txtHead.setText("Znapay");
            txtPayTerms.setText("Znapay Terms");
            StoreDetail();
        } else {
            txtHead.setText("Voucher");
            txtPayTerms.setText("Voucher Terms");
            StoreDetail();
        }

        // Going back removes this fragment instead of hiding it, so its state is dropped, and then
        // shows the fragment tagged "storelist".
        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                removeFragment("znapdetailFrag");
                showFragment("storelist");
            }
        });

        // The root view has to be focusable in touch mode and hold focus, or the key listener
        // below would never get the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The key-up is consumed without acting, so one press removes this once.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    removeFragment("znapdetailFrag");
                    showFragment("storelist");
                    return true;
                } else {
                    // Any key other than back is left for other handlers.
                    return false;
                }
            }
        });

        // Call and directions both open the branch list for this store instead of dialing or
        // navigating themselves.
        callView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StoreBranchFragment();
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The referral code is whatever the detail response gave, so the link is only
                // meaningful after that call has succeeded.
                String link = "https://share.example/app/?ref=" + getReferralCode;
                // Builds a short dynamic link with Firebase Dynamic Links. Only a success listener
                // is attached, so if link creation fails the tap has no visible effect.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse(link))
                        .setDomainUriPrefix("https://links.example")
                        .setAndroidParameters(
                                new DynamicLink.AndroidParameters.Builder("com.quatenex.znap").setMinimumVersion(48)
                                        .build())
                        .setIosParameters(
                                new DynamicLink.IosParameters.Builder("com.example.ios").setAppStoreId("123456789").setMinimumVersion("1.0.1").build())
                        .buildShortDynamicLink()
                        .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                            @Override
                            public void onSuccess(ShortDynamicLink shortDynamicLink) {
                                Uri flowchartLink = shortDynamicLink.getShortLink();
                                // The short link is kept on the fragment as well as used right
                                // away.
                                myInvitationUrl = flowchartLink;
                                String subject = String.format("%s wants you to sign Znap app!", "Znap Referrral");
                                String invitationLink = myInvitationUrl.toString();
                                String msg = shareMessage;
                                // A null share message means the detail has not arrived or carried
                                // none, so the share sheet is not opened.
                                if (msg == null) {
                                    return;
                                }
                                // Replaces every "###" in the template with the short link; for
                                // example "Join me: ###" with link L becomes "Join me: L".
                                String msgPlus = msg.replace("###", invitationLink);
                                String msgHtml = String.format("<p>Let's use Znap app together! Use my <a href=\"%s\">referrer link</a>!</p>", invitationLink);

                                // Only the plain-text message goes into the intent, sent as
                                // text/plain through a chooser titled "Send via..".
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT, msgPlus);
                                intent.setType("text/plain");
                                startActivity(Intent.createChooser(intent, "Send via.."));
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

        favView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                    // Sends the opposite of the current state: "no" asks for "yes", "yes" asks for
                    // "no". While getLike is still null, empty or anything else, the tap does
                    // nothing.
                    if (!TextUtils.isEmpty(getLike) && getLike.equalsIgnoreCase("no")) {

                        SendUserLike(appPreference.getUserId(), storeId, storeBranchId, "yes");
                    } else if (!TextUtils.isEmpty(getLike) && getLike.equalsIgnoreCase("yes")) {

                        SendUserLike(appPreference.getUserId(), storeId, storeBranchId, "no");
                    }


            }
        });
    }

    /**
     * Hides this fragment rather than removing it, so the detail screen and its loaded state are
     * still there when the branch list is closed. The store id goes under the lowercase key
     * "storeid".
     */
    private void StoreBranchFragment() {

        hideFragment("znapdetailFrag");

        Fragment fragment = new StoreBranchFragment();

        Bundle bundle = new Bundle();
        bundle.putString("storeid", storeId);
        fragment.setArguments(bundle);

        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // add, not replace: the branch fragment is stacked on the same frame with the tag
        // "storebranch", and the hidden detail fragment stays in the manager.
        fragmentTransaction.add(R.id.frameLayout, fragment, "storebranch");
        fragmentTransaction.commit();
        // These host views are static fields on HomeActivity; they are hidden so the branch screen
        // takes the full frame.
        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        HomeActivity.constraintLayout.setVisibility(View.GONE);

    }

    /**
     * Shows the spinner in place of the heart until a reply arrives. The request holds the
     * preference user id, the store id and the wanted like value; the userId and branchId
     * arguments are not put into it.
     */
    private void SendUserLike(final String userId, final String storeId, String branchId, final String likeValue) {
        prgFav.setVisibility(View.VISIBLE);
        imgLike.setVisibility(View.INVISIBLE);


        final HashMap<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());
        params.put("store_id", storeId);
        params.put("like", likeValue);

        // The header is built as "Bearer " plus the preference user id, the same form used by
        // every request in this fragment.
        serviceInterface.sendStoreLike("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<StoreLike>() {
            @Override
            public void onResponse(Call<StoreLike> call, Response<StoreLike> response) {

                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        // The icon and getLike follow the like value that the server returns, not
                        // the value that was sent. A returned value other than "yes" or "no"
                        // leaves both unchanged.
                        switch (response.body().getLike()) {
                            case "no":
                                imgLike.setImageResource(R.drawable.like);
                                getLike = "no";
                                break;
                            case "yes":
                                imgLike.setImageResource(R.drawable.like_color);
                                getLike = "yes";
                                break;
                        }

                        prgFav.setVisibility(View.GONE);
                        imgLike.setVisibility(View.VISIBLE);
                    } else {
                        prgFav.setVisibility(View.GONE);
                        imgLike.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreLike> call, Throwable t) {
                // On a network failure the heart comes back, showing the state from before the
                // tap.
                prgFav.setVisibility(View.GONE);
                imgLike.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Loads the store detail and builds the whole screen from it. Only a successful HTTP response
     * is processed; a network failure shows a toast, and any other response leaves the screen as
     * it is.
     */
    private void StoreDetail() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());
        params.put("store_id", storeId);
        params.put("offer_type", offerType);

        serviceInterface.getStoreDetail("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<StoreDetail>() {
            @Override
            public void onResponse(Call<StoreDetail> call, Response<StoreDetail> response) {
                if (response.isSuccessful()) {
                    // Glide loads the logo into the header image without waiting for the rest of
                    // the body to be handled.
                    Glide.with(mActivity).load(response.body().getLogo()).into(imgLogo);

                    txtName.setText(response.body().getStoreName());
                    locationName = response.body().getLocation();
                    shareMessage = response.body().getShareMessage();
                    getComments = response.body().getComments();
                    getDescription = response.body().getDescription();
                    getLatitude = response.body().getLatitude();
                    getLongitude = response.body().getLongitude();
                    getReferralCode = response.body().getReferralCode();

                    // Stored on the fragment because the pay terms toggle reads it again on each
                    // tap.
                    store_terms = response.body().getStoreTerms();

                    // Comments are requested only after the detail has succeeded, and their reply
                    // fills the comment list on its own.
                    GetComments(appPreference.getUserId(), storeId, storeBranchId);

                    getLike = response.body().getLike();
                    // The response must carry a like value, because switching on a null String
                    // throws. A value other than "yes" or "no" leaves the icon as the layout set
                    // it.
                    switch (getLike) {
                        case "yes":
                            imgLike.setImageResource(R.drawable.like_color);
                            break;
                        case "no":
                            imgLike.setImageResource(R.drawable.like);
                            break;
                    }
                    phoneNumber = response.body().getPhoneNumber();
                    // The branch count arrives as a string and must be a decimal integer;
                    // Integer.parseInt throws on null or on anything else.
                    branchCount = Integer.parseInt(response.body().getBranch_count());

                    double vouchAmount = response.body().getVoucherAmount();
                    // A voucher amount above zero shows the redeem block with the server's
                    // message; zero or a negative amount hides it and its divider.
                    if (vouchAmount > 0) {
                        Glide.with(mActivity).load(R.raw.redeem_vouchers).into(imgRedeemLogo);
                        txtRedeem.setText("" + response.body().getVouchAmtmessage());
                        consView2.setVisibility(View.VISIBLE);
                        redeemView.setVisibility(View.VISIBLE);

                        imgRedeemLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    } else {
                        consView2.setVisibility(View.GONE);
                        redeemView.setVisibility(View.GONE);
                    }

                    // All three lists below are read from this object and checked only by size, so
                    // each one must be present in the response.
                    offers_list offers_list = response.body().getOffers_list();

                    /*********************************///Bill Upload../***************************//

                    List<Receipt_Upload> receiptUploadList = offers_list.getReceiptUploadList();
                    // The bill upload block appears only when the store has at least one
                    // receipt-upload offer, and its subtitle comes from the first entry.
                    if (receiptUploadList.size() > 0) {
                        consBillUpload.setVisibility(View.VISIBLE);
                        billView.setVisibility(View.VISIBLE);
                        txtSubBill.setText(receiptUploadList.get(0).getLabel());
                        Glide.with(mActivity).load(R.raw.upload_bill).into(imgBillLogo);
                        txtBillRedeeem.setBackgroundResource(R.drawable.bg_offer);
                        txtBillRedeeem.setText("Upload Bill");

                        txtBillRedeeem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A user without a completed profile gets the profile dialog
                                // first; once it is saved, onCompleteProfileResponse opens the
                                // bill review on its own.
                                if (!appPreference.getProfileComplete()) {
                                    setProfileDialog();
                                } else {
                                    BillReviewDialog();

                                }
                            }
                        });

                        // Tapping a section's animated logo opens the how-it-works screen for that
                        // section's offer type.
                        imgBillLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                OnWatchClick("receipt-upload");
                            }
                        });
                    } else {
                        consBillUpload.setVisibility(View.GONE);
                        billView.setVisibility(View.GONE);
                    }

                    /*********************************///Znap Pay..../***************************//

                    List<Znap_Pay> znapPayList = offers_list.getZnapPayList();
                    // The pay block, its terms block and their dividers are shown only when there
                    // is at least one pay offer; otherwise all four are hidden.
                    if (znapPayList.size() > 0) {
                        Log.v("znapaysize", znapPayList.size() + "");

                        consPay.setVisibility(View.VISIBLE);
                        payLine.setVisibility(View.VISIBLE);
                        consPayTerms.setVisibility(View.VISIBLE);
                        paytermsLine.setVisibility(View.VISIBLE);
                        payCycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                        // The subtitle and the Pay Bill button stay hidden until an offer in the
                        // horizontal list is picked.
                        txtSubPay.setText("");
                        txtSubPay.setVisibility(View.GONE);
                        txtPayBtn.setVisibility(View.GONE);

                        Glide.with(mActivity).load(R.raw.pay_bill).into(imgPayLogo);

                        imgPayLogo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                OnWatchClick("znap-pay");
                            }
                        });

                        ZnapayAdapter adapter = new ZnapayAdapter(mActivity, znapPayList, new ZnapayAdapter.PayClickListener() {
                            @Override
                            public void onClick(final int offerId, String label, boolean label_value, final TextView txtTooltip, String msg) {
                                Log.v("payclickss", offerId + " ==== " + label_value);
                                // An offer that cannot be chosen shows its message in a tooltip
                                // above the tapped view, which hides itself after 1000 ms; nothing
                                // else changes.
                                if (!label_value) {

                                    ViewTooltip
                                            .on(mActivity, txtTooltip)
                                            .autoHide(true, 1000)    // set auto hide
                                            .corner(30)               // corner radius
                                            .position(ViewTooltip.Position.TOP)
                                            .text(msg)
                                            .show();
                                } else {


                                    // A chosen offer with an id above zero shows its label and the
                                    // Pay Bill button; an id of zero or less hides both again.
                                    if (offerId > 0) {
                                        txtSubPay.setText(label);
                                        txtPayBtn.setBackgroundResource(R.drawable.bg_offer_yellow);
                                        txtPayBtn.setText("Pay Bill");

                                        txtSubPay.setVisibility(View.VISIBLE);
                                        txtPayBtn.setVisibility(View.VISIBLE);

                                        // The listener is replaced on each selection and captures
                                        // that offer's id, so Pay Bill always uses the last offer
                                        // picked: picking 12 and then 15 sends "15".
                                        txtPayBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Log.v("paybtn", offerId + "ppppp");
                                                hideFragment("znapdetailFrag");


                                                // The payment screen gets the store id, branch id,
                                                // offer type "znapay", the offer id as a string and
                                                // the origin "storedetail", and is stacked over this
                                                // hidden fragment with the tag "payFrag".
                                                Fragment fragment = new PaymentFragment();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("storeId", storeId);
                                                bundle.putString("branchId", storeBranchId);
                                                bundle.putString("offerType", "znapay");
                                                bundle.putString("offerId", String.valueOf(offerId));
                                                bundle.putString("from", "storedetail");
                                                fragment.setArguments(bundle);

                                                FragmentManager manager = getFragmentManager();
                                                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                                                fragmentTransaction.add(R.id.frameLayout, fragment, "payFrag");
                                                fragmentTransaction.commit();
                                                HomeActivity.statusBarlayout.setVisibility(View.GONE);
                                                HomeActivity.constraintLayout.setVisibility(View.GONE);
                                            }
                                        });
                                    } else {
                                        txtSubPay.setVisibility(View.GONE);
                                        txtPayBtn.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });

                        payCycle.setAdapter(adapter);

                        // Each valid offer scrolls the list in turn, so the last valid one wins:
                        // validity flags false, true, false, true scroll to 1 and then to 3,
                        // ending at 3.
                        for (int i = 0; i < znapPayList.size(); i++) {
                            if (znapPayList.get(i).isValidity()) {
                                payCycle.scrollToPosition(i);
                            }
                        }

                        // Store terms are looked at only when general terms exist, so a store with
                        // only store terms gets no pay terms block.
                        if (store_terms.getZnapayTerms().getGeneralTermsList() != null && store_terms.getZnapayTerms().getGeneralTermsList().size() > 0) {
                            consPayTerms.setVisibility(View.VISIBLE);
                            paytermsLine.setVisibility(View.VISIBLE);

                            for (String termsList : store_terms.getZnapayTerms().getGeneralTermsList()) {
                                // Appends to the shared payString field, one bullet and line break
                                // per term; for terms A and B the text holds two font runs, "• A"
                                // and "• B", each ending in a line break.
                                payString = payString + "<font='#777777'>" + "\u2022 " + termsList + "<br></font>";
                            }

                            String styledText2 = "<html><body>" + payString + "</body></html>";

                            Spanned sp2 = Html.fromHtml(styledText2);
                            txtGenTerms.setText(sp2);
                            txtGeneral.setVisibility(View.VISIBLE);
                            txtGenTerms.setVisibility(View.VISIBLE);

                            if (store_terms.getZnapayTerms().getStoreTermsList() != null && store_terms.getZnapayTerms().getStoreTermsList().size() > 0) {
                                // Cleared here so the store terms block holds only store terms and
                                // none of the general ones.
                                payString = "";
                                for (String termsList : store_terms.getZnapayTerms().getStoreTermsList()) {
                                    payString = payString + "<font='#777777'>" + " \u2022 " + termsList + "<br></font>";
                                }

                                String styledText3 = "<html><body>" + payString + "</body></html>";

                                Spanned sp3 = Html.fromHtml(styledText3);
                                txtStTerms.setText(sp3);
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
                        // Whatever was made visible above, every term view starts collapsed, and
                        // only the toggle below shows them.
                        txtGeneral.setVisibility(View.GONE);
                        txtGenTerms.setVisibility(View.GONE);
                        txtValidity.setVisibility(View.GONE);
                        txtValTerms.setVisibility(View.GONE);
                        txtStore.setVisibility(View.GONE);
                        txtStTerms.setVisibility(View.GONE);

                        txtPayTerms.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Expanding shows only the sub-lists that have entries and turns
                                // the arrow up; collapsing hides all four term views and turns the
                                // arrow down.
                                if (!paytermsClick) {
                                    //Genral Terms
                                    if (store_terms.getZnapayTerms().getGeneralTermsList() != null && store_terms.getZnapayTerms().getGeneralTermsList().size() > 0) {
                                        txtGeneral.setVisibility(View.VISIBLE);
                                        txtGenTerms.setVisibility(View.VISIBLE);

                                    }

                                    //Store Terms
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

                    /*********************************///Vouchers..../***************************//

                    List<Znap_Voucher> znapVoucherList = offers_list.getZnapVoucherList();
                    // The voucher block, its terms block and their dividers are shown only when
                    // there is at least one voucher offer.
                    if (znapVoucherList.size() > 0) {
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
                            public void onClick(View view) {
                                OnWatchClick("znap-voucher");
                            }
                        });

                        VouchAdapter adapter = new VouchAdapter(mActivity, znapVoucherList, new VouchAdapter.VouchClickListener() {
                            @Override
                            public void onClick(final int offerId, String label, final String vouch_amt) {

                                if (offerId > 0) {
                                    txtSubVouch.setText(label);
                                    txtVouchBtn.setBackgroundResource(R.drawable.bg_offer_red);
                                    txtVouchBtn.setText("Buy Vouchers");

                                    txtSubVouch.setVisibility(View.VISIBLE);
                                    txtVouchBtn.setVisibility(View.VISIBLE);

                                    // As with pay, the listener is replaced on each pick, so the
                                    // purchase uses the last chosen voucher's id and amount.
                                    txtVouchBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Log.v("paybtn", offerId + "ppppp");
                                            hideFragment("znapdetailFrag");


                                            Fragment fragment = new PaymentFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("storeId", storeId);
                                            bundle.putString("branchId", storeBranchId);
                                            bundle.putString("offerType", "voucher");
                                            bundle.putString("offerId", String.valueOf(offerId));
                                            bundle.putString("from", "storedetail");
                                            // Unlike the pay flow, the chosen voucher amount is
                                            // passed on to the payment screen under "vouch_amt".
                                            bundle.putString("vouch_amt", vouch_amt);
                                            fragment.setArguments(bundle);

                                            FragmentManager manager = getFragmentManager();
                                            FragmentTransaction fragmentTransaction = manager.beginTransaction();
                                            fragmentTransaction.add(R.id.frameLayout, fragment, "payFrag");
                                            fragmentTransaction.commit();
                                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                                        }
                                    });
                                } else {
                                    txtSubVouch.setVisibility(View.GONE);
                                    txtVouchBtn.setVisibility(View.GONE);
                                }
                            }
                        });

                        vouchCycle.setAdapter(adapter);

                        // Validity and store terms are built only inside this branch, so without
                        // general terms the whole voucher terms block stays hidden.
                        if (store_terms.getZnapVoucherTerms().getGeneralTermsList() != null && store_terms.getZnapVoucherTerms().getGeneralTermsList().size() > 0) {
                            consVouchTerms.setVisibility(View.VISIBLE);
                            vouchtermsLine.setVisibility(View.VISIBLE);


                            //Genral Terms
                            String genString = "";
                            for (String termsList : store_terms.getZnapVoucherTerms().getGeneralTermsList()) {
                                genString = genString + "<font='#777777'>" + "\u2022 " + termsList + "<br></font>";
                            }

                            String styledText2 = "<html><body>" + genString + "</body></html>";
                            Spanned sp2 = Html.fromHtml(styledText2);
                            txtGenTerms1.setText(sp2);
                            txtGeneral1.setVisibility(View.VISIBLE);
                            txtGenTerms1.setVisibility(View.VISIBLE);

                            //Validity Terms
                            if (store_terms.getZnapVoucherTerms().getValidityTermsList() != null && store_terms.getZnapVoucherTerms().getValidityTermsList().size() > 0) {
                                String valString = "";
                                txtValidity1.setVisibility(View.VISIBLE);
                                txtValTerms1.setVisibility(View.VISIBLE);
                                for (String termsList : store_terms.getZnapVoucherTerms().getValidityTermsList()) {
                                    valString = valString + "<font='#777777'>" + "\u2022 " + termsList + "<br></font>";
                                }

                                String styledText3 = "<html><body>" + valString + "</body></html>";

                                Spanned sp3 = Html.fromHtml(styledText3);
                                txtValTerms1.setText(sp3);
                            } else {
                                txtValidity1.setVisibility(View.GONE);
                                txtValTerms1.setVisibility(View.GONE);
                            }

                            //Store Terms
                            if (store_terms.getZnapVoucherTerms().getStoreTermsList() != null && store_terms.getZnapVoucherTerms().getStoreTermsList().size() > 0) {
                                String storeString = "";
                                txtStore1.setVisibility(View.VISIBLE);
                                txtStTerms1.setVisibility(View.VISIBLE);
                                for (String termsList : store_terms.getZnapVoucherTerms().getStoreTermsList()) {
                                    storeString = storeString + "<font='#777777'>" + "\u2022 " + termsList + "<br></font>";
                                }

                                String styledText4 = "<html><body>" + storeString + "</body></html>";

                                Spanned sp4 = Html.fromHtml(styledText4);
                                txtStTerms1.setText(sp4);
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


                        // This toggle shows or hides the whole voucher terms layout at once, not
                        // each sub-list as the pay toggle does.
                        txtVouchTerms.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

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
                    String styledText = "<html><head><style type=\"text/css\">body{color: #777;background-color: #000;}</style></head><body>"
                            + getDescription
                            + "</body></html>";

                    // The description is parsed as HTML straight into the text view; the
                    // styledText wrapper built above is not used for display.
                    webView.setText(Html.fromHtml(getDescription));
                }
            }

            @Override
            public void onFailure(Call<StoreDetail> call, Throwable t) {
                // Only network or conversion failures reach here; an HTTP error response goes to
                // onResponse and is ignored there.
                UiUtils.showToast(mActivity, "Unable to load store details, please try again");
            }
        });
    }

    /**
     * Reuses the sign-out dialog layout with new texts to confirm the bill upload rule before
     * moving on. Tapping outside or Cancel only closes it.
     */
    private void BillReviewDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dailog_signout);

        TextView txtSignout = (TextView) dialog.findViewById(R.id.tv_signout);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.tv_are_you_sure);
        TextView txtNo = (TextView) dialog.findViewById(R.id.tv_no);
        TextView txtYes = (TextView) dialog.findViewById(R.id.tv_yes);

        txtSignout.setText("Please Review");
        txtMessage.setText("Bill to be uploaded to Znap within 2 days from date of purchase.");
        txtMessage.setPadding(20, 0, 20, 0);
        txtNo.setText("Cancel");
        txtYes.setText("Confirm");

        txtNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Confirming drops this fragment and shows home before the cashback list opens, so
                // leaving that activity returns to home and not to this store.
                removeFragment("znapdetailFrag");
                showFragment("home");

                // A new list each time, holding "stores", the store id and the branch id in that
                // order.
                parmsList = new ArrayList<>();
                //Adding values
                parmsList.add("stores");
                parmsList.add(storeId);
                parmsList.add(storeBranchId);

                // The activity also gets "from" = "stores" as an extra, matching the first entry
                // of parmsList.
                startActivity(new Intent(mActivity, CashBackListActivity.class).putExtra("from", "stores"));

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Collects gender, date of birth and nationality before the first bill upload. The dialog
     * cannot be cancelled: only the close icon or a successful save closes it.
     */
    private void setProfileDialog() {

        dialogProfile = new Dialog(mActivity, R.style.dialog_center);
        dialogProfile.setContentView(R.layout.dailog_profile);
        dialogProfile.setCancelable(false);

        edtNationality = (EditText) dialogProfile.findViewById(R.id.ed_number);
        RecyclerView rvNationality = (RecyclerView) dialogProfile.findViewById(R.id.rv_nationality);

        RadioGroup rdoGpGender = dialogProfile.findViewById(R.id.rd_pro_gender);

        // The country picker writes the chosen country name into both the field and nationality.
        countryBuilder = new CountryPicker.Builder().with(mActivity).listener(new OnCountryPickerListener() {
            @Override
            public void onSelectCountry(Country country) {
                edtNationality.setText(country.getName());
                nationality = country.getName();
            }
        });
        final CountryPicker picker = countryBuilder.build();

        // The picker opens when the field gains focus and also on a click, so a tap on a field
        // that already has focus still opens it.
        edtNationality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    picker.showDialog(mActivity);
                }
            }
        });

        edtNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.showDialog(mActivity);
            }
        });

        Spinner spinner = (Spinner) dialogProfile.findViewById(R.id.spnPlaces);

        spinner.setPrompt("Select Your Nationality");

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource
                (mActivity, R.array.places_array, R.layout.spinner_item);

        spinner.setAdapter(adapter);
        // nationality starts as the spinner's first entry; if that entry is the "Your Nationality"
        // placeholder, saving is refused until something is chosen.
        nationality = spinner.getItemAtPosition(0).toString();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                nationality = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        TextView edtDob = (TextView) dialogProfile.findViewById(R.id.ed_birth_day);
        RadioGroup radioGroup = (RadioGroup) dialogProfile.findViewById(R.id.rd_pro_gender);
        ImageView ivClose = (ImageView) dialogProfile.findViewById(R.id.img_close);
        Button btnSave = (Button) dialogProfile.findViewById(R.id.bt_save);

        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogProfile.dismiss();
            }
        });

        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on today's date as its starting point.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                // latest selectable birth date: 13 years before today
                java.util.Date now = new java.util.Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(now);
                calendar.add(Calendar.YEAR, -13);
                // Timestamp in milliseconds used as the picker's upper limit, so no birth date
                // later than exactly 13 years ago can be chosen.
                long daysAgo = calendar.getTime().getTime();

                DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onDateSet(DatePicker datePicker, int selYear, int selMonth, int selDay) {

                        // DatePicker months start at zero, so one is added and then padded to two
                        // digits; the day is not padded, so day 5 with month index 2 in year Y
                        // gives "5/03/Y".
                        selMonth += 1;
                        String month;
                        if (selMonth < 10) month = "0" + selMonth;
                        else month = "" + selMonth;
                        edtDob.setText(String.format("%d/%s/%d", selDay, month, selYear));
                    }
                }, year, month, day);
                dialog.getDatePicker().setMaxDate(daysAgo);
                dialog.show();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // gender is a field and is set only when a radio button is checked, so with none
                // checked it keeps any value from an earlier save attempt.
                radioId = rdoGpGender.getCheckedRadioButtonId();
                rdoSelected = (RadioButton) dialogProfile.findViewById(rdoGpGender.getCheckedRadioButtonId());
                if (rdoGpGender.getCheckedRadioButtonId() == -1) {
                    Log.v("rdo", "unchecked");
                } else {
                    Log.v("rdo", "checked");
                    gender = rdoSelected.getText().toString();
                }

                String getDob = edtDob.getText().toString();
                Log.v("nationality", nationality + "-" + gender + "-" + getDob);

                // Saving needs a nationality other than the "Your Nationality" placeholder, a
                // non-empty birth date and a gender; otherwise a toast asks for the fields.
                if (!TextUtils.isEmpty(nationality) && !TextUtils.isEmpty(getDob)
                        && !nationality.equalsIgnoreCase("Your Nationality")
                        && !TextUtils.isEmpty(gender)) {


                    // The preference user id is passed in both id positions, and the reply arrives
                    // in onCompleteProfileResponse.
                    homePresenter.getCompleteProfile(appPreference.getUserId(), appPreference.getUserId(), gender, getDob, nationality);

                } else {

                    UiUtils.showToast(mActivity, "Plese enter required Fields");
                }
            }
        });
        dialogProfile.show();
    }

    /**
     * Fills the comment list. Only the preference user id and the store id go into the request;
     * the userId and branchId arguments are not sent.
     */
    private void GetComments(String userId, String storeId, String branchId) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());
        params.put("store_id", storeId);

        serviceInterface.getStoreComments("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<StoreComment>() {
            @Override
            public void onResponse(Call<StoreComment> call, retrofit2.Response<StoreComment> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The list is untyped and handed to the adapter as it is. The list is
                        // shown only when the status is "success" and it has entries; an empty
                        // list hides the comment list.
                        List commentsList = response.body().getCommentsList();

                        if (commentsList.size() > 0) {
                            Log.v("commentssssssss", commentsList.size() + "");
                            commentsRecycle.setVisibility(View.VISIBLE);
                            StoreCommentAdapter adapter = new StoreCommentAdapter(mActivity, commentsList);
                            commentsRecycle.setAdapter(adapter);
                        } else {
                            commentsRecycle.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<StoreComment> call, Throwable t) {
                // A failure is only logged and the comment list keeps its previous state.
                Log.v("commentssssssss", t.getMessage() + "*******");
            }
        });
    }

    /**
     * Shared HTML buffer for the pay terms, declared here but written in the detail callback.
     */
    String payString = "";

    /**
     * Opens the how-it-works fragment for one offer type ("receipt-upload", "znap-pay" or
     * "znap-voucher"), with "znapdetailFrag" as its origin, stacked over this hidden fragment with
     * the tag "works".
     */
    public void OnWatchClick(String offerType) {


        hideFragment("znapdetailFrag");
        Fragment fragment = new PopupWorksFragment();

        Bundle bundle = new Bundle();

        bundle.putString("offerType", offerType);
        bundle.putString("from", "znapdetailFrag");
        fragment.setArguments(bundle);

        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(R.id.frameLayout, fragment, "works");
        fragmentTransaction.commit();
        // Hides a different set of host views than the branch and payment flows: the floating
        // button, bottom bar and cash and cart frames, but not the top constraint layout.
        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.GONE);
        HomeActivity.customBottomBar.setVisibility(View.GONE);
        HomeActivity.frameCash.setVisibility(View.GONE);
        HomeActivity.frameCart.setVisibility(View.GONE);


    }

    /**
     * The profile dialog is opened only from the bill upload, so a saved profile goes on to the
     * bill review. Any other reply leaves the dialog open.
     */
    @Override
    public void onCompleteProfileResponse(CompleteProfileResponse completeProfileResponse) {
        // The flag is saved first so the next Upload Bill tap skips the profile dialog. The review
        // dialog opens before the profile dialog closes, so the two are never both gone in
        // between.
        if (completeProfileResponse != null && completeProfileResponse.getStatus().equalsIgnoreCase("success")) {
            appPreference.putProfileComplete(true);
            BillReviewDialog();
            dialogProfile.dismiss();
        }
    }

    /**
     * Left empty: this fragment asks the presenter only for profile completion and does nothing
     * with banner, count, profile, cash-out or loading callbacks.
     */
    @Override
    public void onBannerResponse(BannerResponse bannerResponse) {

    }

    @Override
    public void onCountResponse(CountResponse countResponse) {

    }

    @Override
    public void onUserProfileResponse(GetUserProfileResponse getuserProfileResponse) {

    }

    @Override
    public void onCashOutResponse(CashOutResponse cashOutResponse) {

    }

    @Override
    public void onProfileResponse(ProfileResponse profileResponse) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors reported by the presenter are not shown here, so a failed profile save leaves the
     * dialog open with no message.
     */
    @Override
    public void showError(String message) {

    }
}
