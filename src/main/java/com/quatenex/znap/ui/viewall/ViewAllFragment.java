/*
 * Shows a searchable two-column grid of brands, sometimes with a horizontal strip of brand
 * categories above it, and returns to the screen it was opened from. When the view is created, it
 * reads the origin tag, title and category id from the arguments. With a category id it loads only
 * that category's brands; otherwise it also loads the category strip, and tapping a category
 * reloads the grid. Each brand response replaces brandList and the adapter, and every edit in the
 * search field filters that list into the adapter. Tapping a brand adds a search fragment on top,
 * while the back arrow and the device back key both show the origin fragment and remove this one.
 */
package com.quatenex.znap.ui.viewall;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.quatenex.znap.ui.newbrand.response.BrandsList;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.ui.viewall.response.BrandCategories;
import com.quatenex.znap.ui.viewall.response.BrandCategoryAdapter;
import com.quatenex.znap.ui.viewall.response.BrandViewSection;
import com.quatenex.znap.ui.viewall.response.CategoriesList;
import com.quatenex.znap.ui.viewall.response.ViewAllBrandAdapter;
import com.quatenex.znap.ui.viewall.response.ViewAllSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewAllFragment extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.rv_brand_list)
    RecyclerView rvBrandList;
    @BindView(R.id.recycle_horizontal)
    RecyclerView horizontalView;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.txtAll)
    TextView txtAll;

    private AppPreference appPreference;
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    private ViewAllBrandAdapter brandAdapter;
    /**
     * Origin tag read from the arguments. The back handlers act only for "home", "brandFrag" and
     * "storeFrag".
     */
    private String from;
    private String name;
    /**
     * Last brand list received. filter reads this list without changing it, so clearing the search
     * brings every brand back.
     */
    private List<BrandsList> brandList;
    private InputMethodManager imm;
    /**
     * When set and non-empty, the fragment skips the category strip and loads only this category.
     */
    private String catId;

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
        appPreference = AppController.getInstance().getAppPreference();
        // Unchecks every bottom bar item, so no tab appears selected while this screen shows.
        for (int i = 0; i < HomeActivity.customBottomBar.getMenu().size(); i++) {
            HomeActivity.customBottomBar.getMenu().getItem(i).setChecked(false);
        }
        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        // Brands fill a two-column grid, while categories scroll in one horizontal row.
        rvBrandList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvBrandList.setHasFixedSize(true);
        horizontalView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        horizontalView.setHasFixedSize(true);

        // Without arguments, from, name and catId stay null. The category branch below then runs,
        // and brands load with an empty offer type.
        if (getArguments() != null) {
            from = getArguments().getString("from");
            name = getArguments().getString("gridName");
            catId = getArguments().getString("catId");
            Log.v("frompage", from + "==" + name);
            txtHead.setText(name);


        }
        // Example: catId "12" with name "Grocery" requests category 12 with offer_type
        // "bill-upload", and no category strip is loaded.
        if (catId != null && !TextUtils.isEmpty(catId)) {
            GetBrands(catId, name);
        } else {
            HashMap<String, String> hash = new HashMap<>();
            hash.put("user_id", appPreference.getUserId());
            // This categories request and the GetBrands call below are enqueued together, so
            // either response may arrive first; neither depends on the other.
            serviceInterface.getAllBrandsCategories("Bearer " + appPreference.getUserId(), hash).enqueue(new Callback<BrandCategories>() {
                @Override
                public void onResponse(@NonNull Call<BrandCategories> call, @NonNull Response<BrandCategories> response) {
                    // The strip is filled only by a successful response whose status equals
                    // "success", in any letter case.
                    if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                        List<CategoriesList> categoriesList = response.body().getCategoriesList();
                        BrandCategoryAdapter adaptor = new BrandCategoryAdapter(mActivity, categoriesList, new BrandCategoryAdapter.BrandCatClickListener() {
                            @Override
                            public void OnClick(String id, String name, String image) {
                                txtAll.setText(name);
                                if (id.equalsIgnoreCase("0")) {
                                    GetBrands("", "");
                                } else {
                                    GetBrands(id, "");
                                }
                            }
                        });
                        horizontalView.setAdapter(adaptor);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BrandCategories> call, @NonNull Throwable t) {

                }
            });
            // Loads the grid for no category, using the title from the arguments to pick the offer
            // type.
            GetBrands("", name);
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before leaving, since the search field may still hold focus.
                imm = (InputMethodManager) ((FragmentActivity) Objects.requireNonNull(mActivity)).getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);

                // Shows the fragment tagged with the origin and removes this one. Any other origin
                // value does nothing.
                switch (from) {
                    case "home":
                        showFragment("home");
                        // Returning home also refreshes the claim counter views.
                        getcount();
                        removeFragment("viewall");
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        break;
                    case "brandFrag":
                        showFragment("brandFrag");
                        removeFragment("viewall");
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        break;
                    case "storeFrag":
                        showFragment("storeFrag");
                        removeFragment("viewall");
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        /*this listener means when we clicks backward arrow which is present in device.*/
        getView().setFocusableInTouchMode(true);
        // Taking focus lets the root view receive key events, which the key listener needs in
        // order to see the back key.
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_DOWN runs the navigation once per press. The matching
                // ACTION_UP falls through and returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // code for system's back button
                    switch (from) {
                        case "home":
                            showFragment("home");
                            getcount();
                            removeFragment("viewall");
                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                            break;
                        case "brandFrag":
                            showFragment("brandFrag");
                            removeFragment("viewall");
                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                            break;
                        case "storeFrag":
                            showFragment("storeFrag");
                            removeFragment("viewall");
                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                            break;
                    }
                    // Consuming the press stops the default back handling, even when the origin
                    // matched no case.
                    return true;
                }
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters after every edit, once the text has changed, so the grid follows the
                // whole current query.
                filter(s.toString());
            }
        });
    }

    /**
     * Reads the stored claim count and writes it into the home counter. In both branches the
     * rotating view and the counter end up hidden.
     */
    public void getcount() {
        int val = appPreference.getClaimCount();
        if (val > 0) {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
            HomeActivity.tvCount.setText("" + val);

        } else {

            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request from the user id, the category id (empty for all categories) and an offer
     * type chosen from name. When the reply arrives, it replaces the grid's adapter.
     */
    private void GetBrands(String id, String name) {
        HashMap<String, String> hash = new HashMap<>();
        hash.put("user_id", appPreference.getUserId());
        hash.put("category_id", id);
        // Example: "Grocery" sends offer_type "bill-upload" and "lucky-draw" sends "lucky-draw".
        // Any other non-empty name sends no offer_type key, and an empty or null name sends it
        // empty.
        if (!TextUtils.isEmpty(name)) {
            switch (name) {
                case "Grocery":
                    hash.put("offer_type", "bill-upload");
                    break;
                case "lucky-draw":
                    hash.put("offer_type", "lucky-draw");
                    break;
            }
        } else {
            hash.put("offer_type", "");
        }
        serviceInterface.getAllBrands("Bearer " + appPreference.getUserId(), hash).enqueue(new Callback<ViewAllSection>() {
            @Override
            public void onResponse(@NonNull Call<ViewAllSection> call, @NonNull Response<ViewAllSection> response) {
                // Each successful reply replaces brandList and builds a new adapter. A later reply
                // therefore overwrites an earlier one, and the search filter works on the newest
                // list.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    BrandViewSection section = response.body().getSections();
                    brandList = section.getBrandsList();
                    brandAdapter = new ViewAllBrandAdapter(mActivity, brandList, new ViewAllBrandAdapter.ViewAllBrandInterface() {
                        @Override
                        public void OnClick(String id, String name) {
                            hideFragment("viewall");

                            SearchCatFragment cart = new SearchCatFragment();
                            Bundle bundle = new Bundle();
                            // The brand id must be a decimal integer string, as Integer.parseInt
                            // throws otherwise. It is passed as both offerid and actionid.
                            bundle.putInt("offerid", Integer.parseInt(id));
                            bundle.putString("offertype", "brand");
                            bundle.putString("from", "viewall");
                            bundle.putString("name", name);
                            bundle.putInt("actionid", Integer.parseInt(id));
                            cart.setArguments(bundle);

                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            // Adds the search screen on top, in the same container and under the
                            // tag "searchcat", instead of replacing what is already there.
                            transaction.add(R.id.frameLayout, cart, "searchcat");
                            transaction.commit();

                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                        }
                    });
                    rvBrandList.setAdapter(brandAdapter);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ViewAllSection> call, @NonNull Throwable t) {

            }
        });
    }

    private void filter(String text) {
        // Matching is a case-insensitive substring test on the brand name. For example, "nik"
        // keeps "Nike", and an empty query keeps every brand.
        ArrayList<BrandsList> filteredList = new ArrayList<>();
        // Before any brand reply arrives, or when the reply held no brands, typing changes
        // nothing.
        if (brandList != null && brandList.size() > 0) {
            for (BrandsList item : brandList) {
                if (item.getBrandName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            brandAdapter.filteredList(filteredList);
        }
    }
}
