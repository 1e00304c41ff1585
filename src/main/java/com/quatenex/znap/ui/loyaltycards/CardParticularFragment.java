/*
 * Shows one loyalty card's barcode and lets the user delete the card. Once the view exists it
 * posts the user id and card id to fetch the card detail; on a success status it renders the
 * barcode with ZXing and shows its text. The delete button posts the same id pair, and on a
 * success status it shows the server message, passes the id to putCardId, and switches pages
 * through the BaseFragment helpers while restoring the HomeActivity controls. Each network request
 * is asynchronous, and the delete callback returns early once the fragment is no longer added.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.changequantity.ChangeQuantityResponse;
import com.quatenex.znap.data.response.loyaltycards.CardDetail;
import com.quatenex.znap.ui.home.HomeActivity;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardParticularFragment extends BaseFragment {

    ImageView  imgBar,imgDelete;
    TextView txtBarcode;

    private ServiceInterface serviceInterface;
    private AppPreference appPreference;
    private String cardId;
    private BarcodeFormat barcodeFormat;

    /**
     * The framework recreates fragments through this constructor, so the service client is built
     * here for both construction paths.
     */
    public CardParticularFragment() {
        serviceInterface= ApiClient.getRetrofit().create(ServiceInterface.class);
    }

    /**
     * The card id goes into the arguments bundle rather than a field, so it survives recreation
     * and is read back in onViewCreated.
     */
    public CardParticularFragment(String cardId) {
        this();
        Bundle args = new Bundle();
        args.putString("card_id", cardId);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.barcode_pager, container, false);
        imgBar=rootView.findViewById(R.id.imgBar);
        imgDelete=rootView.findViewById(R.id.imgDel);
        txtBarcode=rootView.findViewById(R.id.txtBarcode);

        // Uses HomeActivity's static status bar layout, so this fragment expects HomeActivity to
        // have set that field.
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appPreference= AppController.getInstance().getAppPreference();
        // getArguments() is non-null only when the one-argument constructor was used.
        cardId = getArguments().getString("card_id");
        HashMap<String ,String > cardmap=new HashMap<>();
        cardmap.put("user_id",appPreference.getUserId());
        cardmap.put("user_card_id",cardId);
        // The Bearer header reuses the user id that is also sent as a form field.
        Call<CardDetail> getCardDetail = serviceInterface.getCardDetail("Bearer "+appPreference.getUserId(), cardmap);
        getCardDetail.enqueue(new Callback<CardDetail>() {
            @Override
            public void onResponse(Call<CardDetail> call, Response<CardDetail> response) {
                if(response.isSuccessful()){
                    // A successful HTTP reply whose status is anything other than success leaves
                    // the page empty.
                    if(response.body().getStatus().equalsIgnoreCase("success")){
                        String barcode=response.body().getBarcode();
                          // valueOf needs the exact enum constant name, such as "CODE_128" or
                          // "QR_CODE"; any other string throws IllegalArgumentException, which the
                          // WriterException handler below does not catch.
                          barcodeFormat=BarcodeFormat.valueOf(response.body().getBarcodeFormat());
                        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                        try {
                            // Encodes at 700 by 200 pixels. Contents the chosen format cannot
                            // encode raise WriterException, which is only logged, and the barcode
                            // text is still shown.
                            BitMatrix bitMatrix = multiFormatWriter.encode(barcode, barcodeFormat, 700, 200);
                            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                            imgBar.setImageBitmap(bitmap);
                        } catch (WriterException e) {
                           Log.e("writerexcep",e.toString());
                        }

                        txtBarcode.setText(barcode);
                    }
                }
            }

            // A network failure leaves the barcode area empty.
            @Override
            public void onFailure(Call<CardDetail> call, Throwable t) {

            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The delete request sends the same user and card id pair as the detail request.
                HashMap<String, String> deletemap = new HashMap<>();
                deletemap.put("user_id", appPreference.getUserId());
                deletemap.put("user_card_id",cardId);

                Call<ChangeQuantityResponse> deleteCard = serviceInterface.deleteCard("Bearer "+appPreference.getUserId(), deletemap);
                deleteCard.enqueue(new Callback<ChangeQuantityResponse>() {
                    @Override
                    public void onResponse(Call<ChangeQuantityResponse> call, Response<ChangeQuantityResponse> response) {
                        // Once the user has left the page, its screen is not touched again.
                        if (!isAdded()) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                Toasty.success(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                // These steps run only after a confirmed delete: removeFragment is
                                // called with "carddetail", fullscreen is cleared, the id goes to
                                // putCardId, showFragment is called with "loyalty", and the bottom
                                // bar, cash back button and status bar are made visible again.
                                removeFragment("carddetail");
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                appPreference.putCardId(cardId);
                                showFragment("loyalty");
                                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                                HomeActivity.fabCashBack.setVisibility(View.VISIBLE);
                                HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                            }else {
                                Toasty.error(getActivity(),response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChangeQuantityResponse> call, Throwable t) {

                    }
                });

            }
        });
    }

}
