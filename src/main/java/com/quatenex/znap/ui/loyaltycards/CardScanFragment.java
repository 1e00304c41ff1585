/*
 * Scans a loyalty card barcode with the camera, or takes one the user types, and sends it to the
 * server as a new or existing card. onCreate asks for permissions, onViewCreated hides the home
 * screen's bars and starts a single decode, and the decoded text goes either to a dialog (for card
 * id 0) or straight to AddCards. AddCards posts the card and, on success, replaces this page and
 * the cards list with a card detail page; on any other status it goes back to the cards list. The
 * camera is paused whenever the page is left and resumed in onResume. The home activity's static
 * views are shared state: this page hides them and bottomBar shows them again.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.loyaltycards.TotalCards;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.newhome.HomeFragmentNew;
import com.quatenex.znap.utils.TextUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseFragment for mActivity and for removeFragment, showFragment and hideFragment,
 * which take fragment tags such as "cardscan" and "cards".
 */
public class CardScanFragment extends BaseFragment {

    @BindView(R.id.barcode_view)
    DecoratedBarcodeView barcodeView;
    List<BarcodeFormat> formats;

    @BindView(R.id.btnManual)
    Button btnManual;
    private AppPreference appPreference;
    /**
     * Set true in onCreate before the permission check and cleared only by the denial callback;
     * onViewCreated reads it once to decide whether to start scanning.
     */
    private boolean scanPermission = false;
    PermissionListener permissionListener;
    /**
     * The "itemid" argument as text: 0 marks a new card and a positive value an existing one, and
     * it is sent to the server as card_id.
     */
    private String cardId;
    /**
     * Name sent with the card; it starts empty and is overwritten by the dialogs with what the
     * user typed.
     */
    private String cardName;
    /**
     * Format of the last decoded barcode, kept for the save call.
     */
    private BarcodeFormat barcodeFromat;
    ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtHead)
    TextView txtHead;

    /**
     * Told after a card is saved. It stays null when the fragment was built through the
     * no-argument constructor, which is why AddCards checks it before calling.
     */
    private ScanClickListener scanClickListener;


    public CardScanFragment(ScanClickListener scanClickListener) {
        this.scanClickListener = scanClickListener;
    }

    /**
     * Used when Android recreates the screen. There is no listener to tell then.
     */
    public CardScanFragment() {
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scanning is assumed allowed until the denial callback says otherwise.
        scanPermission = true;
        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                scanPermission = true;
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                scanPermission = false;
            }
        };
        // Location, storage and camera are asked for in one request, and the listener above
        // records the outcome in scanPermission.
        TedPermission.with(mActivity)
                .setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .check();
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_cardscan, container, false);
        // The @BindView fields stay null until this runs, so onViewCreated, which uses them, must
        // come after it.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appPreference = AppController.getInstance().getAppPreference();
        // Hides the home activity's bottom bar, badges and floating buttons while scanning;
        // bottomBar puts the bar and badges back when the page is left.
        HomeActivity.customBottomBar.setVisibility(View.GONE);
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        txtHead.setText("Scanning Page");

        if (HomeActivity.fabCart.getVisibility() == View.VISIBLE) {
            HomeActivity.fabCart.setVisibility(View.GONE);
        }
        if (HomeActivity.cameraImage.getVisibility() == View.VISIBLE) {
            HomeActivity.cameraImage.setVisibility(View.GONE);
        }
        if (HomeActivity.fabimage.getVisibility() == View.VISIBLE) {
            HomeActivity.fabimage.setVisibility(View.GONE);
        }
        HomeActivity.frameCash.setVisibility(View.GONE);
        HomeActivity.frameCart.setVisibility(View.GONE);

        // The "itemid" argument must be a decimal integer string, because it is parsed here and
        // again after a scan; Integer.parseInt throws NumberFormatException otherwise.
        if (getArguments() != null){
            cardId = getArguments().getString("itemid");
            // Both branches leave cardName empty, so a name only ever comes from a dialog.
            if (Integer.parseInt(cardId) == 0) {
                cardName = "";
            }else{
                cardName = "";
            }
        }

        // The home page is found by its "home" tag and hidden only if it is really a
        // HomeFragmentNew.
        if (getFragmentManager().findFragmentByTag("home") instanceof HomeFragmentNew) {
            hideFragment("home");
        }

        if (scanPermission){
            // decodeSingle reports only the first barcode read, so one scan leads to one save or
            // one dialog.
            barcodeView.decodeSingle(new BarcodeCallback() {
                @Override
                public void barcodeResult(BarcodeResult result) {
                    // result.toString() gives the decoded text that is passed on below.
                    barcodeFromat = result.getBarcodeFormat();
                    HomeActivity.fabCashBack.setVisibility(View.GONE);
                    // A card id of 0 means a new card: ask for details before saving
                    if (Integer.parseInt(cardId) == 0) {
                        NewOrManual(result.toString(), appPreference.getUserId(), cardId, "scan",barcodeFromat,"");
                    }else{
                        // For a known card the scan is saved at once, with no dialog.
                        AddCards(result.toString(), appPreference.getUserId(), cardId, "scan", barcodeFromat,cardName);
                    }
                }

                @Override
                public void possibleResultPoints(List<ResultPoint> resultPoints) {

                }
            });
        }else{
            // Without permission the page removes itself and shows the cards list instead of
            // scanning.
            Toast.makeText(mActivity, "Give the permissions", Toast.LENGTH_SHORT).show();
            removeFragment("cardscan");
            showFragment("cards");
        }

        // The camera is paused before the page is removed so it is not left running, then the list
        // and the bottom bar come back.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseScanner();
                removeFragment("cardscan");
                showFragment("cards");
                bottomBar();
            }
        });

        // The root view must be focusable and focused to receive the key events handled below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is handled like the back arrow. Returning false lets the activity still
                // receive the key. Only the key-down acts, so one press acts once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    pauseScanner();
                    removeFragment("cardscan");
                    showFragment("cards");
                    bottomBar();
                }
                return false;
            }
        });

        // Manual entry opens the dialog with an empty barcode field.
        btnManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewOrManual("", appPreference.getUserId(), cardId,"manual",BarcodeFormat.CODE_128,"");
            }
        });

    }

    /**
     * Shows the barcode dialog. type picks both the pre-fill and the card_type sent. On Done, a
     * non-empty barcode is trimmed and sent through AddCards as CODE_128 with the typed name, or
     * with an empty name if that field is blank. An empty barcode shows a toast and leaves the
     * dialog open.
     */
    private void NewOrManual(String barcode, String userId, String cardId, String type, BarcodeFormat format,String name){
        // Resize mode keeps the dialog's fields above the soft keyboard.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_manulabarcode);
        dialog.setCancelable(true);
        final ImageView closeButton = dialog.findViewById(R.id.img_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });

        final EditText edtCardName = dialog.findViewById(R.id.edtCardname);
        final EditText edtBarcode = dialog.findViewById(R.id.edtBarcode);
        final Button done = dialog.findViewById(R.id.btnDone);

        if (type.equalsIgnoreCase("scan")) {
            edtBarcode.setText(barcode);
        } else {
            edtBarcode.setText("");
        }

        // A positive cardId is an existing card, so no name is asked for; 0 or less shows the name
        // field.
        if (Integer.parseInt(cardId) > 0){
            edtCardName.setVisibility(View.GONE);
        }else{
            edtCardName.setVisibility(View.VISIBLE);
        }

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("cardType",type);
                // The two branches differ only in the card_type they send, "manual" or "scan".
                if (type.equalsIgnoreCase("manual")){
                    if (!TextUtils.isEmpty(edtBarcode.getText().toString())) {
                        if (!TextUtils.isEmpty(edtCardName.getText().toString())){
                            // Kept in the field, so the name outlives the dialog.
                            cardName = edtCardName.getText().toString();
                        }else{
                            cardName = "";
                        }
                        HomeActivity.fabCashBack.setVisibility(View.GONE);
                        AddCards(edtBarcode.getText().toString().trim(),
                                appPreference.getUserId(), cardId, "manual",BarcodeFormat.CODE_128,
                                cardName);
                        // The dialog closes only after a barcode has been sent.
                        dialog.dismiss();
                        dialog.cancel();
                    }else{
                        Toasty.info(mActivity,"Give the Inputs", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (!TextUtils.isEmpty(edtBarcode.getText().toString())) {
                        if (!TextUtils.isEmpty(edtCardName.getText().toString())){
                            cardName = edtCardName.getText().toString();
                        }else{
                            cardName = "";
                        }
                        HomeActivity.fabCashBack.setVisibility(View.GONE);
                        AddCards(edtBarcode.getText().toString().trim(),
                                appPreference.getUserId(), cardId, "scan",BarcodeFormat.CODE_128,
                                cardName);
                        dialog.dismiss();
                        dialog.cancel();
                    }else{
                        Toasty.info(mActivity,"Give the Inputs", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        dialog.show();
    }

    /**
     * Undoes the hiding done in onViewCreated. Each badge shows only when its count is above zero,
     * with the count as its text; for example, a claim count of 3 shows the cash badge reading
     * "3", and 0 hides it.
     */
    private void bottomBar(){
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

    /**
     * Reuses the barcode dialog layout as a name prompt: the title changes, the second icon is
     * hidden and the barcode field becomes a plain text field.
     */
    private String cardNameDialog() {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_manulabarcode);
        dialog.setCancelable(true);
        final ImageView closeButton = dialog.findViewById(R.id.img_close);
        final ImageView imgWrong = dialog.findViewById(R.id.img_wrong);
        imgWrong.setVisibility(View.GONE);
        final TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Enter Card Name");
        txtTitle.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });

        final EditText edtBarcode = dialog.findViewById(R.id.edtBarcode);
        edtBarcode.setInputType(InputType.TYPE_CLASS_TEXT);
        final Button done = dialog.findViewById(R.id.btnDone);
        done.setText("SAVE");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed name reaches cardName only when SAVE is pressed.
                cardName = edtBarcode.getText().toString().trim();
                dialog.dismiss();
            }
        });

        dialog.show();
        return cardName;
    }

    /**
     * Posts the card as form fields and handles the reply in the callback below. String.valueOf
     * gives the enum name, so CODE_128 is sent as "CODE_128".
     */
    private void AddCards(String barcode, String userId, String cardId, String cardType, BarcodeFormat barcodeFormat,String cardName) {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", userId);
        param.put("card_id", cardId);
        param.put("barcode", barcode);
        param.put("card_type", cardType);
        param.put("barcode_format", String.valueOf(barcodeFormat));
        param.put("card_name", cardName);
        serviceInterface.addLoyaltyCard("Bearer " + appPreference.getUserId(), param).enqueue(new Callback<TotalCards>() {
            @Override
            public void onResponse(Call<TotalCards> call, Response<TotalCards> response) {
                // A reply that comes after the user has left the page is dropped.
                if (!isAdded()) return;
                // A reply with a non-2xx code matches neither branch, so the scan page stays as it
                // is.
                if (response.isSuccessful()) {
                    // Status is compared ignoring case, so "Success" counts as well.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Each page is removed only if its tag still holds the expected fragment,
                        // so a page that is already gone is skipped.
                        if (getFragmentManager().findFragmentByTag("cardscan") instanceof CardScanFragment) {
                            removeFragment("cardscan");
                        }
                        if (getFragmentManager().findFragmentByTag("cards") instanceof CardsFragment) {
                            removeFragment("cards");
                        }
                        appPreference.putCardId(cardId);
                        // The listener gets a fixed text, so all it learns is that a card was
                        // saved.
                        if (scanClickListener != null) scanClickListener.OnClickListener("hello");
                        appPreference.putCardId(cardId);
                        HomeActivity.fabCashBack.setVisibility(View.GONE);
                        // The detail page gets the card id from the reply, not the one that was
                        // sent, as a string under "id".
                        CardDetailFragment detailFragment = new CardDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id",String.valueOf(response.body().getCardId()));
                        detailFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.frameLayout, detailFragment, "carddetail");
                        fragmentTransaction.commit();
                    } else {
                        // The server's message is shown and the user is returned to the list, the
                        // same way the back arrow does it.
                        Toast.makeText(mActivity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        pauseScanner();
                        removeFragment("cardscan");
                        showFragment("cards");
                        bottomBar();
                    }
                }
            }

            @Override
            public void onFailure(Call<TotalCards> call, Throwable t) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a closed camera is resumed, so an extra resume does not reopen it.
        if (barcodeView.getBarcodeView().isCameraClosed()){
            barcodeView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseScanner();
    }

    /**
     * Checks the camera first so a second pause, for example from the back arrow followed by
     * onPause, does nothing.
     */
    private void pauseScanner() {
        if (!barcodeView.getBarcodeView().isCameraClosed()){
            barcodeView.pause();
        }
    }

    /**
     * Lets the host learn that a card was saved.
     */
    public interface ScanClickListener {
        void OnClickListener(String response);
    }

}
