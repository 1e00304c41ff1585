/*
 * Builds the search screen inside the home activity's frame layout. On view creation it asks a
 * SearchPresenter for the user's searchable products, popular offers and popular searches, and the
 * presenter calls back into the SearchInterface methods here as each request finishes. The product
 * list is wired to the SearchView only after the search call succeeds with a non-empty list.
 * Typing then filters that list and swaps the popular-content area for the results, and clearing
 * the text swaps them back. Tapping a result, a popular offer or a popular search adds a detail
 * fragment over this one, and several static HomeActivity views are hidden or shown from here, so
 * this fragment and the activity share that state.
 */
package com.quatenex.znap.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.response.popularoffers.PopularOffersResponse;
import com.quatenex.znap.data.response.popularsearch.PopularSearch;
import com.quatenex.znap.data.response.popularsearch.PopularSearchResponse;
import com.quatenex.znap.data.response.search.AddSearchResponse;
import com.quatenex.znap.helper.DividerItemDecoration;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;
import com.quatenex.znap.utils.TextUtils;
import com.quatenex.znap.utils.UiUtils;

import java.util.List;
import java.util.Objects;

public class SearchFragment extends BaseFragment implements SearchInterface {

    @BindView(R.id.my_toolbar)
    Toolbar toolbar;

