/*
 * Shows a grid of categories that have at least one offer, loaded through CategoryPresenter, and
 * gives access to search and notifications inside HomeActivity's shared frame layout. onCreateView
 * inflates the layout, locks portrait and paints HomeActivity's static status bar layout.
 * onViewCreated binds views, sets up the header, layout managers and click handlers, then shows
 * the shared progress bar and starts the request. The presenter answers through onCategoryResponse
 * or showError, and both paths hide that progress bar. Navigation adds, hides or removes fragments
 * by tag ("categories", "home", "search", "notification", "searchcat") through HomeActivity's
 * static fragment manager and inherited helpers.
 */
package com.quatenex.znap.ui.categorieslist;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.quatenex.znap.helper.EndlessRecyclerviewScrollListner;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.newhome.HomeFragmentNew;
import com.quatenex.znap.ui.notification.NotificationFragment;
import com.quatenex.znap.ui.offer.OfferPresenter;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.ui.search.SearchFragment;

import java.util.List;

public class CategoriesFragment extends BaseFragment implements CategoryInterface {

    @BindView(R.id.imageView6)
    ImageView imgSlide;
    @BindView(R.id.imageView20)
    ImageView imgBack;
    @BindView(R.id.category_list)
    RecyclerView categoryRecycle;
    /**
     * Kept as a field because the scroll listener attached in onCategoryResponse is built from it.
     */
    private GridLayoutManager gridLayoutManager;
    private CategoryPresenter categoryPresenter;
    private OfferPresenter offerListPresenter;
    @BindView(R.id.recycle_horizon)
    RecyclerView horizontalrecycle;
    private LinearLayoutManager horizonLayoutManager;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.imageView4)
    ImageView imgLogo;
    @BindView(R.id.txtLogo)
    TextView txtLogo;
    /**
     * Set in onCreateView; supplies the user id for the request and the notification flag for the
     * bell icon.
     */
    private AppPreference appPreference;
    @BindView(R.id.imageView7)
    ImageView imgSearch;
    @BindView(R.id.imageView8)
    ImageView imgNotify;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories_list, container, false);
        // Forces the host activity to portrait each time this view is created; getActivity() must
        // be non-null at this point.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Read before onResume or onHiddenChanged can run, since both read the notification flag
        // from it.
        appPreference = AppController.getInstance().getAppPreference();
        ButterKnife.bind(this, view);

        // API 24 and above get a two-color diagonal gradient from pageStyle; older versions get a
        // fixed drawable on the same status bar layout.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] BgColors24 = new int[]{Color.parseColor("#4A90E8"), Color.parseColor("#09DAE1")};
            pageStyle(BgColors24);
        } else {
            HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.offers_top_bg);
        }

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again after being hidden, where onResume does not fire:
        // it re-enables checking in the bottom bar's first group, repaints the status bar and
        // refreshes the bell icon.
        if (!hidden) {
            HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, true, true);

            if (Build.VERSION.SDK_INT >= 24) {

                int[] BgColors24 = new int[]{Color.parseColor("#4A90E8"), Color.parseColor("#09DAE1")};
                pageStyle(BgColors24);
            } else {

                HomeActivity.statusBarlayout.setBackgroundResource(R.drawable.offers_top_bg);

            }
        // A false notification flag shows the empty bell icon; true shows the normal one.
        if(!appPreference.getNotifications()){
            imgNotify.setImageResource(R.drawable.ic_notifi_none);
        } else {
            imgNotify.setImageResource(R.drawable.ic_notifications);
        }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same icon choice as in onHiddenChanged, applied on every resume so a flag changed
        // elsewhere shows up.
        if(!appPreference.getNotifications()){
            imgNotify.setImageResource(R.drawable.ic_notifi_none);
        } else {
            imgNotify.setImageResource(R.drawable.ic_notifications);
        }
    }

    /**
     * Builds a linear top-left to bottom-right gradient from the given colors, with square
     * corners, and sets it as the background of HomeActivity's shared status bar layout.
     */
    private void pageStyle(int[] bgColors) {
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, bgColors);
        gradient.setCornerRadius(0f);
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        HomeActivity.statusBarlayout.setBackground(gradient);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Makes menu group 0 checkable with exclusive checking, so at most one of its items shows
        // as selected.
        HomeActivity.customBottomBar.getMenu().setGroupCheckable(0, true, true);

        // The header on this screen swaps the slide icon and image logo for a back arrow and a
        // text logo.
        imgSlide.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        imgLogo.setVisibility(View.GONE);
        txtLogo.setVisibility(View.VISIBLE);
        // The presenter is given this fragment as its view before the request starts, so its
        // callbacks have a target.
        categoryPresenter = new CategoryPresenter();
        categoryPresenter.setView(this);

        // Shown here and hidden in onCategoryResponse or showError; this fragment's showLoading
        // and hideLoading do nothing.
        HomeActivity.mainPrgbar.setVisibility(View.VISIBLE);
        // The user id is passed for both arguments, which the presenter forwards as uid and appId.
        categoryPresenter.Category(appPreference.getUserId(), appPreference.getUserId());

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a HomeFragmentNew is registered under "home", this fragment is removed,
                // home is shown and the first bottom-bar item is checked; otherwise HomeActivity
                // is started as a new task that clears the existing one.
                if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {
                    removeFragment("categories");
                    showFragment("home");

                    HomeActivity.customBottomBar.getMenu().getItem(0).setChecked(true);
                    HomeActivity.customBottomBar.getMenu().getItem(0).setCheckable(true);
                } else {
                    startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }
        });


        horizontalrecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // CategoryAdapter hides the divider on the last three items, which matches these three
        // columns, so change both together.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        categoryRecycle.setLayoutManager(gridLayoutManager);


        // Stays hidden until a response with a category list arrives.
        categoryRecycle.setVisibility(View.GONE);

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search takes over: this fragment is removed rather than hidden, SearchFragment
                // is added to the shared frame under "search", and HomeActivity's constraint
                // layout is hidden.
                removeFragment("categories");
                SearchFragment fragment = new SearchFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, fragment, "search");
                transaction.commit();

                HomeActivity.constraintLayout.setVisibility(View.GONE);
            }
        });
        imgNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as search, but HomeActivity's constraint layout stays visible.
                removeFragment("categories");
                NotificationFragment fragment = new NotificationFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, fragment, "notification");
                transaction.commit();
            }
        });
    }

    /**
     * Loading is shown through HomeActivity's progress bar instead, so these two callbacks are
     * empty.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {
        // A failure only clears the shared progress bar; the message is not displayed.
        if (HomeActivity.mainPrgbar.getVisibility() == View.VISIBLE) {
            HomeActivity.mainPrgbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategoryResponse(CatListResponse response) {
        // A null response or a null list goes to the else branch, which shows txtHead in place of
        // the grid.
        if (response != null && response.getCategories() != null) {
            List<CatResponse> responseList = response.getCategories();

            // drop categories without offers
            for (int i = responseList.size() - 1; i >= 0; i--) {
                // Walking backwards keeps the remaining indices valid while removing; e.g. offer
                // counts [3, 0, 0] lose index 2, then index 1, leaving [3]. The list inside the
                // response is changed in place.
                if (responseList.get(i).getOffers() == 0) {
                    responseList.remove(i);
                }
            }
            // A tap hides this fragment, and home when it is present, then adds SearchCatFragment
            // under "searchcat" with the category id as both actionid and offerid. Because this
            // fragment is only hidden, showing it again runs onHiddenChanged.
            CategoryAdapter categoryAdapter = new CategoryAdapter(mActivity, responseList, new CategoryClickListener() {
                @Override
                public void callBack(View v, int actionId, String name) {
                    Log.d("catid", "" + actionId);
                    hideFragment("categories");
                    if (HomeActivity.fragmentManager.findFragmentByTag("home") instanceof HomeFragmentNew) {

                        hideFragment("home");

                    }
                    SearchCatFragment fragment = new SearchCatFragment();
                    Bundle b = new Bundle();
                    b.putString("from", "categories");
                    b.putInt("actionid", actionId);
                    b.putString("offertype", "category");
                    b.putString("name", name);
                    b.putInt("offerid", actionId);
                    fragment.setArguments(b);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.frameLayout, fragment, "searchcat");
                    transaction.commit();

                    HomeActivity.constraintLayout.setVisibility(View.GONE);

                }
            });
            categoryRecycle.setAdapter(categoryAdapter);
            categoryRecycle.setVisibility(View.VISIBLE);
            txtHead.setVisibility(View.GONE);

            // The horizontal row gets its own adapter, built from the activity alone.
            horizontalrecycle.setAdapter(new HorizontalAdater(mActivity));

            if (HomeActivity.mainPrgbar.getVisibility() == View.VISIBLE) {
                HomeActivity.mainPrgbar.setVisibility(View.GONE);
            }


            // Only the scroll-state hook does any work; onLoadMore is empty, so no further pages
            // are requested.
            categoryRecycle.addOnScrollListener(new EndlessRecyclerviewScrollListner(gridLayoutManager) {

                @Override
                public void onLoadMore(int current_page) {

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // canScrollVertically(-1) is true once the grid has left the top; the grid
                    // then gets 170 pixels of bottom padding, and back at the top the padding
                    // returns to zero.
                    if (recyclerView.canScrollVertically(-1)) {
                        recyclerView.setPaddingRelative(0, 0, 0, 170);
                    } else {
                        recyclerView.setPaddingRelative(0, 0, 0, 0);
                    }
                }
            });


        } else {
            // The empty case hides the grid, shows txtHead and clears the progress bar, like the
            // success path.
            categoryRecycle.setVisibility(View.GONE);
            txtHead.setVisibility(View.VISIBLE);
            if (HomeActivity.mainPrgbar.getVisibility() == View.VISIBLE) {
                HomeActivity.mainPrgbar.setVisibility(View.GONE);
            }
        }

    }


}
