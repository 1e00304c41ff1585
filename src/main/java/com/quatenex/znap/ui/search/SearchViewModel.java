/*
 * Loads offers from the lucky-draw and retro endpoints through Retrofit and publishes them in one
 * shared LiveData. Each method builds a ServiceInterface from ApiClient's Retrofit instance,
 * enqueues the call and posts the result from the callback. Both write the same LiveData, so
 * observers see whichever reply arrives last.
 */
package com.quatenex.znap.ui.search;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.offer.OfferResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchViewModel extends ViewModel {

    /**
     * Holds the latest body from either request, or null after a network failure.
     */
    private MutableLiveData<OfferResponse> offersMutableList = new MutableLiveData<>();

    public MutableLiveData<OfferResponse> getOffersMutableListObserver() {
        return offersMutableList;
    }

    public void makeApiOfferByLuckyDraw(String userId, HashMap<String, String> headersMap) {
        ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
        Call<OfferResponse> call = service.getOfferByLuckyDraw(userId, headersMap);
        call.enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                // A non-2xx reply posts nothing, so observers keep the previous value. A network
                // failure posts null, so observers must handle a null response.
                if (response.isSuccessful()) {
                    offersMutableList.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {
                offersMutableList.postValue(null);
            }
        });

    }
    public void makeApiOfferByRetro(String userId,HashMap<String, String> headersMap) {
        ServiceInterface service = ApiClient.getRetrofit().create(ServiceInterface.class);
        Call<OfferResponse> call = service.getOfferByRetro(userId,headersMap);
        call.enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                // Same handling as the lucky-draw call: only a successful reply's body is posted.
                if (response.isSuccessful()) {
                    offersMutableList.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {
                offersMutableList.postValue(null);
            }
        });
    }
}