    /**
     * Result list, hidden until the user types; it takes the place of nestedScrollView while the
     * query is non-empty.
     */
    @BindView(R.id.searchRecycle)
    RecyclerView searchRecycle;
    /**
     * Horizontal strip of popular offers filled by onPopularOfferResponse; txtNoOffers1 is shown
     * instead when the list is empty.
     */
    @BindView(R.id.recycle_horizon)
    RecyclerView horizontalrecycle;
    /**
     * Vertical list of popular searches; txtNoOffers2 is shown instead when the list is empty, and
     * its bottom margin becomes 100 px once typing starts.
     */
    @BindView(R.id.pop_search_list)
    RecyclerView popSearchRecycle;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Holds the popular offers and popular searches; hidden while a non-empty query is shown.
     */
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.txtNooffers1)
    TextView txtNoOffers1;
    @BindView(R.id.txtNooffers2)
    TextView txtNoOffers2;
    /**
     * Created and given this fragment as its view in onViewCreated; every request and callback
     * goes through it.
     */
    private SearchPresenter searchPresenter;
    /**
     * Supplies the user id sent with every presenter request.
     */
    private AppPreference appPreference;
    ViewGroup viewContainer;
    /**
     * Set in onCreateView; the back button and hideSoftKeyboard fetch their own InputMethodManager
     * instead.
     */
    InputMethodManager imm;
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Inflates the layout, binds the annotated fields through ButterKnife and makes the window
     * draw behind a transparent status bar. The version checks overlap on purpose: on API 19 the
     * first two blocks run, setting the translucent-status flag plus the stable and fullscreen
     * layout flags. On API 21 the last two blocks run, clearing that flag again and colouring the
     * status bar transparent instead.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewContainer = container;

        View view = inflater.inflate(R.layout.activity_search, container, false);
        ButterKnife.bind(this, view);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            HomeActivity.setWindowFlag(getActivity(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            HomeActivity.setWindowFlag(getActivity(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // mActivity must already be attached here, or getSystemService is called on null.
        imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        return view;
    }

    /**
     * Sets up the three lists and fires all three presenter requests. setView must come before any
     * request, because getPopularOffers and getPopularSearch call showLoading on the view straight
     * away and would fail on a null view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchView.setQueryHint("Search");
        // constraintLayout is a static view on HomeActivity, so hiding it here affects the
        // activity until other code shows it again.
        HomeActivity.constraintLayout.setVisibility(View.GONE);

        // Turns off checking for menu group 0 of the shared bottom bar while search is open.
        HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, false, true);
        searchPresenter = new SearchPresenter();
        searchPresenter.setView(this);
        appPreference = AppController.getInstance().getAppPreference();
        // Results arrive in onSearchResponse, which is the only place the SearchView gets its
        // query listener.
        searchPresenter.search(appPreference.getUserId());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchRecycle.setLayoutManager(linearLayoutManager);
        // The divider is added only to the result list, not to the two popular lists.
        DividerItemDecoration decor = new DividerItemDecoration(mActivity.getResources().getDrawable(R.drawable.ic_divider));
        searchRecycle.addItemDecoration(decor);
        horizontalrecycle.setLayoutManager(new LinearLayoutManager(mActivity,
                LinearLayoutManager.HORIZONTAL, false));
        searchPresenter.getPopularOffers(appPreference.getUserId());
        searchPresenter.getPopularSearch(appPreference.getUserId());
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        popSearchRecycle.setLayoutManager(linearLayoutManager1);

        // Back button: hides the result list, closes the keyboard using the root view's window
        // token, then removes this fragment and shows home. Unlike BackFromSearch, it leaves the
        // bottom bar, fab and claim counter as they are.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchRecycle.getVisibility() == View.VISIBLE) {
                    searchRecycle.setVisibility(View.GONE);

                }
                InputMethodManager imm = (InputMethodManager) (Objects.requireNonNull(mActivity).getSystemService(Context.INPUT_METHOD_SERVICE));
                // view is the onViewCreated parameter captured by the listener, so the token comes
                // from this fragment's root view.
                imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                removeFragment("search");
                showFragment("home");
            }
        });
    }

    /**
     * Returns to home and restores the activity's shared views. The claim counter and its rotating
     * view appear only when the stored claim count is above zero: a count of 3 shows them and 0
     * hides them. The fab icon is then reset to the cash-back image.
     */
    private void BackFromSearch() {
        removeFragment("search");
        showFragment("home");
        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
        HomeActivity.fabimage.setVisibility(View.VISIBLE);
        if (appPreference.getClaimCount() > 0) {

            HomeActivity.tvCount.setVisibility(View.VISIBLE);
            HomeActivity.rotateView.setVisibility(View.VISIBLE);

        } else {
            HomeActivity.tvCount.setVisibility(View.GONE);
            HomeActivity.rotateView.setVisibility(View.GONE);
        }
        HomeActivity.fabimage.setImageResource(R.drawable.ic_cash_back);
    }

    /**
     * Only a non-null response whose status equals "success" exactly, case included, builds the
     * adapter. Any other status shows the server message as a toast. An empty product list
     * attaches no query listener, so typing has no effect.
     */
    @Override
    public void onSearchResponse(SearchOffers offers) {

        if (offers != null) {
            if (offers.getStatus().equals("success")) {
                Log.v("resse", offers.getStatus());
                List<products> productsList = offers.getProducts();
                if (productsList.size() > 0) {
                    // On a tap, the pick is first recorded through postAddSearch with the id as
                    // text. This fragment is then hidden, not removed, so it stays in the fragment
                    // manager with its query while the new fragment is added above it in
                    // frameLayout.
                    SearchAdapter searchAdapter = new SearchAdapter(getActivity(), productsList, new SearchClickListener() {
                        @Override
                        public void callBack(View v, int actionId, String OfferType, String name) {
                            Log.v("actionId", actionId + "===" + OfferType);
                            searchPresenter.postAddSearch(appPreference.getUserId(), OfferType, String.valueOf(actionId));
                            // Type "Product" or "product" opens OfferDetailsFragment; any other
                            // type opens SearchCatFragment with the name also passed as its
                            // header.
                            if (OfferType.equalsIgnoreCase("product")) {
                                hideFragment("search");
                                OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("offerid", actionId);
                                bundle.putString("offertype", OfferType);
                                bundle.putString("from", "search");
                                bundle.putString("fromPage", "search");
                                bundle.putString("name", name);
                                bundle.putInt("actionid", actionId);
                                offerDetailsFragment.setArguments(bundle);
                                FragmentManager fragmentManager = getFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


                                // add rather than replace keeps the hidden search fragment's views
                                // alive under the details screen.
                                fragmentTransaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
                                fragmentTransaction.commit();
                                HomeActivity.constraintLayout.setVisibility(View.GONE);
                            } else {
                                hideFragment("search");
                                SearchCatFragment searchCatFragment = new SearchCatFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("offerid", actionId);
                                bundle.putString("offertype", OfferType);
                                bundle.putString("header", name);
                                bundle.putString("from", "bottom");
                                bundle.putString("name", name);
                                bundle.putInt("actionid", actionId);
                                searchCatFragment.setArguments(bundle);
                                FragmentManager fragmentManager = getFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.add(R.id.frameLayout, searchCatFragment, "searchcat");
                                fragmentTransaction.commit();
                                HomeActivity.constraintLayout.setVisibility(View.GONE);
                            }
                        }
                    });

                    // Attached only here, after a successful non-empty search, so the adapter it
                    // filters always exists.
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            // Returning false lets SearchView run its default submit handling;
                            // results are driven by text changes only.
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // On every change the adapter is filtered with the new text and
                            // reattached after the recycled view pool is cleared, so the list gets
                            // fresh holders. The result list replaces the popular-content area,
                            // and the popular-search list gets a 100 px bottom margin.
                            if (searchAdapter != null) {
                                searchAdapter.getFilter().filter(newText);
                                searchRecycle.getRecycledViewPool().clear();
                                searchRecycle.setAdapter(searchAdapter);
                                searchRecycle.setVisibility(View.VISIBLE);

                                nestedScrollView.setVisibility(View.GONE);

                                setMargins(popSearchRecycle, 0, 0, 0, 100);
                            }
                            // Runs after the block above and undoes it for empty text: deleting
                            // the last letter filters with "" and then detaches the adapter and
                            // shows the popular content again. The 100 px margin stays.
                            if (TextUtils.isEmpty(newText)) {
                                searchRecycle.setAdapter(null);
                                searchRecycle.setVisibility(View.GONE);
                                nestedScrollView.setVisibility(View.VISIBLE);
                            }
                            // Returning true marks the change as handled by this listener.
                            return true;
                        }
                    });
                }
            } else {

                UiUtils.showToast(getActivity(), offers.getMessage());
            }
        }
    }

    /**
     * Status is compared case-insensitively here; a non-success reply is ignored without any
     * message, unlike the search response.
     */
    @Override
    public void onPopularSearchResponse(PopularSearchResponse response) {
        if (response != null) {
            if (response.getStatus().equalsIgnoreCase("success")) {
                List<PopularSearch> searchList = response.getOffers();

                if (searchList.size() > 0) {
                    popSearchRecycle.setVisibility(View.VISIBLE);
                    txtNoOffers2.setVisibility(View.GONE);
                    // A popular search opens OfferDetailsFragment with type "search", from
                    // "offers" and an empty name. Unlike a result tap, this fragment is not hidden
                    // and no pick is recorded.
                    PopSearchAdapter popSearchAdapter = new PopSearchAdapter(mActivity, searchList, new PopSearchAdapter.OnPopularSearchListener() {
                        @Override
                        public void onPopularClick(int offerId) {
                            OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("offerid", offerId);
                            bundle.putString("offertype", "search");
                            bundle.putString("from", "offers");
                            bundle.putString("fromPage", "search");
                            bundle.putString("name", "");
                            bundle.putInt("actionid", offerId);
                            offerDetailsFragment.setArguments(bundle);
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                            fragmentTransaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
                            fragmentTransaction.commit();
                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                        }
                    });
                    popSearchRecycle.setAdapter(popSearchAdapter);
                } else {
                    popSearchRecycle.setVisibility(View.GONE);
                    txtNoOffers2.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Margins are raw pixels. Nothing changes if the view's layout params are not
     * MarginLayoutParams. requestLayout is needed because changing the params object in place does
     * not trigger a new layout pass.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Same flow as the popular searches, but for the horizontal strip and txtNoOffers1. The list
     * is raw-typed and passed as is to PopularOfferAdapter.
     */
    @Override
    public void onPopularOfferResponse(PopularOffersResponse response) {
        if (response != null) {
            if (response.getStatus().equalsIgnoreCase("success")) {
                List popularOffersList = response.getProducts();
                Log.v("popOffers", popularOffersList.size() + "");
                if (popularOffersList.size() > 0) {
                    horizontalrecycle.setVisibility(View.VISIBLE);
                    txtNoOffers1.setVisibility(View.GONE);
                    // Sends the same arguments as a popular-search tap, so OfferDetailsFragment
                    // cannot tell the two sources apart.
                    PopularOfferAdapter popularOfferAdapter = new PopularOfferAdapter(mActivity, popularOffersList, new PopularOfferAdapter.OnPopularClickListener() {
                        @Override
                        public void onPopularItemClick(int offerId) {
                            OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
                            Bundle bundle = new Bundle();

                            bundle.putInt("offerid", offerId);
                            bundle.putString("offertype", "search");
                            bundle.putString("from", "offers");
                            bundle.putString("fromPage", "search");
                            bundle.putString("name", "");
                            bundle.putInt("actionid", offerId);
                            offerDetailsFragment.setArguments(bundle);
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                            fragmentTransaction.add(R.id.frameLayout, offerDetailsFragment, "offers");
                            fragmentTransaction.commit();
                            HomeActivity.constraintLayout.setVisibility(View.GONE);
                        }
                    });
                    horizontalrecycle.setAdapter(popularOfferAdapter);

                } else {
                    horizontalrecycle.setVisibility(View.GONE);
                    txtNoOffers1.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Reply to postAddSearch; a success is only logged and the screen does not change.
     */
    @Override
    public void onAddSearchResponse(AddSearchResponse response) {
        if (response != null) {
            if (response.getStatus().equalsIgnoreCase("success")) {
                Log.v("seacrch", "Item added");
            }
        }
    }

    /**
     * Left empty, so the presenter's loading calls have no visible effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Left empty, so failed requests show nothing to the user.
     */
    @Override
    public void showError(String e) {

    }

    /**
     * Closes the keyboard using the given view's window token; the view must be attached for the
     * token to be valid.
     */
    public void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
