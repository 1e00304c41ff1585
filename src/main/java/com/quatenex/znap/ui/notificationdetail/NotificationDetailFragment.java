/*
 * Shows one redemption's product details and a back button. On view creation it makes the status
 * bar transparent by API level and reads the redemption id from the arguments. It then builds a
 * DetailPresenter with itself as the view and requests the details with the stored user id. The
 * result comes back through onDetailResponse, which installs a new adapter. The loading and error
 * callbacks do nothing here.
 */
package com.quatenex.znap.ui.notificationdetail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.base.BaseFragment;
import com.quatenex.znap.data.response.notificationdetail.ProductList;
import com.quatenex.znap.data.response.notificationdetail.Products;
import com.quatenex.znap.ui.home.HomeActivity;

import java.util.List;

public class NotificationDetailFragment extends BaseFragment implements NotificationDetailView {
    @BindView(R.id.notification_list)
    RecyclerView notificationList;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    private AlertDialog dialog;
    private AppPreference appPreference;
    private DetailPresenter detailPresenter;

    public NotificationDetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On API 19 and 20 only, the status bar is made translucent through a window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < 21) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // From API 19 on, content is laid out full screen so that it draws beneath the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // From API 21 on, the translucent flag is cleared again and a transparent status bar
        // colour is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            HomeActivity.setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        appPreference = AppController.getInstance().getAppPreference();
        // Each view creation makes a new presenter, and setView must come before the request,
        // since getNotificationDetail calls view.showLoading at once.
        detailPresenter = new DetailPresenter();
        detailPresenter.setView(this);
        notificationList.setLayoutManager(new LinearLayoutManager(getContext()));
        // getArguments must not be null; a missing key gives Bundle's default of 0, so an id of 42
        // is sent as "42" and a missing one as "0".
        int Id = getArguments().getInt("redemption_id");
        // The user id from preferences is passed as the token argument.
        detailPresenter.getNotificationDetail(appPreference.getUserId(), String.valueOf(Id));

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current screen is removed by the tag "notify" before the one tagged
                // "notification" is shown.
                removeFragment("notify");
                showFragment("notification");
            }
        });
    }

    /**
     * The three LoadBaseView callbacks are empty, so loading and error states have no visible
     * effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onDetailResponse(ProductList detailResponse) {
        if (detailResponse != null) {
            List<Products> productsList = detailResponse.getProducts();
            // A new adapter is built for each response and replaces whatever the list showed
            // before.
            NotificationDetailAdapter detailAdapter = new NotificationDetailAdapter(mActivity, productsList);
            notificationList.setAdapter(detailAdapter);
        }

    }
}
