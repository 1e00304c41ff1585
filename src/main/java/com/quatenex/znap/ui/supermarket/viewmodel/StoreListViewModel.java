/*
 * Holds the store list for a screen and fetches it through an RxJava call. makeApiCall first posts
 * null to the LiveData. It then subscribes on the io scheduler and observes on the main thread.
 * onNext stores the result in the public storesListtt field, which getStoresListObservable
 * returns. getStoresListObserver and refreshList hand out the same LiveData instance.
 */
package com.quatenex.znap.ui.supermarket.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.stores.StoresList;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreListViewModel extends ViewModel {

    /**
     * Written on the main thread in onNext and read directly or through getStoresListObservable.
     * It stays null until the first response arrives.
     */
    public StoresList storesListtt;
    private MutableLiveData<StoresList> storesListMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<StoresList> getStoresListObserver() {
        return storesListMutableLiveData;
    }

    public StoresList getStoresListObservable() {
        return storesListtt;
    }

    public MutableLiveData<StoresList> refreshList() {
        return storesListMutableLiveData;
    }

    public void makeApiCall(String authToken, HashMap<String, String> params) {
        // postValue hands the null to the main thread later, so observers first see the list
        // cleared when a new request starts.
        storesListMutableLiveData.postValue(null);
        ApiClient.getRetrofit().create(ServiceInterface.class).getStoresObservable(authToken,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StoresList>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A network or parse error ends the stream here without touching either the
                    // field or the LiveData.
                    @Override
                    public void onError(Throwable errorObservable) {

                    }

                    @Override
                    public void onNext(StoresList storesListTest) {
                        // observeOn(mainThread) means this assignment happens on the main thread,
                        // after the io-thread request completes.
                        storesListtt = storesListTest;
                        setStoresListObservable(storesListTest);
                    }
                });
    }

    /**
     * Returns its argument unchanged and stores nothing, so the call in onNext has no effect on
     * state.
     */
    public StoresList setStoresListObservable(StoresList observable) {
        return observable;
    }
}
