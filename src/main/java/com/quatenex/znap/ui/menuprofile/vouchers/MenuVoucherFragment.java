/*
 * Shows the voucher screen opened from the profile menu: a horizontal strip of voucher categories
 * above a vertical list of stores, both filled from one network request. onCreateView inflates the
 * shared supermarket layout and binds its views. onViewCreated then reshapes the header, sets up
 * both lists, sends the request with the stored user id and wires the back button. On a success
 * reply the category list feeds VoucherCategoryAdapter and the voucher list feeds
 * MenuVoucherAdapter. Tapping a row calls hideFragment with the tag "storevoucher" and adds a
 * VoucherListFragment for that store.
 */
package com.quatenex.znap.ui.menuprofile.vouchers;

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
import com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse.MenuVoucherAdapter;
import com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse.StoreVouchers;
import com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse.VoucherCategories;
import com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse.VoucherCategoryAdapter;
import com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse.Vouchers;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuVoucherFragment extends BaseFragment {
    /**
     * Vertical list of store rows, bound to the cycleLayout id, which VoucherListFragment binds as
     * its two-column grid.
     */
    @BindView(R.id.cycleLayout)
    RecyclerView recyclerView;

    @BindView(R.id.txtMiddle)
    TextView txtMiddle;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.txtHead)
    TextView txtHead;

    @BindView(R.id.imgHead)
    ImageView imgHead;

    /**
     * Horizontal strip that receives the category adapter once the reply arrives.
     */
    @BindView(R.id.recycle_horizontal)
    RecyclerView horizontalView;

    @BindView(R.id.searchView)
    EditText searchView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Taken from the application singleton when the fragment object is constructed, so
     * AppController must already hold its instance by then; the stored user id is read from it for
     * both the request body and the "Bearer " string.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    /**
     * Each fragment instance builds its own service proxy from the Retrofit object that ApiClient
     * returns.
     */
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the supermarket screen's layout; onViewCreated hides or shows parts of it to turn
        // it into the voucher screen.
        View view = inflater.inflate(R.layout.fragment_supermarket, container, false);
        // Binding fills every @BindView field, so none of them may be touched before this line.
        ButterKnife.bind(this, view);
        return view;
    }

    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The middle text and header image are hidden and the plain title is shown, leaving
        // "Vouchers" as the only heading.
        txtMiddle.setVisibility(View.GONE);
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        // A static view held by HomeActivity; it stays visible until the back button below hides
        // it again.
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
        txtHead.setText("Vouchers");

        horizontalView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Fixed size tells RecyclerView that adapter changes do not change the strip's own size,
        // so it can skip a full relayout.
        horizontalView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);


        // Request body with the single key "user_id"; for a stored id "42" the body is
        // {user_id=42} and the first argument is "Bearer 42".
        HashMap map = new HashMap<>();
        map.put("user_id", appPreference.getUserId());

        // The call runs asynchronously, and Retrofit on Android delivers onResponse and onFailure
        // on the main thread, so the adapters can be set directly in the callbacks.
        serviceInterface.getMenuVouchers("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<StoreVouchers>() {
            @Override
            public void onResponse(Call<StoreVouchers> call, Response<StoreVouchers> response) {
                // Only a 2xx reply whose status equals "success" in any letter case, such as
                // "SUCCESS", fills the lists; any other reply leaves both lists without adapters.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        List<VoucherCategories> categoriesList = response.body().getCategoriesList();
                        List<Vouchers> vouchersList = response.body().getVouchersList();

                        // Both adapters are built from the same response body, so the categories
                        // and the store rows always come from one request.
                        VoucherCategoryAdapter voucherCategoryAdapter = new VoucherCategoryAdapter(mActivity, categoriesList);
                        horizontalView.setAdapter(voucherCategoryAdapter);

                        // The listener receives only the store id of the tapped row, which becomes
                        // the argument of the next screen.
                        MenuVoucherAdapter menuVoucherAdapter = new MenuVoucherAdapter(mActivity, vouchersList, new MenuVoucherAdapter.VoucherClickListener() {
                            @Override
                            public void OnClick(int storeId) {
                                // The current screen is hidden rather than removed, so
                                // VoucherListFragment's back button can show it again through the
                                // same "storevoucher" tag.
                                hideFragment("storevoucher");
                                VoucherListFragment voucherListFragment = new VoucherListFragment();
                                Bundle bundle = new Bundle();
                                // The row's store id is passed as "voucherId", and
                                // VoucherListFragment sends it as store_id.
                                bundle.putInt("voucherId", storeId);
                                voucherListFragment.setArguments(bundle);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                // Added into frameLayout on top of the hidden screen under the tag
                                // "voucherList", the tag that VoucherListFragment removes on back.
                                fragmentTransaction.add(R.id.frameLayout, voucherListFragment, "voucherList");
                                fragmentTransaction.commit();
                            }
                        });
                        recyclerView.setAdapter(menuVoucherAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreVouchers> call, Throwable t) {

            }
        });


        // Back undoes the status bar change made above, removes the fragment tagged "storevoucher"
        // and shows the one tagged "profile".
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.statusBarlayout.setVisibility(View.GONE);
                removeFragment("storevoucher");
                showFragment("profile");
            }
        });
    }
}
