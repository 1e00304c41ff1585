/*
 * Shows a referral popup. When its view is created, it hides HomeActivity's static cart frame,
 * cash frame and floating image, shows a progress bar, and requests referral content through
 * Retrofit with the stored user id. When the status is success, the image, heading, two content
 * texts and footer from the response fill the bound views. An HTTP error, a network failure or a
 * non-success status only hides the progress bar and leaves the layout's own texts. The close
 * button shows the floating image again, starts HomeActivity and finishes the host activity.
 */
package com.quatenex.znap.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quatenex.znap.data.response.appsettings.ReferralMessage;
import com.quatenex.znap.data.response.appsettings.ReferralStart;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferPopupFragment extends BaseFragment{

    @BindView(R.id.img_wrong)
    ImageView imglogo;

    @BindView(R.id.tv_bardcode)
    TextView txtHead;

    @BindView(R.id.txtEnd)
    TextView txtFooter;

    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.tv_bardcode_txt)
    TextView txtFirst;
    @BindView(R.id.tv_content2)
    TextView txtSec;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Read from the application singleton when the fragment is constructed, not when its view is
     * created.
     */
    private AppPreference appPreference = AppController.getInstance().getAppPreference();

    private ServiceInterface serviceInterface;

    public ReferPopupFragment(){
        // Each fragment instance builds its own service proxy from the shared Retrofit instance.
        serviceInterface =  ApiClient.getRetrofit().create(ServiceInterface.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_referralpop, container, false);
        // Binds the @BindView fields through ReferPopupFragment_ViewBinding; onViewCreated relies
        // on them being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar.setVisibility(View.VISIBLE);
        // These are static views on HomeActivity, so they must already be set by a HomeActivity
        // instance before this fragment's view is created.
        HomeActivity.frameCart.setVisibility(View.GONE); HomeActivity.frameCash.setVisibility(View.GONE);

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getUserId());
        String token = "Bearer "+appPreference.getUserId();
        serviceInterface.getReferralStart(token,params).enqueue(new Callback<ReferralStart>() {
            @Override
            public void onResponse(Call<ReferralStart> call, Response<ReferralStart> response) {
                // The progress bar is hidden on both the successful and the unsuccessful HTTP
                // branch.
                if (response.isSuccessful()){
                    progressBar.setVisibility(View.GONE);
                    // The status is compared ignoring case, so "Success" or "SUCCESS" also fill
                    // the popup.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        ReferralMessage referralMessage = response.body().getReferralMessage();
                        // Glide is tied to the host activity, and the image is loaded
                        // asynchronously into imglogo.
                        Glide.with(mActivity).load(referralMessage.getImage()).into(imglogo);
                        txtHead.setText(referralMessage.getHeading());
                        Log.v("referMessa",referralMessage.getHeading());
                        txtFirst.setText(referralMessage.getContent1());
                        txtSec.setText(referralMessage.getContent2());
                        txtFooter.setText(referralMessage.getFooter());
                    }
                }
                else
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ReferralStart> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.fabimage.setVisibility(View.VISIBLE);
                // Closing relaunches HomeActivity and then finishes the current activity, rather
                // than only removing this fragment.
                startActivity(new Intent(mActivity, HomeActivity.class));
                mActivity.finish();

            }
        });

        // Hides the floating image while the popup is shown, and only when it is currently
        // visible.
        if (HomeActivity.fabimage.getVisibility()==View.VISIBLE)
        HomeActivity.fabimage.setVisibility(View.GONE);
    }


}
