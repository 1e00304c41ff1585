/*
 * Lists the success callbacks HomePresenter calls, one for each repository request, each with a
 * non-null response. The showLoading, hideLoading and showError calls the presenter also makes
 * come from LoadBaseView.
 */
package com.quatenex.znap.ui.home;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.banner.BannerResponse;
import com.quatenex.znap.data.response.cashout.CashOutResponse;
import com.quatenex.znap.data.response.completeprofile.CompleteProfileResponse;
import com.quatenex.znap.data.response.count.CountResponse;
import com.quatenex.znap.data.response.getuserprofile.GetUserProfileResponse;
import com.quatenex.znap.data.response.profile.ProfileResponse;

public interface HomeView extends LoadBaseView {
    void onBannerResponse(BannerResponse bannerResponse);
    void onCountResponse(CountResponse countResponse);
    void onCompleteProfileResponse(CompleteProfileResponse completeProfileResponse);
    void onUserProfileResponse(GetUserProfileResponse getuserProfileResponse);
    void onCashOutResponse(CashOutResponse cashOutResponse);
    void onProfileResponse(ProfileResponse profileResponse);

}
