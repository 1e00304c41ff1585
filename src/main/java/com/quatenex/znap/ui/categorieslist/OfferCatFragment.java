/*
 * Shows an offers screen in a fragment and serves as the OfferListView an OfferPresenter reports
 * to, with callbacks for offer lists, load-more pages, next-week offers, scans, cashback,
 * deletions, common offers, errors and loading state. onCreateView inflates fragment_offers and
 * binds it with ButterKnife. onViewCreated, which Android calls after onCreateView returns the
 * view, then takes the AppPreference from AppController and creates the presenter, giving it this
 * fragment.
 */
package com.quatenex.znap.ui.categorieslist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.response.addcashback.AddCashbackResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.getscan.GetScanResponse;
import com.quatenex.znap.data.response.nextweekoffer.NextWeekOfferResponse;
import com.quatenex.znap.data.response.offer.OfferResponse;
import com.quatenex.znap.ui.offer.CommonOfferItem;
import com.quatenex.znap.ui.offer.OfferListView;
import com.quatenex.znap.ui.offer.OfferPresenter;

public class OfferCatFragment extends BaseFragment implements OfferListView {

    private AppPreference appPreference;
    private OfferPresenter offerListPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers, container, false);
        // Binding right after inflation lets ButterKnife attach whatever annotated members the
        // fragment has to this view before it is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched here, once per view creation, so the preference is in place whenever the view
        // exists.
        appPreference = AppController.getInstance().getAppPreference();
        offerListPresenter = new OfferPresenter();
        // The presenter is created before setView so it has an instance to hand this fragment to;
        // from then on the OfferListView methods below are the presenter's route back to this
        // screen.
        offerListPresenter.setView(this);

    }

    @Override
    public void OnDeleteResponse(DeleteResponse msg) {
    }

    @Override
    public void OnLoadMoreResponse(OfferResponse response) {

    }

    @Override
    public void OnOfferResponse(OfferResponse list) {

    }

    @Override
    public void onNextWeekOfferResponse(NextWeekOfferResponse list) {

    }

    @Override
    public void onGetScanResponse(GetScanResponse list) {

    }

    @Override
    public void onCashbackResponse(AddCashbackResponse msg) {
    }

    @Override
    public void onCommonOfferResponse(CommonOfferItem item) {

    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }
}
