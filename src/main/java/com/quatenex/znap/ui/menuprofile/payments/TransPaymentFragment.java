/*
 * Shows the signed-in user's transactions as a vertical list, reusing a layout shared with other
 * list screens. The constructor takes the preference store and a Retrofit service. onCreateView
 * inflates and binds the views, and onViewCreated reshapes the header, hides the horizontal strip
 * and calls GetPaymentList. On a "success" status that call builds a TransPayAdapter whose click
 * callback stacks a TransPayDetailFragment over the list. The back button swaps to the profile
 * fragment, and the progress bar is shown before the request and hidden on every outcome.
 */
package com.quatenex.znap.ui.menuprofile.payments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransPaymentFragment extends BaseFragment {


    @BindView(R.id.cycleLayout)
    RecyclerView recyclerView;
    @BindView(R.id.txtMiddle)
    TextView txtMiddle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.recycle_horizontal)
    RecyclerView horizontalView;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.imgHead)
    ImageView imgHead;

    private ServiceInterface serviceInterface;
    private AppPreference appPreference;

    /**
     * Both dependencies are resolved at construction, so AppController must already hold its
     * preference store before this fragment is instantiated.
     */
    public TransPaymentFragment(){
        appPreference = AppController.getInstance().getAppPreference();
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    }




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_supermarket,container,false);
        // Binding has to happen here, before onViewCreated, which touches every bound view.
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared layout carries a horizontal strip that this screen does not use.
        horizontalView.setVisibility(View.GONE);
        // statusBarlayout is a static view on HomeActivity, so the host activity must have set it
        // before this view is created.
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
        txtHead.setText("Transactions");
        txtHead.setVisibility(View.VISIBLE);
        imgHead.setVisibility(View.GONE);
        searchView.setHint("Search by store");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The request runs on every view creation, so each time the view is rebuilt the list is
        // fetched again.
        GetPaymentList(appPreference.getUserId());
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this screen by its tag, then shows the profile screen by its tag, in
                // that order.
                removeFragment("transpay");
                showFragment("profile");
            }
        });
    }

    /**
     * Puts the user id in a map for the request body and builds the header value from "Bearer "
     * plus the same id. Retrofit delivers enqueue callbacks on the Android main thread, so the
     * callbacks below update views directly.
     */
    private void GetPaymentList(String user_id) {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String,Object> map = new HashMap<>();
        map.put("user_id",user_id);
        Call<TransPayment> call = serviceInterface.getTransPayment("Bearer "+appPreference.getUserId(),map);
        call.enqueue(new Callback<TransPayment>() {
            @Override
            public void onResponse(Call<TransPayment> call, Response<TransPayment> response) {
                // The status comparison ignores case, so "Success" also passes. A non-2xx response
                // or any other status only hides the progress bar and leaves the list unchanged.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")){
                    List<Trans> payList = response.body().getTransList();
                    // A fresh adapter is built for each successful response rather than refreshing
                    // an existing one.
                    TransPayAdapter transPayAdapter = new TransPayAdapter(mActivity, payList, new TransPayAdapter.TransListener() {
                        @Override
                        public void OnClick(int id, String type) {
                            // Open the transaction detail on top of the list
                            TransPayDetailFragment transPayDetailFragment=new TransPayDetailFragment();
                            Bundle bundle=new Bundle();
                            // Only the id is passed to the detail screen; the type argument is not
                            // used.
                            bundle.putInt("transId",id);
                            transPayDetailFragment.setArguments(bundle);
                            FragmentTransaction trans = getFragmentManager().beginTransaction();
                            // Uses add rather than replace, so the list stays underneath with its
                            // state and the detail fragment can later be found by the tag
                            // "transdetail".
                            trans.add(R.id.frameLayout, transPayDetailFragment,"transdetail");
                            trans.commit();
                        }
                    });
                    recyclerView.setAdapter(transPayAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TransPayment> call, Throwable t) {
                // Network or parsing failures show no message; the spinner just stops.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
