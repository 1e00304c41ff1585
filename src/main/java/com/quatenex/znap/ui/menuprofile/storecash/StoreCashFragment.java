/*
 * Shows the store-cash screen inside HomeActivity: it reuses the supermarket layout, relabels its
 * header, requests the user's store cash and fills a vertical store list when the reply's status
 * is success. Tapping a store hides this fragment and adds StCashDetailFragment with the store id.
 * The back image and the hardware back key both remove this fragment and show the one tagged
 * "profile". Views must be bound in onCreateView before onViewCreated reads them.
 */
package com.quatenex.znap.ui.menuprofile.storecash;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.quatenex.znap.ui.supermarket.StCashDetailFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreCashFragment extends BaseFragment {

    @BindView(R.id.cycleLayout)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtMiddle)
    TextView txtMiddle;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.recycle_horizontal)
    RecyclerView horizontalView;
    private InputMethodManager imm;
    /**
     * Both fields are set at construction, so AppController and ApiClient must be ready before the
     * fragment is created.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supermarket, container, false);
        // Binding here fills the @BindView fields that onViewCreated and the network callback use.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The shared layout's header is switched to a plain title with a store search hint.
        txtMiddle.setVisibility(View.GONE);
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        searchView.setHint("Search By Stores");
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);

        txtHead.setText("StoreCash");

        // The category strip scrolls sideways and the store list vertically; setHasFixedSize marks
        // each RecyclerView's own size as independent of its adapter contents.
        horizontalView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        horizontalView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);

        // Raw HashMap carrying only user_id as the request parameters.
        HashMap param = new HashMap<>();
        param.put("user_id", appPreference.getUserId());

        // The call runs asynchronously; both the header argument and the user_id parameter come
        // from the stored user id.
        serviceInterface.getMenuStoreCash("Bearer " + appPreference.getUserId(), param).enqueue(new Callback<StoreCashResponse>() {
            @Override
            public void onResponse(Call<StoreCashResponse> call, Response<StoreCashResponse> response) {
                // Only a 2xx reply is read; other HTTP codes and transport failures leave both
                // lists without adapters, with no retry.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        List<Categories> categoriesList = response.body().getCategoriesList();
                        List<StoreCash> storeCashList = response.body().getStoreCashList();

                        // The category adapter is attached but the strip is then set to GONE, so
                        // only the store list is visible.
                        StoreCategoryAdapter storeCategoryAdapter = new StoreCategoryAdapter(mActivity, categoriesList);
                        horizontalView.setAdapter(storeCategoryAdapter);
                        horizontalView.setVisibility(View.GONE);

                        StoreCashAdapter storeCashAdapter = new StoreCashAdapter(mActivity, storeCashList, new StoreCashAdapter.StoreCashClickListener() {
                            @Override
                            public void OnClick(int storeid) {
                                // This fragment's tag is passed to hideFragment before the detail
                                // fragment is added over frameLayout under the tag "cashdetail".
                                hideFragment("storecash");
                                StCashDetailFragment cashDetailFragment = new StCashDetailFragment();
                                Bundle bundle = new Bundle();
                                // Both arguments are strings; store id 42 is passed as "42".
                                bundle.putString("storeid", String.valueOf(storeid));
                                bundle.putString("from", "storecash");
                                cashDetailFragment.setArguments(bundle);
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                transaction.add(R.id.frameLayout, cashDetailFragment, "cashdetail");
                                transaction.commit();

                                // The fab, bottom bar and the cart and cash frames held statically
                                // by HomeActivity are hidden while the detail screen shows.
                                HomeActivity.fabimage.setVisibility(View.GONE);
                                HomeActivity.customBottomBar.setVisibility(View.GONE);
                                HomeActivity.frameCart.setVisibility(View.GONE);
                                HomeActivity.frameCash.setVisibility(View.GONE);
                            }
                        });

                        recyclerView.setAdapter(storeCashAdapter);

                    } else {
                        Log.v("troeerror", "sdfsdfsdfsdf");
                    }

                }
            }

            @Override
            public void onFailure(Call<StoreCashResponse> call, Throwable t) {

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard may be open from the search field, so it is closed using the window
                // token of the fragment's root view before leaving.
                imm = (InputMethodManager) Objects.requireNonNull(mActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                }

                HomeActivity.statusBarlayout.setVisibility(View.GONE);
                // The status bar is hidden, this fragment removed, then the profile fragment
                // shown; the key listener below repeats the same three steps.
                removeFragment("storecash");
                showFragment("profile");
            }
        });

        // The root view must be focusable and hold focus, or it receives no key events and the
        // hardware back key is not caught here.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of the back key is handled, so the matching ACTION_UP does not
                // run the steps twice; returning true consumes it, while false lets other keys
                // through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    HomeActivity.statusBarlayout.setVisibility(View.GONE);
                    removeFragment("storecash");
                    showFragment("profile");
                    return true;
                }
                return false;
            }
        });
    }
}
