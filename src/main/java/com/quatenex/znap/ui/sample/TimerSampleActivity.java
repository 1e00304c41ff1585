/*
 * Screen that lists the products of a NextWeekOfferResponse in a RecyclerView through
 * TimerSampleAdapter. onCreate inflates the layout, binds views, creates an OfferPresenter with
 * this activity as its view, and attaches the adapter. Among the OfferListView callbacks, only
 * onNextWeekOfferResponse acts: it passes a successful response's products to the adapter. The
 * other callbacks and the loading and error hooks do nothing.
 */
package com.quatenex.znap.ui.sample;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.base.BaseActivity;
import com.quatenex.znap.data.response.addcashback.AddCashbackResponse;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.data.response.getscan.GetScanResponse;
import com.quatenex.znap.data.response.nextweekoffer.NextWeekOfferResponse;
import com.quatenex.znap.data.response.offer.OfferResponse;
import com.quatenex.znap.ui.offer.CommonOfferItem;
import com.quatenex.znap.ui.offer.OfferListView;
import com.quatenex.znap.ui.offer.OfferPresenter;

/**
 * Project : Znap
 */
public class TimerSampleActivity extends BaseActivity implements OfferListView {
    @BindView(R.id.rv_timer_sample)
    RecyclerView rvTimerSample;
    private OfferPresenter offerPresenter;
    private TimerSampleAdapter timerSampleAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_timer);
        // Binding must come after setContentView, because the RecyclerView is looked up among the
        // window's views. It must also come before setLayoutManager below, which would otherwise
        // hit a null field.
        ButterKnife.bind(this);

        offerPresenter = new OfferPresenter();
        offerPresenter.setView(this);


        rvTimerSample.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and shows nothing until onNextWeekOfferResponse supplies a
        // list.
        timerSampleAdapter = new TimerSampleAdapter(this);
        rvTimerSample.setAdapter(timerSampleAdapter);
    }

    @Override
    public void onCommonOfferResponse(CommonOfferItem commonOfferItem) {

    }

    @Override
    public void OnOfferResponse(OfferResponse offerResponse) {

    }

    @Override
    public void OnLoadMoreResponse(OfferResponse orderResponse) {

    }

    @Override
    public void onCashbackResponse(AddCashbackResponse response) {

    }

    @Override
    public void OnDeleteResponse(DeleteResponse response) {

    }

    @Override
    public void onNextWeekOfferResponse(NextWeekOfferResponse response) {
        if (response != null) {
            // The status is compared ignoring case, so "SUCCESS" also passes. Any other status
            // leaves the current list untouched.
            if (response.getStatus().equalsIgnoreCase("Success")) {
                timerSampleAdapter.setList(response.getProducts());
            }
        }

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
    public void showError(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
