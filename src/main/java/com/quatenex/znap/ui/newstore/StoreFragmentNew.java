/*
 * Builds the store tab from one Retrofit request and routes every tap on it to another screen.
 * onViewCreated sets up five RecyclerViews, then enqueues a store-page call whose response fills
 * banners, categories, trending stores and offers. Each click handler calls hideFragment with
 * "storeFrag" and then adds a new fragment into R.id.frameLayout, with "from" set to "storeFrag"
 * in its arguments. The handlers also toggle views that HomeActivity holds in static fields, so
 * they change screen state outside this fragment. Banner taps go through TopandBottomBannerClicks,
 * which picks the destination from the banner's type string.
 */
package com.quatenex.znap.ui.newstore;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.loyaltycards.LoyaltyFragment;
import com.quatenex.znap.ui.newhome.BottomLayoutAdapter;
import com.quatenex.znap.ui.newhome.CirclePagerIndicatorDecoration;
import com.quatenex.znap.ui.newhome.SpecialFragment;
import com.quatenex.znap.ui.newhome.TopBannerAdapter;
import com.quatenex.znap.ui.newhome.response.BannersNew;
import com.quatenex.znap.ui.newhome.response.StoreAdapter;
import com.quatenex.znap.ui.newhome.response.banners.BottomBanner;
import com.quatenex.znap.ui.newhome.response.banners.TopBanner;
import com.quatenex.znap.ui.newhome.response.trending.Store;
import com.quatenex.znap.ui.newstore.response.SectionStore;
import com.quatenex.znap.ui.newstore.response.StoreCatAdapter;
import com.quatenex.znap.ui.newstore.response.StoreCategories;
import com.quatenex.znap.ui.newstore.response.StoreOfferListAdapter;
import com.quatenex.znap.ui.newstore.response.StoreOffersNew;
import com.quatenex.znap.ui.newstore.response.StoreSection;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;
import com.quatenex.znap.ui.referfriend.ReferFriendFragment;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;
import com.quatenex.znap.ui.supermarket.SuperMarketFragment;
import com.quatenex.znap.ui.supermarket.ViewAllStoresFragment;
import com.quatenex.znap.ui.supermarket.buyproducts.CartFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.quatenex.znap.ui.home.HomeActivity.fabCart;
import static com.quatenex.znap.ui.home.HomeActivity.fabimage;
import static com.quatenex.znap.ui.home.HomeActivity.rotateView;
import static com.quatenex.znap.ui.home.HomeActivity.tvCount;

/**
 * Fragment for the store tab. It only builds views and starts navigation; it keeps no list data in
 * fields, because each adapter receives its lists straight from the response.
 */
