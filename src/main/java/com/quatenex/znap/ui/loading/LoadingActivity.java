/*
 * Shows a progress screen while the app settings load for the stored user, then moves on. onCreate
 * builds a UserDetailPresenter, attaches this screen as its view and requests the settings. A
 * settings reply opens home, and any reported error opens the retry screen instead. Either way
 * this screen finishes, so Back never returns to it.
 */
package com.quatenex.znap.ui.loading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.quatenex.znap.R;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.app.AppPreference;
import com.quatenex.znap.data.response.appsettings.AppSettingsResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.ui.internetCheck.InternetCheckActivity;
import com.quatenex.znap.ui.withdrawmoney.UserDetailPresenter;
import com.quatenex.znap.ui.withdrawmoney.UserDetailsView;

/**
 * Progress screen that loads the user's init data before home opens; without a connection it
 * hands over to the retry screen.
 */
public class LoadingActivity extends AppCompatActivity implements UserDetailsView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        AppPreference appPreference = AppController.getInstance().getAppPreference();
        UserDetailPresenter userDetailPresenter = new UserDetailPresenter();
        userDetailPresenter.setView(this);
        // The stored user id is passed for both arguments.
        userDetailPresenter.getAppSettings(appPreference.getUserId(), appPreference.getUserId());
    }

    @Override
    public void OnAppSettingsResponse(AppSettingsResponse appSettingsResponse) {
        AppController.getInstance().getNavigator().navigateToHomeActivity(this);
        finish();
    }

    /**
     * Only the settings reply matters here. The profile reply and the loading hooks do nothing,
     * because the screen itself is the progress display.
     */
    @Override
    public void OnUserProfileResponse(GetUserProfileResponse getUserProfileResponse) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Any error, not only a lost connection, leads to the retry screen, and the message itself
        // is not shown.
        startActivity(new Intent(this, InternetCheckActivity.class));
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
