/*
 * Shows store categories. On view creation it sets up a two-column grid and a horizontal list,
 * then asks the server for all store categories using the saved user id. A response with HTTP
 * success and status "success" fills the horizontal list. Tapping a category sets the heading and
 * calls GetStores with that category's name and an empty offer type. A failed call or any other
 * status leaves the list without an adapter and shows no message.
 */
package com.quatenex.znap.ui.newhome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.viewall.response.BrandCategories;
import com.quatenex.znap.ui.viewall.response.BrandCategoryAdapter;
import com.quatenex.znap.ui.viewall.response.CategoriesList;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewStoresFrament extends BaseFragment {

    @BindView(R.id.recycle_horizontal)
    RecyclerView horizontalView;

    @BindView(R.id.rv_brand_list)
    RecyclerView rvStoreList;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.txtResult)
    TextView txtResult;

    @BindView(R.id.txtHead)
    TextView txtHead;

    private AppPreference appPreference;

    /**
     * Created when the fragment is constructed, using the shared Retrofit instance from ApiClient.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

    private String name;

    public ViewStoresFrament() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brands, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Makes HomeActivity's status bar visible again, which other screens may have hidden.
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);

        appPreference = AppController.getInstance().getAppPreference();

        // The store list is laid out as a two-column grid.
        rvStoreList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Fixed size tells RecyclerView that item changes never change its own size, so it can
        // skip a relayout.
        rvStoreList.setHasFixedSize(true);


        // A horizontal, non-reversed row of categories.
        horizontalView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        horizontalView.setHasFixedSize(true);


        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", appPreference.getUserId());
        // The first argument is "Bearer " followed by the user id, which is the same id sent in
        // the body map. enqueue runs the call in the background, and on Android Retrofit delivers
        // the callbacks on the main thread, so views can be changed inside them.
        serviceInterface.getAllStoresCategories("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<BrandCategories>() {
            @Override
            public void onResponse(Call<BrandCategories> call, Response<BrandCategories> response) {
                // isSuccessful means an HTTP code from 200 to 299. The status text is then
                // compared ignoring case.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        List<CategoriesList> categories = response.body().getCategoriesList();
                        BrandCategoryAdapter adapter = new BrandCategoryAdapter(mActivity, categories, new BrandCategoryAdapter.BrandCatClickListener() {
                            @Override
                            public void OnClick(String name, String id, String tag) {
                                // The heading shows the id argument, and the name goes to
                                // GetStores. The tag argument is not used.
                                txtHead.setText(id);
                                GetStores(name, "");
                            }
                        });
                        horizontalView.setAdapter(adapter);

                    }
                }
            }

            @Override
            public void onFailure(Call<BrandCategories> call, Throwable t) {

            }
        });
    }

    private void GetStores(String name, String offerType) {
    }
}
