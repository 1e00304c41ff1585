/*
 * Shows the signed-in user's liked stores in a two-column grid and lets the user open or remove
 * each one. onViewCreated hides header parts this screen does not use and requests the likes for
 * the stored user id. On a success status with a non-empty list, it builds a FavouritesAdapter
 * whose listener either opens a store detail fragment or asks to confirm a removal. Confirming
 * posts a remove request and, on success, drops that like from the adapter. The back arrow and the
 * hardware back key both remove this fragment and show the profile one by tag.
 */
package com.quatenex.znap.ui.menuprofile.favourites;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.api.ApiClient;
import com.quatenex.znap.data.api.ServiceInterface;
import com.quatenex.znap.data.response.deletecashback.DeleteResponse;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.supermarket.StoreDetailFragment;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouritesFragment extends BaseFragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtHead1)
    TextView txtHead1;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.cycleLayout)
    RecyclerView cycleLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtMiddle)
    TextView txtMiddle;

    /**
     * Both fields are set when the fragment object is constructed, so AppController must already
     * hold its instance at that point.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * Assigned only after a successful, non-empty load. confirmDialog is reached only from a tap
     * inside this adapter, so it is set whenever refreshList is called on it.
     */
    FavouritesAdapter adapter;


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

        // These are static views on HomeActivity, so this screen assumes that activity has already
        // created them.
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);

        searchView.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        imgHead.setVisibility(View.GONE);
        txtHead1.setVisibility(View.GONE);

        txtHead.setText("Favourites");

        // Cards are laid out in two columns. setHasFixedSize tells the RecyclerView that item
        // changes do not alter its own size.
        cycleLayout.setLayoutManager(new GridLayoutManager(mActivity, 2));
        cycleLayout.setHasFixedSize(true);

        // The spinner is hidden in both onResponse and onFailure, so it stays visible only while
        // the request is pending.
        progressBar.setVisibility(View.VISIBLE);

        // The user id goes into the request map under "user_id" and, after "Bearer ", into the
        // header argument.
        HashMap params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());

        serviceInterface.getUserStoreLikes("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<FavLikes>() {
            @Override
            public void onResponse(Call<FavLikes> call, Response<FavLikes> response) {
                progressBar.setVisibility(View.GONE);

                // Only a 2xx reply whose status equals "success" in any letter case changes the
                // grid. Any other reply just leaves the spinner hidden with nothing else shown.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        List<UserStoreLikes> likesList = response.body().getLikesList();

                        // An empty list shows the txtMiddle text and sets no adapter.
                        if (likesList.size() > 0) {
                            txtMiddle.setVisibility(View.GONE);
                            // The listener captures this likesList, the same object the adapter
                            // holds, so indexes taken from the adapter point into it.
                            adapter = new FavouritesAdapter(mActivity, likesList, new FavouritesAdapter.FavClickListener() {
                                @Override
                                public void onClick(int position, boolean isView) {
                                    Log.v("removeId", "" + position);
                                    if (isView) {
                                        // The favourites view is hidden, not removed, so it stays
                                        // under the detail fragment added to frameLayout with tag
                                        // "storedetail".
                                        hideFragment("favourites");

                                        Bundle bundle = new Bundle();
                                        // Store and branch ids are passed as strings. For example,
                                        // a tap on the first card gives position 0 and sends
                                        // likesList.get(0).getStoreId().
                                        bundle.putString("storeId", String.valueOf(likesList.get(position).getStoreId()));
                                        bundle.putString("branchId", String.valueOf(likesList.get(position).getStoreBranchId()));
                                        bundle.putString("from", "favourites");
                                        StoreDetailFragment detailFragment = new StoreDetailFragment();
                                        detailFragment.setArguments(bundle);
                                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                        fragmentTransaction.add(R.id.frameLayout, detailFragment, "storedetail");
                                        fragmentTransaction.commit();
                                    } else {
                                        // With isView false the int is a like id, which
                                        // confirmDialog sends to the server as like_id.
                                        confirmDialog(position);
                                    }
                                }

                            });
                            // The grid is made visible only here, once there is data to show.
                            cycleLayout.setAdapter(adapter);
                            cycleLayout.setVisibility(View.VISIBLE);
                        } else {
                            // When the list is empty, the grid keeps its layout visibility and
                            // only the message is shown.
                            txtMiddle.setVisibility(View.VISIBLE);
                            txtMiddle.setText("No Favourites here");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FavLikes> call, Throwable t) {
                // A network failure only clears the spinner. No message or empty-state text
                // appears.
                progressBar.setVisibility(View.GONE);
            }
        });

        // Removes this fragment and reveals the profile fragment by its tag, the same as the back
        // key below.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("favourites");
                showFragment("profile");
            }
        });


        // The root view must be focusable in touch mode and hold focus for its key listener to
        // receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event of the back key is handled and consumed. Key-up and all
                // other keys return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    removeFragment("favourites");
                    showFragment("profile");
                    return true;

                }
                return false;
            }
        });
    }


    /**
     * Shows a yes/no dialog that reuses the sign-out layout with a new title and message. Yes
     * dismisses it and posts the removal for the given like id; no only dismisses.
     */
    private void confirmDialog(int like_id) {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dailog_signout);
        // With setCancelable(false), the back key and outside taps do not close the dialog, so
        // only the two buttons end it.
        dialog.setCancelable(false);

        TextView txtSignOut = (TextView) dialog.findViewById(R.id.tv_signout);
        txtSignOut.setText("Confirm");

        TextView yesButton = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView noButton = (TextView) dialog.findViewById(R.id.tv_no);

        TextView txtMsg = (TextView) dialog.findViewById(R.id.tv_are_you_sure);
        txtMsg.setText("Do you want to delete this offer?");

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request is sent, so its result is shown only by
                // a toast and the grid update.
                dialog.dismiss();

                HashMap params = new HashMap<>();
                params.put("user_id", appPreference.getUserId());
                // like_id is put as an Integer next to the user id in the same map.
                params.put("like_id", like_id);

                serviceInterface.getUserRemoveLike("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<DeleteResponse>() {
                    @Override
                    public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                // The same like id is removed from the shared list through
                                // refreshList, so the grid updates without reloading the likes
                                // from the server.
                                adapter.refreshList(like_id);

                                Toasty.success(mActivity, "Item removed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteResponse> call, Throwable t) {
                        // Only a transport failure shows this toast. A non-2xx reply or a
                        // non-success status shows nothing.
                        Toasty.error(mActivity, "Could not remove item", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
