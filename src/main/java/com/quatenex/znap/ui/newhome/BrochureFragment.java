/*
 * Shows store brochures under a "Promotions" header in a two-column grid, with a search box that
 * filters them by store name. onViewCreated sets up the header and back button, sets up the grid
 * and starts the brochure request. On a successful response the Retrofit callback stores the list
 * in brochureList and builds the adapter; only after that does typing in the search box change
 * what is shown. Tapping a brochure hides this fragment and adds a web fragment with the
 * brochure's id and name. The back button removes this fragment and shows the home one.
 */
package com.quatenex.znap.ui.newhome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import com.quatenex.znap.ui.newhome.brochure.BrochFrag;
import com.quatenex.znap.ui.newhome.brochure.BrochWebFragment;
import com.quatenex.znap.ui.newhome.brochure.Brochure;
import com.quatenex.znap.ui.newhome.brochure.BrochureAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrochureFragment extends BaseFragment {

    /**
     * Read once when the fragment object is created; supplies the user id for both the request
     * body and the request's first argument.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();

    @BindView(R.id.cycleLayout)
    RecyclerView cycleLayout;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtHead1)
    TextView txtResults;
    @BindView(R.id.searchView)
    EditText edtSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtMiddle)
    TextView txtMiddle;

    /**
     * Both stay null until a response arrives with status "success"; filter checks brochureList
     * before it uses adapter.
     */
    BrochureAdapter adapter;
    List<Brochure> brochureList;

    /**
     * Built when the fragment object is created, from the shared Retrofit client in ApiClient.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supermarket, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // statusBarlayout and fabimage are static views on HomeActivity, changed directly from
        // this fragment.
        HomeActivity.statusBarlayout.setVisibility(View.GONE);
        imgHead.setVisibility(View.GONE);
        txtResults.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        txtHead.setText("Promotions");
        edtSearch.setHint("Search By Stores");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaving restores the home screen: this fragment is removed by its "brochure"
                // tag, home is shown, and the floating button is made visible again.
                removeFragment("brochure");
                showFragment("home");
                HomeActivity.statusBarlayout.setVisibility(View.GONE);
                HomeActivity.fabimage.setVisibility(View.VISIBLE);
            }
        });

        cycleLayout.setLayoutManager(new GridLayoutManager(mActivity, 2));
        cycleLayout.setHasFixedSize(true);

        // The request starts only after the grid has its layout manager, so the adapter set in the
        // callback has a grid to fill.
        GetStoreBrochures(appPreference.getUserId());

        // afterTextChanged runs filter on every edit, deletions included. Clearing the box matches
        // every store, because any name contains the empty string, so the full list returns.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence,
                                          int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence,
                                      int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });
    }

    private void filter(String text) {

        // Edits made before the brochures load are ignored, and they are not applied later: the
        // adapter starts with the full list whatever the box holds.
        if (brochureList != null && brochureList.size() > 0) {
            ArrayList<Brochure> filteredList = new ArrayList<>();
            for (Brochure brochure : brochureList) {
                // Case-insensitive substring match: typing "mart" keeps a store named "SuperMart".
                if (brochure.getStoreName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(brochure);

                }


            }
            // brochureList always keeps the full result; the adapter gets a new subset on each
            // edit.
            adapter.filteredList(filteredList);
        }
    }

    private void GetStoreBrochures(String userId) {

        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        // The user id goes into the body as user_id and, after "Bearer ", into the first argument
        // of getBrochures.
        serviceInterface.getBrochures("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<BrochFrag>() {
            @Override
            public void onResponse(Call<BrochFrag> call, Response<BrochFrag> response) {

                progressBar.setVisibility(View.GONE);
                // A non-success HTTP response, or a status other than "success", hides the
                // progress bar and leaves the grid as it was.
                if (response.isSuccessful()) {

                    String status = response.body().getStatus();
                    if (status.equalsIgnoreCase("success")) {

                        brochureList = response.body().getBrochureList();
                        // Each successful response builds a new adapter, replacing any earlier
                        // one.
                        adapter = new BrochureAdapter(mActivity, brochureList, new BrochureAdapter.OnClickListener() {
                            @Override
                            public void OnClick(int brochId, String name) {

                                // This fragment is hidden before the web fragment is added to
                                // frameLayout under the tag "brochpage". The new fragment receives
                                // the brochure id, the store name and a "from" value of "home".
                                hideFragment("brochure");
                                BrochWebFragment brochWebFragment = new BrochWebFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("brochId", brochId);
                                bundle.putString("name", name);
                                bundle.putString("from", "home");
                                brochWebFragment.setArguments(bundle);
                                FragmentManager fm = getFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.add(R.id.frameLayout, brochWebFragment, "brochpage");
                                ft.commit();
                            }
                        });
                        cycleLayout.setAdapter(adapter);
                        cycleLayout.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(Call<BrochFrag> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // On failure the progress bar is hidden and the message is logged; String.valueOf
                // turns a missing message into "null" instead of throwing.
                Log.e("brochureeeeeee", String.valueOf(t.getMessage()));
            }
        });
    }
}
