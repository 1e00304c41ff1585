/*
 * Shows a two-column grid of stores near the device and lets the user narrow it by category or by
 * typing part of a name. onViewCreated reads the last known location and then requests the store
 * list through GetStoreList. When opened from home, or with no "from" argument, it also fetches
 * store categories into a horizontal strip, and tapping a category runs GetStoreList again for
 * that category. The loaded list is kept in storesList so that filter can match typed text against
 * it without another request. The origin page is held in the static
 * SuperMarketFragment.fromStorePage and decides which fragment the back arrow and back key return
 * to, while tapping a store opens a web page or a store detail fragment over this one.
 */
package com.quatenex.znap.ui.supermarket;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import es.dmoral.toasty.Toasty;

import com.google.android.gms.location.LocationServices;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.stores.Stores;
import com.quatenex.znap.data.response.stores.StoresList;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.newhome.SpecialFragment;
import com.quatenex.znap.ui.viewall.response.BrandCategories;
import com.quatenex.znap.ui.viewall.response.BrandCategoryAdapter;
import com.quatenex.znap.ui.viewall.response.CategoriesList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewAllStoresFragment extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.rv_brand_list)
    RecyclerView rvBrandList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private AppPreference appPreference;
    private String from;
    @BindView(R.id.recycle_horizontal)
    RecyclerView horizontalView;
    @BindView(R.id.txtAll)
    TextView txtAll;
    @BindView(R.id.searchView)
    EditText edtSearchView;
    /**
     * Holds the last list returned by the stores request, and filter searches it. It stays null
     * until the first successful response, so typing before then changes nothing.
     */
    private List<Stores> storesList;
    /**
     * Replaced on every successful load; filter pushes its matches into whichever adapter is
     * current.
     */
    private SuperMarketNewAdapter superMarketNewAdapter;
    private String name, catId, catName;
    /**
     * Overwritten with the device coordinates once they are found, and every later category
     * request reuses them.
     */
    private String latitude = "0.0", longitude = "0.0";
    /**
     * One Retrofit service handles both the category request and the store request.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    private InputMethodManager imm;
    /**
     * Read from the "offer_type" argument and passed unchanged in each store request.
     */
    private String offerType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Views are bound to the @BindView fields right after inflation, so they can be used from
        // onViewCreated onward.
        View view = inflater.inflate(R.layout.fragment_brands, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides the activity's shared status bar while this screen shows; each back path hides it
        // again after switching.
        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        txtHead.setText("Stores");
        appPreference = AppController.getInstance().getAppPreference();
        // The store grid uses two columns, and the category strip scrolls sideways.
        rvBrandList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvBrandList.setHasFixedSize(true);
        horizontalView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        horizontalView.setHasFixedSize(true);
        // The spinner is hidden when the store list comes back with status "success", or with a
        // message when the request fails.
        progressBar.setVisibility(View.VISIBLE);

        edtSearchView.setHint("Search By Stores");
        // Stores are listed by distance from the device's last known position, so the first list
        // is requested once that read completes. Without a position it is sent as 0.0, 0.0.
        LocationServices.getFusedLocationProviderClient(mActivity).getLastLocation().addOnCompleteListener(mActivity, task -> {
            // A failed task and a null last location both leave the default coordinates in place.
            Location location = task.isSuccessful() ? task.getResult() : null;
            if (location != null) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
            }
            // catId is read when the location task completes, not when the listener is added. A
            // category id above zero narrows the first list to that category, and anything else is
            // sent as "0": catId "7" requests category 7, while null, empty or "0" request "0".
            if (catId != null && !TextUtils.isEmpty(catId) && Integer.parseInt(catId) > 0) {
                GetStoreList(latitude, longitude, appPreference.getUserId(), catId, offerType);
            } else {
                GetStoreList(latitude, longitude, appPreference.getUserId(), "0", offerType);
            }
        });
        // Without arguments no category strip is loaded, and the origin page keeps whatever value
        // the static field already held.
        if (getArguments() != null) {
            // Stored in a static field shared with SuperMarketFragment, so the back handlers below
            // read whichever origin was set last.
            SuperMarketFragment.fromStorePage = getArguments().getString("from");
            offerType = getArguments().getString("offer_type");

            Log.v("storeList", SuperMarketFragment.fromStorePage + "====" + offerType);
            catId = getArguments().getString("catId");
            catName = getArguments().getString("catName");
            Log.v("catNameeee", catName + "+++++++++" + catId);


            // A missing or empty origin counts as home and triggers the category fetch.
            if (TextUtils.isEmpty(SuperMarketFragment.fromStorePage) || SuperMarketFragment.fromStorePage.equalsIgnoreCase("home")) {

                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", appPreference.getUserId());
                serviceInterface.getAllStoresCategories("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<BrandCategories>() {
                    @Override
                    public void onResponse(Call<BrandCategories> call, Response<BrandCategories> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                List<CategoriesList> categoriesList = response.body().getCategoriesList();
                                // Tapping a category puts its name and its "all" text in the
                                // header, then reloads the grid for that category with the saved
                                // coordinates and offer type.
                                BrandCategoryAdapter brandCategoryAdapter = new BrandCategoryAdapter(mActivity, categoriesList, new BrandCategoryAdapter.BrandCatClickListener() {
                                    @Override
                                    public void OnClick(String catId, String all, String name) {

                                        txtHead.setText(name);
                                        txtAll.setText(all);
                                        GetStoreList(latitude, longitude, appPreference.getUserId(), catId, offerType);

                                    }
                                });
                                horizontalView.setAdapter(brandCategoryAdapter);
                            }
                        }
                    }

                    // A failed category request leaves the strip empty.
                    @Override
                    public void onFailure(Call<BrandCategories> call, Throwable t) {

                    }
                });
            } else if (SuperMarketFragment.fromStorePage.equalsIgnoreCase("storeFrag")) {
                // For origin "storeFrag" no category strip is fetched; catId and catName come from
                // the arguments as above.
                catId = getArguments().getString("catId");
                catName = getArguments().getString("catName");
                Log.v("catNameeee", catName + "+++++++++" + catId);
            }

        }

        // Every edit filters the loaded list again, so clearing the box brings back all stores,
        // because an empty string matches every name.
        edtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard first so it does not stay open over the page being shown.
                imm = (InputMethodManager) Objects.requireNonNull(mActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                }
                // Each known origin shows its fragment again and removes this one by its
                // "viewstore" tag, and returning home also refreshes the claim badge through
                // getcount. An unknown origin leaves the screen as it is.
                switch (SuperMarketFragment.fromStorePage) {

                    case "home":
                        showFragment("home");
                        getcount();
                        removeFragment("viewstore");
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        break;
                    case "brandFrag":
                        showFragment("brandFrag");
                        removeFragment("viewstore");
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        break;
                    case "storeFrag":
                        showFragment("storeFrag");
                        removeFragment("viewstore");
                        HomeActivity.statusBarlayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        // The root view must be focusable and focused to receive the hardware back key in the
        // listener below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The key-up is consumed without acting, so one press runs the switch once.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Uses the same routing as the back arrow.
                    switch (SuperMarketFragment.fromStorePage) {

                        case "home":
                            showFragment("home");
                            getcount();
                            removeFragment("viewstore");
                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                            break;
                        case "brandFrag":
                            showFragment("brandFrag");
                            removeFragment("viewstore");
                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                            break;
                        case "storeFrag":
                            showFragment("storeFrag");
                            removeFragment("viewstore");
                            HomeActivity.statusBarlayout.setVisibility(View.GONE);
                            break;
                        default:
                            break;

                    }
                    // Back is consumed even for an unknown origin, so the activity's own back
                    // handling does not run while this view has focus.
                    return true;
                }
                // Other keys pass through to normal handling.
                return false;
            }
        });


    }

    /**
     * Both branches hide the rotate view and the count badge, but only a positive claim count is
     * also written into the badge text; for example, 3 becomes "3".
     */
    public void getcount() {


        int count = appPreference.getClaimCount();


        if (count > 0) {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
            HomeActivity.tvCount.setText("" + count);
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the user id, coordinates, category id and offer type as parameters. On success it
     * replaces the grid adapter with the returned stores, so a category change discards the
     * previous list and any filter typed against it.
     */
    private void GetStoreList(String latitude, String longitude, String user_id, String cat_id, String offerType) {

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("category_id", cat_id);
        params.put("offer_type", offerType);

        // The title text replaces the header image on each load.
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        serviceInterface.getStores("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<StoresList>() {
            @Override
            public void onResponse(Call<StoresList> call, Response<StoresList> response) {
                // The response, body and status are all checked before use, and any other outcome
                // leaves the grid unchanged.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    if (response.body().getMessage().equalsIgnoreCase("blocked")) {
                    }
                    // Kept so that filter can search it.
                    storesList = response.body().getStores();
                    superMarketNewAdapter = new SuperMarketNewAdapter(mActivity, storesList, new SuperMarketNewAdapter.SuperMarketListener() {
                        @Override
                        public void OnClickItem(String store_id, String branch_id, String weburl) {
                            // This screen is hidden rather than removed, so its list and search
                            // stay in place under the page added next.
                            hideFragment("viewstore");
                            HomeActivity.customBottomBar.setVisibility(View.GONE);
                            HomeActivity.fabimage.setVisibility(View.GONE);
                            HomeActivity.rotateView.setVisibility(View.GONE);
                            // A store with a web address opens it in SpecialFragment with the
                            // title "Subscription" and hides the rest of the activity chrome.
                            // Otherwise StoreDetailFragment opens with the store and branch ids.
                            // Both are added to the same container with "viewstore" as their
                            // origin.
                            if (!TextUtils.isEmpty(weburl)) {
                                SpecialFragment fragment = new SpecialFragment(new SpecialFragment.InfoComplete() {
                                    @Override
                                    public void OnClick(boolean b) {


                                    }
                                });

                                Bundle bundle = new Bundle();
                                bundle.putString("weburl", weburl);
                                bundle.putString("webtitle", "Subscription");
                                bundle.putString("from", "viewstore");
                                fragment.setArguments(bundle);
                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                ft.add(R.id.frameLayout, fragment, "specialFrag");
                                ft.commit();
                                HomeActivity.constraintLayout.setVisibility(View.GONE);
                                HomeActivity.fabimage.setVisibility(View.GONE);
                                HomeActivity.customBottomBar.setVisibility(View.GONE);
                                HomeActivity.frameCash.setVisibility(View.GONE);
                                HomeActivity.frameCart.setVisibility(View.GONE);
                            } else {
                                StoreDetailFragment fragment = new StoreDetailFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("storeId", store_id);
                                bundle.putString("branchId", branch_id);
                                bundle.putString("from", "viewstore");
                                fragment.setArguments(bundle);
                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                ft.add(R.id.frameLayout, fragment, "storedetail");
                                ft.commit();
                            }
                        }

                        // Pay taps do nothing on this screen.
                        @Override
                        public void OnPayClick(String store_id, String branch_id, String online_rate, String acceptance, String offer_id) {

                        }
                    });
                    rvBrandList.setAdapter(superMarketNewAdapter);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<StoresList> call, Throwable t) {
                // A network failure hides the spinner and shows an error toast, and any grid
                // already shown stays.
                progressBar.setVisibility(View.GONE);
                Toasty.error(mActivity, "Unable to load stores", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Keeps the stores whose name contains the text, ignoring case, so "mart" matches both
     * "SuperMart" and "Mart One". It does nothing until a non-empty list has loaded.
     */
    private void filter(String text) {
        if (storesList != null && storesList.size() > 0) {
            ArrayList<Stores> filteredList = new ArrayList<>();

            // running a for loop to compare elements.
            for (Stores item : storesList) {
                // checking if the entered string matched with any item of our recycler view.
                if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                    // if the item is matched we are
                    // adding it to our filtered list.
                    filteredList.add(item);
                }
            }

            // The adapter shows only the matches, while storesList keeps the full set, so a later,
            // broader search finds the dropped stores again.
            superMarketNewAdapter.filteredList(filteredList);
        }
    }
}
