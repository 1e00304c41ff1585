/*
 * Shows the signed-in user's loyalty cards in a vertical list and opens card screens on top of it.
 * onCreateView inflates the layout, binds the views and shows the progress bar. onViewCreated sets
 * up the header and the controls shared through HomeActivity, then calls getLoyaltyCards, whose
 * callback either installs a LoyaltyAdapter or shows the empty-state text. Tapping a card, tapping
 * the shared fabCashBack button, or arriving with a cardid argument adds another fragment over
 * R.id.frameLayout. While the fragment is resumed, a Timer checks the stored card id every 500 ms
 * and reloads the list when one is present; onPause stops it.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quatenex.znap.data.response.loyaltycards.LoyaltyCards;
import com.quatenex.znap.data.response.loyaltycards.LoyaltyItems;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the scan callback only to log the source string it receives.
 */
public class LoyaltyFragment extends BaseFragment implements CardScanFragment.ScanClickListener {

    @BindView(R.id.cardsRecycle)
    RecyclerView cardsRecycle;
    @BindView(R.id.txtMiddle)
    TextView txtMiddle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtHead)
    TextView txtHead;
    /**
     * Replaced wholesale by the server list on each successful load; reset to an empty list in
     * onViewCreated.
     */
    private ArrayList<LoyaltyItems> itemsList;

    /**
     * Retrofit service created with the fragment instance and used only by getLoyaltyCards.
     */
    ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    private AppPreference appPreference;
    /**
     * Exists only between onResume, which creates it, and onPause, which cancels it and sets it to
     * null.
     */
    private Timer timer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loyalty, container, false);
        // Must be set before any load, since getLoyaltyCards and the polling runnable read the
        // user id and card id from it.
        appPreference = AppController.getInstance().getAppPreference();
        ButterKnife.bind(this, view);
        // Stays visible until the first response or failure hides it.
        progressBar.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Non-null arguments are read as carrying a card id under "cardid". The detail screen
        // opens at once in preview mode while the list below still loads.
        if (getArguments() != null) {
            hideFragment("loyalty");
            Log.v("finishhhhh", "finsishh111");
            HomeActivity.fabimage.setVisibility(View.GONE);
            HomeActivity.fabCashBack.setVisibility(View.GONE);
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.constraintLayout.setVisibility(View.GONE);
            HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
            CardDetailFragment cardFrag = new CardDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", getArguments().getString("cardid"));
            bundle.putString("fromPage", "preview");
            cardFrag.setArguments(bundle);
            FragmentTransaction transaction11 = getFragmentManager().beginTransaction();
            // Uses add rather than replace, so this fragment stays underneath, and no back-stack
            // entry is recorded.
            transaction11.add(R.id.frameLayout, cardFrag, "carddetail");
            transaction11.commit();
        }
        // Runs after the argument branch, so fabCashBack ends up visible even when that branch hid
        // it.
        HomeActivity.fabCashBack.setVisibility(View.VISIBLE);
        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        txtHead.setText("Loyalty Cards");
        itemsList = new ArrayList<>();

        HomeActivity.fabimage.setVisibility(View.GONE);
        // A fixed size lets the RecyclerView skip measuring itself again when the adapter contents
        // change.
        cardsRecycle.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        cardsRecycle.setLayoutManager(layoutManager);
        getLoyaltyCards();

        // Replaces any click listener already set on the activity's shared button. The tap opens
        // CardsFragment over the frame and passes the literal text userid under user_id.
        HomeActivity.fabCashBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFragment("loyalty");
                HomeActivity.fabimage.setVisibility(View.GONE);
                HomeActivity.fabCashBack.setVisibility(View.GONE);
                HomeActivity.constraintLayout.setVisibility(View.GONE);
                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                CardsFragment cardFrag = new CardsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("user_id", "userid");
                cardFrag.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayout, cardFrag, "cards");
                transaction.commit();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves it to the activity's own back handling to decide what closes.
                mActivity.onBackPressed();
            }
        });

    }


    /**
     * Sends the stored user id in the request body and after "Bearer " in the header, then fills
     * the list asynchronously. Retrofit delivers the callback on the main thread, so it can touch
     * views directly.
     */
    private void getLoyaltyCards() {
        HashMap map = new HashMap<>();
        map.put("user_id", appPreference.getUserId());
        serviceInterface.getUserLoyaltyCards("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<LoyaltyCards>() {
            @Override
            public void onResponse(Call<LoyaltyCards> call, Response<LoyaltyCards> response) {
                // A non-2xx reply leaves the progress bar visible and the earlier adapter in
                // place; only the bottom-bar item below is unchecked.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    // The status check ignores case. Any other status shows the empty-state text
                    // and removes the adapter.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        txtMiddle.setVisibility(View.GONE);
                        itemsList = response.body().getLoyaltyCards();
                        // A new adapter is built for every load, so a reload triggered by polling
                        // rebuilds the whole list.
                        LoyaltyAdapter adapter = new LoyaltyAdapter(mActivity, itemsList, new LoyaltyAdapter.LoyalClickListener() {
                            @Override
                            public void onClickListener(String cardid, String imageUrl, String bgColor) {

                                hideFragment("loyalty");
                                HomeActivity.fabimage.setVisibility(View.GONE);
                                // Unlike the argument path in onViewCreated, this path keeps
                                // fabCashBack visible.
                                HomeActivity.fabCashBack.setVisibility(View.VISIBLE);
                                HomeActivity.rotateView.setVisibility(View.GONE);
                                HomeActivity.constraintLayout.setVisibility(View.GONE);
                                HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                                CardDetailFragment cardFrag = new CardDetailFragment();
                                Bundle bundle = new Bundle();
                                // The detail screen receives the card id, the large logo URL and
                                // the background colour reported by the adapter.
                                bundle.putString("id", cardid);
                                bundle.putString("largelogo", imageUrl);
                                bundle.putString("bgcolor", bgColor);

                                cardFrag.setArguments(bundle);
                                FragmentTransaction transaction11 = getFragmentManager().beginTransaction();
                                transaction11.add(R.id.frameLayout, cardFrag, "carddetail");
                                transaction11.commit();

                            }
                        });
                        cardsRecycle.setAdapter(adapter);
                    } else {
                        txtMiddle.setVisibility(View.VISIBLE);
                        cardsRecycle.setAdapter(null);
                    }
                }
                // Runs for every response, successful or not, and unchecks the bottom-bar item at
                // index 2.
                HomeActivity.customBottomBar.getMenu().getItem(2).setChecked(false);
            }

            @Override
            public void onFailure(Call<LoyaltyCards> call, Throwable t) {
                // A network failure only hides the progress bar; the list and the empty-state text
                // keep their earlier state.
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible, the shared button turns into an add button and the
        // cash-back image is hidden. When it is hidden, the two swap back and the image gets the
        // cash-back icon.
        if (isVisibleToUser) {


            Log.v("loyalFrag", "visi");
            HomeActivity.fabimage.setVisibility(View.GONE);
            HomeActivity.fabCashBack.setVisibility(View.VISIBLE);
            HomeActivity.fabCashBack.setImageResource(R.drawable.add_icon);
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);


        } else {
            Log.v("loyalFrag", "invisi");
            HomeActivity.fabCashBack.setVisibility(View.GONE);
            HomeActivity.fabimage.setVisibility(View.VISIBLE);
            HomeActivity.fabimage.setImageResource(R.drawable.ic_cash_back);
        }
    }


    /**
     * Reads the stored claim count. Both branches hide rotateView and tvCount; a positive count is
     * also written into tvCount, so 3 becomes "3".
     */
    public void getcount() {
        int claimCount = appPreference.getClaimCount();
        Log.v("claimCount1", "" + claimCount);
        if (claimCount > 0) {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
            HomeActivity.tvCount.setText("" + claimCount);

        } else {
            HomeActivity.rotateView.setVisibility(View.GONE);
            HomeActivity.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Scan callback that only logs the source string it is given.
     */
    @Override
    public void OnClickListener(String from) {
        Log.v("fromCardsLoy", from + " loyalty");

    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentManager fragmentManager = getFragmentManager();
        // Logs each back-stack entry name, for inspection only.
        for (int entry = 0; entry < fragmentManager.getBackStackEntryCount(); entry++) {
            Log.i("TAG", "Found fragment: " + fragmentManager.getBackStackEntryAt(entry).getName());
        }

        // Bound to the looper of the main thread that runs onResume. TimerTask runs on a
        // background thread, and views may only be changed from the main thread.
        final Handler handler = new Handler();
        timer = new Timer();

        // Reloads the cards whenever a card id has been stored elsewhere
        final Runnable update = new Runnable() {
            public void run() {
                // The id is cleared before reloading, so each stored id causes one reload rather
                // than one on every tick.
                if (!TextUtils.isEmpty(appPreference.getCardId())) {
                    appPreference.clearCardId();
                    progressBar.setVisibility(View.VISIBLE);
                    getLoyaltyCards();
                }

            }
        };
        // The first tick comes after 50 ms, then one every 500 ms, so ticks land near 50, 550 and
        // 1050 ms after resume.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 50, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause with no running timer. Cancelling stops further ticks, but
        // an update already posted to the handler still runs.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


}
