/*
 * Shows a four-step "how it works" guide for one kind of offer, then returns to the screen it was
 * opened from. onCreateView inflates and binds the views first; onViewCreated then reads the offer
 * type and the origin page from the arguments and fills the header, icons, titles and subtitles
 * from a switch on the offer type. It also installs three exits: the back image, the hardware back
 * key and the end of the optional video. Each exit removes the "works" fragment, shows the
 * fragment named by the origin page, and restores HomeActivity's shared static bars, bringing back
 * the cash and cart frames only when their stored counts are above zero.
 */
package com.quatenex.znap.popup;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.ui.home.HomeActivity;

/**
 * removeFragment, showFragment and mActivity, used below, come from BaseFragment.
 */
public class PopupWorksFragment extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtWatch)
    TextView txtWatch;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.consVideo)
    ConstraintLayout consVideo;
    @BindView(R.id.imgLogo1)
    ImageView imgLogo1;
    @BindView(R.id.txtTitle1)
    TextView txtTitle1;
    @BindView(R.id.txtSub1)
    TextView txtSub1;
    @BindView(R.id.txtSub2)
    TextView txtSub2;
    @BindView(R.id.txtTitle2)
    TextView txtTitle2;
    @BindView(R.id.imgLogo2)
    ImageView imgLogo2;
    @BindView(R.id.txtSub3)
    TextView txtSub3;
    @BindView(R.id.txtTitle3)
    TextView txtTitle3;
    @BindView(R.id.imgLogo3)
    ImageView imgLogo3;
    @BindView(R.id.imgLogo4)
    ImageView imgLogo4;
    @BindView(R.id.txtTitle4)
    TextView txtTitle4;
    @BindView(R.id.txtSub4)
    TextView txtSub4;
    /**
     * Fetched from the AppController singleton when the fragment object is constructed. Only its
     * claim and cart counts are read, to decide whether the cash and cart frames come back on
     * exit.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();

    /**
     * Both come from the arguments bundle. offerType picks the guide content and video path, and
     * fromPage picks which fragment to show again on exit. Both stay null when the fragment has no
     * arguments.
     */
    private String offerType,fromPage;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            offerType = getArguments().getString("offerType");
            fromPage = getArguments().getString("from");
            Log.v("offertypeees", offerType);
        }
        // The back image closes the guide. The "works" fragment is removed before the origin
        // fragment is shown, then HomeActivity's status bar layout is hidden and its floating
        // image and bottom bar are made visible.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFragment("works");
                // Only the three listed origins bring a fragment back. Any other fromPage value,
                // for example "home", just removes this fragment and shows nothing through this
                // switch.
                switch (fromPage) {
                    case "znapdetailFrag":
                        showFragment("znapdetailFrag");
                        break;
                    case "storelist":
                        showFragment("storelist");
                        break;
                    case "storedetail":
                        showFragment("storedetail");
                        break;
                }
                HomeActivity.statusBarlayout.setVisibility(View.GONE);
                HomeActivity.fabimage.setVisibility(View.VISIBLE);
                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                // The two frames return only for a positive count. With a claim count of 0 and a
                // cart count of 2, only the cart frame becomes visible; the cash frame keeps
                // whatever visibility it had.
                if (appPreference.getClaimCount() > 0)
                    HomeActivity.frameCash.setVisibility(View.VISIBLE);
                if (appPreference.getStoreCartCount() > 0)
                    HomeActivity.frameCart.setVisibility(View.VISIBLE);
            }
        });

        // The root view must be focusable in touch mode and hold focus. Otherwise the key listener
        // below never receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Returning true for the back key-down consumes it, so the default back handling
                // does not also run. Every other key, and the back key-up, returns false and
                // passes on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // handle back button

                    removeFragment("works");
                    // These steps match the back image's handler, so a change to one exit path
                    // should be mirrored in the other and in the video completion listener.
                    switch (fromPage) {
                        case "znapdetailFrag":
                            showFragment("znapdetailFrag");
                            break;
                        case "storelist":
                            showFragment("storelist");
                            break;
                        case "storedetail":
                            showFragment("storedetail");
                            break;
                    }
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                    HomeActivity.fabimage.setVisibility(View.VISIBLE);
                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                    if (appPreference.getClaimCount() > 0)
                        HomeActivity.frameCash.setVisibility(View.VISIBLE);
                    if (appPreference.getStoreCartCount() > 0)
                        HomeActivity.frameCart.setVisibility(View.VISIBLE);

                    return true;
                }

                return false;
            }
        });
        // The header shows text in place of the image, sized at 20 scaled pixels, since
        // setTextSize with a bare number uses sp.
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);

        txtHead.setTextSize(20);
        // The video container and the watch link both start hidden. The watch link's click handler
        // below can fire only after txtWatch is visible again.
        consVideo.setVisibility(View.GONE);
        txtWatch.setVisibility(View.GONE);


        txtWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new MediaController is created on each tap and anchored to videoView.
                videoView.setVisibility(View.VISIBLE);
                MediaController mediaController = new MediaController(mActivity);
                mediaController.setAnchorView(videoView);
                // The path depends on offerType. "subscription" and "membership" share the path
                // used for "znap-voucher", and any other type, "redeem-voucher" included, gets the
                // same path as "receipt-upload".
                String uriPath = "";
                switch (offerType) {
                    case "znap-pay":
                        uriPath = "https://media.example/how-to/Znapay.mp4";
                        break;
                    case "znap-voucher":
                        uriPath = "https://media.example/how-to/Voucher.mp4";
                        break;
                    case "receipt-upload":
                        uriPath = "https://media.example/how-to/Bill-Upload.mp4";
                        // Sets the same header text that the content switch in onViewCreated
                        // already gives this type.
                        txtHead.setText("How to Upload Receipt");
                        break;
                    case "subscription":
                    case "membership":
                        uriPath = "https://media.example/how-to/Voucher.mp4";
                        break;
                    default:
                        uriPath = "https://media.example/how-to/Bill-Upload.mp4";

                }
                // VideoView prepares the path asynchronously, so start takes effect once the
                // stream is ready.
                videoView.setVideoPath(uriPath);
                videoView.start();

                // Reaching the end of the video closes the guide in the same way as back. The
                // difference is that only "storelist" and "storedetail" bring a fragment back
                // here, so an origin of "znapdetailFrag" ends with no fragment shown by this
                // switch.
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        removeFragment("works");
                        switch (fromPage) {
                            case "storelist":
                                showFragment("storelist");
                                break;
                            case "storedetail":
                                showFragment("storedetail");
                                break;
                        }
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        HomeActivity.fabimage.setVisibility(View.VISIBLE);
                        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                        if (appPreference.getClaimCount() > 0)
                            HomeActivity.frameCash.setVisibility(View.VISIBLE);
                        if (appPreference.getStoreCartCount() > 0)
                            HomeActivity.frameCart.setVisibility(View.VISIBLE);

                    }
                });

            }
        });


        // Fills the four step rows for the offer type. There is no default case, so for a type
        // with no matching case the texts and images stay as the layout inflated them.
        switch (offerType) {
            case "znap-pay":
                txtHead.setText("How to use Znapay");
                imgLogo1.setImageResource(R.drawable.work_store);
                txtTitle1.setText("Select Store");
                txtSub1.setText("Scan or Select the right store & click on the \"Pay Bill\" button");
                imgLogo2.setImageResource(R.drawable.work_enter_bill);
                txtTitle2.setText("Enter Bill Amount");
                txtSub2.setText("Enter bill amount from store purchase");
                imgLogo3.setImageResource(R.drawable.work_make_payment);
                txtTitle3.setText("Make Payment");
                txtSub3.setText("Pay with StoreCash, ZnapCash, credit or debit card");
                imgLogo4.setImageResource(R.drawable.work_earn_cashback);
                txtTitle4.setText("Earn Cash");
                txtSub4.setText("Earn cash back immediately after payment");
                break;
            case "znap-voucher":
                txtHead.setText("How to use Voucher");
                imgLogo1.setImageResource(R.drawable.work_store);
                txtTitle1.setText("Select Store");
                txtSub1.setText("Select the right store & click on the \"Buy Voucher\" button");
                imgLogo2.setImageResource(R.drawable.work_select_voucher);
                txtTitle2.setText("Select a Voucher");
                txtSub2.setText("Select a voucher from available vouchers list");
                imgLogo3.setImageResource(R.drawable.work_make_payment);
                txtTitle3.setText("Make Payment");
                txtSub3.setText("Pay with StoreCash, ZnapCash, credit or debit card");
                imgLogo4.setImageResource(R.drawable.work_earn_cashback);
                txtTitle4.setText("Earn Cash");
                txtSub4.setText("Earn cash back immediately after payment");
                break;
            // The receipt steps use upload and longer-receipt icons, and step four promises cash
            // back within 48 hours rather than immediately.
            case "receipt-upload":
                txtHead.setText("How to Upload Receipt");
                imgLogo1.setImageResource(R.drawable.work_store);
                txtTitle1.setText("Select Store");
                txtSub1.setText("Select the right store & click on the \"Upload Bill\" button");
                imgLogo2.setImageResource(R.drawable.upload_receipt);
                txtTitle2.setText("Upload Receipt");
                txtSub2.setText("Upload the receipt for the items purchased at the store");
                imgLogo3.setImageResource(R.drawable.longer_receipts);
                txtTitle3.setText("Longer Receipts?");
                txtSub3.setText("In case of longer receipts, upload them in parts, so each part is clear.");
                imgLogo4.setImageResource(R.drawable.work_earn_cashback);
                txtTitle4.setText("Earn Cash");
                txtSub4.setText("Earn cash back within 48 hours.");
                break;
            // The membership, redeem-voucher and subscription cases share steps three and four
            // (gift icon, "Redeem Voucher", "Earn StoreCash"). They differ only in the header and
            // step two.
            case "membership":
                txtHead.setText("How to get Membership");
                imgLogo1.setImageResource(R.drawable.work_store);
                txtTitle1.setText("Select Store");
                txtSub1.setText("Select the right store & click on the \"Redeem Voucher\" button");
                imgLogo2.setImageResource(R.drawable.work_select_voucher);
                txtTitle2.setText("Select Membership Plan");
                txtSub2.setText("Select appropriate plan from the available list");
                imgLogo3.setImageResource(R.drawable.gift);
                txtTitle3.setText("Redeem Voucher");
                txtSub3.setText("Pay with Voucher balance and the pending amount using a credit or debit card");
                imgLogo4.setImageResource(R.drawable.work_earn_cashback);
                txtTitle4.setText("Earn StoreCash");
                txtSub4.setText("Earn StoreCash back immediately after redemption");
                break;
            case "redeem-voucher":
                txtHead.setText("How to Redeem Voucher");
                imgLogo1.setImageResource(R.drawable.work_store);
                txtTitle1.setText("Select Store");
                txtSub1.setText("Select the right store & click on the \"Redeem Voucher\" button");
                imgLogo2.setImageResource(R.drawable.work_enter_bill);
                txtTitle2.setText("Enter Bill Amount");
                txtSub2.setText("Enter bill amount from store purchase");
                imgLogo3.setImageResource(R.drawable.gift);
                txtTitle3.setText("Redeem Voucher");
                txtSub3.setText("Pay with Voucher balance and the pending amount using a credit or debit card");
                imgLogo4.setImageResource(R.drawable.work_earn_cashback);
                txtTitle4.setText("Earn StoreCash");
                txtSub4.setText("Earn StoreCash back immediately after redemption");
                break;
            case "subscription":
                txtHead.setText("How to get Subscribe");
                imgLogo1.setImageResource(R.drawable.work_store);
                txtTitle1.setText("Select Store");
                txtSub1.setText("Select the right store & click on the \"Redeem Voucher\" button");
                imgLogo2.setImageResource(R.drawable.work_select_voucher);
                txtTitle2.setText("Select Subscription Plan");
                txtSub2.setText("Select appropriate subscription plan from the available list");
                imgLogo3.setImageResource(R.drawable.gift);
                txtTitle3.setText("Redeem Voucher");
                txtSub3.setText("Pay with Voucher balance and the pending amount using a credit or debit card");
                imgLogo4.setImageResource(R.drawable.work_earn_cashback);
                txtTitle4.setText("Earn StoreCash");
                txtSub4.setText("Earn StoreCash back immediately after redemption");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the returned view is added to container by the
        // fragment manager.
        View mView = inflater.inflate(R.layout.works_layout, container, false);
        // Binding here fills every @BindView field before onViewCreated uses them. A view missing
        // from works_layout makes this call fail.
        ButterKnife.bind(this, mView);

        return mView;
    }
}
