/*
 * Callbacks through which UserDetailPresenter delivers profile and app settings responses. The
 * loading and error hooks it also calls are inherited from LoadBaseView.
 */
package com.quatenex.znap.ui.withdrawmoney;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.appsettings.AppSettingsResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;

public interface UserDetailsView extends LoadBaseView {

    void OnUserProfileResponse(GetUserProfileResponse getUserProfileResponse);

    void OnAppSettingsResponse(AppSettingsResponse appSettingsResponse);
}
