/*
 * Shows the branches of one store in a searchable list and acts on the taps reported by
 * StoreBranchAdapter. onViewCreated reads the store and branch ids from the arguments, requests
 * the branches through Retrofit and, on a successful response, sets the header to the store name
 * and attaches a new adapter. Tapping call stores the number and checks the phone permission
 * before opening the dialer; tapping directions opens a map at the branch coordinates. The search
 * box filters the fetched list in memory, and the back button hides the keyboard, removes this
 * fragment and reshows the store detail fragment when one exists.
 */
package com.quatenex.znap.ui.supermarket;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.response.Branches;
import com.quatenex.znap.ui.supermarket.response.StoreBranch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreBranchFragment extends BaseFragment {

    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.branchRecycle)
    RecyclerView branchRecycle;

    View view;
    InputMethodManager imm;
    private AppPreference appPreference;
    private ServiceInterface serviceInterface;
    StoreBranchAdapter adapter;
    ArrayList<Branches> branchesList;
    private String authorization;
    private String storeId;
    private String storeBranchId;
    private String phoneNumber;
    private String getLatitude;
    private String getLongitude;

    /**
     * Preferences and the API service are set up in the constructor, so both exist before any view
     * lifecycle method runs.
     */
    public StoreBranchFragment() {
        appPreference = AppController.getInstance().getAppPreference();
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_branches, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        branchRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        branchRecycle.setHasFixedSize(true);

        // The header value is the stored user id prefixed with "Bearer "; the same id is also sent
        // in the request map as user_id.
        authorization = "Bearer " + appPreference.getUserId();

        // Without arguments, both ids stay null and go into the request map as null values.
        if (getArguments() != null) {
            storeId = getArguments().getString("storeid");
            storeBranchId = getArguments().getString("branchid");
        }

        // The listener reads phoneNumber only when the permission is granted, so the "call" case
        // must set that field before check() runs. ACTION_DIAL opens the dialer with the number
        // filled in rather than placing the call.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent dial = new Intent(Intent.ACTION_DIAL);
                dial.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(dial);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

            }
        };

        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", appPreference.getUserId());
        param.put("store_branch_id", storeBranchId);
        param.put("store_id", storeId);
        // The request runs asynchronously, so branchesList and adapter stay null until a
        // successful response arrives, and filter checks for that.
        serviceInterface.getStoreBranches(authorization, param).enqueue(new Callback<StoreBranch>() {
            @Override
            public void onResponse(Call<StoreBranch> call, Response<StoreBranch> response) {
                // Only an HTTP success whose body status equals "success", ignoring case, fills
                // the list; any other response leaves the screen with no header and no adapter.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    branchesList = response.body().getBranchesList();

                    // The header takes the store name from the first branch, so the returned list
                    // is expected to be non-empty.
                    txtHead.setText(branchesList.get(0).getStoreName());
                    txtHead.setVisibility(View.VISIBLE);

                    // Passing "storeBranch" selects the adapter's detail layout rather than the
                    // radio-button one. Any other type, such as the branch id that a row tap
                    // sends, matches no case and is ignored here.
                    adapter = new StoreBranchAdapter(mActivity, branchesList, "storeBranch", new StoreBranchAdapter.StoreBranchClick() {
                        @Override
                        public void clickListener(String type, String phNumber, String latitude, String longitude) {
                            switch (type) {
                                case "call":
                                    phoneNumber = phNumber;
                                    TedPermission.with(mActivity)
                                            .setPermissionListener(permissionListener)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissions(Manifest.permission.CALL_PHONE)
                                            .check();
                                    break;
                                case "directions":
                                    getLatitude = latitude;
                                    getLongitude = longitude;
                                    // The geo URI asks the map app to search for the given
                                    // coordinates; latitude 25.2 and longitude 55.3 give
                                    // "geo:0,0?q=25.2,55.3". setPackage limits the intent to the
                                    // Google Maps app.
                                    Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + getLatitude + "," + getLongitude);
                                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                    mapIntent.setPackage("com.google.android.apps.maps");
                                    startActivity(mapIntent);
                                    break;
                            }
                        }
                    });
                    branchRecycle.setAdapter(adapter);

                }
            }

            @Override
            public void onFailure(Call<StoreBranch> call, Throwable t) {

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden using the window token of the fragment's root view, so it
                // closes even if the search box still has focus.
                imm = (InputMethodManager) Objects.requireNonNull(mActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                removeFragment("storebranch");
                // The store detail fragment is shown again only if one is registered under the
                // "storedetail" tag and has that type.
                Fragment fragme3 = getFragmentManager().findFragmentByTag("storedetail");
                if (fragme3 instanceof StoreDetailFragment) {
                    showFragment("storedetail");
                }
                HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit, using the full current text of the search box.
                filter(s.toString());
            }
        });
    }

    /**
     * Keeps branches whose location or city contains the text, ignoring case. Does nothing until
     * a successful response has set branchesList and adapter.
     */
    private void filter(String text) {
        if (branchesList == null || adapter == null) {
            return;
        }
        ArrayList<Branches> filterlist = new ArrayList<>();

        // Filtering always starts from the full fetched list, not from the adapter's current list,
        // so deleting characters widens the results again.
        for (Branches item : branchesList) {
            // Both sides are lowercased with the default locale; for example, "MAR" matches a
            // location of "Marina".
            if (item.getLocation().toLowerCase().contains(text.toLowerCase()) || item.getCity().toLowerCase().contains(text.toLowerCase())) {
                filterlist.add(item);
            }
        }
        adapter.filterList(filterlist);
    }
}
