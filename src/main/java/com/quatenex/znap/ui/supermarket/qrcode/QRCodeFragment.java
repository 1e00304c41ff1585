/*
 * Runs a full-screen QR scan inside HomeActivity's frameLayout, opened either from the home screen
 * or from a store detail screen, as the "from" argument says. onViewCreated reads the arguments,
 * hides HomeActivity's shared floating button, cart badge and cash badge, and asks for camera and
 * storage permissions through TedPermission. Once they are granted it starts one QR decode. The
 * decoded text goes to the QR details endpoint, and the reply shows an info dialog, opens a
 * payment or redeem screen for a store-detail scan, or opens the scanned store's detail for a home
 * scan. From store detail the user can also pick a branch in a bottom sheet and proceed without
 * scanning, while onStop and onStart pause and resume the camera through one shared flag.
 */
package com.quatenex.znap.ui.supermarket.qrcode;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.home.HomeFragment;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.ui.supermarket.PaymentFragment;
import com.quatenex.znap.ui.supermarket.RedeemFragment;
import com.quatenex.znap.ui.supermarket.StoreBranchAdapter;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;
import com.quatenex.znap.ui.supermarket.response.Branches;
import com.quatenex.znap.ui.supermarket.response.StoreBranch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses mActivity, removeFragment and showFragment, which it does not declare and so gets from
 * BaseFragment. Other screens are found and switched by fragment tag, so the tags used here
 * ("qrcode", "home", "storedetail", "searchcat", "payFrag", "redeemFrag") must match the ones used
 * when those fragments were added.
 */
