/*
 * Works as a pass-through screen: onCreate inflates the layout, takes the shared preferences and
 * navigator from the AppController singleton, builds an OfferPresenter with this activity as its
 * view, then asks the navigator to open the home activity straight away. Most OfferListView
 * callbacks have empty bodies, and OnOfferResponse reads the products without keeping them, so a
 * presenter result delivered here changes nothing on screen.
 */
package com.quatenex.znap.ui.FetchOfffers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.addcashback.AddCashbackResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.getscan.GetScanResponse;
import com.quatenex.znap.data.response.nextweekoffer.NextWeekOfferResponse;
import com.quatenex.znap.data.response.offer.OfferResponse;
import com.quatenex.znap.ui.offer.CommonOfferItem;
import com.quatenex.znap.ui.offer.OfferListView;
import com.quatenex.znap.ui.offer.OfferPresenter;

public class FetchOffersActivity extends AppCompatActivity implements OfferListView {

    private AppPreference appPreference;
    private OfferPresenter offerListPresenter;

    private Navigator navigator;
    private boolean listdata = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_offers);




        appPreference = AppController.getInstance().getAppPreference();
        navigator = AppController.getInstance().getNavigator();
        offerListPresenter = new OfferPresenter();
        // Registers this activity as the target for the presenter's OfferListView callbacks.
        offerListPresenter.setView(this);

        // Navigation is the last step of onCreate, and no code in this activity asks the presenter
        // for offers.
        navigator.navigateToHomeActivity(FetchOffersActivity.this);


    }


    @Override
    public void OnOfferResponse(OfferResponse offerResponse) {
        // Only a non-null response whose status equals "success" exactly, case included, is read;
        // any other response is ignored.
        if (offerResponse != null && offerResponse.getStatus().equals("success")) {
            offerResponse.getProducts();
        }
    }

    @Override
    public void onNextWeekOfferResponse(NextWeekOfferResponse response) {

    }

    @Override
    public void onCashbackResponse(AddCashbackResponse response) {

    }

    @Override
    public void OnDeleteResponse(DeleteResponse response) {

    }

    @Override
    public void onGetScanResponse(GetScanResponse response) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onCommonOfferResponse(CommonOfferItem commonOfferItem) {

    }

    @Override
    public void OnLoadMoreResponse(OfferResponse response) {

    }
}
