package com.quatenex.znap.ui.login;

import com.quatenex.znap.base.LoadBaseView;
import com.quatenex.znap.data.response.login.LoginResponse;

/**
 * Result callback for LoginPresenter; loading and error display come from LoadBaseView.
 */
public interface LoginView extends LoadBaseView {

    void onLoginResponse(LoginResponse loginResponse);
}