public class QRCodeFragment extends BaseFragment {

    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.constLayout)
    ConstraintLayout constLayout;
    @BindView(R.id.consBranches)
    ConstraintLayout consBranches;
    @BindView(R.id.cardScroll)
    LinearLayout cardScroll;
    @BindView(R.id.branchCycle)
    RecyclerView branchCycle;
    @BindView(R.id.viewBlack)
    View viewBlack;
    @BindView(R.id.txtProceed)
    TextView txtProceed;
    @BindView(R.id.txtBranches)
    TextView txtBranches;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * Camera preview plus decoder. Each exit path pauses it and also clears its child views.
     */
    @BindView(R.id.barcode_view)
    DecoratedBarcodeView decoratedBarcodeView;
    /** Set when onStop pauses the scanner, so that onStart starts it again. */
    private boolean scannerStopped;

    private ServiceInterface serviceInterface;
    /**
     * Holds only QR_CODE and is handed to DefaultDecoderFactory in singleBarcodeScan, so other
     * barcode types seen by the camera are not decoded.
     */
    private List<BarcodeFormat> formats;
    PermissionListener permissionListener;
    /**
     * Read once when the fragment object is built. It supplies the user id, which is sent both as
     * the "user_id" parameter and inside the Bearer header, and the claim and cart counts used for
     * the badges.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    /**
     * Static, so one value is shared by every instance. "home" or "storedetail" picks the layout,
     * the back target and what a scan opens. When a new instance gets no arguments, it keeps the
     * value the previous instance set.
     */
    public static String fromPageQR;
    /**
     * Filled only from a successful QR details reply, then passed to the payment, redeem or store
     * detail screen that the scan opens.
     */
    private String storeId;
    private String storeBranchId;
    /**
     * Both come from the arguments. offerType picks the next screen: "znapay" opens
     * PaymentFragment and "redeem-voucher" opens RedeemFragment, and any other value falls through
     * every switch, so nothing new is opened.
     */
    private String offerId, offerType;
    /**
     * Defaults to empty strings, so a screen opened without a "storeId" argument keeps getStoreId
     * empty and the branches button stays inert. getStoreBranchId starts from the "branchId"
     * argument and is replaced when a branch is picked from the list.
     */
    private String getStoreId = "", getStoreBranchId = "", getStoreName = "";
    /**
     * The three rationale flags are written in onPermissionDenied and read there straight away to
     * decide whether to show the settings dialog.
     */
    private boolean readStorageRationale;
    private boolean writestorageRationale;
    private boolean cameraRationale;
    /**
     * Drives cardScroll, the branch list sheet. It is set up at the end of onViewCreated.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Builds the Retrofit service once per instance. Both the branch lookup and the QR details
     * call use it.
     */
    public QRCodeFragment() {
        // Required empty public constructor
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind has to run before any @BindView field is used. The rest of the setup
        // happens in onViewCreated, once the bound views exist.
        View view = inflater.inflate(R.layout.qr_code_bottomsheet, container, false);
        ButterKnife.bind(this, view);
        // Hides HomeActivity's static floating button as soon as the scanner view exists, so it
        // never shows over the camera.
        HomeActivity.fabimage.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the button again when coming back to this screen, in case another screen showed it
        // in the meantime.
        if (HomeActivity.fabimage.getVisibility() == View.VISIBLE) {
            HomeActivity.fabimage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments read: "from", "offerType", "offerId" and "branchId". For "storedetail" it also
        // reads "storeId" and "st_name", and "st_name" becomes the header text. Any other origin
        // gets the fixed "ZnapQR" header.
        if (getArguments() != null) {
            fromPageQR = getArguments().getString("from");
            offerType = getArguments().getString("offerType");
            offerId = getArguments().getString("offerId");
            getStoreBranchId = getArguments().getString("branchId");
            Log.v("fromPageQR", fromPageQR);
            if (fromPageQR.equalsIgnoreCase("storedetail")) {
                getStoreId = getArguments().getString("storeId");
                txtHead.setText(getArguments().getString("st_name"));
                Log.v("StoerIddddd", getStoreId);
            } else {
                txtHead.setText("ZnapQR");
            }
        }
        // A home scan shows the dark overlay and hides constLayout. A store-detail scan shows the
        // branch picker and hides the bottom bar. Any other value leaves the layout as inflated.
        if (fromPageQR.equalsIgnoreCase("home")) {
            viewBlack.setVisibility(View.VISIBLE);
            constLayout.setVisibility(View.GONE);

        } else if (fromPageQR.equalsIgnoreCase("storedetail")) {
            consBranches.setVisibility(View.VISIBLE);
            HomeActivity.customBottomBar.setVisibility(View.GONE);
            constLayout.setVisibility(View.VISIBLE);
        }

        HomeActivity.fabimage.setVisibility(View.GONE);
        HomeActivity.frameCart.setVisibility(View.GONE);
        HomeActivity.frameCash.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        // The back arrow pauses the camera before dropping its views, removes this fragment, and
        // shows the fragment tagged with the origin page. It then resets the bottom bar selection
        // to offers_normal.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                decoratedBarcodeView.pause();
                decoratedBarcodeView.removeAllViews();
                switch (fromPageQR) {
                    case "home":
                        removeFragment("qrcode");
                        showFragment("home");
                        HomeActivity.fabimage.setVisibility(View.VISIBLE);
                        break;
                    case "storedetail":
                        removeFragment("qrcode");
                        showFragment("storedetail");
                        if (HomeActivity.customBottomBar.getVisibility() != View.VISIBLE) {
                            HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                        }

                        break;

                }
                HomeActivity.fabimage.setVisibility(View.VISIBLE);
                // Every menu item is unchecked first and offers_normal is checked after, so only
                // that one item shows as selected.
                for (int i = 0; i < HomeActivity.customBottomBar.getMenu().size(); i++) {
                    HomeActivity.customBottomBar.getMenu().getItem(i).setChecked(false);
                }
                HomeActivity.customBottomBar.getMenu().findItem(R.id.offers_normal).setChecked(true);

            }
        });

        //Back Press
        getView().requestFocus();
        // The root view must be focusable in touch mode to keep key focus. Without it the key
        // listener below would not receive the hardware back key.
        getView().setFocusableInTouchMode(true);
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key-down acts, so one press acts once, and only back is consumed;
                // other keys pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    decoratedBarcodeView.pause();
                    decoratedBarcodeView.removeAllViews();
                    switch (fromPageQR) {
                        case "home":
                            removeFragment("qrcode");
                            showFragment("home");
                            // Hardware back differs from the back arrow here: it restores the
                            // bottom bar and its badge counts through bottomBar() rather than
                            // resetting the menu selection.
                            bottomBar();
                            break;
                        case "storedetail":
                            removeFragment("qrcode");
                            showFragment("storedetail");
                            if (HomeActivity.customBottomBar.getVisibility() != View.VISIBLE) {
                                bottomBar();
                            }
                            break;

                    }
                    HomeActivity.fabimage.setVisibility(View.VISIBLE);
                }
                // Returning true for the key-up of back as well keeps the activity from reacting
                // to the release after this fragment has already handled the press.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        //End Of BAck Press

        txtProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Proceed removes this fragment and then adds the payment or redeem screen on top
                // in frameLayout. It passes the store id from the arguments and the branch id
                // picked in the list. A redeem screen always gets offerId "0", and both screens
                // get "from" set to "storedetail".
                removeFragment("qrcode");
                HomeActivity.customBottomBar.setVisibility(View.GONE);
                HomeActivity.fabimage.setVisibility(View.GONE);
                HomeActivity.rotateView.setVisibility(View.GONE);
                decoratedBarcodeView.removeAllViews();
                decoratedBarcodeView.pause();
                switch (offerType) {
                    case "znapay":
                        PaymentFragment fragment = new PaymentFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("storeId", getStoreId);
                        bundle.putString("branchId", getStoreBranchId);
                        bundle.putString("offerType", "znapay");
                        bundle.putString("offerId", offerId);
                        bundle.putString("from", "storedetail");
                        fragment.setArguments(bundle);
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.add(R.id.frameLayout, fragment, "payFrag");
                        transaction.commit();
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                        break;
                    case "redeem-voucher":
                        RedeemFragment fragment1 = new RedeemFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("offerId", "0");
                        bundle1.putString("storeId", getStoreId);
                        bundle1.putString("branchId", getStoreBranchId);
                        bundle1.putString("offerType", "redeem-voucher");
                        bundle1.putString("from", "storedetail");
                        fragment1.setArguments(bundle1);
                        FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                        transaction1.add(R.id.frameLayout, fragment1, "redeemFrag");
                        transaction1.commit();
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // The branch list is vertical. setHasFixedSize tells the RecyclerView that item changes do
        // not resize the list itself.
        branchCycle.setLayoutManager(new LinearLayoutManager(mActivity));
        branchCycle.setHasFixedSize(true);
        formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        // The listener runs only after TedPermission's check below finishes. That is why scanning
        // is started from onPermissionGranted and not directly in onViewCreated. A grant also
        // enables every bottom bar menu item.
        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                singleBarcodeScan();
                for (int i = 0; i < HomeActivity.customBottomBar.getMenu().size(); i++) {
                    HomeActivity.customBottomBar.getMenu().getItem(i).setEnabled(true);
                }
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                // Each flag is true when Android would still show a rationale for that permission,
                // meaning it was denied before without "don't ask again".
                writestorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                readStorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                cameraRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                Log.v("booleanres", writestorageRationale + "==" + readStorageRationale);
                // The dialog appears when either storage permission has no rationale to show, or
                // camera has one. With all three true, camera triggers it. With all three false,
                // the storage checks trigger it. Only storage true together with camera false
                // skips it, and then the screen stays open without scanning.
                if (!writestorageRationale || !readStorageRationale || cameraRationale) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                            .setCancelable(false).setTitle("Permission needed")
                            .setMessage("Znap needs camera and storage permissions to scan and validate barcodes. \nPlease go to Settings and enable these permissions to scan QRcode.\nSettings -> Apps -> Znap -> Permissions")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens this app's system details page so the user can grant
                                    // permissions there. The fragment is removed at the same
                                    // moment, so on return the user lands on search or home
                                    // instead of the scanner.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                                    startActivity(intent);

                                    removeFragment("qrcode");
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                                    HomeActivity.fabimage.setVisibility(View.VISIBLE);

                                    Fragment searchcat = getFragmentManager().findFragmentByTag("searchcat");
                                    Fragment home = getFragmentManager().findFragmentByTag("home");
                                    // The search screen is checked first, so it wins when both a
                                    // search screen and a home screen are held by the fragment
                                    // manager.
                                    if (searchcat instanceof SearchCatFragment) {
                                        showFragment("searchcat");
                                    } else if (home instanceof HomeFragment) {
                                        showFragment("home");
                                    }
                                    for (int i = 0; i < HomeActivity.customBottomBar.getMenu().size(); i++) {
                                        HomeActivity.customBottomBar.getMenu().getItem(i).setEnabled(true);
                                    }
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel goes back to home and checks the first menu item only
                                    // when this fragment is still registered under "qrcode". The
                                    // bottom bar and button are shown again in both cases.
                                    dialog.dismiss();
                                    dialog.cancel();
                                    Fragment qrcode = getFragmentManager().findFragmentByTag("qrcode");
                                    if (qrcode instanceof QRCodeFragment) {
                                        removeFragment("qrcode");
                                        showFragment("home");
                                        for (int i = 0; i < HomeActivity.customBottomBar.getMenu().size(); i++) {
                                            HomeActivity.customBottomBar.getMenu().getItem(i).setEnabled(true);
                                        }
                                        HomeActivity.customBottomBar.getMenu().getItem(0).setChecked(true);
                                    }
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                                    HomeActivity.fabimage.setVisibility(View.VISIBLE);

                                    Fragment searchcat = getFragmentManager().findFragmentByTag("searchcat");
                                    Fragment home = getFragmentManager().findFragmentByTag("home");
                                    if (searchcat instanceof SearchCatFragment) {
                                        showFragment("searchcat");
                                    } else if (home instanceof HomeFragment) {
                                        showFragment("home");
                                    }
                                }
                            });
                    AlertDialog mAlert = builder.create();
                    mAlert.show();
                }
            }
        };
        // Asks for write storage, read storage and camera in a single request. The result arrives
        // later through permissionListener.
        TedPermission.with(mActivity).setPermissionListener(permissionListener).setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).check();

        // The branch lookup only runs when a store id came in through the arguments. A home scan
        // has none, so this button does nothing there.
        txtBranches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(getStoreId)) {
                    GetStoreBranches(appPreference.getUserId(), getStoreId);

                }
            }
        });
        // The sheet opens expanded. The callback shows imgClose in every state except collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(cardScroll);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.i("bottomstate", newState + " opopopkpkpk");
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    imgClose.setVisibility(View.INVISIBLE);
                } else {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        //End of bottom sheet
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing also hides imgClose right away, without waiting for the state
                // callback to do it.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                imgClose.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A scanner that onStop paused scans again when the screen comes back.
        if (scannerStopped) {
            scannerStopped = false;
            decoratedBarcodeView.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v("qrFragments", "STOPPEDDDDDDD");
        // Pausing on stop stops the camera preview whenever the fragment leaves the screen, not
        // only on the explicit exits. Its views are taken out only when the fragment goes, so a
        // screen that comes back from the background can scan again.
        decoratedBarcodeView.pause();
        if (isRemoving()) decoratedBarcodeView.removeAllViews();
        // Read by onStart, so only a scanner this method paused gets resumed. The first onStart,
        // before any stop, leaves starting to the permission grant.
        scannerStopped = true;
    }

    /**
     * Posts user_id and store_id, with the user id also used as the Bearer token. Only a
     * successful HTTP reply whose status is "success" has any effect. Any other reply, or a
     * network failure, leaves the screen unchanged.
     */
    private void GetStoreBranches(String userID, String storeiD) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userID);
        params.put("store_id", storeiD);

        serviceInterface.getStoreBranches("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<StoreBranch>() {
            @Override
            public void onResponse(Call<StoreBranch> call, Response<StoreBranch> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        ArrayList<Branches> branchlists = response.body().getBranchesList();
                        // With more than one branch, the list is shown and proceed becomes usable
                        // only after a branch is tapped. With one branch or none, it goes straight
                        // to payment or redeem using the "branchId" argument. For example, 3
                        // branches show the list, while 1 skips it.
                        if (branchlists.size() > 1) {
                            StoreBranchAdapter adapter = new StoreBranchAdapter(mActivity, branchlists, "qrcode", new StoreBranchAdapter.StoreBranchClick() {
                                @Override
                                public void clickListener(String id, String storeid, String latitude, String longitude) {
                                    // Only the branch id is kept. The store id and coordinates the
                                    // adapter passes are not used here. Setting alpha to 1 makes
                                    // the enabled proceed button look active.
                                    getStoreBranchId = id;
                                    txtProceed.setEnabled(true);
                                    txtProceed.setAlpha(1);
                                }
                            });
                            branchCycle.setAdapter(adapter);
                            consBranches.setVisibility(View.GONE);
                            cardScroll.setVisibility(View.VISIBLE);
                            constLayout.setVisibility(View.GONE);

                        } else {
                            // The same hand-off as the proceed button: remove this fragment, hide
                            // the home chrome, stop the camera, and add the payment or redeem
                            // screen for offerType.
                            removeFragment("qrcode");
                            HomeActivity.customBottomBar.setVisibility(View.GONE);
                            HomeActivity.fabimage.setVisibility(View.GONE);
                            HomeActivity.rotateView.setVisibility(View.GONE);
                            decoratedBarcodeView.removeAllViews();
                            decoratedBarcodeView.pause();
                            switch (offerType) {
                                case "znapay":
                                    PaymentFragment fragment = new PaymentFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("storeId", getStoreId);
                                    bundle.putString("branchId", getStoreBranchId);
                                    bundle.putString("offerType", "znapay");
                                    bundle.putString("offerId", offerId);
                                    bundle.putString("from", "storedetail");
                                    fragment.setArguments(bundle);
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.add(R.id.frameLayout, fragment, "payFrag");
                                    transaction.commit();
                                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                    break;
                                case "redeem-voucher":
                                    RedeemFragment fragment1 = new RedeemFragment();
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("offerId", "0");
                                    bundle1.putString("storeId", getStoreId);
                                    bundle1.putString("branchId", getStoreBranchId);
                                    bundle1.putString("offerType", "redeem-voucher");
                                    bundle1.putString("from", "storedetail");
                                    fragment1.setArguments(bundle1);
                                    FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                                    transaction1.add(R.id.frameLayout, fragment1, "redeemFrag");
                                    transaction1.commit();
                                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreBranch> call, Throwable t) {

            }
        });
    }


    /**
     * resume() starts the camera before decoding is armed. The decoder factory limits decoding to
     * QR_CODE. decodeSingle reports one result and then stops, so every retry path calls this
     * method again to scan once more.
     */
    private void singleBarcodeScan() {
        if (HomeActivity.fabimage.getVisibility() == View.VISIBLE) {
            HomeActivity.fabimage.setVisibility(View.GONE);
        }

        decoratedBarcodeView.resume();
        decoratedBarcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        decoratedBarcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // The first 37 characters of the scanned text are dropped, and only the rest is
                // sent as "plus_code". Scanned text of 37 characters or fewer sends an empty code,
                // which the server refuses. A 40-character result, for example, sends its last 3
                // characters.
                String qrcode = result.getResult().toString().substring(Math.min(37, result.getResult().toString().length()));
                Log.i("qrcodeeee", result.getResult().toString());
                // store_id is sent only for a store-detail scan, so only that request ties the
                // scanned code to a particular store.
                HashMap<String, Object> params = new HashMap<>();
                params.put("user_id", appPreference.getUserId());
                params.put("plus_code", qrcode);
                if (fromPageQR.equalsIgnoreCase("storedetail")) {
                    params.put("store_id", getStoreId);
                }
                serviceInterface.getQRCodeDetails("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<QRCode>() {
                    @Override
                    public void onResponse(Call<QRCode> call, Response<QRCode> response) {
                        if (response.isSuccessful()) {
                            // A successful HTTP reply can still carry status "error". Its message
                            // is shown in a dialog, and Okay stops the camera and goes back to the
                            // origin page instead of scanning again.
                            if (response.body().getStatus().equalsIgnoreCase("error")) {
                                final Dialog signDialog = new Dialog(mActivity, R.style.dialog_center);
                                signDialog.setContentView(R.layout.dialog_video_back);
                                signDialog.setCanceledOnTouchOutside(true);
                                TextView textView = signDialog.findViewById(R.id.tv_signout);
                                TextView text = signDialog.findViewById(R.id.tv_are_you_sure);
                                TextView no = signDialog.findViewById(R.id.tv_no);
                                TextView yes = signDialog.findViewById(R.id.tv_yes);
                                ImageView warn = signDialog.findViewById(R.id.imgWarn);
                                warn.setVisibility(View.VISIBLE);
                                // The title view is hidden, so only the server message and the
                                // Okay button show. The "yes" button is hidden to leave a single
                                // choice.
                                textView.setVisibility(View.GONE);
                                textView.setText("Info");
                                text.setText(response.body().getMessage());
                                no.setText("Okay");
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signDialog.dismiss();
                                        decoratedBarcodeView.pause();
                                        decoratedBarcodeView.removeAllViews();
                                        decoratedBarcodeView.pause();
                                        decoratedBarcodeView.removeAllViews();
                                        switch (fromPageQR) {
                                            case "home":
                                                removeFragment("qrcode");
                                                showFragment("home");
                                                break;
                                            case "storedetail":
                                                removeFragment("qrcode");
                                                showFragment("storedetail");
                                                break;

                                        }
                                        HomeActivity.fabimage.setVisibility(View.VISIBLE);
                                    }
                                });
                                signDialog.show();
                            } else {
                                // A non-error reply gives the scanned store and branch. These, not
                                // the arguments, are what the next screen receives.
                                storeId = response.body().getStoreId();
                                storeBranchId = response.body().getStoreBranchId();
                                // A store-detail scan continues to payment or redeem for the
                                // scanned store. Any other origin opens the scanned store's detail
                                // page under the "storedetail" tag, and that is the tag the
                                // store-detail back path looks for.
                                if (fromPageQR.equalsIgnoreCase("storedetail")) {
                                    removeFragment("qrcode");
                                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                                    HomeActivity.fabimage.setVisibility(View.GONE);
                                    HomeActivity.rotateView.setVisibility(View.GONE);
                                    decoratedBarcodeView.removeAllViews();
                                    decoratedBarcodeView.pause();

                                    switch (offerType) {
                                        case "znapay":
                                            PaymentFragment fragment = new PaymentFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("storeId", storeId);
                                            bundle.putString("branchId", storeBranchId);
                                            bundle.putString("offerType", "znapay");
                                            bundle.putString("offerId", offerId);
                                            bundle.putString("from", "storedetail");
                                            fragment.setArguments(bundle);
                                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                            transaction.add(R.id.frameLayout, fragment, "payFrag");
                                            transaction.commit();
                                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                                            break;
                                        case "redeem-voucher":
                                            RedeemFragment fragment1 = new RedeemFragment();
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("offerId", "0");
                                            bundle1.putString("storeId", storeId);
                                            bundle1.putString("branchId", storeBranchId);
                                            bundle1.putString("offerType", "redeem-voucher");
                                            bundle1.putString("from", "storedetail");
                                            fragment1.setArguments(bundle1);
                                            FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                                            transaction1.add(R.id.frameLayout, fragment1, "redeemFrag");
                                            transaction1.commit();
                                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                                            break;
                                    }

                                } else {
                                    removeFragment("qrcode");
                                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                                    HomeActivity.fabimage.setVisibility(View.GONE);
                                    HomeActivity.rotateView.setVisibility(View.GONE);
                                    decoratedBarcodeView.removeAllViews();
                                    decoratedBarcodeView.pause();


                                    StoreDetailFragment fragment = new StoreDetailFragment();
                                    Bundle bundle = new Bundle();
                                    Log.v("stDetailllllll", storeId + "=========" + storeBranchId + " ppppp");
                                    bundle.putString("storeId", storeId);
                                    bundle.putString("branchId", storeBranchId);
                                    // Tells the store detail screen that it was reached from a
                                    // home scan.
                                    bundle.putString("from", "home");
                                    fragment.setArguments(bundle);
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.add(R.id.frameLayout, fragment, "storedetail");
                                    transaction.commit();
                                }

                            }

                        } else {
                            // A non-successful HTTP response has no body. Its status message is
                            // shown, and the button restarts scanning instead of leaving the
                            // screen.
                            final Dialog signDialog = new Dialog(mActivity, R.style.dialog_center);
                            signDialog.setContentView(R.layout.dialog_video_back);
                            signDialog.setCanceledOnTouchOutside(true);
                            TextView textView = signDialog.findViewById(R.id.tv_signout);
                            TextView text = signDialog.findViewById(R.id.tv_are_you_sure);
                            TextView no = signDialog.findViewById(R.id.tv_no);
                            TextView yes = signDialog.findViewById(R.id.tv_yes);
                            ImageView warn = signDialog.findViewById(R.id.imgWarn);
                            warn.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);
                            textView.setText("Info");
                            text.setText(response.message());
                            no.setText("Okay");
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialog.dismiss();
                                    // Scans again only when the barcode view is not in the
                                    // activated state, so the user can retry without leaving the
                                    // screen.
                                    if (!decoratedBarcodeView.isActivated()) {
                                        singleBarcodeScan();
                                    }

                                }
                            });
                            signDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<QRCode> call, Throwable t) {
                        // A network failure starts a new scan right away, without telling the
                        // user.
                        singleBarcodeScan();
                    }
                });
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }


    /**
     * Shows the bottom bar, and shows each badge only when its saved count is above zero, using
     * the count as the badge text. For example, a claim count of 3 shows the cash badge reading
     * "3", while a cart count of 0 hides the cart badge.
     */
    private void bottomBar() {
        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
        if (appPreference.getClaimCount() > 0) {
            HomeActivity.frameCash.setVisibility(View.VISIBLE);
            HomeActivity.txtCashBadge.setText(String.valueOf(appPreference.getClaimCount()));
        } else {
            HomeActivity.frameCash.setVisibility(View.GONE);
        }
        if (appPreference.getStoreCartCount() > 0) {
            HomeActivity.frameCart.setVisibility(View.VISIBLE);
            HomeActivity.txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));
        } else {
            HomeActivity.frameCart.setVisibility(View.GONE);
        }
    }


}
