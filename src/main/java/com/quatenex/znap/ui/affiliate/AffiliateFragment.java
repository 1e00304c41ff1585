/*
 * Shows the affiliate grid and opens the chosen affiliate in a web page. On view creation it wires
 * up AffiliatePresenter and requests the list for the stored user id; a successful list response
 * builds an AffiliateAdapter. A card tap records the name and URL and asks the presenter to log
 * the click. Only a successful click response hides the home fragment and the bottom-bar views,
 * then adds AffiliateWebFragment with those values.
 */
package com.quatenex.znap.ui.affiliate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.navigator.Navigator;
import com.quatenex.znap.data.response.affiliate.Affiliate;
import com.quatenex.znap.data.response.affiliate.AffiliateClick;
import com.quatenex.znap.data.response.affiliate.AffiliateList;
import com.quatenex.znap.ui.home.HomeActivity;

import java.util.List;

public class AffiliateFragment extends BaseFragment implements AffiliateView {


    @BindView(R.id.cycleLayout)
    RecyclerView recyclerView;

    private AppPreference appPreference;
    private AffiliatePresenter affiliatePresenter;
    /**
     * affiliateName and affiliateUrl carry the tapped card's values from the tap until the click
     * response arrives; a second tap before then overwrites them.
     */
    private String affiliateName;
    private String affiliateUrl;
    private Navigator navigator;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_supermarket,container,false);
        ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appPreference= AppController.getInstance().getAppPreference();
        affiliatePresenter=new AffiliatePresenter();
        // setView must come before the request, since the presenter calls showLoading on its view
        // at once.
        affiliatePresenter.setView(this);

        affiliatePresenter.getAffilateList(appPreference.getUserId());

        // Two columns; the footer row, with the default span size, takes a single cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Extra bottom padding once the end of the list is reached
                if (!recyclerView.canScrollVertically(1)) {
                    // These values are pixels, not dp.
                    recyclerView.setPaddingRelative(20, 20, 20, 90);
                } else {
                    recyclerView.setPaddingRelative(20, 20, 20, 20);
                }

            }
        });

    }

    /**
     * The loading and error callbacks do nothing, so a failed request leaves the grid as it was.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void OnAffiliateResponse(AffiliateList affiliateList) {

        if (affiliateList != null) {
            // Any status other than "success", compared ignoring case, leaves the grid without an
            // adapter.
            if (affiliateList.getStatus().equalsIgnoreCase("success")) {

                List<Affiliate> affiliates = affiliateList.getAffiliates();
                // A new adapter replaces the old one on each successful response.
                AffiliateAdapter adapter = new AffiliateAdapter(mActivity, affiliates, new AffiliateAdapter.AffiliateListener() {
                    @Override
                    public void OnClickListener(String name, String url, String id) {
                        affiliateName = name;
                        affiliateUrl = url;
                        affiliatePresenter.getAffiliateClick(appPreference.getUserId(), id);
                    }
                });

                recyclerView.setAdapter(adapter);

            }
        }

    }

    @Override
    public void OnAffiliateClickResponse(AffiliateClick affiliateClick) {

        // There is no null check here because the presenter forwards only non-null click
        // responses.
        if (affiliateClick.getStatus().equalsIgnoreCase("success")) {

            hideFragment("home");

            // These static HomeActivity views are hidden before the web fragment is shown; nothing
            // in this class shows them again.
            HomeActivity.customBottomBar.setVisibility(View.GONE);
            HomeActivity.fabimage.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
            HomeActivity.rotateView.setVisibility(View.GONE);

            Bundle bundle=new Bundle();
            bundle.putString("name",affiliateName);
            bundle.putString("url",affiliateUrl);

            AffiliateWebFragment fragment=new AffiliateWebFragment();
            fragment.setArguments(bundle);

            FragmentTransaction transaction=getFragmentManager().beginTransaction();
            // Using add rather than replace keeps this fragment in frameLayout beneath the new
            // one, and no back stack entry is recorded.
            transaction.add(R.id.frameLayout,fragment,"affiliateweb");
            transaction.commit();

        }


    }
}
