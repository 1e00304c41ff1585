/*
 * Shows the brands screen: banners, brand categories, trending brands in pages, and brand offers,
 * all filled from one network call. onViewCreated sets the layout managers and starts
 * getBrandPage. Its Retrofit callback builds an adapter for each list and wires a click listener
 * to it. Most item and banner clicks hide this fragment under the tag brandFrag and add a detail,
 * list or search fragment to R.id.frameLayout, with arguments saying where the user came from.
 * TopandBottomBannerClicks picks the destination for banner taps from the action type, and the
 * back button returns to the home fragment.
 */
package com.quatenex.znap.ui.newbrand;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.quatenex.znap.ui.loyaltycards.LoyaltyFragment;
import com.quatenex.znap.ui.newbrand.response.BrandCatAdapter;
import com.quatenex.znap.ui.newbrand.response.BrandCategories;
import com.quatenex.znap.ui.newbrand.response.BrandOfferListAdapter;
import com.quatenex.znap.ui.newbrand.response.BrandOffers;
import com.quatenex.znap.ui.newbrand.response.BrandSection;
import com.quatenex.znap.ui.newbrand.response.SectionBrand;
import com.quatenex.znap.ui.newhome.BottomLayoutAdapter;
import com.quatenex.znap.ui.newhome.BrandAdapter;
import com.quatenex.znap.ui.newhome.CirclePagerIndicatorDecoration;
import com.quatenex.znap.ui.newhome.TopBannerAdapter;
import com.quatenex.znap.ui.newhome.response.BannersNew;
import com.quatenex.znap.ui.newhome.response.banners.BottomBanner;
import com.quatenex.znap.ui.newhome.response.banners.TopBanner;
import com.quatenex.znap.ui.newhome.response.trending.Brand;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;
import com.quatenex.znap.ui.referfriend.ReferFriendFragment;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;
import com.quatenex.znap.ui.viewall.ViewAllFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandFragmentNew extends BaseFragment {
    /**
     * Each list below gets its adapter in the success branch of getBrandPage. brands holds
     * trending pages, bottomLayout the bottom banners, and homeLayout the brand offers, while the
     * top banner and category lists scroll sideways.
     */
    @BindView(R.id.recycle_brands)
    RecyclerView brandRecycle;
    @BindView(R.id.bottomLayout)
    RecyclerView bottomRecycle;
    @BindView(R.id.recycle_top_banner)
    RecyclerView topRecycle;
    @BindView(R.id.recycle_category)
    RecyclerView catRecycle;
    @BindView(R.id.homeLayout)
    RecyclerView homeRecycle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtHead)
    TextView txtHead;
    
    /**
     * The Retrofit service is built once for each fragment instance, when the instance is created.
     * getBrandPage sends its single request through it.
     */
    private ServiceInterface serviceInterface= ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * Assigned in onViewCreated before getBrandPage runs, because the request needs the user id
     * from it.
     */
    private AppPreference appPreference;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.store_frag_new1,container,false);
        // Binding must happen here, before onViewCreated touches any annotated view field.
        ButterKnife.bind(this,view);
        //clear translucent status flag and make the status bar transparent
        if (Build.VERSION.SDK_INT >= 21) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return  view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appPreference= AppController.getInstance().getAppPreference();

        txtHead.setVisibility(View.VISIBLE);
        txtHead.setText("Brands");

        // Banners, categories and trending brands scroll horizontally, while brand offers and
        // bottom banners scroll vertically.
        topRecycle.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));

        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full relayout.
        topRecycle.setHasFixedSize(true);

        catRecycle.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
        catRecycle.setHasFixedSize(true);

        brandRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        brandRecycle.setHasFixedSize(true);

        homeRecycle.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        homeRecycle.setHasFixedSize(true);

        bottomRecycle.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        bottomRecycle.setHasFixedSize(true);

        // Called only after every list has a layout manager, because the response handler attaches
        // adapters to these lists.
        getBrandPage();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back removes this fragment instead of hiding it, shows the fragment tagged home,
                // and marks the offers item in the bottom bar as selected.
                removeFragment("brandFrag");
                showFragment("home");
                HomeActivity.customBottomBar.getMenu().findItem(R.id.offers_normal).setChecked(true);
            }
        });
    }

    private void getBrandPage(){
        // The spinner stays until one callback branch hides it: on success, on a non-success
        // status, on an HTTP error, or on a failure.
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> accountBody = new HashMap<>();
        accountBody.put("user_id", appPreference.getUserId());
        // The request body carries the user id under user_id, and the same id also forms the first
        // argument after the Bearer prefix.
        serviceInterface.getNewBrandPage("Bearer "+ appPreference.getUserId(),accountBody).enqueue(new Callback<BrandSection>() {
            @Override
            public void onResponse(Call<BrandSection> call, Response<BrandSection> response) {
                // Only a 2xx response whose status equals success, ignoring case, fills the
                // screen. Every other outcome only hides the spinner and leaves the lists as they
                // were.
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        // getSections holds every section this screen shows. Banners are optional,
                        // while the trending section is read without any check.
                        SectionBrand brandSection=response.body().getSections();
                        BannersNew bannersNew= brandSection.getBannersNew();
                        // Both banner lists are first made visible, then each is hidden again if
                        // its own list is null or empty. With no banner object at all, both stay
                        // hidden.
                        if (bannersNew!=null){
                            topRecycle.setVisibility(View.VISIBLE);
                            bottomRecycle.setVisibility(View.VISIBLE);
                            BannersNew bannersNew1 = brandSection.getBannersNew();
                            if (bannersNew1.getAdBanners() != null && bannersNew1.getAdBanners().size() > 0) {
                                bannersNew1.getAdBanners();
                            }
                            if (bannersNew1.getTopBanners() != null && bannersNew1.getTopBanners().size() > 0) {
                                List<TopBanner> topBanners= bannersNew1.getTopBanners();
                                // A tap on a top banner passes the banner id and action type on to
                                // TopandBottomBannerClicks.
                                TopBannerAdapter topBannerAdapter = new TopBannerAdapter(mActivity, topBanners, new TopBannerAdapter.TopBannerClickListener() {
                                    @Override
                                    public void OnClick(String id, String actionType) {
                                        Log.v("brandFrag", id+" **** "+actionType);
                                        TopandBottomBannerClicks(id, actionType);
                                    }
                                });

                                topRecycle.setAdapter(topBannerAdapter);

                                topRecycle.setVisibility(View.VISIBLE);
                            } else {
                                topRecycle.setVisibility(View.GONE);
                            }
                            if (bannersNew1.getBottomBanners() != null && bannersNew1.getBottomBanners().size() > 0) {
                                List<BottomBanner> bottomBanners = bannersNew1.getBottomBanners();
                                // Bottom banners pass a link value where top banners pass an id.
                                // TopandBottomBannerClicks uses it as the action id, so for most
                                // action types it must parse as an integer.
                                BottomLayoutAdapter bottomLayoutAdapter = new BottomLayoutAdapter(mActivity, bottomBanners, new BottomLayoutAdapter.BottomLayoutClickListener() {
                                    @Override
                                    public void OnClick(String links, String actionType) {
                                        Log.v("linksss", links + "======" + actionType);
                                        TopandBottomBannerClicks(links,actionType);
                                    }
                                });

                                bottomRecycle.setAdapter(bottomLayoutAdapter);

                                bottomRecycle.setVisibility(View.VISIBLE);
                            } else {
                                bottomRecycle.setVisibility(View.GONE);
                            }
                        }else{
                            topRecycle.setVisibility(View.GONE);
                            bottomRecycle.setVisibility(View.GONE);
                        }

                        List<BrandCategories> brandCategories=brandSection.getBrandCategoriesList();
                        List<BrandOffers> brandOffers=brandSection.getBrandOffersList();
                        // getTrending() and its brand list are dereferenced directly, so this
                        // branch needs both of them in the response.
                        List<Brand> brands = brandSection.getTrending().getBrands();

                        BrandCatAdapter catAdapter=new BrandCatAdapter(mActivity, brandCategories, new BrandCatAdapter.BrandCatClickListener() {
                            @Override
                            public void OnClick(String id, String gridName) {
                                hideFragment("brandFrag");
                                ViewAllFragment viewAllFragment = new ViewAllFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("gridName", gridName);
                                bundle.putString("from", "brandFrag");
                                bundle.putString("catId", id);
                                viewAllFragment.setArguments(bundle);
                                // add keeps the hidden brand fragment in the manager beneath the
                                // new one, so the brand fragment can be shown again later.
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(R.id.frameLayout, viewAllFragment, "viewall");
                                // commit only schedules the transaction, which then runs on a
                                // later pass of the main thread.
                                fragmentTransaction.commit();
                                HomeActivity.constraintLayout.setVisibility(View.GONE);


                            }
                        });
                        catRecycle.setAdapter(catAdapter);

                        //Populate brands section or trending brands
                        BrandAdapter homeAd;

                        // Splits the trending brands into pages of four for BrandAdapter. With 10
                        // brands, i takes the values 0, 4 and 8, so the pages hold items 0-3, 4-7
                        // and 8-9.
                        final List<List<Brand>> items = new ArrayList<>();

                        int items_per_page = 4;

                        for (int i = 0; i < brands.size(); i += items_per_page) {

                            // subList returns views backed by brands rather than copies. Math.min
                            // keeps the last page from running past the end of the list.
                            items.add(brands.subList(i, Math.min(i + items_per_page, brands.size())));
                        }

                        homeAd = new BrandAdapter(mActivity, items, new BrandAdapter.TrendBrandClickListener() {
                            @Override
                            public void OnClick(String actionId, String actionType) {
                                hideFragment("brandFrag");
                                if (actionId.equalsIgnoreCase("viewall")) {
                                    ViewAllFragment viewAllFragment = new ViewAllFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("gridName", "trendbr");
                                    bundle.putString("from", "brandFrag");
                                    viewAllFragment.setArguments(bundle);
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.add(R.id.frameLayout, viewAllFragment, "viewall");
                                    fragmentTransaction.commit();
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                } else {
                                    SearchCatFragment searchCatFragment = new SearchCatFragment();
                                    Bundle bundle = new Bundle();
                                    // parseInt throws NumberFormatException for an id that is not
                                    // a whole number. offerid and actionid both receive the same
                                    // parsed value.
                                    bundle.putInt("offerid", Integer.parseInt(actionId));
                                    bundle.putString("offertype", "brand");
                                    bundle.putString("from", "brandFrag");
                                    bundle.putString("name", actionType);
                                    bundle.putInt("actionid", Integer.parseInt(actionId));
                                    searchCatFragment.setArguments(bundle);
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.add(R.id.frameLayout, searchCatFragment, "searchcat");
                                    fragmentTransaction.commit();
                                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                                }
                            }
                        });

                        brandRecycle.setAdapter(homeAd);
                        CirclePagerIndicatorDecoration decoration = new CirclePagerIndicatorDecoration();
                        brandRecycle.addItemDecoration(decoration);


                        // Each offer row hands back a brand id and a name. Like trending brands,
                        // it opens SearchCatFragment with offertype brand and the same id in
                        // offerid and actionid.
                        BrandOfferListAdapter brandOfferListAdapter=new BrandOfferListAdapter(mActivity,brandOffers,new BrandOfferListAdapter.GetBrandData() {
                            @Override
                            public void OnClick(String brand_id, String actionType) {
                                hideFragment("brandFrag");
                                SearchCatFragment searchCatFragment = new SearchCatFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("offerid", Integer.parseInt(brand_id));
                                bundle.putString("offertype", "brand");
                                bundle.putString("from", "brandFrag");
                                bundle.putString("name", actionType);
                                bundle.putInt("actionid", Integer.parseInt(brand_id));
                                searchCatFragment.setArguments(bundle);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(R.id.frameLayout, searchCatFragment, "searchcat");
                                fragmentTransaction.commit();
                                HomeActivity.constraintLayout.setVisibility(View.GONE);
                            }
                        });

                        homeRecycle.setAdapter(brandOfferListAdapter);


                        // The spinner is hidden only after every adapter is attached, so it covers
                        // the whole build-up of the screen.
                        progressBar.setVisibility(View.GONE);



                    }else {
                        progressBar.setVisibility(View.GONE);
                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BrandSection> call, Throwable t) {
                // A network or parsing failure only hides the spinner. Nothing is retried and no
                // message is shown.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Routes a banner tap by its action type, compared ignoring case. product opens offer details,
     * default shows this fragment again, and referral, loyalty-card, brand-category and store open
     * their own screens. Any other type goes to SearchCatFragment as the offer type. This fragment
     * is hidden first in every case.
     */
    private void TopandBottomBannerClicks(final String actionId, final String actionType) {
        hideFragment("brandFrag");
        if (actionType.equalsIgnoreCase("product")) {
            OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
            Bundle bundle = new Bundle();
            // For product, the id must parse as an integer offer id, and the type string also
            // becomes the name.
            bundle.putInt("offerid", Integer.parseInt(actionId));
            bundle.putString("offertype", actionType);
            bundle.putString("from", "brandFrag");
            bundle.putString("fromPage","brandFrag");
            bundle.putString("name", actionType);
            bundle.putInt("actionid", Integer.parseInt(actionId));
            offerDetailsFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
            fragmentTransaction.commit();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
        } else if(actionType.equalsIgnoreCase("default")) {
            Log.i("default", actionType);
            // default keeps the user on this screen: the hide done at the top is undone straight
            // away, and no fragment is added.
            showFragment("brandFrag");
        }else if (actionType.equalsIgnoreCase("referral")) {
            hideFragment("brandFrag");
            // This branch leaves HomeActivity.constraintLayout visible, as the store branch does.
            ReferFriendFragment referFriendFragment = new ReferFriendFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from", "brandFrag");
            referFriendFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, referFriendFragment, "refer");
            fragmentTransaction.commit();
        } else if (actionType.equalsIgnoreCase("loyalty-card")) {
            // LoyaltyFragment is added with no arguments, so it gets no from value.
            LoyaltyFragment loyaltyFragment = new LoyaltyFragment();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, loyaltyFragment, "loyalty");
            fragmentTransaction.commit();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
        } else if (actionType.equalsIgnoreCase("brand-category")) {
            hideFragment("brandFrag");
            ViewAllFragment viewAllFragment = new ViewAllFragment();
            Bundle bundle = new Bundle();
            // The grid name passed on is the literal action type brand-category, with the banner
            // id as the category id, kept as a string.
            bundle.putString("gridName", actionType);
            bundle.putString("from", "brandFrag");
            bundle.putString("catId",actionId);
            viewAllFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, viewAllFragment, "viewall");
            fragmentTransaction.commit();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
        }else if (actionType.equalsIgnoreCase("store")){
            Bundle bundle = new Bundle();
            // The store id stays a string here, and from is set to home rather than brandFrag.
            bundle.putString("storeId", actionId);
            bundle.putString("from", "home");
            StoreDetailFragment manageFragment = new StoreDetailFragment();
            manageFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, manageFragment, "storedetail");
            fragmentTransaction.commit();
        }  else {
            // Fallback for any other type: the id must parse as an integer, and the type string is
            // passed both as offertype and as name. For example, id 12 gives offerid 12 and
            // actionid 12.
            hideFragment("brandFrag");
            SearchCatFragment searchCatFragment = new SearchCatFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("offerid", Integer.parseInt(actionId));
            bundle.putString("offertype", actionType);
            bundle.putString("from", "brandFrag");
            bundle.putString("name", actionType);
            bundle.putInt("actionid", Integer.parseInt(actionId));
            searchCatFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, searchCatFragment, "searchcat");
            fragmentTransaction.commit();
            HomeActivity.constraintLayout.setVisibility(View.GONE);
        }
    }

}
