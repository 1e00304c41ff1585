/*
 * Shows the vouchers of one store in a two-column grid under a card with the store's logo and
 * name. It expects an int argument "voucherId" that holds a store id; onViewCreated reads it and
 * calls GetVoucherList. That method posts user_id and store_id and, on success, fills the header
 * card and the grid. Tapping any voucher hides this screen under the tag "voucherList" and opens
 * StoreDetailFragment for the store in the reply. Back removes this screen and shows the one
 * tagged "storevoucher", the tag MenuVoucherFragment hid itself under before adding this one.
 */
package com.quatenex.znap.ui.menuprofile.vouchers;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.bumptech.glide.Glide;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse.VoucherList;
import com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse.VoucherListAdapter;
import com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse.VoucherList_Vouchers;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherListFragment extends BaseFragment {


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

    /**
     * Bound to the txtHead1 id under the name txtResult, and kept hidden on this screen.
     */
    @BindView(R.id.txtHead1)
    TextView txtResult;

    /**
     * Header card made visible in onViewCreated; the logo and name views are filled only after a
     * success reply.
     */
    @BindView(R.id.consVoucherHead)
    CardView consVoucherHead;

    @BindView(R.id.imgVoucher)
    ImageView imgVoucher;

    @BindView(R.id.txtStore)
    TextView txtStoreName;

    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * Store id from the "voucherId" argument; Bundle.getInt returns 0 when the arguments lack that
     * key, and the request is then sent with store_id 0.
     */
    private int voucherId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the supermarket layout; onViewCreated hides the search box, header image and
        // txtHead1 text and shows the voucher header card.
        View view = inflater.inflate(R.layout.fragment_supermarket, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtHead.setText("Vouchers");
        searchView.setVisibility(View.GONE);
        imgHead.setVisibility(View.GONE);
        txtResult.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        consVoucherHead.setVisibility(View.VISIBLE);

        // Two columns: five vouchers fill rows of two, two and one.
        cycleLayout.setLayoutManager(new GridLayoutManager(mActivity, 2));
        cycleLayout.setHasFixedSize(true);

        // Without arguments no request is made, and the grid stays without an adapter.
        if (getArguments() != null) {
            voucherId = getArguments().getInt("voucherId");
            GetVoucherList(appPreference.getUserId(), voucherId);
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reverses the navigation from MenuVoucherFragment: "voucherList" matches the tag
                // used when this screen was added, and "storevoucher" matches the tag that screen
                // hid itself under.
                removeFragment("voucherList");
                showFragment("storevoucher");
            }
        });
    }

    /**
     * Posts the user and store ids and fills the header and grid from the reply; for user "42" and
     * store 7 the body is {user_id=42, store_id=7}. The body uses the userId argument, while the
     * "Bearer " string is built from the stored id.
     */
    private void GetVoucherList(String userId, int storeId) {
        // The spinner stays visible until a reply or a failure arrives; both callbacks hide it.
        progressBar.setVisibility(View.VISIBLE);
        HashMap map = new HashMap<>();
        map.put("user_id", userId);
        map.put("store_id", storeId);
        serviceInterface.getMenuVoucherList("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<VoucherList>() {
            @Override
            public void onResponse(Call<VoucherList> call, Response<VoucherList> response) {
                // Hidden before any status check, so the spinner also goes away on an error status
                // or a non-2xx reply.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The store object feeds both the header card and, through the click
                        // listener below, the detail screen.
                        VoucherList_Store store = response.body().getVoucherListStore();
                        Log.v("storeLogo", store.getStoreLogo() + "+++");
                        Glide.with(mActivity).load(store.getStoreLogo()).into(imgVoucher);
                        txtStoreName.setText(store.getStoreName());
                        List<VoucherList_Vouchers> vouchers = response.body().getVoucherListVouchers();
                        // An empty voucher list shows "No Vouchers here" in txtMiddle instead of
                        // building an adapter.
                        if (vouchers.size() > 0) {
                            VoucherListAdapter voucherListAdapter = new VoucherListAdapter(mActivity, vouchers, new VoucherListAdapter.VoucherListListener() {
                                @Override
                                public void OnClick(int position, double voucherValue) {
                                    hideFragment("voucherList");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("storeId", String.valueOf(store.getStoreId()));
                                    bundle.putString("branchId", String.valueOf(store.getStoreBranchId()));
                                    bundle.putString("from","voucherList");
                                    StoreDetailFragment storeDetailFragment = new StoreDetailFragment();
                                    storeDetailFragment.setArguments(bundle);
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    // Added on top in frameLayout under the tag "storedetail"
                                    // while this screen stays hidden under "voucherList".
                                    fragmentTransaction.add(R.id.frameLayout, storeDetailFragment, "storedetail");
                                    fragmentTransaction.commit();
                                }
                            });
                            cycleLayout.setAdapter(voucherListAdapter);
                            // Hides the middle message and shows the grid, so only the vouchers
                            // appear once the adapter is set.
                            txtMiddle.setVisibility(View.GONE);
                            cycleLayout.setVisibility(View.VISIBLE);
                        } else {
                            txtMiddle.setVisibility(View.VISIBLE);
                            txtMiddle.setText("No Vouchers here");

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<VoucherList> call, Throwable t) {
                // A failure hides the spinner and shows a text message.
                progressBar.setVisibility(View.GONE);
                txtMiddle.setVisibility(View.VISIBLE);
                txtMiddle.setText("Could not load vouchers");
            }
        });
    }

}
