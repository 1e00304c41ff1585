/*
 * Shows the products of one store branch in a two-column grid, lets the user filter them by name,
 * and adds chosen products to a cart through network calls. onViewCreated reads the store, branch
 * and offer from the arguments, requests the product list and cart count, and installs an adapter
 * whose click callback calls AddCart. AddCart posts the item and, on success, updates the adapter,
 * the local count, the stored preference count and a badge in HomeActivity. State is shared
 * through static fields: HomeActivity's views are changed directly, and fromBuyPage and adapter
 * are static here, so they outlive a single fragment instance.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.response.ProductInfo;
import com.quatenex.znap.ui.supermarket.response.StoreProducts;
import com.quatenex.znap.utils.TextUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyProductFragment extends BaseFragment {

    /**
     * Supplies the user id used for authorization and request parameters, and stores the cart
     * count shown in the badges.
     */
    private AppPreference appPreference;
    private ServiceInterface serviceInterface;
    @BindView(R.id.txtResult)
    TextView txtResult;
    @BindView(R.id.branchRecycle)
    RecyclerView branchRecycle;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * Set in onViewCreated to Bearer followed by the stored user id, and reused by AddCart.
     */
    private String authorization;
    /**
     * Filled from the fragment arguments; they stay null if no arguments were set, and are sent as
     * they are in both requests.
     */
    private String storeId, storeBranchId;
    /**
     * fragStoreProductId holds the id from the last product click, whether or not that click added
     * it, and is passed on to the cart screen.
     */
    private String storeName, offerId, offerType, fragStoreProductId;
    /**
     * Static, so the value from the most recent instance is shared; the back button compares it
     * with storelist and storedetail.
     */
    public static String fromBuyPage;
    /**
     * Starts from the server's cart count and grows by one per successful add, without re-reading
     * the server.
     */
    public int storeProdCount=0;
    /**
     * Full product list from the last successful response; filter reads it and never changes it.
     */
    List<ProductInfo> productInfoList;
    /**
     * Static and null until the first successful product response; filter and AddCart both use it.
     */
    public static BuyProductsAdapter adapter;

    /**
     * Runs for each new instance, including one the framework recreates, so each fragment builds
     * its own service proxy from ApiClient's Retrofit.
     */
    public BuyProductFragment() {
        appPreference = AppController.getInstance().getAppPreference();
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_buyproducts, container, false);
        // Fills the BindView fields through the generated binding class; onViewCreated relies on
        // them being set before it runs.
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Shows the cart button in place of the default one and mirrors the stored cart count in the
     * badge; a stored count of 3 shows 3, while a count of 0 hides both the rotate view and the
     * count.
     */
    private void StoreProdCount() {
        HomeActivity.fabimage.setVisibility(View.INVISIBLE);
        HomeActivity.fabimage.setEnabled(false);
        HomeActivity.fabCart.setVisibility(View.VISIBLE);
        if (appPreference.getStoreCartCount() > 0) {
            HomeActivity.rotateView.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setVisibility(View.VISIBLE);
            HomeActivity.tvCount.setText(String.valueOf(appPreference.getStoreCartCount()));
        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
        // Products are laid out in two columns; setHasFixedSize tells RecyclerView that content
        // changes do not resize the list itself.
        branchRecycle.setLayoutManager(new GridLayoutManager(mActivity, 2));
        branchRecycle.setHasFixedSize(true);
        authorization = "Bearer " + appPreference.getUserId();
        HomeActivity.fabimage.setVisibility(View.INVISIBLE);
        HomeActivity.fabimage.setEnabled(false);
        HomeActivity.fabCart.setVisibility(View.VISIBLE);
        // Callers pass storeId, branchId, storeName, offerId, offerType and from; without
        // arguments these keep their current values, null on a fresh instance, and fromBuyPage
        // keeps whatever another instance left in it.
        if (getArguments() != null) {
            storeId = getArguments().getString("storeId");
            storeBranchId = getArguments().getString("branchId");
            storeName = getArguments().getString("storeName");
            offerId = getArguments().getString("offerId");
            offerType = getArguments().getString("offerType");
            fromBuyPage = getArguments().getString("from");
        }
        txtResult.setText(storeName);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());
        params.put("store_id", storeId);
        params.put("store_branch_id", storeBranchId);

        // The request runs asynchronously; the grid stays empty until onResponse succeeds, and an
        // HTTP error or a status other than success leaves it empty without a message.
        serviceInterface.getStoreProducts(authorization, params).enqueue(new Callback<StoreProducts>() {
            @Override
            public void onResponse(Call<StoreProducts> call, Response<StoreProducts> response) {
                if (response.isSuccessful()) {
                    String status = response.body().getStatus();
                    if (status.equalsIgnoreCase("success")) {
                        productInfoList = response.body().getProductInfoList();
                         // The click callback records every product id, but only clicks reporting
                         // added as true reach AddCart.
                         adapter = new BuyProductsAdapter(mActivity, productInfoList, new BuyProductsAdapter.ProductClickListener() {
                            @Override
                            public void OnClick(String storeProductId, double price, boolean added) {
                                 fragStoreProductId = storeProductId;
                                if (added) {
                                    AddCart(storeProductId,price,added);
                                }
                            }
                        });
                        branchRecycle.setAdapter(adapter);

                        // The server count replaces any local count. It is written to the
                        // preferences only when positive, so a count of 0 hides the badge but
                        // leaves the earlier stored value in place.
                        storeProdCount = response.body().getCartCount();
                        Log.v("storeProdCount",""+storeProdCount);
                        if (storeProdCount > 0) {
                            appPreference.putStoreCartCount(storeProdCount);
                            HomeActivity.rotateView.setVisibility(View.VISIBLE);
                            HomeActivity.tvCount.setVisibility(View.VISIBLE);
                            HomeActivity.tvCount.setText(String.valueOf(appPreference.getStoreCartCount()));
                        } else {
                            HomeActivity.rotateView.setVisibility(View.GONE);
                            HomeActivity.tvCount.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreProducts> call, Throwable t) {
                // Network or conversion failures show the throwable's message as an error toast.
                Toasty.error(mActivity,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this fragment by its tag and reshows the screen that opened it; a value
                // other than the two names only resets the floating buttons below.
                if (fromBuyPage.equalsIgnoreCase("storelist")) {
                    removeFragment("productFrag");
                    showFragment("storelist");
                    HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                } else if (fromBuyPage.equalsIgnoreCase("storedetail")) {
                    removeFragment("productFrag");
                    showFragment("storedetail");
                    HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
                }

                HomeActivity.fabCart.setVisibility(View.GONE);
                HomeActivity.fabimage.setVisibility(View.VISIBLE);

            }
        });

        // HomeActivity.fabCart is shared, so this listener replaces whatever listener another
        // screen set on it.
        HomeActivity.fabCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fragment is hidden, not removed, so it keeps its list and state while the
                // cart screen is shown on top.
                hideFragment("productFrag");
                CartFragment fragment = new CartFragment();
                Bundle args = new Bundle();
                args.putString("offerId",offerId);
                args.putString("storeId",storeId);
                args.putString("branchId",storeBranchId);
                args.putString("offerType",offerType);
                args.putString("from","productFrag");
                // storeProductId is included only after a product has been clicked.
                if (!TextUtils.isEmpty(fragStoreProductId))
                     args.putString("storeProductId",fragStoreProductId);
                fragment.setArguments(args);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // add, not replace, keeps the hidden product fragment in the manager under
                // productFrag so it can be shown again.
                ft.add(R.id.frameLayout, fragment, "cartFrag");
                ft.commit();
                // Hides the cart badge, cart button and status bar, and shows the bottom bar for
                // the cart screen.
                HomeActivity.tvCount.setVisibility(View.GONE);
                HomeActivity.rotateView.setVisibility(View.GONE);
                HomeActivity.fabCart.setVisibility(View.GONE);
                HomeActivity.statusBarlayout.setVisibility(View.GONE);
                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                HomeActivity.constraintLayout.setVisibility(View.GONE);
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
                // Filters on every edit, once the text has changed.
                filter(s.toString());
            }
        });


    }

    /**
     * Keeps items whose product or brand name contains the text, ignoring case. For example, "mil"
     * keeps "Fresh Milk". Empty text matches every item, which restores the full list. Does nothing
     * until a successful products call has set productInfoList and adapter.
     */
    private void filter(String text) {
        if (productInfoList == null || adapter == null) {
            return;
        }
        ArrayList<ProductInfo> filteredlist = new ArrayList<>();
        for (ProductInfo item : productInfoList) {
            if (item.getProdName().toLowerCase().contains(text.toLowerCase()) || item.getBrandName().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(item);
            }
        }
        // Only the adapter's displayed list is replaced; productInfoList stays whole, so clearing
        // the search shows every item again.
        adapter.filterList(filteredlist);
    }

    /**
     * Posts one product to the cart with its price as purchase_price. On success it marks the item
     * in the adapter and counts it locally; on a non-success status it shows the server message
     * instead.
     */
    private void AddCart(final String storeProductId, double price, final boolean added) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());
        params.put("store_id", storeId);
        params.put("store_branch_id", storeBranchId);
        params.put("store_product_id", storeProductId);
        params.put("purchase_price", price);
        serviceInterface.addCart(authorization,params).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if(response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Toasty.success(mActivity,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                        adapter.cartAdded(storeProductId,added);
                        // Local increment: with a server count of 2, two successful adds give 4
                        // and the badge shows 4 with no new products call.
                        ++storeProdCount;
                        StoreProducts storeProducts = new StoreProducts();
                        storeProducts.setCartCount(storeProdCount);
                        if (storeProdCount > 0)
                            appPreference.putStoreCartCount(storeProdCount);
                        // This badge uses HomeActivity's frameCart and txtCartBadge, which are
                        // different views from the tvCount badge updated in onViewCreated.
                        if (appPreference.getStoreCartCount() > 0) {
                            HomeActivity.frameCart.setVisibility(View.VISIBLE);
                            HomeActivity.txtCartBadge.setText(String.valueOf(appPreference.getStoreCartCount()));
                        } else {
                            HomeActivity.frameCart.setVisibility(View.GONE);
                        }
                    } else
                        Toasty.error(mActivity,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                Toasty.error(mActivity,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
}