public class StoreFragmentNew extends BaseFragment {
    /**
     * Read in onViewCreated before the request is built, because the user id in it goes into both
     * the header and the body of the call.
     */
    private AppPreference appPreference;
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView, so they can be used only
     * after that call and not in field initializers or onCreate.
     */
    @BindView(R.id.imgVoucher)
    ImageView imgVoucher;
    @BindView(R.id.imgZnap)
    ImageView imgZnap;
    @BindView(R.id.imgReceipt)
    ImageView imgReceipt;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recycle_top_banner)
    RecyclerView topRecycle;
    @BindView(R.id.recycle_category)
    RecyclerView catRecycle;
    @BindView(R.id.recycle_brands)
    RecyclerView brandRecycle;
    @BindView(R.id.bottomLayout)
    RecyclerView bottomRecycle;
    @BindView(R.id.txtBrand)
    TextView txtBrand;
    @BindView(R.id.homeLayout)
    RecyclerView homeRecycle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtHead)
    TextView txtHead;
    /**
     * A Retrofit service is created once for each fragment instance, when the instance is
     * constructed, and it is reused by the single call in onViewCreated.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

    /**
     * Sets the shared HomeActivity views for this screen: the floating image is shown, and the
     * cart button, rotating view and count badge are hidden. onViewCreated calls this before the
     * request, so a cart badge left by a previous screen does not stay visible.
     */
    private void StoreProdCount() {
        fabimage.setVisibility(View.VISIBLE);
        fabCart.setVisibility(View.GONE);
        rotateView.setVisibility(View.GONE);
        tvCount.setVisibility(View.GONE);
    }

    /**
     * Inflates the layout without attaching it, because the fragment manager attaches the returned
     * view itself, and then binds the annotated view fields to it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.store_frag_new2, container, false);
        ButterKnife.bind(this, rootView);
        // Window.setStatusBarColor exists only from API 21, so the flag change and the transparent
        // colour are applied only on Lollipop or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            // finally change the color
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        return rootView;
    }

    /**
     * Runs after the views are bound. It configures the lists, fires the network request, and
     * wires the fixed buttons. The lists stay empty until the asynchronous response arrives, while
     * the click listeners work at once.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appPreference = AppController.getInstance().getAppPreference();
        txtHead.setVisibility(View.VISIBLE);
        txtHead.setText("Stores");
        // The banner, category and trending lists scroll sideways, while the offers list and the
        // bottom banner list below scroll vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        topRecycle.setLayoutManager(layoutManager);
        topRecycle.setHasFixedSize(true);
        LinearLayoutManager layoutManagerCat = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        catRecycle.setLayoutManager(layoutManagerCat);
        catRecycle.setHasFixedSize(true);
        txtBrand.setText("Trending Stores");
        LinearLayoutManager layoutManagerCatteg = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        brandRecycle.setLayoutManager(layoutManagerCatteg);
        brandRecycle.setHasFixedSize(true);
        final LinearLayoutManager catLayout = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        homeRecycle.setLayoutManager(catLayout);
        homeRecycle.setHasFixedSize(true);
        final LinearLayoutManager bottomLayout = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        bottomRecycle.setLayoutManager(bottomLayout);
        bottomRecycle.setHasFixedSize(true);
        // Resets the shared HomeActivity buttons before the spinner appears, so the screen starts
        // with the cart hidden.
        StoreProdCount();
        progressBar.setVisibility(View.VISIBLE);
        // The same user id is sent twice, once as the form value user_id and once after the word
        // Bearer in the authorization argument.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());
        Call<StoreSection> call = serviceInterface.getNewStorePage("Bearer " + appPreference.getUserId(), params);
        // Retrofit delivers these callbacks on the Android main thread, which is why the views can
        // be changed directly inside them.
        call.enqueue(new Callback<StoreSection>() {
            @Override
            public void onResponse(Call<StoreSection> call, Response<StoreSection> response) {
                // A non-2xx HTTP status skips all list setup and goes to the else branch at the
                // end, which hides the spinner and shows a toast.
                if (response.isSuccessful()) {
                    // The status comparison ignores case, so "SUCCESS" also passes. Any other
                    // status hides the spinner with no message and leaves every list empty.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Every list below is read from this one sections object. The banners part
                        // is checked for null, but the categories, offers and trending parts are
                        // passed on as returned.
                        SectionStore sectionStore = response.body().getSections();

                        //banners sliders
                        if (sectionStore.getBanners() != null) {
                            BannersNew banners = sectionStore.getBanners();

                            //adbanner

                            if (banners.getAdBanners() != null) {
                                if (banners.getAdBanners().size() > 0) {
                                    List<?> adBanners = banners.getAdBanners();

                                }

                            }
                            //top
                            List<TopBanner> topBanners = banners.getTopBanners();
                            // The top banner list is shown only when it is present and non-empty.
                            // A null list and a list of size 0 both end with the view set to GONE,
                            // so no stale adapter stays visible.
                            if (banners.getTopBanners() != null) {
                                if (banners.getTopBanners().size() > 0) {
                                    // Top banner taps send the banner's link and type to
                                    // TopandBottomBannerClicks, the same router the bottom banners
                                    // use.
                                    TopBannerAdapter bannerAdapter = new TopBannerAdapter(mActivity, topBanners, new TopBannerAdapter.TopBannerClickListener() {
                                        @Override
                                        public void OnClick(String link, String type) {
                                            TopandBottomBannerClicks(link, type);
                                        }
                                    });
                                    topRecycle.setAdapter(bannerAdapter);
                                    topRecycle.setVisibility(View.VISIBLE);
                                } else {
                                    topRecycle.setVisibility(View.GONE);
                                }
                            } else {
                                topRecycle.setVisibility(View.GONE);
                            }

                            //bottom
                            if (banners.getBottomBanners() != null) {
                                // Uses the same rule as the top banners: the list is shown only
                                // when it is non-null and has at least one item.
                                if (banners.getBottomBanners().size() > 0) {
                                    List<BottomBanner> bottomBanners = banners.getBottomBanners();
                                    BottomLayoutAdapter bottomAdapter = new BottomLayoutAdapter(mActivity, bottomBanners, new BottomLayoutAdapter.BottomLayoutClickListener() {
                                        @Override
                                        public void OnClick(String link, String type) {
                                            Log.v("linksss", link + "======" +type);
                                            TopandBottomBannerClicks(link, type);
                                        }
                                    });
                                    bottomRecycle.setAdapter(bottomAdapter);
                                    bottomRecycle.setVisibility(View.VISIBLE);
                                } else {
                                    bottomRecycle.setVisibility(View.GONE);
                                }
                            } else {
                                bottomRecycle.setVisibility(View.GONE);
                            }

                        } else {
                            // With no banners object at all, both banner lists are hidden, and the
                            // category, trending and offer lists below are still filled.
                            topRecycle.setVisibility(View.GONE);
                            bottomRecycle.setVisibility(View.GONE);
                        }

                        //category

                        List<StoreCategories> categories = sectionStore.getStoreCategories();

                        //offers
                        List<StoreOffersNew> offerslist = sectionStore.getStoreOffers();

                        //trending

                        List<Store> storelist = sectionStore.getStoreTrending().getStoreList();
                        //category adapter
                        StoreCatAdapter catAdapter = new StoreCatAdapter(mActivity, categories, new StoreCatAdapter.StoreCatClickListener() {
                            @Override
                            public void OnClick(String catId, String catName) {
                                // A category tap opens the store list filtered by the tapped
                                // category. Its arguments carry catId and catName, while the
                                // receipt, voucher and Z-pay buttons send offer_type instead.
                                hideFragment("storeFrag");
                                SuperMarketFragment superMarketFragment = new SuperMarketFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "storeFrag");
                                bundle.putString("catId", catId);
                                bundle.putString("catName", catName);
                                superMarketFragment.setArguments(bundle);
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                transaction.add(R.id.frameLayout, superMarketFragment, "storelist");
                                transaction.commit();
                                HomeActivity.constraintLayout.setVisibility(View.GONE);
                                if (fabCart.getVisibility() == View.VISIBLE) {
                                    fabCart.setVisibility(View.GONE);
                                }
                            }
                        });
                        catRecycle.setAdapter(catAdapter);

                        //trending stores, grouped four per page

                        List<List<Store>> mList = new ArrayList<>();
                        // Splits the trending stores into pages of four for the horizontal pager.
                        // For 10 stores, i runs 0, 4, 8, giving the ranges [0,4), [4,8) and
                        // [8,10), so the pages hold 4, 4 and 2 stores. Math.min keeps the last
                        // range inside the list. subList returns views backed by storelist, and an
                        // empty list gives no pages.
                        for (int i = 0; i < storelist.size(); i += 4) {
                            mList.add(storelist.subList(i, Math.min(i + 4, storelist.size())));
                        }
                        // A trending tap is routed by its fields, and the checks run in order, so
                        // a non-empty web URL wins even when storeId is "viewall".
                        StoreAdapter trendingAdapter = new StoreAdapter(mActivity, mList, new StoreAdapter.TrendStoreClickListener() {
                            @Override
                            public void OnClick(String storeId, String branch, String offertype, String webLiveUrl) {
                                hideFragment("storeFrag");
                                // TextUtils.isEmpty is true for both null and "", so only a real
                                // URL opens the web screen. That path also hides the bottom bar,
                                // the floating image and the cash and cart frames.
                                if (!TextUtils.isEmpty(webLiveUrl)) {
                                    SpecialFragment specialFragment = new SpecialFragment(new SpecialFragment.InfoComplete() {
                                        @Override
                                        public void OnClick(boolean value) {

                                        }
                                    });
                                    Bundle bundle = new Bundle();
                                    bundle.putString("weburl", webLiveUrl);
                                    bundle.putString("webtitle", "Subscription");
                                    bundle.putString("from", "storeFrag");
                                    specialFragment.setArguments(bundle);
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.add(R.id.frameLayout, specialFragment, "specialFrag");
                                    transaction.commit();
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                    HomeActivity.fabimage.setVisibility(View.GONE);
                                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                                    HomeActivity.frameCash.setVisibility(View.GONE);
                                    HomeActivity.frameCart.setVisibility(View.GONE);
                                } else if (storeId.equalsIgnoreCase("viewall")) {
                                    ViewAllStoresFragment viewAllStoresFragment = new ViewAllStoresFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("from", "storeFrag");
                                    viewAllStoresFragment.setArguments(bundle);
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.add(R.id.frameLayout, viewAllStoresFragment, "viewstore");
                                    transaction.commit();
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                } else {
                                    // Any other id opens that store's detail screen with the
                                    // branch given by the adapter. The bottom bar, floating image
                                    // and rotating view are hidden first.
                                    Bundle bundle = new Bundle();
                                    HomeActivity.customBottomBar.setVisibility(View.GONE);
                                    HomeActivity.fabimage.setVisibility(View.GONE);
                                    HomeActivity.rotateView.setVisibility(View.GONE);
                                    bundle.putString("storeId", storeId);
                                    bundle.putString("branchId", branch);
                                    bundle.putString("from", "storeFrag");
                                    StoreDetailFragment fragment = new StoreDetailFragment();
                                    fragment.setArguments(bundle);
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.add(R.id.frameLayout, fragment, "storedetail");
                                    transaction.commit();
                                    if (fabCart.getVisibility() == View.VISIBLE) {
                                        fabCart.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        brandRecycle.setAdapter(trendingAdapter);

                        // Draws page dots under the trending pager. It is added once for each
                        // successful response on this view.
                        CirclePagerIndicatorDecoration decoration = new CirclePagerIndicatorDecoration();
                        brandRecycle.addItemDecoration(decoration);


                        //offerslist

                        StoreOfferListAdapter listAdapter = new StoreOfferListAdapter(mActivity, offerslist, new StoreOfferListAdapter.GetStoreDatum() {
                            @Override
                            public void getIds(String storeId, String branchId) {
                                // This path hides "storeFrag" before adding the store detail
                                // screen.
                                hideFragment("storeFrag");
                                HomeActivity.customBottomBar.setVisibility(View.GONE);
                                HomeActivity.fabimage.setVisibility(View.GONE);
                                HomeActivity.rotateView.setVisibility(View.GONE);
                                Bundle bundle = new Bundle();
                                bundle.putString("storeId", storeId);
                                bundle.putString("branchId", branchId);
                                bundle.putString("from", "storeFrag");
                                StoreDetailFragment fragment = new StoreDetailFragment();
                                fragment.setArguments(bundle);
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                transaction.add(R.id.frameLayout, fragment, "storedetail");
                                transaction.commit();
                                if (fabCart.getVisibility() == View.VISIBLE) {
                                    fabCart.setVisibility(View.GONE);
                                }
                            }
                        });
                        homeRecycle.setAdapter(listAdapter);

                        // The spinner is hidden only after every adapter has been set, so it
                        // covers the whole time the screen is being built.
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    // This branch covers only HTTP errors. A successful response whose status is
                    // not success takes the silent branch above.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(mActivity, "Unable to load stores", Toast.LENGTH_SHORT).show();
                }
            }

            // Called for failures that produce no HTTP response, such as a lost connection or a
            // body that cannot be parsed.
            @Override
            public void onFailure(Call<StoreSection> call, Throwable t) {
                // On a network or parse failure the spinner is hidden, the error is logged and a
                // message is shown. No list is changed.
                progressBar.setVisibility(View.GONE);
                Log.e("StoreFragmentNew", "Store page request failed", t);
                Toast.makeText(mActivity, "Unable to load stores", Toast.LENGTH_SHORT).show();
            }
        });

        //click receipt
        imgReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receipt, voucher and Z-pay buttons open the same SuperMarketFragment under
                // the tag "storelist". The only difference is the offer_type value:
                // "receipt-upload", "znap-voucher" or "znapay".
                hideFragment("storeFrag");
                SuperMarketFragment superMarketFragment = new SuperMarketFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "storeFrag");
                bundle.putString("offer_type", "receipt-upload");
                superMarketFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, superMarketFragment, "storelist");
                transaction.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);
            }
        });

        //click voucher
        imgVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voucher button: same flow as the receipt button, with offer_type set to
                // "znap-voucher".
                hideFragment("storeFrag");
                SuperMarketFragment superMarketFragment = new SuperMarketFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "storeFrag");
                bundle.putString("offer_type", "znap-voucher");
                superMarketFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, superMarketFragment, "storelist");
                transaction.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);
            }
        });

        //click Z-pay
        imgZnap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Z-pay button: same flow as the receipt button, with offer_type set to "znapay".
                hideFragment("storeFrag");
                SuperMarketFragment superMarketFragment = new SuperMarketFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "storeFrag");
                bundle.putString("offer_type", "znapay");
                superMarketFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, superMarketFragment, "storelist");
                transaction.commit();
                HomeActivity.constraintLayout.setVisibility(View.GONE);
            }
        });

        //click cart
        fabCart.setOnClickListener(new View.OnClickListener() {
            // fabCart is a static HomeActivity view, so this listener replaces any listener set
            // earlier, and whichever screen sets one later replaces this one.
            @Override
            public void onClick(View v) {
                // Opens the cart for product purchases. Its argument key is "offerType", not the
                // "offer_type" key the SuperMarketFragment calls use.
                hideFragment("storeFrag");
                CartFragment cartFragment = new CartFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "storeFrag");
                bundle.putString("offerType", "buy-product");
                cartFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, cartFragment, "cartFrag");
                transaction.commit();
            }
        });

        //back Arrow

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the home screen through hideFragment and showFragment rather than the
                // back stack. It then marks the offers item in the bottom bar as checked, so the
                // bar matches the screen shown.
                hideFragment("storeFrag");
                showFragment("home");
                HomeActivity.customBottomBar.getMenu().findItem(R.id.offers_normal).setChecked(true);
            }
        });


    }

    /**
     * Routes a banner tap by comparing type to fixed strings without regard to case, in this
     * order: product, default, referral, store, store-category, loyalty-card. Any other type falls
     * through to the search screen. hideFragment with "storeFrag" runs before any branch is
     * chosen, so it runs for every tap.
     */
    private void TopandBottomBannerClicks(String link, String type) {
        Log.v("bannerssss", link+" ===== "+type);
        hideFragment("storeFrag");
        // For product banners, link must hold a decimal integer, because it becomes both offerid
        // and actionid. A value such as "12" gives 12. A non-numeric link makes Integer.parseInt
        // throw NumberFormatException after hideFragment has already run.
        if (type.equalsIgnoreCase("product")) {
            OfferDetailsFragment fragment = new OfferDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("offerid", Integer.parseInt(link));
            bundle.putString("offertype", type);
            bundle.putString("from", "storeFrag");
            bundle.putString("fromPage", "storeFrag");
            bundle.putString("name", type);
            bundle.putInt("actionid", Integer.parseInt(link));
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, fragment, "offers");
            transaction.commit();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
            if (fabCart.getVisibility() == View.VISIBLE) {
                fabCart.setVisibility(View.GONE);
            }
        } else if (type.equalsIgnoreCase("default")) {
            // "default" adds no fragment. It calls showFragment with the same tag that was just
            // hidden at the top of the method.
            Log.i("default", type);
            showFragment("storeFrag");
        } else if (type.equalsIgnoreCase("referral")) {
            hideFragment("storeFrag");
            ReferFriendFragment referfragment = new ReferFriendFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, referfragment, "refer");
            transaction.commit();
            if (fabCart.getVisibility() == View.VISIBLE) {
                fabCart.setVisibility(View.GONE);
            }
        } else if (type.equalsIgnoreCase("store")) {
            // Store banners treat link as the store id and always send branch "0", so the detail
            // screen receives no specific branch from a banner.
            Bundle bundle = new Bundle();
            HomeActivity.customBottomBar.setVisibility(View.GONE);
            HomeActivity.fabimage.setVisibility(View.GONE);
            HomeActivity.rotateView.setVisibility(View.GONE);
            bundle.putString("storeId", link);
            bundle.putString("branchId", "0");
            bundle.putString("from", "storeFrag");
            StoreDetailFragment fragment = new StoreDetailFragment();
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, fragment, "storedetail");
            transaction.commit();
            if (fabCart.getVisibility() == View.VISIBLE) {
                fabCart.setVisibility(View.GONE);
            }
        } else if (type.equalsIgnoreCase("store-category")) {
            // The category id comes from link, and catName is set to the type string itself, so
            // the list title receives "store-category". offer_type is sent as an empty string.
            SuperMarketFragment superMarketFragment = new SuperMarketFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from", "storeFrag");
            bundle.putString("catId", link);
            bundle.putString("catName", type);
            bundle.putString("offer_type", "");
            superMarketFragment.setArguments(bundle);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, superMarketFragment, "storelist");
            transaction.commit();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
            if (fabCart.getVisibility() == View.VISIBLE) {
                fabCart.setVisibility(View.GONE);
            }
        } else if (type.equalsIgnoreCase("loyalty-card")) {
            // The loyalty screen also calls hideFragment with "home", on top of the "storeFrag"
            // call made at the start of the method.
            hideFragment("home");
            LoyaltyFragment loyaltyFragment = new LoyaltyFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, loyaltyFragment, "loyalty");
            transaction.commit();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
        } else {
            // Fallback for any type not matched above: it opens the category search with type as
            // the offer type and name. As in the product branch, link must parse as an int for
            // both offerid and actionid.
            hideFragment("storeFrag");
            SearchCatFragment searchCatFragment = new SearchCatFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("offerid", Integer.parseInt(link));
            bundle.putString("offertype", type);
            bundle.putString("from", "storeFrag");
            bundle.putString("name", type);
            bundle.putInt("actionid", Integer.parseInt(link));
            searchCatFragment.setArguments(bundle);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, searchCatFragment, "searchcat");
            transaction.commit();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
            if (fabCart.getVisibility() == View.VISIBLE) {
                fabCart.setVisibility(View.GONE);
            }
        }
    }

}
