/*
 * Runs the search screen: when the view is ready, it hides the parts of the layout that search
 * doesn't use and loads all hits for the user once through Retrofit. It then shows them through
 * SearchHomeAdapter. Each edit of the search box filters that loaded list by title and pushes the
 * result into the same adapter. Tapping a hit hides this fragment and adds a brand or store detail
 * fragment on top. The back button or back key hides the keyboard, shows the fragment tagged
 * "home" and removes this one. Filtering does nothing until the first successful response has set
 * both the list and the adapter.
 */
package com.quatenex.znap.ui.searchnew;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.search.SearchCatFragment;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchHomeFragment extends BaseFragment {
    View view;
    @BindView(R.id.cycleLayout)
    RecyclerView cycleLayout;
    @BindView(R.id.txtMiddle)
    TextView txtMiddle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.recycle_horizontal)
    RecyclerView horizontalView;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtHead1)
    TextView txtResult;
    @BindView(R.id.consVoucherHead)
    CardView consVoucherHead;
    @BindView(R.id.imgVoucher)
    ImageView imgVoucher;
    @BindView(R.id.txtStore)
    TextView txtStoreName;

    /**
     * Both are built when the fragment object is created, before any view exists.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

    /**
     * The full list from the last successful response; filtering always starts from it, never from
     * the narrowed list the adapter holds.
     */
    private List<Result> resultList;
    private SearchHomeAdapter adapter;
    private int voucherId;

    /**
     * Shared by the back handlers and the tap handler, each of which fetches it again before
     * hiding the keyboard.
     */
    InputMethodManager imm;
    boolean isKeyboardShowing = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in the field view, whose window token the tap and key handlers later use to hide
        // the keyboard.
        view = inflater.inflate(R.layout.fragment_supermarket, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout also holds a horizontal list, a result header and a voucher card that this
        // screen doesn't use, so they start hidden.
        horizontalView.setVisibility(View.GONE);
        txtResult.setVisibility(View.GONE);
        consVoucherHead.setVisibility(View.GONE);

        txtHead.setText("SEARCH");
        txtHead.setVisibility(View.VISIBLE);


        cycleLayout.setLayoutManager(new LinearLayoutManager(mActivity));
        cycleLayout.setHasFixedSize(true);

        searchView.setHint("Search By Brands, Stores");
        // Only afterTextChanged acts, so filtering runs once per edit on the whole current text.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });

        // Hides the keyboard first, using the root view's window token, then shows the home
        // fragment before removing this one.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm = (InputMethodManager) Objects.requireNonNull(mActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                showFragment("home");
                removeFragment("searchome");

            }
        });

        // The root view must be focusable and hold focus, or the key listener below won't receive
        // the back key.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event is handled, so one press doesn't act twice; returning true
                // consumes it, and every other key falls through with false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        imm = (InputMethodManager) Objects.requireNonNull(mActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                        removeFragment("searchome");
                        showFragment("home");
                        return true;
                    }
                }
                return false;
            }
        });

        // Runs once per view creation; results appear only after the asynchronous reply arrives.
        GetSearchList(appPreference.getUserId());

    }


    /**
     * Keeps results whose title contains the text, ignoring case. For example, "mar" keeps "Smart
     * Mart" but not "Store", and an empty text keeps every result.
     */
    private void filter(String text) {
        // Results may not have arrived yet
        if (resultList == null || adapter == null) {
            return;
        }
        ArrayList<Result> filteredList = new ArrayList<>();
        for (Result item : resultList) {
            if (item.getTitle().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        adapter.filteredList(filteredList);
    }

    /**
     * Posts the user id in the body and also sends it as the bearer token in the header. Retrofit
     * on Android runs these callbacks on the main thread, so they can touch views directly.
     */
    private void GetSearchList(String userId) {
        // Stays visible until a response arrives or the request fails.
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> request = new HashMap<>();
        request.put("user_id", userId);
        Call<SearchResult> studentListCall = serviceInterface.getSearch("Bearer " + appPreference.getUserId(), request);
        studentListCall.enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                if (response.isSuccessful()) {
                    // The status string is compared ignoring case; any other value just hides the
                    // progress bar and shows no list.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        progressBar.setVisibility(View.GONE);
                        // The list is set only here, so filter returns early until this point.
                        resultList = response.body().getResults();
                        // Each successful reply creates a new adapter that replaces any earlier
                        // one; its listener routes a tap by the result's type.
                        adapter = new SearchHomeAdapter(mActivity, resultList, new SearchHomeAdapter.SearchHomeListener() {
                            @Override
                            public void OnClick(int action, String type, String title) {
                                Log.v("stringssss", action + "====" + type + "======" + title);
                                imm = (InputMethodManager) Objects.requireNonNull(mActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                                // Hidden rather than removed, so it stays in the fragment manager
                                // under the detail fragment and can be shown again.
                                hideFragment("searchome");
                                switch (type) {
                                    case "brand":
                                        SearchCatFragment searchCatFragment = new SearchCatFragment();
                                        Bundle bundle = new Bundle();
                                        // For brands the action is passed twice, as "offerid" and
                                        // "actionid", together with the type, the title and
                                        // "searchome" as the origin tag.
                                        bundle.putInt("offerid", action);
                                        bundle.putString("offertype", type);
                                        bundle.putString("from", "searchome");
                                        bundle.putString("name", title);
                                        bundle.putInt("actionid", action);
                                        searchCatFragment.setArguments(bundle);
                                        FragmentManager manager = getFragmentManager();
                                        FragmentTransaction transaction = manager.beginTransaction();
                                        // add keeps the hidden search fragment in place under the
                                        // new one, which is tagged "searchcat" for later lookup.
                                        transaction.add(R.id.frameLayout, searchCatFragment, "searchcat");
                                        transaction.commit();
                                        // Only the brand path hides the activity's static
                                        // constraintLayout.
                                        HomeActivity.constraintLayout.setVisibility(View.GONE);
                                        break;
                                    case "store":
                                        Bundle bundle1 = new Bundle();
                                        // The store screen takes its id as a string; for example,
                                        // action 42 becomes "42".
                                        bundle1.putString("storeId", String.valueOf(action));
                                        bundle1.putString("from", "searchome");
                                        StoreDetailFragment detailFragment = new StoreDetailFragment();
                                        detailFragment.setArguments(bundle1);
                                        FragmentManager manager1 = getFragmentManager();
                                        FragmentTransaction transaction1 = manager1.beginTransaction();
                                        transaction1.add(R.id.frameLayout, detailFragment, "storedetail");
                                        transaction1.commit();
                                        break;
                                }
                            }
                        });
                        cycleLayout.setAdapter(adapter);
                        cycleLayout.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    // Non-2xx replies also clear the spinner without showing anything.
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                // Network or parse failures end the same way.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}
