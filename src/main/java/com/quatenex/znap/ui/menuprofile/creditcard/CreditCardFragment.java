/*
 * onViewCreated turns the shared supermarket layout into a titled list and calls getCards.
 * getCards posts the user id with Retrofit and shows either a PayTokenAdapter or a "No saved
 * cards" notice. A row tap goes to confirmDialog, and its Yes runs deleteCard, after which every
 * HTTP reply rebuilds the list from the server. The back arrow and hardware Back both remove this
 * fragment by tag and show the profile one.
 */
package com.quatenex.znap.ui.menuprofile.creditcard;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.menuprofile.znapcash.ZnapCashDetail;
import com.quatenex.znap.ui.supermarket.PayTokenAdapter;
import com.quatenex.znap.ui.supermarket.response.PayMetaToken;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Payments" entry of the profile menu: the payment cards saved with the gateway, one
 * item_token_layout row each. Tapping a card asks whether to remove it; on "Yes" the card is
 * deleted on the server and the list is loaded again.
 */
public class CreditCardFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView from fragment_supermarket; the header and search
     * views come with that shared layout.
     */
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
     * Both are read when the fragment is constructed, so AppController must already hold its
     * instance by then.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();
    private ServiceInterface serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
    /**
     * Null until the first non-empty load and replaced on each later one; the No button calls
     * refershList on it.
     */
    private PayTokenAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the supermarket layout; onViewCreated hides the parts this screen does not use.
        View view = inflater.inflate(R.layout.fragment_supermarket, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Static views owned by HomeActivity, made visible while this screen is shown.
        HomeActivity.statusBarlayout.setVisibility(View.VISIBLE);
        HomeActivity.customBottomBar.setVisibility(View.VISIBLE);

        searchView.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        imgHead.setVisibility(View.GONE);
        txtHead1.setVisibility(View.GONE);

        txtHead.setText("Payments");

        cycleLayout.setLayoutManager(new LinearLayoutManager(mActivity));

        getCards();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment("credit");
                showFragment("profile");
            }
        });

        // The root must be focusable and hold focus, or its key listener never receives Back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Back's key-down is consumed; its key-up and other keys go on as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    removeFragment("credit");
                    showFragment("profile");
                    return true;
                }
                return false;
            }
        });
    }

    private void getCards() {
        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());

        // The Bearer header carries the user id, the same value as the user_id parameter.
        serviceInterface.getCreditCardDetails("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<CreditCards>() {
            @Override
            public void onResponse(Call<CreditCards> call, Response<CreditCards> response) {
                // Hidden first, so the spinner goes away on every reply, good or bad.
                progressBar.setVisibility(View.GONE);

                // A non-2xx reply leaves the list or notice as it was.
                if (response.isSuccessful()) {
                    // A successful reply must carry a body with a status, since neither is checked
                    // for null.
                    ArrayList<PayMetaToken> cards = response.body().getPayMetaToken();
                    // Example: status "SUCCESS" with two cards shows two rows; "success" with an
                    // empty or missing array shows the notice instead.
                    if (response.body().getStatus().equalsIgnoreCase("success") && cards != null && cards.size() > 0) {
                        txtMiddle.setVisibility(View.GONE);
                        // Only the token from the row callback is used; email and password are
                        // ignored here.
                        adapter = new PayTokenAdapter(mActivity, cards, new PayTokenAdapter.PayTokenListener() {
                            @Override
                            public void tokenListener(String token, String email, String password) {
                                confirmDialog(token);
                            }
                        });
                        cycleLayout.setAdapter(adapter);
                        cycleLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Clearing the adapter drops rows from the previous load, such as the last
                        // card just deleted.
                        cycleLayout.setAdapter(null);
                        txtMiddle.setVisibility(View.VISIBLE);
                        txtMiddle.setText("No saved cards");
                    }
                }
            }

            @Override
            public void onFailure(Call<CreditCards> call, Throwable t) {
                // On a network failure the previous list or notice stays.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void confirmDialog(String token) {
        // Reuses the sign-out dialog layout, with its title and message replaced.
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_center);
        dialog.setContentView(R.layout.dailog_signout);
        // Not cancelable, so it closes only through Yes or No.
        dialog.setCancelable(false);

        TextView txtSignOut = (TextView) dialog.findViewById(R.id.tv_signout);
        txtSignOut.setText("Confirm");

        TextView txtMsg = (TextView) dialog.findViewById(R.id.tv_are_you_sure);
        txtMsg.setText("Do you want to remove this card?");

        TextView yesButton = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView noButton = (TextView) dialog.findViewById(R.id.tv_no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the request; the screen's spinner then shows its progress.
                dialog.dismiss();
                deleteCard(token);
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // clears the row's selection mark
                adapter.refershList();
            }
        });
        dialog.show();
    }

    private void deleteCard(String token) {
        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());
        // The token comes from the tapped row through the adapter callback.
        params.put("token", token);

        // Same Bearer user id header as getCards; the reply is read as ZnapCashDetail for its
        // status and message.
        serviceInterface.deleteCreditCard("Bearer " + appPreference.getUserId(), params).enqueue(new Callback<ZnapCashDetail>() {
            @Override
            public void onResponse(Call<ZnapCashDetail> call, Response<ZnapCashDetail> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // Status is compared ignoring case; any other value shows the server's message
                    // as an error toast.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Toasty.success(mActivity, "Card removed", Toast.LENGTH_SHORT).show();
                    } else {
                        Toasty.error(mActivity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                getCards();
            }

            @Override
            public void onFailure(Call<ZnapCashDetail> call, Throwable t) {
                // A network failure only hides the spinner and does not reload the list.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
