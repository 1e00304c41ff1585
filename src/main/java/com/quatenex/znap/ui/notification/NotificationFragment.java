/*
 * Shows the signed-in user's notification list in a full-screen layout inside HomeActivity. On
 * view creation it hides HomeActivity's bars and buttons, adjusts the status bar per API level,
 * and posts a notification-update request; a successful update clears the stored notifications
 * flag. It then asks the presenter to load the list, and the presenter calls back into
 * OnNotificationResponse, which fills the RecyclerView or shows the server message. The back
 * button picks its exit path from the push argument read at creation.
 */
package com.quatenex.znap.ui.notification;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.quatenex.znap.data.response.notifiaction.NotificationListResponse;
import com.quatenex.znap.data.response.notifiaction.NotificationResponse;
import com.quatenex.znap.data.response.scanupdate.ScanUpdateResponse;
import com.quatenex.znap.ui.home.HomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends BaseFragment implements NotificationView {

    @BindView(R.id.notification_list)
    RecyclerView notificationList;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtHead)
    TextView txtHead;
    @BindView(R.id.txtMsg)
    TextView txtMsg;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private NotificationPresenter notificationPresenter;
    private NotificationAdapter notificationAdapter;

    public interface OnNotificationListener {
        void OnNotification(boolean value);
    }

    public OnNotificationListener listener;
    private AppPreference appPreference;
    private ServiceInterface serviceInterface;
    /**
     * True when the push argument is set; it decides whether back restarts HomeActivity or returns
     * to the home fragment.
     */
    private boolean fromClass = false;
    private AlertDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, view);
        // Created here so it already exists when onViewCreated uses it for the update request.
        serviceInterface = ApiClient.getRetrofit().create(ServiceInterface.class);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeActivity.pageBar.setVisibility(View.GONE);
        imgHead.setVisibility(View.GONE);
        txtHead.setVisibility(View.VISIBLE);
        txtHead.setText("Notifications");

        HomeActivity.frameCart.setVisibility(View.GONE);
        HomeActivity.frameCash.setVisibility(View.GONE);


        // API 19 and 20 have no status bar color call, so the status bar is made translucent
        // instead.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        // From API 19 up, the layout is allowed to draw behind the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // From API 21, any translucent flag is cleared and the bar is colored transparent, so the
        // content behind it shows through.
        if (Build.VERSION.SDK_INT >= 21) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // OnNotificationResponse is where this is hidden again, in both of its branches.
        progressBar.setVisibility(View.VISIBLE);

        // getBoolean returns false when push is absent, so only an explicit true changes the back
        // behavior.
        if (getArguments() != null) {
            fromClass = getArguments().getBoolean("push");
        }

        appPreference = AppController.getInstance().getAppPreference();

        HomeActivity.customBottomBar.setVisibility(View.GONE);
        HomeActivity.fabimage.setVisibility(View.GONE);
        HomeActivity.tvCount.setVisibility(View.GONE);
        HomeActivity.rotateView.setVisibility(View.GONE);

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", appPreference.getUserId());
        // Marks notifications as seen on the server. Only a body whose status is success clears
        // the local notifications flag; a failed call leaves the flag as it was.
        serviceInterface.postNotificationUpdate("Bearer " + appPreference.getUserId(), map).enqueue(new Callback<ScanUpdateResponse>() {
            @Override
            public void onResponse(Call<ScanUpdateResponse> call, Response<ScanUpdateResponse> response) {
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    appPreference.putNotifications(false);
                }
            }

            @Override
            public void onFailure(Call<ScanUpdateResponse> call, Throwable t) {

            }
        });

        // setView must run before getNotification, which calls back into this view right away.
        notificationPresenter = new NotificationPresenter();
        notificationPresenter.setView(this);
        notificationList.setLayoutManager(new LinearLayoutManager(getContext()));

        Log.v("userId", appPreference.getUserId());

        notificationPresenter.getNotification(appPreference.getUserId());


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment is hidden before either exit path. When opened from a push, a fresh
                // HomeActivity replaces this activity; otherwise the home fragment and the bottom
                // bar are restored.
                hideFragment("notification");

                if (fromClass) {
                    startActivity(new Intent(mActivity, HomeActivity.class));
                    mActivity.finish();
                } else {
                    showFragment("home");
                    HomeActivity.customBottomBar.setVisibility(View.VISIBLE);
                    HomeActivity.fabimage.setVisibility(View.VISIBLE);
                    HomeActivity.constraintLayout.setVisibility(View.GONE);
                }


            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * The presenter passes only non-null responses here, and the null check still guards any
     * direct call.
     */
    @Override
    public void OnNotificationResponse(NotificationListResponse notificationResponse) {

        if (notificationResponse != null && notificationResponse.getStatus().equalsIgnoreCase("success")) {

            // A success response is expected to carry a list, since its size is read directly.
            List<NotificationResponse> listResponses = notificationResponse.getNotifications();

            Log.v("notify", "" + listResponses.size());

            progressBar.setVisibility(View.GONE);

            if (listResponses.size() > 0) {

                // Each successful response builds a new adapter over the returned list.
                notificationAdapter = new NotificationAdapter(getContext(), listResponses, new NotificationAdapter.responseClickListener() {
                    @Override
                    public void onClickListener(int value) {
                    }
                });
                notificationList.setAdapter(notificationAdapter);
                txtMsg.setVisibility(View.GONE);

            } else {
                // An empty list shows the server's message in place of rows.
                txtMsg.setVisibility(View.VISIBLE);
                txtMsg.setText(notificationResponse.getMessage());
            }

        } else {
            Log.v("notify", "No notificications");
            progressBar.setVisibility(View.GONE);
        }
    }
}
