/*
 * Shows the user's loyalty cards in two three-column grids, popular cards and all cards, both
 * filled from a single authorised server request made once the view exists. Tapping a card in
 * either grid hides this fragment, hides the home screen's floating buttons and adds a card-scan
 * fragment on top. The card's grid position goes to that fragment as its "itemid" argument. When
 * the scan fragment reports back, this fragment is detached and reattached so its view is rebuilt
 * and the list is fetched again. ButterKnife.bind in onCreateView must run before onViewCreated,
 * which relies on the bound views.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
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
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.loyaltycards.AllCards;
import com.quatenex.znap.data.response.loyaltycards.TotalCards;
import com.quatenex.znap.ui.home.HomeActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardsFragment extends BaseFragment {

    @BindView(R.id.allCards) RecyclerView cardsRecycle;
    @BindView(R.id.popularCards) RecyclerView popularCycle;
    @BindView(R.id.txtMiddle) TextView txtMiddle;
    @BindView(R.id.imgBack) ImageView imgBack;
    @BindView(R.id.txtHead) TextView txtHead;

    private AppPreference appPreference;
    private ArrayList<AllCards> cardsList;
    /**
     * Created when the fragment instance is constructed, so each new instance builds its own
     * service from the shared Retrofit client.
     */
    ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_cards, container, false);
        // Fills the @BindView fields from the inflated layout; every later use of cardsRecycle,
        // popularCycle, imgBack and txtHead relies on this having run.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored here because the user id it returns is sent as the bearer token for the card
        // request below.
        appPreference= AppController.getInstance().getAppPreference();


        txtHead.setText("Choose Your Card");
        txtHead.setVisibility(View.VISIBLE);

        cardsRecycle.setHasFixedSize(true);
        popularCycle.setHasFixedSize(true);

       // Each RecyclerView gets its own manager because a LayoutManager can be attached to only
       // one RecyclerView at a time; both lay items out in three columns.
       GridLayoutManager gridLayoutManager=new GridLayoutManager(mActivity,3);
        GridLayoutManager gridLayoutManager1=new GridLayoutManager(mActivity,3);

        cardsRecycle.setHasFixedSize(true);
        cardsRecycle.setLayoutManager(gridLayoutManager);
        popularCycle.setLayoutManager(gridLayoutManager1);

          // The request runs asynchronously; the header value is "Bearer " followed by the stored
          // user id, and the grids stay empty until the response arrives.
          serviceInterface.getTotalCards("Bearer "+appPreference.getUserId()).enqueue(new Callback<TotalCards>() {
              @Override
              public void onResponse(Call<TotalCards> call, Response<TotalCards> response) {

                  // A non-2xx response, or a status other than "success" in any letter case, sets
                  // no adapters, so both grids stay empty.
                  if (response.isSuccessful()) {

                      if (response.body().getStatus().equalsIgnoreCase("success")) {

                           cardsList=response.body().getAllCardsList();
                          ArrayList<AllCards> popularList=response.body().getPopularCardList();
                          // The guard keeps get(0) from throwing when the server returns no cards.
                          if (!cardsList.isEmpty()) {
                              Log.v("nametttttt",cardsList.get(0).getBgColor());
                          }
                          // Popular grid; pos here is the tapped card's index in popularList, not
                          // in cardsList.
                          CardsAdapter cardsAdapter=new CardsAdapter(mActivity, popularList, new CardsAdapter.responseClickLisetener() {
                              @Override
                              public void onClickListener(int pos) {
                                  // The "cards" tag passed here must be the tag this fragment was
                                  // added under, since the refresh below looks it up by the same
                                  // tag.
                                  hideFragment("cards");
                                  HomeActivity.fabCashBack.setVisibility(View.GONE);
                                  HomeActivity.fabimage.setVisibility(View.GONE);
                                  // The listener receives a string from the scan fragment; here it
                                  // is only logged before the refresh.
                                  CardScanFragment cardScanFragment=new CardScanFragment(new CardScanFragment.ScanClickListener() {
                                      @Override
                                      public void OnClickListener(String str) {
                                          Log.v("fromCards",str);

                                          // Reattach the cards fragment so it reloads its contents
                                          Fragment ft = getFragmentManager().findFragmentByTag("cards");
                                          // Detaching and then attaching in one transaction tears
                                          // down and recreates this fragment's view, so
                                          // onCreateView and onViewCreated run again and the cards
                                          // are requested afresh.
                                          FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                          transaction.detach(ft);
                                          transaction.attach(ft);
                                          transaction.commit();

                                      }
                                  });
                                  Bundle bundle = new Bundle();
                                  // The position is stored as text, so the third card in the grid
                                  // sends "2".
                                  bundle.putString("itemid",String.valueOf(pos));
                                  cardScanFragment.setArguments(bundle);
                                  FragmentTransaction ft = getFragmentManager().beginTransaction();
                                  // add rather than replace keeps the hidden cards fragment in the
                                  // manager, so it can still be found by its "cards" tag when the
                                  // scan fragment calls back.
                                  ft.add(R.id.frameLayout,cardScanFragment,"cardscan");
                                  ft.commit();
                              }
                          });
                          popularCycle.setAdapter(cardsAdapter);

                          // Same flow as the popular grid, except that pos indexes cardsList.
                          CardsAdapter cardsAll=new CardsAdapter(mActivity, cardsList, new CardsAdapter.responseClickLisetener() {
                              @Override
                              public void onClickListener(int pos) {
                                  hideFragment("cards");
                                  HomeActivity.fabCashBack.setVisibility(View.GONE);
                                  HomeActivity.fabimage.setVisibility(View.GONE);
                                  CardScanFragment cardScanFragment=new CardScanFragment(new CardScanFragment.ScanClickListener() {
                                      @Override
                                      public void OnClickListener(String str) {
                                          Log.v("fromCards",str);

                                          // Reattach the cards fragment so it reloads its contents
                                          Fragment ft = getFragmentManager().findFragmentByTag("cards");
                                          FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                          transaction.detach(ft);
                                          transaction.attach(ft);
                                          transaction.commit();

                                      }
                                  });
                                  Bundle bundle = new Bundle();
                                  bundle.putString("itemid",String.valueOf(pos));
                                  cardScanFragment.setArguments(bundle);
                                  FragmentTransaction ft = getFragmentManager().beginTransaction();
                                  ft.add(R.id.frameLayout,cardScanFragment,"cardscan");
                                  ft.commit();
                              }
                          });
                          cardsRecycle.setAdapter(cardsAll);

                      }
                  }

              }

              // Network failures are ignored, so on failure both grids stay empty with no message.
              @Override
              public void onFailure(Call<TotalCards> call, Throwable t) {

              }
          });

            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves the screen through the activity's normal back handling.
                    mActivity.onBackPressed();
                }
            });

    }

}
