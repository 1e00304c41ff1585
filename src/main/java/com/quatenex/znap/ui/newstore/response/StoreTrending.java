/*
 * Gson model holding only the list of Store objects under the "stores" key; the list is null when
 * that key is absent.
 */
package com.quatenex.znap.ui.newstore.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.ui.newhome.response.trending.Store;

import java.util.List;

public class StoreTrending {

    @SerializedName("stores")
    @Expose
    private List<Store> storeList;

    public List<Store> getStoreList() {
        return storeList;
    }
}
